/*
 * Scouts for networked Star printers by running the TCP helper's blocking search inside the
 * PrinterScout machinery, which receives the background executor and main thread. Scans happen
 * only when start() posts one, and stop() drops pending ones. Unlike the USB scout, no bus event
 * ever triggers a scan here.
 */
package com.squareup.print;

import com.squareup.badbus.BadBus;
import com.squareup.printers.ConnectionType;
import com.squareup.printers.HardwarePrinter;
import com.squareup.settings.server.Features;
import com.squareup.thread.executor.MainThread;
import com.squareup.thread.executor.StoppableSerialExecutor;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import java.util.List;

/** Looks for Star printers on the local network. */
public class StarMicronicsTcpScout extends PrinterScout {
  private final StarMicronicsTcpHelper starMicronicsTcpHelper;

  public StarMicronicsTcpScout(StoppableSerialExecutor backgroundExecutor, MainThread mainThread,
      Features features, StarMicronicsTcpHelper starMicronicsTcpHelper) {
    super(backgroundExecutor, mainThread, features);
    this.starMicronicsTcpHelper = starMicronicsTcpHelper;
  }

  @Override protected List<HardwarePrinter> scout() {
    // An empty list can mean either no printers or a failed search, because the helper logs the
    // error instead of throwing.
    List<HardwarePrinter> printers = starMicronicsTcpHelper.searchTcpPrinters();
    debug("Star TCP scout found %d printers", printers.size());
    return printers;
  }

  /** Network printers come and go with no event on the bus; scans are scheduled instead. */
  @Override public Disposable registerOnBus(BadBus bus) {
    // The empty disposable gives callers something to dispose, even though nothing was subscribed.
    return Disposables.empty();
  }

  @Override public void start() {
    postScout();
  }

  @Override public void stop() {
    cancelPendingScouting();
  }

  @Override protected ConnectionType getConnectionType() {
    return ConnectionType.TCP;
  }
}
