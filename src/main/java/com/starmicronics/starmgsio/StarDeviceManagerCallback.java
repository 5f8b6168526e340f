package com.starmicronics.starmgsio;

/**
 * Told of each scale a scan finds, on the main thread.
 */
public interface StarDeviceManagerCallback {
    void onDiscoverScale(ConnectionInfo connectionInfo);
}
