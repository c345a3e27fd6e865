/*
 * Stand-in for the label-printer SDK's DataProcess (the vendor SDK is not served by any
 * registry): turns the error byte of a printer status frame into the error code given to
 * PrintCallback.onError.
 */
package com.melbebex.www.jcprintersdk.data;

public class DataProcess {

    /** The stand-in printer reports errors as the callback's codes 1-31; anything else gives 0. */
    public static int getCallBackErrorCode(byte status) {
        int code = status & 0xFF;
        return code >= 1 && code <= 31 ? code : 0;
    }
}
