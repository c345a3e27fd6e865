/*
 * Starts pairing with a Bluetooth device by invoking createBond through reflection, returning its
 * boolean result and passing any reflection failure up as a checked exception.
 */
package com.jalrara.umbilicalcord.utils;

import android.bluetooth.BluetoothDevice;

import java.lang.reflect.InvocationTargetException;

public class BluetoothUtils {
    //配对（通过反射调用隐藏的 createBond）
    public static boolean createBond(BluetoothDevice device) throws IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        Boolean returnValue = (Boolean) BluetoothDevice.class.getMethod("createBond").invoke(device);
        return returnValue.booleanValue();
    }

}
