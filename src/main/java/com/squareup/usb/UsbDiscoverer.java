/*
 * Tracks attached USB devices whose vendor id has a registered listener. It asks the UsbManager
 * for permission to use each new device and tells the matching listener when a device becomes
 * usable or goes away. start registers a permission receiver and posts a search on the main
 * thread; the search compares the manager's device list with the known devices in usbDevices,
 * reports missing ones as unavailable and requests permission for new ones. Permission results
 * arrive in PermissionReceiver, which adds granted devices and notifies listeners. stop
 * unregisters the receiver and reports every known device unavailable; stopDelayed does the same
 * after five seconds unless start is called in between.
 */
package com.squareup.usb;

import android.app.Application;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.dagger.AppScope;
import com.squareup.dagger.SingleIn;
import com.squareup.hardware.usb.UsbManager;
import com.squareup.thread.executor.MainThread;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Inject;

/**
 * Searches for USB devices of the registered vendor ids and requests
 * permission to access them through the {@link UsbManager}.
 */
@SingleIn(AppScope.class)
public class UsbDiscoverer {

  /**
   * One listener per vendor id. deviceAvailable fires after permission is granted for a device not
   * yet known. deviceUnavailable fires when a known device disappears, is denied permission, or
   * when the discoverer stops.
   */
  public interface DeviceListener {
    void deviceAvailable(UsbDeviceInfo deviceInfo);
    void deviceUnavailable(UsbDeviceInfo deviceInfo);
  }

  /**
   * Grace period before stopDelayed really stops, so a quick start keeps the receiver and the
   * known devices in place.
   */
  private static final int DELAYED_STOP_DELAY_TIME_MS = 5000;
  /**
   * The action and extra names are built from the receiver's class name, which keeps them distinct
   * from other broadcasts.
   */
  private static final String PERMISSION_ACTION = PermissionReceiver.class.getName() + ".PERMISSION";
  private static final String EXTRA_REQUEST_TOKEN = PermissionReceiver.class.getName() + ".TOKEN";

  /**
   * Random token for each instance, attached to every permission request. PermissionReceiver
   * ignores any broadcast that does not carry this exact value.
   */
  private final String permissionRequestToken = UUID.randomUUID().toString();

  /**
   * Held as fields so cancel can be given the same object that was posted or scheduled. A new
   * lambda on each call would be a different object.
   */
  @SuppressWarnings("FieldCanBeLocal") private final Runnable DELAYED_STOP_RUNNABLE = this::stop;
  @SuppressWarnings("FieldCanBeLocal") private final Runnable SEARCH_RUNNABLE =
      () -> searchForUsbDevices();

  private final Context context;
  private final UsbManager usbManager;
  private final MainThread mainThread;
  /**
   * Insertion-ordered map from vendor id to its single listener. Registering again for the same
   * vendor id replaces the old listener.
   */
  private final Map<Integer, DeviceListener> deviceListeners;

  /**
   * Holds at most one PermissionReceiver. Being non-empty also serves as the flag that the
   * discoverer is started.
   */
  private final Set<BroadcastReceiver> broadcastReceivers;

  /**
   * Devices currently reported as available. Copy-on-write, so the loops over it walk a snapshot
   * and changes made during a loop, such as from a listener callback, do not throw
   * ConcurrentModificationException.
   */
  private final CopyOnWriteArrayList<UsbDeviceInfo> usbDevices;
  /**
   * Relay of the manager's raw device list, fed on every scheduled search.
   */
  private final PublishRelay<List<UsbDevice>> usbDevicesChanged = PublishRelay.create();

  @Inject
  public UsbDiscoverer(Application context, UsbManager usbManager, MainThread mainThread) {
    this.context = context;
    this.usbManager = usbManager;
    this.mainThread = mainThread;
    deviceListeners = new LinkedHashMap<>();
    broadcastReceivers = new LinkedHashSet<>();
    usbDevices = new CopyOnWriteArrayList<>();
  }

  public Observable<List<UsbDevice>> usbDevicesChanged() {
    // Consecutive equal lists are suppressed, so a subscriber sees an emission only when the
    // list's contents change.
    return usbDevicesChanged.distinctUntilChanged();
  }

  public void start() {
    // Cancelling a pending delayed stop first means a start within the five-second window keeps
    // the current state instead of having it torn down afterwards.
    mainThread.cancel(DELAYED_STOP_RUNNABLE);
    // The receiver must be attached before the search runs, because searchForUsbDevices returns
    // early when no receiver is registered.
    attachBroadcastReceivers();
    scheduleSearchForUsbDevices();
  }

  public void stopDelayed() {
    // Dropping a pending search keeps new permission requests from starting during the grace
    // period.
    mainThread.cancel(SEARCH_RUNNABLE);
    mainThread.executeDelayed(DELAYED_STOP_RUNNABLE, DELAYED_STOP_DELAY_TIME_MS);
  }

  public void stop() {
    removeBroadcastReceivers();
    // Each known device is reported to its vendor's listener before the list is emptied, and
    // skipped if that listener has been removed.
    for (UsbDeviceInfo usbDevice : usbDevices) {
      DeviceListener deviceListener = getDeviceListener(usbDevice.getVendorId());
      if (deviceListener != null) {
        deviceListener.deviceUnavailable(usbDevice);
      }
    }
    usbDevices.clear();
  }

  public void setDeviceListenerForVendorId(int vendorId, DeviceListener deviceListener) {
    deviceListeners.put(vendorId, deviceListener);
    // Rescans only while started. Before start, the new vendor id is picked up by the search that
    // start schedules.
    if (!broadcastReceivers.isEmpty()) {
      scheduleSearchForUsbDevices();
    }
  }

  public void removeDeviceListenerForVendorId(int vendorId) {
    // Known devices of this vendor stay in usbDevices. The next search drops them without a
    // callback, because no listener is found for them.
    deviceListeners.remove(vendorId);
  }

  public void scheduleSearchForUsbDevices() {
    // Publishes the manager's current list at once, then posts the actual search to run later on
    // the main thread.
    usbDevicesChanged.accept(new ArrayList<>(usbManager.getDeviceList().values()));
    mainThread.post(SEARCH_RUNNABLE);
  }

  private class PermissionReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
      // A broadcast from another UsbDiscoverer instance carries a different token and is ignored
      // here as well.
      if (!permissionRequestToken.equals(intent.getStringExtra(EXTRA_REQUEST_TOKEN))) {
        // not the result of a permission request made in requestPermission()
        return;
      }
      UsbDevice requestedDevice = getDevice(intent);
      if (requestedDevice == null) {
        return;
      }
      final int vendorId = requestedDevice.getVendorId();
      DeviceListener deviceListener = getDeviceListener(vendorId);
      if (deviceListener == null) {
        // we don't have listeners registered for this vendor id
        return;
      }
      UsbDevice device = getDevice(intent);
      // The pre-permission form is used for the membership checks and for the denial callback. The
      // full form from toDeviceInfo is what gets stored and reported when permission is granted.
      UsbDeviceInfo preDevice = UsbDeviceInfoKt.toDeviceInfoBeforePermission(device);

      // The "permission" key matches Android's UsbManager.EXTRA_PERMISSION_GRANTED; a missing
      // extra counts as denied.
      if (intent.getBooleanExtra("permission", false)) {
        // A repeated grant for a device already known is ignored, so deviceAvailable fires once
        // per stored device.
        if (!usbDevices.contains(preDevice)) {
          UsbDeviceInfo deviceInfo = UsbDeviceInfoKt.toDeviceInfo(device);
          deviceListener.deviceAvailable(deviceInfo);
          usbDevices.add(deviceInfo);
        }
      } else {
        if (usbDevices.contains(preDevice)) {
          deviceListener.deviceUnavailable(preDevice);
        }
      }
    }
  }

  private void searchForUsbDevices() {
    // Not started, or already stopped: no receiver could take the permission results, so nothing
    // is searched.
    if (broadcastReceivers.isEmpty()) {
      return;
    }

    List<UsbDeviceInfo> foundDevices = new ArrayList<>();

    // Only vendor ids with a listener are searched. For example, with listeners for vendors 1 and
    // 2 and devices of vendors 1, 2 and 3 attached, only the first two devices are found.
    for (int vendorId : deviceListeners.keySet()) {
      foundDevices.addAll(findDevices(vendorId));
    }

    // Vanished devices are collected first and removed after the loop, each reported to its
    // listener if one is still registered.
    List<UsbDeviceInfo> devicesRemoved = new ArrayList<>();
    for (UsbDeviceInfo knownDevice : usbDevices) {
      if (!foundDevices.contains(knownDevice)) {
        DeviceListener deviceListener = getDeviceListener(knownDevice.getVendorId());
        devicesRemoved.add(knownDevice);
        if (deviceListener != null) {
          deviceListener.deviceUnavailable(knownDevice);
        }
      }
    }

    usbDevices.removeAll(devicesRemoved);

    // Every found device not yet known gets a permission request. The answer arrives later, in
    // PermissionReceiver.
    for (UsbDeviceInfo foundDevice : foundDevices) {
      if (!usbDevices.contains(foundDevice)) {
        requestPermission(foundDevice);
      }
    }
  }

  private List<UsbDeviceInfo> findDevices(int vendorId) {
    List<UsbDeviceInfo> foundDevices = new ArrayList<>();

    if (usbManager == null) {
      // the usb manager is unavailable
      return foundDevices;
    }

    for (UsbDevice usbDevice : usbManager.getDeviceList().values()) {
      if (usbDevice.getVendorId() == vendorId) {
        foundDevices.add(UsbDeviceInfoKt.toDeviceInfoBeforePermission(usbDevice));
      }
    }
    return foundDevices;
  }

  /**
   * Package-private way to mark a device as known without a permission request. No listener is
   * notified.
   */
  void addDevice(UsbDeviceInfo usbDeviceInfo) {
    usbDevices.add(usbDeviceInfo);
  }

  private UsbDevice getDevice(Intent intent) {
    // "device" matches the key of Android's UsbManager.EXTRA_DEVICE in the permission result
    // broadcast.
    return intent.getParcelableExtra("device");
  }

  private void requestPermission(UsbDeviceInfo usbDevice) {
    Intent intent = new Intent(PERMISSION_ACTION);
    // Limiting the intent to this app's package keeps the result broadcast inside the app.
    intent.setPackage(context.getPackageName());
    intent.putExtra(EXTRA_REQUEST_TOKEN, permissionRequestToken);
    // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every request and
    // updates its extras. The token is the same each time.
    PendingIntent permissionIntent =
        PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    usbManager.requestPermission(usbDevice.getUsbDevice(), permissionIntent);
  }

  private void attachBroadcastReceivers() {
    // Calling start twice leaves the single existing receiver in place.
    if (!broadcastReceivers.isEmpty()) {
      return;
    }

    // Receives the results of the permission requests made in requestPermission()
    PermissionReceiver broadcastReceiver = new PermissionReceiver();
    context.registerReceiver(broadcastReceiver,
        new IntentFilter(PERMISSION_ACTION));
    broadcastReceivers.add(broadcastReceiver);
  }

  private void removeBroadcastReceivers() {
    for (BroadcastReceiver broadcastReceiver : broadcastReceivers) {
      context.unregisterReceiver(broadcastReceiver);
    }
    // Clearing marks the discoverer as stopped for searchForUsbDevices and
    // setDeviceListenerForVendorId.
    broadcastReceivers.clear();
  }

  private DeviceListener getDeviceListener(int vendorId) {
    return deviceListeners.get(vendorId);
  }
}
