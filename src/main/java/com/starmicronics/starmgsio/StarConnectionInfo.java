package com.starmicronics.starmgsio;

class StarConnectionInfo extends ConnectionInfo {

    void setPort(int port) {
        this.port = port;
    }

    void setInterfaceType(InterfaceType value) {
        interfaceType = value;
    }

    void setModelName(String value) {
        modelName = value;
    }

    void setAddress(String value) {
        address = value;
    }

    void setSerialNumber(String value) {
        serialNumber = value;
    }

    static class StarConnectionInfoBuilder extends ConnectionInfo.Builder {

        StarConnectionInfoBuilder withBleInfo(String address, String modelName) {
            super.setBleInfo(address);
            ((StarConnectionInfo)info).setModelName(modelName);
            return this;
        }

        StarConnectionInfoBuilder withUsbInfo(String serialNumber, String modelName) {
            super.setUsbInfo(serialNumber);
            ((StarConnectionInfo)info).setModelName(modelName);
            return this;
        }

        @Override
        public StarConnectionInfo build() {
            return (StarConnectionInfo)info;
        }
    }
}
