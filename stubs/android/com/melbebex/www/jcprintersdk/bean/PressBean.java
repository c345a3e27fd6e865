/*
 * Stand-in for the label-printer SDK's PressBean (the vendor SDK is not served by any registry):
 * one batch of print rows to be LZO-compressed and sent, with the number of printer rows it holds.
 */
package com.melbebex.www.jcprintersdk.bean;

public class PressBean {
    public byte[] data;
    public long number;
}
