package com.starmicronics.starmgsio;

import android.content.Context;

class ScaleFactory {

    static Scale create(Context context, ConnectionInfo connectionInfo) {
        Scale scale = null;
        switch(connectionInfo.getInterfaceType()) {
            case BLE:
                scale = new BleScale(connectionInfo.getIdentifier(), context);
                break;
            case INVALID: //nothing
                break;
            case USB:
                scale = new StarScale(new UsbConnection(context, connectionInfo));
                break;
        }
        return scale;
    }
}
