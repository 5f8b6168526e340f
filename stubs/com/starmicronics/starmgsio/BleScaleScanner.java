// Stand-in for the scale vendor's Bluetooth LE scanner (its library is not served). There is no
// Bluetooth radio here, so a scan finds no scale.
package com.starmicronics.starmgsio;

import android.content.Context;

class BleScaleScanner implements DeviceManager {
    private final Context context;

    BleScaleScanner(Context context) {
        this.context = context;
    }

    @Override
    public void setCallback(StarDeviceManagerCallback callback) {
    }

    @Override
    public void stopSearch() {
    }
}
