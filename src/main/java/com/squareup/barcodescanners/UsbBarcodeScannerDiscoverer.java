/*
 * Turns Honeywell and Symbol USB barcode scanners into streams of typed characters. When the scope
 * is entered, a listener is registered for both vendor IDs. For each device that appears, it
 * builds a UsbBarcodeScanner, gives it a listener, starts it and records it in deviceMap; when the
 * device goes away, it removes and stops it. Each started scanner runs a loop on the background
 * executor that reads 8-byte HID keyboard reports and converts key codes to characters with
 * ScanCodeTranslator. Connect, disconnect and character events all go to BarcodeScannerTracker
 * through UsbBarcodeScannerListener.
 */
package com.squareup.barcodescanners;

import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.os.SystemClock;

import com.squareup.cdx.analytics.BarcodeScannerAnalyticsLogger;
import com.squareup.cdx.analytics.PeripheralAnalytics;
import com.squareup.hardware.R;
import com.squareup.hardware.usb.UsbManager;
import com.squareup.logging.RemoteLog;
import com.squareup.usb.UsbDeviceInfo;
import com.squareup.usb.UsbDiscoverer;
import com.squareup.util.Res;

import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executor;

import mortar.MortarScope;
import mortar.Scoped;

import timber.log.Timber;

public class UsbBarcodeScannerDiscoverer implements Scoped {
  /**
   * Each bulk read must return exactly this many bytes; shorter reads are skipped by the scan
   * loop.
   */
  private static final int HID_KEYBOARD_REPORT_SIZE_BYTES = 8;
  private static final int INTERFACE_INDEX = 0;
  private static final int CONTROL_ENDPOINT_NUMBER = 0;
  /**
   * Passed as the force flag to claimInterface, so the claim detaches any kernel driver bound to
   * the interface.
   */
  private static final boolean FORCE_DISCONNECT_USB_DEVICE_FROM_KERNEL = true;
  static final int SYMBOL_VENDOR_ID = 0x05E0;
  static final int HONEYWELL_VENDOR_ID = 0x0C2E;

  private final BarcodeScannerAnalyticsLogger barcodeScannerAnalyticsLogger;
  private final BarcodeScannerTracker barcodeScannerTracker;
  private final UsbDiscoverer usbDiscoverer;
  private final UsbManager usbManager;
  private final Executor backgroundThreadExecutor;
  private final Res res;

  /**
   * Maps each available device to its running scanner, so deviceUnavailable can find and stop it
   * and deviceAvailable can reject a second arrival of the same device.
   */
  private Map<UsbDeviceInfo, UsbBarcodeScanner> deviceMap;

  public UsbBarcodeScannerDiscoverer(final BarcodeScannerAnalyticsLogger barcodeScannerAnalyticsLogger,
      final BarcodeScannerTracker barcodeScannerTracker,
      UsbDiscoverer usbDiscoverer, final UsbManager usbManager, final Executor backgroundThreadExecutor,
      final Res res) {
    this.barcodeScannerAnalyticsLogger = barcodeScannerAnalyticsLogger;
    this.barcodeScannerTracker = barcodeScannerTracker;
    this.usbDiscoverer = usbDiscoverer;
    this.usbManager = usbManager;
    this.backgroundThreadExecutor = backgroundThreadExecutor;
    this.res = res;
    deviceMap = new LinkedHashMap<>();
  }

  @Override
  public void onEnterScope(MortarScope scope) {
    // One listener instance serves both vendors, because devices are told apart by their
    // UsbDeviceInfo key and not by the listener.
    UsbDeviceListener usbDeviceListener = new UsbDeviceListener();
    usbDiscoverer.setDeviceListenerForVendorId(HONEYWELL_VENDOR_ID, usbDeviceListener);
    usbDiscoverer.setDeviceListenerForVendorId(SYMBOL_VENDOR_ID, usbDeviceListener);
  }

  @Override
  public void onExitScope() {
    usbDiscoverer.removeDeviceListenerForVendorId(HONEYWELL_VENDOR_ID);
    usbDiscoverer.removeDeviceListenerForVendorId(SYMBOL_VENDOR_ID);
  }

  /**
   * Maps HID keyboard usage codes to characters. It covers only letters, the number row and a
   * block of symbols, each with a shifted and an unshifted form.
   */
  static class ScanCodeTranslator {
    private static final char[] letters = "abcdefghijklmnopqrstuvwxyz".toCharArray();
    private static final char[] numberRowNormal = "1234567890".toCharArray();
    private static final char[] numberRowShifted = "!@#$%^&*()".toCharArray();
    private static final char[] symbolsNormal = " -=[]\\ ;'`,./".toCharArray();
    private static final char[] symbolsShifted = " _+{}| :\"~<>?".toCharArray();
    /**
     * Single modifier values that are skipped without ending the scan loop; any other nonzero
     * value except 0x02 ends the loop.
     */
    private static final Set<Integer> UNSUPPORTED_MOD_KEYS = new HashSet<Integer>(Arrays.asList(
        0x01, 0x04, 0x10, 0x20, 0x40));

    private ScanCodeTranslator() {
    }

    static boolean isUnsupportedModifierKey(byte modifier) {
      // Masking with 0xFF widens the signed byte to 0..255 so it matches the Integer entries. A
      // combined value such as 0x03 is not in the set, so it is reported as unexpected instead.
      return UNSUPPORTED_MOD_KEYS.contains(modifier & 0xFF);
    }

    static char translateScanCodeToChar(byte scanCode, boolean shiftKey) {
      // Each range is offset into its table. For example, 0x1e gives index 0, which is '1' or '!',
      // and 0x27 gives index 9, which is '0' or ')'.
      if (scanCode >= 0x1e && scanCode <= 0x27) {
        // Number row
        final int index = scanCode - 0x1e;
        return shiftKey ? numberRowShifted[index] : numberRowNormal[index];
      } else if (scanCode >= 0x04 && scanCode <= 0x1d) {
        // Alphabet keys
        char c = letters[scanCode - 0x04];
        return shiftKey ? Character.toUpperCase(c) : c;
      } else if (scanCode >= 0x2c && scanCode <= 0x38) {
        // Symbols
        final int index = scanCode - 0x2c;
        return shiftKey ? symbolsShifted[index] : symbolsNormal[index];
      }

      // Codes outside every range, including bytes above 0x7F that read as negative, give 0, which
      // the scan loop drops.
      return 0x00;
    }
  }

  private class UsbDeviceListener implements UsbDiscoverer.DeviceListener {
    @Override
    public void deviceAvailable(UsbDeviceInfo deviceInfo) {
      // A second arrival for a key already in the map is treated as a state error and not
      // replaced.
      if (deviceMap.containsKey(deviceInfo)) {
        throw new IllegalStateException("Barcode scanner already available.");
      }

      UsbBarcodeScanner scanner = new UsbBarcodeScanner(barcodeScannerAnalyticsLogger, usbManager, deviceInfo.getUsbDevice(),
          backgroundThreadExecutor, res);

      // The listener must be set before start(), since start() calls barcodeScannerConnected on
      // it.
      scanner.setListener(new UsbBarcodeScannerListener(scanner));
      scanner.start();
      deviceMap.put(deviceInfo, scanner);
    }

    @Override
    public void deviceUnavailable(UsbDeviceInfo deviceInfo) {
      // Removing before stopping means a repeated unavailable event finds nothing and does
      // nothing.
      UsbBarcodeScanner scanner = deviceMap.remove(deviceInfo);
      if (scanner != null) {
        scanner.stop();
      }
    }
  }

  static class UsbBarcodeScanner implements BarcodeScanner {
    private static final int HID_REPORT_KEYCODE_BYTE_INDEX = 2;
    private static final int HID_REPORT_MODIFIER_BYTE_INDEX = 0;
    private static final int REPORT_TIMEOUT_MS = 1000;
    private static final String SYMBOL_MANUFACTURER_NAME = "Symbol";
    private static final String HONEYWELL_MANUFACTURER_NAME = "Honeywell";
    /**
     * Characters read within this many milliseconds of the loop starting are dropped.
     */
    private static final int AFTER_CONNECTION_IGNORE_REPORT_TIME_MS = 500;

    private final UsbManager usbManager;
    private final UsbDevice usbDevice;
    private final BarcodeScannerAnalyticsLogger barcodeScannerAnalyticsLogger;
    private UsbDeviceConnection usbDeviceConnection;
    private final Executor backgroundThreadExecutor;
    private final String deviceName;
    private Listener listener;

    UsbBarcodeScanner(BarcodeScannerAnalyticsLogger barcodeScannerAnalyticsLogger,
        UsbManager usbManager, UsbDevice usbDevice, Executor backgroundThreadExecutor, Res res) {
      this.usbDevice = usbDevice;
      this.backgroundThreadExecutor = backgroundThreadExecutor;
      this.usbManager = usbManager;
      deviceName = lookupDeviceName(usbDevice, res);
      this.barcodeScannerAnalyticsLogger = barcodeScannerAnalyticsLogger;
    }

    @Override public String getName() {
      return deviceName;
    }

    @Override
    public String getSerialNumber() {
      return usbDevice.getSerialNumber();
    }

    @Override
    public String getManufacturer() {
      return usbDevice.getManufacturerName();
    }

    @Override public String getConnectionType() {
      return "USB";
    }

    @Override public String getModel() {
      return usbDevice.getProductName();
    }

    @Override public int getProductId() {
      return usbDevice.getProductId();
    }

    @Override public int getVendorId() {
      return usbDevice.getVendorId();
    }

    void setListener(Listener listener) {
      this.listener = listener;
    }

    @Override
    public String toString() {
      return "UsbBarcodeScanner{" +
          "usbDevice=" + usbDevice.toString() +
          ", deviceName='" + deviceName + '\'' +
          '}';
    }

    public void start() {
      // Each early return below happens before barcodeScannerConnected, so the tracker never hears
      // of a device that fails to open or claim.
      if (usbDevice.getInterfaceCount() == 0) {
        Timber.tag("UsbBarcodeScannerDiscoverer").d("No interfaces for %s", usbDevice.getDeviceName());
        return;
      }

      usbDeviceConnection = usbManager.openDevice(usbDevice);
      if (usbDeviceConnection == null) {
        Timber.tag("UsbBarcodeScannerDiscoverer").d("Could not open connection to %s", usbDevice.getDeviceName());
        return;
      }

      UsbInterface usbInterface = usbDevice.getInterface(INTERFACE_INDEX);
      // Reports are read by bulk transfer from the first endpoint of the first interface.
      final UsbEndpoint endpoint = usbInterface.getEndpoint(CONTROL_ENDPOINT_NUMBER);
      if (!usbDeviceConnection.claimInterface(usbInterface, FORCE_DISCONNECT_USB_DEVICE_FROM_KERNEL)) {
        Timber.tag("UsbBarcodeScannerDiscoverer").d("Could not claim interface for %s", usbDevice.getDeviceName());
        return;
      }
      listener.barcodeScannerConnected();

      Runnable scanLoop = new Runnable() {
        @Override
        public void run() {
          // Timing starts when the loop starts running on the executor, not when start() was
          // called.
          long backgroundThreadExecutionStartTime = SystemClock.elapsedRealtime();
          byte[] hidReportBuffer = new byte[HID_KEYBOARD_REPORT_SIZE_BYTES];

          while (true) {
            // Read the field once, since stop() may clear it from another thread.
            UsbDeviceConnection connection = usbDeviceConnection;
            // A null connection means stop() has run. A null descriptor read also ends the loop,
            // which is how detachment ends the loop.
            if (connection == null || connection.getRawDescriptors() == null) {
              Timber.tag("UsbBarcodeScannerDiscoverer")
                  .d("Unable to get raw descriptors for %s", usbDevice.getDeviceName());
              break;
            }

            final int bytesRead =
                connection.bulkTransfer(endpoint, hidReportBuffer, HID_KEYBOARD_REPORT_SIZE_BYTES, REPORT_TIMEOUT_MS);
            // Timeouts and short reads, including negative results, are retried rather than
            // treated as failures.
            if (bytesRead != HID_KEYBOARD_REPORT_SIZE_BYTES) {
              continue;
            }

            byte scanCode = hidReportBuffer[HID_REPORT_KEYCODE_BYTE_INDEX];
            // A zero key code marks a report with no key pressed, such as a key release, so it
            // produces no character.
            if (scanCode == 0x00) {
              continue;
            }

            byte modifierKey = hidReportBuffer[HID_REPORT_MODIFIER_BYTE_INDEX];
            boolean shiftKey = false;
            // Only a modifier byte of exactly 0x02 counts as shift. Supported odd modifiers skip
            // just this report, while any other nonzero value is logged and ends the loop,
            // disconnecting the scanner.
            if (modifierKey == 0x02) {
              shiftKey = true;
            } else if (modifierKey != 0) {
              // Ignore rare modifier keys - currently have no requirements for these
              if (ScanCodeTranslator.isUnsupportedModifierKey(modifierKey)) {
                barcodeScannerAnalyticsLogger.logBarcodeScannerUnsupportedModifier(getAnalytics(UsbBarcodeScanner.this, modifierKey));
                continue;
              }
              barcodeScannerAnalyticsLogger.logBarcodeScannerUnexpectedModifier(getAnalytics(UsbBarcodeScanner.this, modifierKey));
              break;
            }

            char character = ScanCodeTranslator.translateScanCodeToChar(scanCode, shiftKey);
            // For example, a report read 300 ms after the loop starts is decoded but not
            // delivered, because 300 < 500.
            boolean ignoreCharacter = SystemClock.elapsedRealtime() - backgroundThreadExecutionStartTime
                < AFTER_CONNECTION_IGNORE_REPORT_TIME_MS;
            if (character != 0x00 && !ignoreCharacter) {
              listener.characterScanned(character);
            }
          }

          Timber.tag("UsbBarcodeScannerDiscoverer").d("Barcode scanner loop ended for %s", usbDevice.getDeviceName());
          // After stop() the field is null, so the connection is closed only when the loop ended
          // for another reason.
          UsbDeviceConnection connectionToClose = usbDeviceConnection;
          if (connectionToClose != null) {
            connectionToClose.close();
          }
          // Sent on every exit from the loop, even when stop() ended it.
          listener.barcodeScannerDisconnected();
        }
      };

      backgroundThreadExecutor.execute(scanLoop);
    }

    /**
     * Clearing the field is what tells the background loop to exit on its next check.
     */
    public void stop() {
      if (usbDeviceConnection != null) {
        usbDeviceConnection.close();
        usbDeviceConnection = null;
      }
    }

    /**
     * Null descriptive fields become empty strings. The modifier goes through Integer.toHexString,
     * so 0x40 is logged as "40".
     */
    private PeripheralAnalytics.BarcodeScannerAnalytics getAnalytics(BarcodeScanner barcodeScanner, byte modifierKey) {
      return new PeripheralAnalytics.BarcodeScannerAnalytics(
          barcodeScanner.getConnectionType() != null ? barcodeScanner.getConnectionType() : "",
          barcodeScanner.getManufacturer() != null ? barcodeScanner.getManufacturer() : "",
          barcodeScanner.getModel() != null ? barcodeScanner.getModel() : "",
          barcodeScanner.getName() != null ? barcodeScanner.getName() : "",
          String.valueOf(barcodeScanner.getProductId()),
          String.valueOf(barcodeScanner.getVendorId()),
          Integer.toHexString(modifierKey),
          ""
      );
    }

    /**
     * Resolves a display name in three steps: an unknown vendor gives a generic string, a known
     * vendor with an unknown product gives a phrase with the vendor only, and otherwise the phrase
     * has both. The first two cases also log a remote warning.
     */
    static String lookupDeviceName(UsbDevice usbDevice, Res res) {
      final int vendorId = usbDevice.getVendorId();
      final int productId = usbDevice.getProductId();

      String vendor = null;
      String product = null;

      if (vendorId == HONEYWELL_VENDOR_ID) {
        vendor = HONEYWELL_MANUFACTURER_NAME;
        switch (productId) {
          case 0x0200:
          // Both product IDs map to the same model name.
          case 0x0204:
            product = "Orbit MS7120";
            break;
          case 0x0901:
            product = "Xenon 1900";
            break;
          case 0x0A01:
            product = "Voyager 1200G";
            break;
          case 0x0B01:
            product = "1300G";
            break;
          case 0x0B41:
            product = "Voyager 1250G";
            break;
        }
      } else if (vendorId == SYMBOL_VENDOR_ID) {
        vendor = SYMBOL_MANUFACTURER_NAME;
        switch (productId) {
          case 0x1200:
            product = "LS2208";
            break;
        }
      }

      if (vendor == null) {
        RemoteLog.w(new IllegalStateException("Unknown vendor ID: " + usbDevice.toString()));
        return res.getString(R.string.scanner_unknown_vendor);
      }
      if (product == null) {
        RemoteLog.w(new IllegalStateException("Unknown product ID: " + usbDevice.toString()));
        return res.phrase(R.string.scanner_unknown_product).put("vendor", vendor).format().toString();
      }

      return res.phrase(R.string.scanner_vendor_and_product).put("vendor", vendor)
          .put("product", product).format().toString();
    }
  }

  /**
   * Binds one scanner to the tracker so that each event the tracker receives says which scanner it
   * came from.
   */
  private class UsbBarcodeScannerListener implements BarcodeScanner.Listener {
    BarcodeScanner barcodeScanner;

    UsbBarcodeScannerListener(BarcodeScanner barcodeScanner) {
      this.barcodeScanner = barcodeScanner;
    }

    @Override public void barcodeScannerConnected() {
      barcodeScannerTracker.barcodeScannerConnected(barcodeScanner);
    }

    @Override public void barcodeScannerDisconnected() {
      barcodeScannerTracker.barcodeScannerDisconnected(barcodeScanner);
    }

    @Override public void characterScanned(char scannedCharacter) {
      barcodeScannerTracker.characterScannedForBarcodeScanner(barcodeScanner, scannedCharacter);
    }
  }
}
