// Stand-in for the printer vendor's port library (not served): what a port search finds.
package com.starmicronics.stario;

public class PortInfo {
  private final String portName;
  private final String macAddress;
  private final String modelName;

  public PortInfo(String portName, String macAddress, String modelName) {
    this.portName = portName;
    this.macAddress = macAddress;
    this.modelName = modelName;
  }

  public String getPortName() {
    return portName;
  }

  public String getMacAddress() {
    return macAddress;
  }

  public String getModelName() {
    return modelName;
  }
}
