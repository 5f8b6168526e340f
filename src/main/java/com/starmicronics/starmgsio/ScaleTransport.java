package com.starmicronics.starmgsio;

interface ScaleTransport {

    enum ConnectionResult {
        RESULT_SUCCESS,
        RESULT_NOW_CONNECTING,
        RESULT_ALREADY_OPENED,
        RESULT_NOT_FIND_DEVICE,
        RESULT_FAILED,
        RESULT_NOT_GRANTED_PERMISSION,
        RESULT_UNKNOWN_ERROR,
    }

    interface ResultListener {
        void onResult(ScaleTransport target, ConnectionResult result);
    }

    boolean isConnected();

    void setListener(ResultListener listener);

    int read(byte[] buffer, int offset, int size, int millis);

    int write(byte[] data, int offset, int length, int millis);

    void close();
}
