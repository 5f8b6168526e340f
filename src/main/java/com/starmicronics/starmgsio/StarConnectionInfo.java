package com.starmicronics.starmgsio;

class StarConnectionInfo extends ConnectionInfo {

    void setPort(int port) {
        this.baudRate = port;
    }

    void setInterfaceType(InterfaceType value) {
        interfaceType = value;
    }

    void setModelName(String value) {
        deviceName = value;
    }

    void setAddress(String value) {
        identifier = value;
    }

    void setSerialNumber(String value) {
        macAddress = value;
    }

    static class StarConnectionInfoBuilder extends ConnectionInfo.Builder {

        StarConnectionInfoBuilder withBleInfo(String address, String modelName) {
            super.setBleInfo(address);
            connectionInfo.setModelName(modelName);
            return this;
        }

        StarConnectionInfoBuilder withUsbInfo(String serialNumber, String modelName) {
            super.setUsbInfo(serialNumber);
            connectionInfo.setModelName(modelName);
            return this;
        }

        @Override
        public StarConnectionInfo build() {
            return connectionInfo;
        }
    }
}
