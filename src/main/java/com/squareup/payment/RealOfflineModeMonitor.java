/*
 * Decides whether the register is in offline mode by combining local connectivity,
 * store-and-forward settings, encryption keys, the current payment and a service-state machine fed
 * by pings of a status endpoint. Connectivity and settings changes go through
 * setInternetStateIfEnabled into setInternetState. Ping results go from doPing through
 * RecordAvailabilityTask into recordServiceAvailable or recordServiceUnavailable, which ask the
 * current ServiceState for its successor. Both paths end in setServiceState and
 * fireOfflineModeEventIfChanged, which post an OfflineModeChangeEvent and push the value to the
 * offlineMode relay. Pings start on the main thread, check the endpoint on the executor, and
 * report back on the main thread. A result only counts if it came from the PingTask that is still
 * current.
 */
package com.squareup.payment;

import com.squareup.dagger.SingleIn;
import com.squareup.dagger.LoggedInScope;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.badbus.BadBus;
import com.squareup.badbus.BadEventSink;
import com.squareup.connectivity.ConnectivityMonitor;
import com.squareup.connectivity.InternetState;
import com.squareup.connectivity.check.ConnectivityCheck;
import com.squareup.mortar.MortarScopes;
import com.squareup.payment.offline.StoreAndForwardKeys;
import com.squareup.queue.QueueServiceStarter;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.thread.executor.MainThread;

import dagger.Lazy;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.Executor;

import javax.inject.Inject;

import kotlin.Unit;

import mortar.MortarScope;

/**
 * @see OfflineModeMonitor
 */
@SingleIn(LoggedInScope.class)
public class RealOfflineModeMonitor implements OfflineModeMonitor {
  /**
   * Named booleans passed as arguments. FIRE_EVENT and NO_FIRE_EVENT fill the shouldFireEvent
   * parameters.
   */
  private static final boolean CONNECTED_TO_INTERNET = true;

  private static final boolean FIRE_EVENT = true;

  private static final boolean NO_FIRE_EVENT = false;

  /** Delay between pings of the status endpoint while pinging is active. */
  static final int PING_PERIOD_MS = 10 * 1000;

  private final BadEventSink eventSink;
  private final AccountStatusSettings settings;
  private final StoreAndForwardKeys storeAndForwardKeys;
  private final Lazy<Transaction> transactionLazy;
  private final QueueServiceStarter queueServiceStarter;
  private final ConnectivityMonitor connectivityMonitor;
  private final Executor executor;
  private final MainThread mainThread;
  private final ConnectivityCheck connectivityCheck;
  private final Features features;

  /**
   * Starts as OnlineState without init being called, so no pinging runs until a transition
   * happens. Each transition creates a new state object, which is what makes setServiceState run
   * its init.
   */
  private ServiceState serviceState = new OnlineState();
  /**
   * Null whenever pinging is stopped. Otherwise its identity marks the current ping cycle, and
   * results from any other PingTask are ignored.
   */
  private PingTask pingTask;
  /**
   * The default of false means new subscribers see online until the first event is posted.
   */
  private BehaviorRelay<Boolean> offlineMode = BehaviorRelay.<Boolean>createDefault(false);

  /**
   * To understand this class, be sure to look at these methods:
   *
   * - {@link #isInOfflineMode}
   * - {@link #setServiceState}
   * - {@link #setInternetState}
   * - {@link #postOfflineModeEvent(boolean)}
   * - {@link ServiceState#init()}
   * - {@link PingTask}
   */
  private boolean internetUnavailable;
  /**
   * True when a lost connection was deliberately not turned into offline mode, because a payment
   * blocked entry or keys were missing. isInOfflineMode then ignores internetUnavailable. The flag
   * is cleared by the next setInternetState call that passes those checks.
   */
  private boolean internetUnavailableIgnored;

  @Inject RealOfflineModeMonitor(BadEventSink eventSink, AccountStatusSettings settings,
      ConnectivityMonitor connectivityMonitor, Executor executor, MainThread mainThread,
      StoreAndForwardKeys storeAndForwardKeys, Lazy<Transaction> transactionLazy,
      QueueServiceStarter queueServiceStarter, ConnectivityCheck connectivityCheck,
      Features features) {
    this.eventSink = eventSink;
    this.settings = settings;
    this.connectivityMonitor = connectivityMonitor;
    this.executor = executor;
    this.mainThread = mainThread;
    this.storeAndForwardKeys = storeAndForwardKeys;
    this.transactionLazy = transactionLazy;
    this.queueServiceStarter = queueServiceStarter;
    this.connectivityCheck = connectivityCheck;
    this.features = features;
  }

  @Override public void onEnterScope(MortarScope mortarScope) {
    // Listens for changes in connectivity and settings availability
    Observable<Boolean> connectivityChange =
        connectivityMonitor.internetState()
            .map(internetState -> internetState == InternetState.CONNECTED);
    // startWith makes combineLatest emit as soon as connectivity emits, without waiting for
    // settings to load. Each later settingsAvailable emission replays the latest connectivity, so
    // a changed store-and-forward setting is applied right away.
    Observable<Unit> loadedLocalSettings = settings.settingsAvailable().startWith(Unit.INSTANCE);
    Observable<Boolean> updateConnectivity = Observable.combineLatest(connectivityChange,
        loadedLocalSettings, (isConnected, loaded) -> isConnected);
    MortarScopes.disposeOnExit(mortarScope,
        updateConnectivity.subscribe(online -> setInternetStateIfEnabled(online, FIRE_EVENT)));
  }

  @Override public void onExitScope() {
    // Stops pinging but leaves serviceState and the flags as they are.
    stopPingingService();
  }

  @Override public void activityResumed() {
    // Re-evaluates the current connectivity without letting the state logic fire an event. The
    // next line then posts the result even if nothing changed, so listeners are told the current
    // mode after a resume.
    setInternetStateIfEnabled(connectivityMonitor.isConnected(), NO_FIRE_EVENT);
    postOfflineModeEvent(isInOfflineMode());
  }

  private void postOfflineModeEvent(boolean isInOfflineMode) {
    // Posts both to the bus and to the relay. No duplicate filtering happens here, so repeated
    // calls deliver repeated values.
    eventSink.post(new OfflineModeChangeEvent(isInOfflineMode));
    offlineMode.accept(isInOfflineMode);
  }

  @Override public boolean isInOfflineMode() {
    // For example, a lost connection that was ignored under OnlineState gives false.
    // GoingOnlineState, OfflineState and WaitingForPaymentToCompleteState make this true no matter
    // what the internet flags say.
    return (internetUnavailable && !internetUnavailableIgnored) || serviceState.isUnavailable();
  }

  @Override public boolean supportsEmvOffline() {
    return features.isEnabled(Features.Feature.EMV_STORE_AND_FORWARD_T2)
        || features.isEnabled(Features.Feature.EMV_STORE_AND_FORWARD);
  }

  @Override public boolean isInOfflineModeWithEmvSupported() {
    return isInOfflineMode() && supportsEmvOffline();
  }

  @Override public void enterOfflineMode() {
    // Goes straight to OfflineState, whose init starts pinging. It does not check whether store
    // and forward is enabled, and it leaves the internet flags alone.
    setServiceState(isInOfflineMode(), new OfflineState(), FIRE_EVENT);
  }

  @Override public Disposable registerOnBus(BadBus bus) {
    // The caller owns the returned Disposable and must dispose it to stop listening for cart
    // changes.
    return bus.events(OrderEntryEvents.CartChanged.class).subscribe(event -> onPaymentChanged());
  }

  void onPaymentChanged() {
    Payment currentPayment = transactionLazy.get().getPayment();
    // Once no payment is in progress, connectivity is evaluated again. A connection loss that a
    // payment caused to be ignored can then lead to offline mode, since the payment no longer
    // blocks entry.
    if (currentPayment == null) {
      setInternetStateIfEnabled(connectivityMonitor.isConnected(), FIRE_EVENT);
    }
  }

  @Override public void checkEncryptor() {
    if (storeAndForwardKeys.hasAllKeys()) {
      // Do nothing.
      return;
    }

    boolean wasInOfflineMode = isInOfflineMode();
    if (internetUnavailable) {
      // Without all keys offline mode can't be used, so ignore the missing Internet connection.
      internetUnavailableIgnored = true;
    }

    // Return to the online service state.
    setServiceState(wasInOfflineMode, new OnlineState(), FIRE_EVENT);
  }

  @Override public Observable<Boolean> offlineMode() {
    return offlineMode;
  }

  private void setInternetStateIfEnabled(boolean connectedToInternet, boolean shouldFireEvent) {
    // If store and forward is disabled, stay online and ignore connectivity changes.
    if (forceOnlineIfDisabled(shouldFireEvent)) {
      return;
    }

    setInternetState(connectedToInternet, shouldFireEvent);
  }

  private void setInternetState(boolean connectedToInternet, boolean shouldFireEvent) {
    boolean wasInOfflineMode = isInOfflineMode();
    // Set before the checks, so an ignored loss is still remembered. A later re-evaluation, for
    // example after the cart changes, can then act on it.
    internetUnavailable = !connectedToInternet;

    if (internetUnavailable) {
      boolean ongoingPaymentBlocksOfflineMode = hasPaymentBlockingOfflineModeEntry();

      // If we're already in offline mode, the plumbing beyond this check doesn't matter.
      if (!wasInOfflineMode) {
        // If there's an ongoing payment that blocks entry to offline mode, or we don't
        // have encryption keys, ignore the lost connection and don't change service state.
        if (ongoingPaymentBlocksOfflineMode || !storeAndForwardKeys.hasAllKeys()) {
          internetUnavailableIgnored = true;
          // Returns early, so the ignored flag stays set and no event is fired, because the mode
          // does not change.
          return;
        }
      }

      // Uses NO_FIRE_EVENT so the single event check below compares against the mode from before
      // this call.
      setServiceState(wasInOfflineMode, new OfflineState(), NO_FIRE_EVENT);
    } else {
      // Restarts only if pinging is already running, so the next ping happens now instead of after
      // up to 10 seconds. The service state does not change until a ping reports the service is
      // available.
      restartPingingService(true);
    }

    internetUnavailableIgnored = false;
    if (shouldFireEvent) {
      fireOfflineModeEventIfChanged(wasInOfflineMode);
    }
  }

  private void recordServiceAvailable(boolean forcePoll) {
    if (forceOnlineIfDisabled(FIRE_EVENT)) return;
    // The current state decides the successor. Returning the same object means no transition and
    // no init.
    setServiceState(isInOfflineMode(), serviceState.recordServiceAvailable(forcePoll), FIRE_EVENT);
  }

  private void recordServiceUnavailable(boolean forcePoll) {
    if (forceOnlineIfDisabled(FIRE_EVENT)) return;
    ServiceState newState = serviceState.recordServiceUnavailable(forcePoll);
    setServiceState(isInOfflineMode(), newState, FIRE_EVENT);
  }

  private void setServiceState(boolean wasInOfflineMode, ServiceState newState,
      boolean shouldFireEvent) {
    // Identity comparison means init runs only on a real transition. A state that returns this,
    // such as OfflineState after a failed ping, does not restart its side effects.
    if (newState != serviceState) {
      serviceState = newState;
      serviceState.init();
    }
    if (shouldFireEvent) {
      fireOfflineModeEventIfChanged(wasInOfflineMode);
    }
  }

  private void startPingingService() {
    // No need to post multiple runnables if we're already pinging.
    if (pingTask != null) {
      return;
    }
    pingTask = new PingTask();
    mainThread.execute(pingTask);
  }

  private void restartPingingService(boolean onlyIfAlreadyStarted) {
    // When onlyIfAlreadyStarted is false, pinging is started even if it was stopped. When it is
    // true, the call does nothing while pinging is idle.
    if (!onlyIfAlreadyStarted || pingTask != null) {
      stopPingingService();
      startPingingService();
    }
  }

  @Override public void pingImmediatelyIfOffline() {
    restartPingingService(true);
  }

  private void stopPingingService() {
    if (pingTask != null) {
      // Cancelling removes the pending delayed run. Setting the field to null makes any ping
      // already running on the executor stale.
      mainThread.cancel(pingTask);
      pingTask = null;
    }
  }

  private void reschedulePing() {
    // Does nothing once pinging has been stopped, which ends the cycle.
    if (pingTask != null) {
      mainThread.executeDelayed(pingTask, PING_PERIOD_MS);
    }
  }

  /**
   * Checks the status endpoint on the executor and reports the result back on the main thread.
   */
  private void doPing() {
    // Capture the current task so that a ping started before pinging was stopped or
    // restarted can be recognized as stale.
    PingTask initiatingTask = pingTask;
    executor.execute(() -> {
      // Skip if pinging was stopped or restarted in the meantime.
      if (initiatingTask != pingTask) {
        return;
      }

      // There's no point in pinging if the local connectivity check failed.
      if (internetUnavailable) {
        reschedulePing();
        return;
      }

      mainThread.execute(
          new RecordAvailabilityTask(initiatingTask, connectivityCheck.checkStatusEndpoint()));
    });
  }

  private void fireOfflineModeEventIfChanged(boolean wasInOfflineMode) {
    // For example, going from true to false posts false and starts the queue service to process
    // work saved while offline. Entering offline mode posts true but does not start it.
    if (wasInOfflineMode != isInOfflineMode()) {
      postOfflineModeEvent(isInOfflineMode());
      if (wasInOfflineMode) {
        queueServiceStarter.start("offline mode changed");
      }
    }
  }

  /**
   * If store and forward is disabled, forces the monitor online and returns true, so that
   * service availability can be ignored.
   */
  private boolean forceOnlineIfDisabled(boolean shouldFireEvent) {
    if (!isDisabled()) {
      return false;
    }

    // Clears both internet flags. If pinging is running it is restarted here, and then
    // OnlineState's init, just below, stops it.
    setInternetState(CONNECTED_TO_INTERNET, shouldFireEvent);
    // Avoids creating a new OnlineState, and running init again, when the monitor is already
    // online.
    if (!(serviceState instanceof OnlineState)) {
      setServiceState(isInOfflineMode(), new OnlineState(), shouldFireEvent);
    }
    return true;
  }

  private boolean isDisabled() {
    return !settings.getStoreAndForwardSettings().isStoreAndForwardEnabled();
  }

  private boolean hasPaymentBlockingOfflineModeExit() {
    Payment currentPayment = transactionLazy.get().getPayment();
    // Transaction is resolved from the Lazy on first use. A null payment never blocks.
    return currentPayment != null && currentPayment.blockOfflineModeExit();
  }

  private boolean hasPaymentBlockingOfflineModeEntry() {
    Payment currentPayment = transactionLazy.get().getPayment();
    return currentPayment != null && currentPayment.blockOfflineModeEntry();
  }

  /** Responds to the results of a ping task. */
  class RecordAvailabilityTask implements Runnable {
    private final PingTask initiatingTask;
    private final boolean available;

    RecordAvailabilityTask(PingTask initiatingTask, boolean available) {
      this.initiatingTask = initiatingTask;
      this.available = available;
    }

    @Override public void run() {
      // Checked again on the main thread, because pinging could have been stopped or restarted
      // after the executor check.
      if (initiatingTask != pingTask) {
        return;
      }

      // Scheduled before recording. If the result moves to OnlineState or
      // WaitingForPaymentToCompleteState, their init cancels this run, and GoingOnlineState's
      // restart replaces it.
      reschedulePing();

      if (available) {
        recordServiceAvailable(true);
      } else {
        recordServiceUnavailable(true);
      }
    }
  }

  /**
   * Each instance is used only for its identity as the current ping cycle. Its runs repeat every
   * PING_PERIOD_MS through reschedulePing.
   */
  class PingTask implements Runnable {
    @Override public void run() {
      doPing();
    }
  }

  /**
   * Default behaviour: ping results cause no transition and the service counts as available.
   * OnlineState relies on this, so ping results while online never change the state.
   */
  private static class ServiceState {
    /** Called when we enter the state. */
    public void init() {
      // No-op.
    }

    public ServiceState recordServiceAvailable(boolean forcePoll) {
      return this;
    }

    public ServiceState recordServiceUnavailable(boolean forcePoll) {
      return this;
    }

    public boolean isUnavailable() {
      return false;
    }
  }

  private class OnlineState extends ServiceState {
    @Override public void init() {
      stopPingingService();
    }
  }

  /**
   * Still counts as offline. A second successful ping is needed to go online. For example, Offline
   * becomes GoingOnline after a success, then Online after another success, or Offline again after
   * a failure.
   */
  private class GoingOnlineState extends ServiceState {
    @Override public ServiceState recordServiceAvailable(boolean forcePoll) {
      if (hasPaymentBlockingOfflineModeExit()) {
        return new WaitingForPaymentToCompleteState();
      } else {
        return new OnlineState();
      }
    }

    @Override public ServiceState recordServiceUnavailable(boolean forcePoll) {
      return new OfflineState();
    }

    @Override public void init() {
      // Pings immediately, even if pinging was stopped, so the confirmation does not wait a full
      // period.
      restartPingingService(false);
    }

    @Override public boolean isUnavailable() {
      return true;
    }
  }

  private class OfflineState extends ServiceState {
    @Override public ServiceState recordServiceAvailable(boolean forcePoll) {
      // A failed ping returns this through the base class, so the register stays offline and keeps
      // pinging.
      return new GoingOnlineState();
    }

    @Override public void init() {
      // Does nothing if pinging is already running, for example when entering from
      // GoingOnlineState.
      startPingingService();
    }

    @Override public boolean isUnavailable() {
      return true;
    }
  }

  /**
   * Entered when the service is back but a payment still blocks leaving offline mode. It stays
   * offline until that payment stops blocking.
   */
  private class WaitingForPaymentToCompleteState extends ServiceState {
    static final long CHECK_INTERVAL_MILLIS = 250L;

    @Override public ServiceState recordServiceAvailable(boolean forcePoll) {
      if (hasPaymentBlockingOfflineModeExit()) {
        scheduleRecordServiceAvailable();
        return this;
      } else {
        return new OnlineState();
      }
    }

    @Override public void init() {
      // Ping results are not needed while waiting. Polling the payment every 250 ms takes their
      // place.
      stopPingingService();
      scheduleRecordServiceAvailable();
    }

    private void scheduleRecordServiceAvailable() {
      // Goes through recordServiceAvailable, so the check runs against whichever state is current
      // when it fires, and it can also trigger forceOnlineIfDisabled.
      mainThread.executeDelayed(() -> recordServiceAvailable(false), CHECK_INTERVAL_MILLIS);
    }

    @Override public boolean isUnavailable() {
      return true;
    }
  }
}
