package com.starmicronics.starmgsio;

public class ConnectionInfo {
    public final static String ANY_DEVICE_IDENTIFIER = "";

    public enum InterfaceType {
        BLE,
        USB,
        INVALID
    }

    protected InterfaceType interfaceType;
    protected String macAddress;
    protected String deviceName;
    protected String identifier;
    protected int baudRate;

    protected ConnectionInfo() {
        interfaceType = InterfaceType.INVALID;
        macAddress = "";
        deviceName = "";
        identifier = "";
        baudRate = 1200;
    }

    public int getBaudRate() {
        return baudRate;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getIdentifier() {
        return identifier;
    }

    public InterfaceType getInterfaceType() {
        return interfaceType;
    }

    public String getMacAddress() {
        return macAddress;
    }

    public static class Builder {
        protected StarConnectionInfo connectionInfo = new StarConnectionInfo();

        public ConnectionInfo build() {
            return connectionInfo;
        }

        /**
         * USBインターフェース接続で必要なデバイス固有の情報を設定する。
         * @param identifier デバイス固有の識別子
         */
        public Builder setUsbInfo(String identifier) {
            connectionInfo.setInterfaceType(InterfaceType.USB);
            connectionInfo.setAddress(identifier);
            return this;
        }

        /**
         * Bluetoothインターフェース接続で必要なデバイス固有の情報を設定する。
         * @param macAddress デバイス固有のMACアドレス
         */
        public Builder setBleInfo(String macAddress) {
            connectionInfo.setInterfaceType(InterfaceType.BLE);
            connectionInfo.setSerialNumber(macAddress);
            connectionInfo.setAddress(macAddress);
            return this;
        }

        /**
         * シリアルインターフェース接続で必要なボーレートを設定する。
         * 初期値は1200です。
         * @param baudRate Serial接続回線のボーレート
         */
        public Builder setBaudRate(int baudRate) {
            connectionInfo.setPort(baudRate);
            return this;
        }
    }
}
