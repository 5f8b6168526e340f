/*
 * Tracks which barcode scanners are connected and turns the characters a scanner sends one at a
 * time into whole barcodes for listeners. Each character restarts a 100 ms delay on the main
 * thread, and when it passes with no new character, the collected string is logged to analytics
 * and posted to every BarcodeScannedListener. Connect and disconnect calls log analytics at once,
 * then post a main-thread task that updates the scanner list, publishes a copy through the relay
 * and notifies each ConnectionListener. The public methods that read or change the plain listener
 * lists and scanner list first check that they are on the main thread.
 */
package com.squareup.barcodescanners;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.cdx.analytics.BarcodeScannerAnalyticsLogger;
import com.squareup.cdx.analytics.PeripheralAnalytics;
import com.squareup.dagger.AppScope;
import com.squareup.dagger.SingleIn;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;

import io.reactivex.Observable;
import io.reactivex.annotations.CheckReturnValue;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import timber.log.Timber;

@SingleIn(AppScope.class)
public class BarcodeScannerTracker {

  private static final String TAG = "BarcodeScannerTracker";

  /**
   * Time to wait after the last received character before the collected characters are reported
   * as a complete barcode.
   */
  private static final int BARCODE_SCANNED_LAST_CHARACTER_DELAY_MS = 100;

  private final List<BarcodeScannedListener> barcodeScannedListeners;
  private final List<ConnectionListener> connectionListeners;

  /**
   * Pending runnables per barcode scanner, each holding the barcode collected so far. A new
   * character cancels the pending runnable and schedules a new one with the extended barcode.
   */
  private final Map<BarcodeScanner, BarcodeScannedRunnable> barcodeScannedRunnables;

  /**
   * Created with an empty list, so a subscriber gets a value at once even before any scanner
   * connects.
   */
  private final BehaviorRelay<List<BarcodeScanner>> barcodeScannersRelay =
      BehaviorRelay.createDefault(Collections.emptyList());
  /**
   * Live list of connected scanners, changed only inside the tasks that barcodeScannerConnected
   * and barcodeScannerDisconnected post to the main thread.
   */
  private final List<BarcodeScanner> barcodeScanners;

  private final MainThread mainThread;
  @Main private final ThreadEnforcer mainThreadEnforcer;
  private final BarcodeScannerAnalyticsLogger barcodeScannerAnalyticsLogger;

  @Inject
  public BarcodeScannerTracker(MainThread mainThread,
      @Main ThreadEnforcer mainThreadEnforcer,
      BarcodeScannerAnalyticsLogger barcodeScannerAnalyticsLogger) {
    this.mainThread = mainThread;
    this.mainThreadEnforcer = mainThreadEnforcer;
    this.barcodeScannerAnalyticsLogger = barcodeScannerAnalyticsLogger;
    barcodeScannedListeners = new ArrayList<>();
    connectionListeners = new ArrayList<>();
    // A concurrent map, since characterScannedForBarcodeScanner does not confine itself to the
    // main thread, while the delayed runnable removes its entry from the main thread.
    barcodeScannedRunnables = new ConcurrentHashMap<>();
    barcodeScanners = new ArrayList<>();
  }

  @CheckReturnValue
  public Observable<List<BarcodeScanner>> barcodeScanners() {
    // Returns the relay typed as an Observable, so callers get no accept method; a new subscriber
    // first receives the latest list.
    return barcodeScannersRelay;
  }

  public void addBarcodeScannedListener(BarcodeScannedListener barcodeScannedListener) {
    mainThreadEnforcer.confine();
    barcodeScannedListeners.add(barcodeScannedListener);
  }

  public void removeBarcodeScannedListener(BarcodeScannedListener barcodeScannedListener) {
    mainThreadEnforcer.confine();
    barcodeScannedListeners.remove(barcodeScannedListener);
  }

  public void addConnectionListener(ConnectionListener connectionListener) {
    mainThreadEnforcer.confine();
    connectionListeners.add(connectionListener);
  }

  public void removeConnectionListener(ConnectionListener connectionListener) {
    mainThreadEnforcer.confine();
    connectionListeners.remove(connectionListener);
  }

  public List<BarcodeScanner> getAvailableBarcodeScanners() {
    mainThreadEnforcer.confine();
    // Returns the live list, not a copy: a caller holding it sees later connects and disconnects,
    // and changing it changes the tracker's own list.
    return barcodeScanners;
  }

  public int getAvailableBarcodeScannerCount() {
    mainThreadEnforcer.confine();
    return barcodeScanners.size();
  }

  /** Appends a character to the scanner's pending barcode and restarts the completion delay. */
  void characterScannedForBarcodeScanner(BarcodeScanner barcodeScanner, char barcodeCharacter) {
    // Example: a scanner sends 'A' then 'B' 20 ms apart. 'A' finds no entry, stores a runnable
    // holding "A" and schedules it; 'B' cancels that runnable, builds "AB", swaps it into the map
    // and schedules it, so only "AB" is reported, 100 ms after 'B'.
    BarcodeScannedRunnable barcodeScannedRunnable =
        barcodeScannedRunnables.get(barcodeScanner);
    String currentBarcode;
    if (barcodeScannedRunnable != null) {
      mainThread.cancel(barcodeScannedRunnable);
      currentBarcode = barcodeScannedRunnable.barcode + barcodeCharacter;
    } else {
      currentBarcode = Character.toString(barcodeCharacter);
    }

    BarcodeScannedRunnable pendingRunnable = barcodeScannedRunnable;
    barcodeScannedRunnable = new BarcodeScannedRunnable(barcodeScanner, currentBarcode);
    // replace succeeds only if the map still holds the runnable read above; it fails when that
    // runnable already ran and removed itself, or a disconnect removed it, between the get and
    // this point.
    if (pendingRunnable == null) {
      barcodeScannedRunnables.put(barcodeScanner, barcodeScannedRunnable);
    } else if (!barcodeScannedRunnables.replace(barcodeScanner, pendingRunnable,
        barcodeScannedRunnable)) {
      // The pending barcode was already taken for reporting; this character starts a new one.
      barcodeScannedRunnable =
          new BarcodeScannedRunnable(barcodeScanner, Character.toString(barcodeCharacter));
      barcodeScannedRunnables.put(barcodeScanner, barcodeScannedRunnable);
    }
    // The runnable scheduled here is always the one now stored in the map, which is what lets its
    // run method recognise itself with a conditional remove.
    mainThread.executeDelayed(barcodeScannedRunnable,
        BARCODE_SCANNED_LAST_CHARACTER_DELAY_MS);
  }

  /**
   * Analytics are logged at once on the calling thread, while the list update and listener calls
   * wait for the main thread. Connecting a scanner already in the list throws inside the posted
   * task, on the main thread, not in the caller.
   */
  public void barcodeScannerConnected(final BarcodeScanner barcodeScanner) {
    Timber.tag(TAG).d("Barcode scanner connected: %s", barcodeScanner.toString());
    barcodeScannerAnalyticsLogger.logBarcodeScannerConnected(getAnalytics(barcodeScanner, ""));
    mainThread.post(() -> {
      if (barcodeScanners.contains(barcodeScanner)) {
        throw new IllegalStateException("Unable to connect same barcode scanner twice.");
      }
      barcodeScanners.add(barcodeScanner);
      // Publishes a copy so the relay's value is not changed by later adds and removes on the live
      // list.
      barcodeScannersRelay.accept(new ArrayList<>(barcodeScanners));
      for (ConnectionListener connectionListener : connectionListeners) {
        connectionListener.barcodeScannerConnected(barcodeScanner);
      }
    });
  }

  public void barcodeScannerDisconnected(final BarcodeScanner barcodeScanner) {
    Timber.tag(TAG).d("Barcode scanner disconnected: %s", barcodeScanner.toString());
    barcodeScannerAnalyticsLogger.logBarcodeScannerDisconnected(getAnalytics(barcodeScanner, ""));

    // Drops and cancels any half-collected barcode first; once the entry is removed here, the
    // runnable's own conditional remove fails, so those characters are not reported.
    BarcodeScannedRunnable barcodeScannedRunnable =
        barcodeScannedRunnables.remove(barcodeScanner);
    if (barcodeScannedRunnable != null) {
      mainThread.cancel(barcodeScannedRunnable);
    }

    mainThread.post(() -> {
      // Removing a scanner that is not in the list throws on the main thread, for example when
      // disconnect is called twice for the same scanner.
      if (!barcodeScanners.remove(barcodeScanner)) {
        throw new IllegalStateException("Unable to disconnect nonexistent barcode scanner.");
      }
      barcodeScannersRelay.accept(new ArrayList<>(barcodeScanners));
      for (ConnectionListener connectionListener : connectionListeners) {
        connectionListener.barcodeScannerDisconnected(barcodeScanner);
      }
    });
  }

  public void barcodeScanned(final String barcode, BarcodeScanner barcodeScanner) {
    Timber.tag(TAG).d("Barcode scanned: %s", barcode);
    barcodeScannerAnalyticsLogger.logBarcodeScannerSuccessfulScan(
        getAnalytics(barcodeScanner, barcode));
    mainThread.post(() -> {
      // Iterates over a copy, so a listener that adds or removes listeners during its callback
      // does not cause a ConcurrentModificationException.
      for (BarcodeScannedListener barcodeScanListener : new ArrayList<>(barcodeScannedListeners)) {
        barcodeScanListener.barcodeScanned(barcode);
      }
    });
  }

  /**
   * Replaces each null text field with an empty string and converts the product and vendor ids
   * with String.valueOf. productAssociation carries the scanned barcode for a scan and is empty
   * for connect and disconnect events.
   */
  private PeripheralAnalytics.BarcodeScannerAnalytics getAnalytics(BarcodeScanner barcodeScanner,
      String productAssociation) {
    return new PeripheralAnalytics.BarcodeScannerAnalytics(
        barcodeScanner.getConnectionType() != null ? barcodeScanner.getConnectionType() : "",
        barcodeScanner.getManufacturer() != null ? barcodeScanner.getManufacturer() : "",
        barcodeScanner.getModel() != null ? barcodeScanner.getModel() : "",
        barcodeScanner.getName() != null ? barcodeScanner.getName() : "",
        String.valueOf(barcodeScanner.getProductId()),
        String.valueOf(barcodeScanner.getVendorId()),
        "",
        productAssociation != null ? productAssociation : ""
    );
  }

  /**
   * Called on the main thread with each complete barcode, in the order the listeners were added.
   */
  public interface BarcodeScannedListener {
    void barcodeScanned(String barcode);
  }

  /**
   * Both callbacks run on the main thread after the scanner list and the relay have already been
   * updated.
   */
  public interface ConnectionListener {
    void barcodeScannerConnected(BarcodeScanner barcodeScanner);
    void barcodeScannerDisconnected(BarcodeScanner barcodeScanner);
  }

  /**
   * Holds one scanner's barcode so far; both fields are final, so extending a barcode always means
   * creating a new runnable.
   */
  private class BarcodeScannedRunnable implements Runnable {
    final BarcodeScanner barcodeScanner;
    final String barcode;

    BarcodeScannedRunnable(BarcodeScanner barcodeScanner, String barcode) {
      this.barcodeScanner = barcodeScanner;
      this.barcode = barcode;
    }

    @Override
    public void run() {
      // Runs on the main thread once the delay passes with no new character. The entry is removed
      // first, so the next character starts a new barcode.
      if (barcodeScannedRunnables.remove(barcodeScanner, this)) {
        // barcodeScanned posts again, so listeners run in a later main-thread task, not inside
        // this one.
        barcodeScanned(barcode, barcodeScanner);
      }
    }
  }

}
