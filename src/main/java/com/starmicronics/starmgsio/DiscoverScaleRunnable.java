package com.starmicronics.starmgsio;

class DiscoverScaleRunnable implements Runnable {

    final UsbScanner.ScanThread owner;
    final StarDeviceManagerCallback callback;
    final StarConnectionInfo info;
    DiscoverScaleRunnable(UsbScanner.ScanThread scanThread, StarDeviceManagerCallback callback, StarConnectionInfo connectionInfo) {
        owner = scanThread;
        this.callback = callback;
        this.info = connectionInfo;
    }

    @Override
    public void run() {
        callback.onDiscoverScale(info);
    }
}
