package com.starmicronics.starmgsio;

import android.content.Context;

import java.util.ArrayList;

class DriverFactory {

    static ArrayList<DeviceManager> createDrivers(Context context, StarDeviceManager.InterfaceType interfaceType) {
        ArrayList<DeviceManager> factories = new ArrayList<>();
        DeviceManager factory = null;
        switch(interfaceType) {
            case BluetoothLowEnergy:
                factory = new BleScaleScanner(context);
                break;
            case USB:
                factory = new UsbScanner(context);
                break;
            case All:
                factories.add(new BleScaleScanner(context));
                factory = new UsbScanner(context);
                break;
        }
        factories.add(factory);

        return factories;
    }
}
