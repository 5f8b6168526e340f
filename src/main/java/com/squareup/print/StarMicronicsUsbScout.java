/*
 * Scouts for Star printers attached over USB. Each scan walks the USB manager's device list, keeps
 * the devices that report the Star vendor id, and hands each one to the printer factory with its
 * mapped port name. Scans are posted on start() and again whenever the bus reports a change in USB
 * devices, but both paths are skipped while the printers V2 flag is on. stop() cancels scans that
 * are still pending.
 */
package com.squareup.print;

import android.app.Application;
import android.hardware.usb.UsbDevice;
import com.squareup.analytics.Analytics;
import com.squareup.badbus.BadBus;
import com.squareup.hardware.UsbDevicesChangedEvent;
import com.squareup.hardware.usb.UsbManager;
import com.squareup.printers.ConnectionType;
import com.squareup.printers.HardwarePrinter;
import com.squareup.printers.PrintersV2FlagProvider;
import com.squareup.settings.server.Features;
import com.squareup.thread.executor.MainThread;
import com.squareup.thread.executor.StoppableSerialExecutor;
import com.squareup.usb.UsbPortMapper;
import io.reactivex.disposables.Disposable;
import java.util.ArrayList;
import java.util.List;

/** Looks for Star printers plugged into the device's USB ports. */
public class StarMicronicsUsbScout extends PrinterScout {
  /** The USB vendor id Star printers report. */
  static final int STAR_VENDOR_ID = 0x0519;

  private final Application context;
  private final UsbManager usbManager;
  private final UsbPortMapper usbPortMapper;
  private final StarMicronicsPrinter.Factory printerFactory;
  private final Analytics analytics;
  private final PrintersV2FlagProvider printersV2FlagProvider;

  public StarMicronicsUsbScout(Application context, StoppableSerialExecutor backgroundExecutor,
      MainThread mainThread, UsbManager usbManager, Features features, UsbPortMapper usbPortMapper,
      StarMicronicsPrinter.Factory printerFactory, Analytics analytics,
      PrintersV2FlagProvider printersV2FlagProvider) {
    super(backgroundExecutor, mainThread, features);
    this.context = context;
    this.usbManager = usbManager;
    this.usbPortMapper = usbPortMapper;
    this.printerFactory = printerFactory;
    this.analytics = analytics;
    this.printersV2FlagProvider = printersV2FlagProvider;
  }

  /**
   * Runs one scan. Devices from other vendors are skipped, so an empty list means no Star device
   * is attached, not that the scan failed.
   */
  @Override protected List<HardwarePrinter> scout() {
    List<HardwarePrinter> printers = new ArrayList<>();
    for (UsbDevice device : usbManager.getDeviceList().values()) {
      if (device.getVendorId() != STAR_VENDOR_ID) continue;
      // The mapper turns the Android device into the port name passed to the factory.
      String portName = usbPortMapper.portName(device);
      // The mapped port name fills two slots: the one the TCP helper gives the MAC address, and
      // the port name. The IP address slot is null because the device is not on the network.
      printers.add(printerFactory.create(StarMicronicsPrinter.MANUFACTURER,
          device.getProductName(), ConnectionType.USB, portName, portName, null, context));
    }
    debug("Star USB scout found %d printers", printers.size());
    return printers;
  }

  /** A USB device plugged in or pulled out starts a new scan. */
  @Override public Disposable registerOnBus(BadBus bus) {
    // The flag is read at each event rather than once at registration, so turning it on stops
    // event-driven scans without re-registering. The returned subscription is the caller's to
    // dispose.
    return bus.events(UsbDevicesChangedEvent.class).subscribe(event -> {
      if (!printersV2FlagProvider.isPrintersV2FlagEnabled()) postScout();
    });
  }

  @Override public void start() {
    // The V2 stack scouts USB printers itself when it is on.
    if (printersV2FlagProvider.isPrintersV2FlagEnabled()) return;
    postScout();
  }

  @Override public void stop() {
    cancelPendingScouting();
  }

  @Override protected ConnectionType getConnectionType() {
    return ConnectionType.USB;
  }
}
