package com.starmicronics.starmgsio;

import android.content.Context;

import java.util.ArrayList;

/**
 * スケールの検索と生成を行います。
 */
public class StarDeviceManager {
    private Context context;
	private ArrayList<DeviceManager> drivers;

    public StarDeviceManager(Context context) {
        this(context, InterfaceType.All);
    }

    public StarDeviceManager(Context context, InterfaceType interfaceType) {
        this.context = context;
        this.drivers = DriverFactory.createDrivers(context, interfaceType);
	}

	/**
	 * スケールを検索します。
	 * 検索されたそれぞれのスケールの情報がcallbackで通知されます。
	 * @param callback スケールが見つかった場合に呼ばれるコールバック
	 */
	public void scanForScales(StarDeviceManagerCallback callback) {
	    for (DeviceManager driver: drivers) {
	        driver.setCallback(callback);
        }
	}

	/**
	 * スケールの検索を停止します。
	 */
	public void stopScan() {
        for (DeviceManager driver: drivers) {
            driver.stopSearch();
        }
	}

    /**
     * インターフェース種別に応じたスケールを生成し、BLEでもUSBでもなければnullを返す
     * @param config Scale機能を生成するために用意した情報
     */
    public Scale createScale(ConnectionInfo config) {
        return ScaleFactory.create(context, config);
    }

	/**
	 * このライブラリのバージョン情報を取得します。
	 * @return バージョン情報が格納された文字列
	 */
	public static String getVersionName() {
        return "1.1.0_sample20190703";
	}

	public enum InterfaceType {
        BluetoothLowEnergy,
        USB,
        All
    }
}
