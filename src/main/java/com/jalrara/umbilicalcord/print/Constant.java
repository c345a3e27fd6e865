/*
 * Integer connection states used with BlueDeviceInfo, alongside Android bond-state values.
 */
package com.jalrara.umbilicalcord.print;

public class Constant {
    /**
     * 未配对
     */
    public final static int NO_BOND = 10;
    /**
     * 已配对
     */
    public final static int BONDED = 12;
    /**
     * 已连接
     */
    public final static int CONNECTED = 13;
}
