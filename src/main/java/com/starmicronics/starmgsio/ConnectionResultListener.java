package com.starmicronics.starmgsio;

import android.os.Handler;
import android.os.Looper;

class ConnectionResultListener implements ScaleTransport.ResultListener {

    final StarScale scale;

    ConnectionResultListener(StarScale scale) {
        this.scale = scale;
    }

    @Override
    public void onResult(ScaleTransport target, ScaleTransport.ConnectionResult result) {
        int resultCode;
        switch(result) {
            case RESULT_SUCCESS:
                resultCode = 0;
                break;
            case RESULT_ALREADY_OPENED:
                resultCode = 101;
                break;
            case RESULT_NOT_GRANTED_PERMISSION:
                resultCode = 107;
                break;
            case RESULT_NOW_CONNECTING:
                resultCode = 108;
                break;
            case RESULT_FAILED:
            case RESULT_NOT_FIND_DEVICE:
            case RESULT_UNKNOWN_ERROR:
            default:
                resultCode = 105;
        }

        if (result != ScaleTransport.ConnectionResult.RESULT_SUCCESS &&
                result != ScaleTransport.ConnectionResult.RESULT_ALREADY_OPENED &&
                result != ScaleTransport.ConnectionResult.RESULT_NOW_CONNECTING
        ) scale.connected = false;

        new Handler(Looper.getMainLooper()).post(new ConnectRunnable(this, resultCode));

        if (result == ScaleTransport.ConnectionResult.RESULT_SUCCESS) {
            scale.startPolling();
        }
    }
}
