package com.squareup.hardware;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.squareup.badbus.BadEventSink;
import com.squareup.dagger.Components;
import com.squareup.mortar.AppContextWrapper;
import com.squareup.usb.UsbDiscoverer;

import javax.inject.Inject;

/**
 * Catches USB detached events, schedules a new search for USB devices and posts a
 * {@link UsbDevicesChangedEvent}.
 *
 * <p>See also UsbAttachedActivity.
 */
public class UsbDetachedReceiver extends BroadcastReceiver {
  @Inject UsbDiscoverer usbDiscoverer;
  @Inject BadEventSink eventSink;

  @Override public void onReceive(Context context, Intent intent) {
    // The injected fields stay null until this runs, so it must come before the two calls below.
    Components.component(AppContextWrapper.appContext(), Component.class).inject(this);
    usbDiscoverer.scheduleSearchForUsbDevices();
    // Passing false marks a detach; the attach path posts true.
    eventSink.post(new UsbDevicesChangedEvent(false));
  }

  public interface Component {
    void inject(UsbDetachedReceiver usbDetachedReceiver);
  }
}
