// Stand-in for the scale vendor's Bluetooth LE scale (its library is not served). There is no
// Bluetooth radio here: connecting reports that the scale is not available.
package com.starmicronics.starmgsio;

import android.content.Context;

class BleScale extends Scale {
    private final String identifier;
    private final Context context;
    private ScaleCallback callback;

    BleScale(String identifier, Context context) {
        this.identifier = identifier;
        this.context = context;
    }

    @Override
    public void connect(ScaleCallback callback) {
        this.callback = callback;
        if (callback != null) callback.onConnect(this, CONNECT_NOT_AVAILABLE);
    }

    @Override
    public void disconnect() {
        if (callback != null) callback.onDisconnect(this, DISCONNECT_NOT_CONNECTED);
    }

    @Override
    public void updateSetting(ScaleSetting setting) {
        if (callback != null) callback.onUpdateSetting(this, setting, UPDATE_SETTING_NOT_CONNECTED);
    }
}
