package com.squareup.hardware;

import android.app.Activity;
import android.os.Bundle;

import com.squareup.badbus.BadEventSink;
import com.squareup.dagger.Components;
import com.squareup.mortar.AppContextWrapper;
import com.squareup.usb.UsbDiscoverer;

import javax.inject.Inject;

/**
 * Catches USB attached events, schedules a new search for USB devices and posts a
 * {@link UsbDevicesChangedEvent}.
 *
 * <p>See also UsbDetachedReceiver.
 */
public class UsbAttachedActivity extends Activity {
  @Inject UsbDiscoverer usbDiscoverer;
  @Inject BadEventSink eventSink;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The injected fields stay null until this runs, so it must come before the two calls below.
    Components.component(AppContextWrapper.appContext(), Component.class).inject(this);
    usbDiscoverer.scheduleSearchForUsbDevices();
    eventSink.post(new UsbDevicesChangedEvent(true));
    // Finishes right after handling the attach, without showing anything.
    finish();
  }

  public interface Component {
    void inject(UsbAttachedActivity usbAttachedActivity);
  }
}
