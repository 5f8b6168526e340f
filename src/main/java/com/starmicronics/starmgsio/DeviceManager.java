package com.starmicronics.starmgsio;

interface DeviceManager {

    void stopSearch();

    void setCallback(StarDeviceManagerCallback callback);
}
