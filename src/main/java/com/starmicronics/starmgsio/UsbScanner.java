package com.starmicronics.starmgsio;

import android.content.Context;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;

class UsbScanner implements DeviceManager {
    private Context context;
    private ArrayList<ConnectionInfo> devices = new ArrayList<>();
	private CancellableThread scanThread = null;
    private UsbPermissionHelper permissionHelper = null;

    class ScanThread extends CancellableThread {

		private StarDeviceManagerCallback callback;
		private Handler handler;
		// Devices whose permission this scan asked for and did not get; they are not asked again.
		private final HashSet<String> refusedDevices = new HashSet<>();

		ScanThread(StarDeviceManagerCallback callback, Handler handler) {
			this.callback = callback;
			this.handler = handler;
			cancelled = false;
		}

		private void scanUsbDevices(StarDeviceManagerCallback callback) {
			UsbManager usbManager = (UsbManager) context.getSystemService(Context.USB_SERVICE);
			if (usbManager == null)
				return;

			HashMap<String, UsbDevice> deviceList = usbManager.getDeviceList();
			Collection<UsbDevice> values = deviceList.values();

			for (UsbDevice usbDevice : values) {
				if (usbDevice.getInterfaceCount() == 0) {
					continue;
				}

				// vendor id check
				if (usbDevice.getVendorId() != UsbConstants.vendorId) {
					continue;
				}

				// product id check
				boolean supportedProductId = false;
				for (int id : UsbConstants.productIds) {
					if (id == usbDevice.getProductId()) {
						supportedProductId = true;
						break;
					}
				}
				if (!supportedProductId) {
					continue;
				}

				permissionHelper = new UsbPermissionHelper(context);
				if (Build.VERSION.SDK_INT >= 29) {
					if (refusedDevices.contains(usbDevice.getDeviceName()) && !usbManager.hasPermission(usbDevice)) {
						continue;
					}
					boolean permitted = permissionHelper.ensurePermission(usbDevice);
					if (!permitted) {
						refusedDevices.add(usbDevice.getDeviceName());
						continue;
					}
				}

				String identifier = UsbConnection.toIdentifier(usbDevice.getDeviceName());
				String productName = usbDevice.getProductName();

				if (identifier == null || productName == null)
					continue;

				boolean deviceFound = false;
				for (ConnectionInfo connectionInfo: devices) {
					if (identifier.compareTo(connectionInfo.getIdentifier()) != 0)
						continue;

					deviceFound = true;
					break;
				}
				if (!deviceFound) {
					StarConnectionInfo connectionInfo = new StarConnectionInfo.StarConnectionInfoBuilder().withUsbInfo(identifier, productName).build();
					devices.add(connectionInfo);
					
					handler.post(new DiscoverScaleRunnable(this, callback, connectionInfo));
				}
			}
		}

		@Override
		public void run() {
			while (!cancelled) {
				scanUsbDevices(callback);
				try {
					sleep(500L);
				} catch (InterruptedException ignored) {
					break;
				}
			}
		}
	}

    UsbScanner(Context context) {
        this.context = context;
    }

	@Override
	public void setCallback(StarDeviceManagerCallback callback) {
		if (scanThread == null || !scanThread.isAlive()) {
			devices.clear();
			scanThread = new ScanThread(callback, new Handler(Looper.getMainLooper()));
			scanThread.start();
		}
	}

	@Override
	public void stopSearch() {
		if (scanThread != null) {
			scanThread.cancel();
			scanThread = null;
			if (permissionHelper != null) {
				permissionHelper.cancel();
			}
		}
	}
}
