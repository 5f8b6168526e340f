/*
 * Searches for networked Star printers through the StarIO library, filtering ports by the TCP
 * prefix, and turns each port it reports into a hardware printer through the injected factory. The
 * search blocks the calling thread. A failed search is logged and returned as an empty list rather
 * than thrown, so callers such as the TCP scout get a list either way.
 */
package com.squareup.print;

import android.app.Application;
import com.squareup.printers.ConnectionType;
import com.squareup.printers.HardwarePrinter;
import com.starmicronics.stario.PortInfo;
import com.starmicronics.stario.StarIOPort;
import com.starmicronics.stario.StarIOPortException;
import java.util.ArrayList;
import java.util.List;
import javax.inject.Inject;
import timber.log.Timber;

/** Finds the Star printers on the local network. */
public class StarMicronicsTcpHelper {
  /**
   * The port-name prefix the search filters on. It is also cut from the front of each reported
   * port name to leave the bare network address.
   */
  private static final String TCP_PORT_PREFIX = "TCP:";

  private final Application context;
  private final StarMicronicsPrinter.Factory printerFactory;

  @Inject public StarMicronicsTcpHelper(Application context,
      StarMicronicsPrinter.Factory printerFactory) {
    this.context = context;
    this.printerFactory = printerFactory;
  }

  /** Blocks while searching; call it off the main thread. */
  public List<HardwarePrinter> searchTcpPrinters() {
    List<HardwarePrinter> printers = new ArrayList<>();
    List<PortInfo> ports;
    try {
      ports = StarIOPort.searchPrinter(TCP_PORT_PREFIX, context);
    } catch (StarIOPortException e) {
      Timber.w(e, "Star TCP printer search failed");
      return printers;
    }
    for (PortInfo port : ports) {
      String portName = port.getPortName();
      // A port name that lacks the prefix is passed through unchanged as the address.
      String ipAddress = portName.startsWith(TCP_PORT_PREFIX)
          ? portName.substring(TCP_PORT_PREFIX.length()) : portName;
      // The MAC address identifies the printer across address changes.
      printers.add(printerFactory.create(StarMicronicsPrinter.MANUFACTURER, port.getModelName(),
          ConnectionType.TCP, port.getMacAddress(), portName, ipAddress, context));
    }
    return printers;
  }
}
