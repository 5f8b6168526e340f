package com.squareup.log;

import com.squareup.cardreader.WirelessConnection;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

public class AclConnectionLoggingHelper {

    /**
     * Keyed by address, so adding a device twice counts it once, and removing an unknown one does
     * nothing.
     */
    private Set<String> macAddressesSet = new HashSet<>();

    @Inject
    public AclConnectionLoggingHelper() {
    }

    /**
     * @param device a wireless connection that is connected
     */
    public void addConnectedDevices(WirelessConnection device) {
        macAddressesSet.add(device.getAddress());
    }

    /**
     * @param device a wireless connection that is disconnected
     */
    public void removeConnectedDevices(WirelessConnection device) {
        macAddressesSet.remove(device.getAddress());
    }

    /**
     * @return the number of currently connected devices, excluding the given address.
     * @param selfMacAddress the MAC address to leave out of the count.
     */
    public int connectedDevicesCount(String selfMacAddress) {
        int size = macAddressesSet.size();
        // The count is reduced only when selfMacAddress is in the set, so it never goes below
        // zero.
        if (macAddressesSet.contains(selfMacAddress)) {
            size -= 1;
        }
        return size;
    }
}
