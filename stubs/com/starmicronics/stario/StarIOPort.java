// Stand-in for the printer vendor's port library (not served). There is no printer hardware here:
// each port name opens a plain stand-in printer that keeps the bytes written to it and reports a
// ready status (online, paper present). A released port can't be written to until opened again.
package com.starmicronics.stario;

import android.content.Context;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StarIOPort {
  private static final Map<String, StarIOPort> OPEN_PORTS = new HashMap<>();

  private final String portName;
  private final ByteArrayOutputStream received = new ByteArrayOutputStream();
  private int endCheckedBlockTimeoutMillis;
  private int holdPrintTimeoutMillis;
  private boolean released;

  private StarIOPort(String portName) {
    this.portName = portName;
  }

  public static synchronized StarIOPort getPort(String portName, String portSettings,
      int timeoutMillis, Context context) throws StarIOPortException {
    if (portName == null || portName.isEmpty()) {
      throw new StarIOPortException("Failed to open port");
    }
    StarIOPort port = OPEN_PORTS.get(portName);
    if (port == null) {
      port = new StarIOPort(portName);
      OPEN_PORTS.put(portName, port);
    }
    port.released = false;
    return port;
  }

  public static synchronized void releasePort(StarIOPort port) throws StarIOPortException {
    if (port == null) return;
    port.released = true;
    OPEN_PORTS.remove(port.portName);
  }

  /** Searches a port kind ("TCP:", "USB:", "BT:") for printers; no printer answers here. */
  public static List<PortInfo> searchPrinter(String target, Context context)
      throws StarIOPortException {
    return new ArrayList<>();
  }

  public void setEndCheckedBlockTimeoutMillis(int millis) {
    endCheckedBlockTimeoutMillis = millis;
  }

  public void setHoldPrintTimeoutMillis(int millis) {
    holdPrintTimeoutMillis = millis;
  }

  public StarPrinterStatus retreiveStatus() throws StarIOPortException {
    checkOpen();
    StarPrinterStatus status = new StarPrinterStatus();
    status.paperPresent = true;
    status.etbAvailable = true;
    return status;
  }

  public StarPrinterStatus beginCheckedBlock() throws StarIOPortException {
    return retreiveStatus();
  }

  public StarPrinterStatus endCheckedBlock() throws StarIOPortException {
    return retreiveStatus();
  }

  public void writePort(byte[] data, int offset, int size) throws StarIOPortException {
    checkOpen();
    received.write(data, offset, size);
  }

  /** The bytes written to this port since it was opened. */
  public byte[] getReceivedBytes() {
    return received.toByteArray();
  }

  public String getPortName() {
    return portName;
  }

  private void checkOpen() throws StarIOPortException {
    if (released) throw new StarIOPortException("Port is released");
  }

  @Override public String toString() {
    return "StarIOPort{" + portName + "}";
  }
}
