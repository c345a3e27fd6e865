/*
 * Describes one Bluetooth device for display. Name and address are fixed at construction. Only the
 * connect state can change later, so an entry can be updated in place as pairing or connection
 * proceeds.
 */
package com.jalrara.umbilicalcord.print;

/**
 * 蓝牙设备信息：名称、硬件地址和配对/连接状态（Constant.BONDED、Constant.CONNECTED或系统的配对状态）。
 */
public class BlueDeviceInfo {
    private String deviceName;
    private String deviceHardwareAddress;
    private int connectState;

    public BlueDeviceInfo(String deviceName, String deviceHardwareAddress, int connectState) {
        this.deviceName = deviceName;
        this.deviceHardwareAddress = deviceHardwareAddress;
        this.connectState = connectState;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getDeviceHardwareAddress() {
        return deviceHardwareAddress;
    }

    public int getConnectState() {
        return connectState;
    }

    public void setConnectState(int connectState) {
        this.connectState = connectState;
    }
}
