/*
 * Provides Cardreaders on the legacy reader stack. initialize starts LegacyCardReaderInitializer
 * with this class as the library listener. Once the libraries load, the status becomes
 * INITIALIZED, the lifecycle stream pauses and resumes the readers, and the oracle's reader states
 * are mapped to Cardreader values and published with the first change found. Discovery remembers
 * the connections it found by address so connect can reuse them. destroy clears subscriptions,
 * publishes an empty list and returns to NOT_INITIALIZED, except that a failed load stays
 * FAILED_TO_INITIALIZE.
 */
package com.squareup.cardreaders

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.btscan.BluetoothStatusStream
import com.squareup.btscan.BtOperationResult
import com.squareup.cardreader.BluetoothUtils
import com.squareup.cardreader.BranRemoteCardReader
import com.squareup.cardreader.CardReaderFactory
import com.squareup.cardreader.CardReaderHub
import com.squareup.cardreader.CardReaderListeners
import com.squareup.cardreader.CardReaderPauseAndResumer
import com.squareup.cardreader.DippedCardTracker
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PowerFeatureOutput.BatteryMode
import com.squareup.cardreader.WirelessConnection
import com.squareup.cardreader.ble.BleScanner
import com.squareup.cardreader.loader.LibraryLoader
import com.squareup.cardreaders.Cardreaders.CardreadersState
import com.squareup.cardreaders.Cardreaders.CardreadersState.StateUpdateReason
import com.squareup.cardreaders.Cardreaders.InitializationStatus
import com.squareup.cardreaders.CardreaderIdentifier.BleCardreaderIdentifier
import com.squareup.ms.MsFactory
import com.squareup.protos.client.bills.CardData
import com.squareup.settings.server.Features
import com.squareup.thread.Computation
import com.squareup.ui.settings.paymentdevices.CardReaderOracle
import com.squareup.ui.settings.paymentdevices.ReaderState
import com.squareup.ui.settings.paymentdevices.ReaderState.Level
import com.squareup.ui.settings.paymentdevices.ReaderState.Type
import com.squareup.ui.settings.paymentdevices.StoredCardReaders
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import timber.log.Timber

/**
 * [Cardreaders] on the legacy reader stack (used while the v2 readers are off): the readers are
 * the legacy hub's, as the [CardReaderOracle] states them; Bluetooth readers are found with the
 * [BleScanner] and connected through the legacy [CardReaderFactory].
 */
class LegacyCardreaders @Inject constructor(
  private val cardReaderOracle: CardReaderOracle,
  private val cardReaderHub: CardReaderHub,
  private val cardReaderFactory: CardReaderFactory,
  private val bluetoothUtils: BluetoothUtils,
  private val bleScanner: BleScanner,
  private val cardReaderListeners: CardReaderListeners,
  private val features: Features,
  private val msFactory: MsFactory,
  private val cardReaderPauseAndResumer: CardReaderPauseAndResumer,
  private val legacyCardReaderInitializer: LegacyCardReaderInitializer,
  private val lifecycleListener: CardreadersLifecycleListener,
  private val dippedCardTracker: DippedCardTracker,
  private val branRemoteCardReader: BranRemoteCardReader,
  private val bluetoothStatusStream: BluetoothStatusStream,
  @Computation private val computationScheduler: Scheduler,
  private val storedCardReaders: StoredCardReaders
) : Cardreaders, LibraryLoader.LibraryLoaderListener {

  /**
   * Happy states mark a start under way or finished, while FAILED_TO_INITIALIZE persists through
   * destroy and later initialize calls.
   */
  private val initializationStateRelay: BehaviorRelay<InitializationStatus> =
    BehaviorRelay.createDefault(InitializationStatus.NOT_INITIALIZED)

  private val cardreadersStateRelay: BehaviorRelay<CardreadersState> =
    BehaviorRelay.createDefault(CardreadersState(emptyList(), StateUpdateReason.NoChange))

  /** The Bluetooth readers the last discovery found, by address, to connect to. */
  private val discovered = mutableMapOf<String, WirelessConnection>()

  /**
   * Holds the lifecycle and oracle subscriptions made on load, and destroy clears them.
   */
  private val subs = CompositeDisposable()

  override fun initialize(params: CardreaderInitParameters) {
    // Calling initialize again without destroy throws IllegalStateException.
    check(initializationStateRelay.value !is InitializationStatus.Happy) {
      "Already initialized (or initializing).  A call to destroy is required to re-initialize."
    }
    val oldState = initializationStateRelay.value
    initializationStateRelay.accept(InitializationStatus.INITIALIZING(params))
    // After an earlier failed load, INITIALIZING is published and immediately replaced by the same
    // failure, without loading again.
    if (oldState is InitializationStatus.FAILED_TO_INITIALIZE) {
      // The libraries failed before: don't try again.
      initializationStateRelay.accept(oldState)
      return
    }
    // A load result follows through this listener, and it arrives synchronously when the libraries
    // are already loaded.
    legacyCardReaderInitializer.initialize(this)
  }

  override fun onLibrariesLoaded() {
    // A load reported while not INITIALIZING, for example after destroy, is ignored.
    val state = initializationStateRelay.value as? InitializationStatus.INITIALIZING ?: return
    initializationStateRelay.accept(InitializationStatus.INITIALIZED(state.params))

    subs.add(
      lifecycleListener.isResumed.subscribe { resumed ->
        if (resumed) cardReaderPauseAndResumer.onResume() else cardReaderPauseAndResumer.onPause()
      }
    )
    subs.add(
      cardReaderOracle.readerStates()
        .map { states -> states.mapNotNull { it.toCardreader() } }
        .subscribe(::onCardreaders)
    )
  }

  override fun onLibrariesFailedToLoad(reportedAbi: String?) {
    // destroy runs next, and it leaves this failure status in place.
    initializationStateRelay.accept(InitializationStatus.FAILED_TO_INITIALIZE(reportedAbi ?: ""))
    destroy()
  }

  override val isInitialized: Boolean
    get() = initializationStateRelay.value is InitializationStatus.INITIALIZED

  override fun destroy() {
    // destroy before any initialize throws. Subscriptions are cleared before the stack goes down,
    // so no oracle states are mapped while readers are being destroyed.
    assertInitializationBegun()
    cancelBleDiscovery()
    subs.clear()
    legacyCardReaderInitializer.destroy()
    // Subscribers see a single empty list with NoChange, not one removal for each reader.
    cardreadersStateRelay.accept(CardreadersState(emptyList(), StateUpdateReason.NoChange))
    if (initializationStateRelay.value !is InitializationStatus.FAILED_TO_INITIALIZE) {
      initializationStateRelay.accept(InitializationStatus.NOT_INITIALIZED)
    }
  }

  override fun retrySecureSession() {
    // No state changes here, and any result comes back through the oracle's reader states.
    cardReaderHub.cardReaders.forEach { it.reinitializeSecureSession() }
  }

  override fun discoverBleCardreaders(
    timeoutMillis: Int
  ): BtOperationResult<Observable<List<BleCardreaderIdentifier>>> {
    assertInitializationBegun()
    bluetoothFailure()?.let { return it }
    // Only one scan runs at a time.
    if (bleScanner.isSearching) return BtOperationResult.Failed.AlreadyRunning
    // The address map is reset for each discovery, so connect builds a new connection for any
    // reader this scan did not find.
    discovered.clear()
    // The scan ends after timeoutMillis on the computation scheduler or on dispose, and doFinally
    // stops the scanner in either case. scan first emits the empty list, then a growing list
    // without repeats: results A, B, A give [], [A], [A, B], [A, B].
    return BtOperationResult.Success(
      bleScanner.startSearch()
        .takeUntil(Observable.timer(timeoutMillis.toLong(), TimeUnit.MILLISECONDS, computationScheduler))
        .doFinally { if (bleScanner.isSearching) bleScanner.stopSearch() }
        .scan(emptyList<BleCardreaderIdentifier>()) { found, connection ->
          discovered[connection.address] = connection
          // A connection with no name is named by its address.
          val identifier = BleCardreaderIdentifier(
            connection.address,
            connection.name ?: connection.address,
            isDiscovered = true
          )
          if (found.contains(identifier)) found else found + identifier
        }
    )
  }

  override fun cancelBleDiscovery() {
    if (bleScanner.isSearching) bleScanner.stopSearch()
  }

  override fun connect(cardreader: BleCardreaderIdentifier): BtOperationResult<Observable<PairingState>> {
    assertInitializationBegun()
    bluetoothFailure()?.let { return it }
    // A reader the factory already has is not created again. Otherwise it is built from the scan's
    // connection, or from the name and address when the scan did not find it.
    if (!cardReaderFactory.hasCardReaderWithAddress(cardreader.address)) {
      cardReaderFactory.forBle(
        discovered[cardreader.address]
          ?: bluetoothUtils.asWirelessConnection(cardreader.name, cardreader.address)
      )
    }
    return cardreadersStateRelay.toPairingStateForReader(cardreader)
  }

  override fun disconnect(cardreader: BleCardreaderIdentifier) {
    assertInitializationBegun()
    // Nothing happens for a reader the hub does not hold.
    cardReaderHub.findCardReader(cardreader)?.let { cardReaderFactory.destroy(it) }
  }

  override fun forget(cardreader: BleCardreaderIdentifier) {
    assertInitializationBegun()
    val id = cardReaderHub.findCardReader(cardreader)
    if (id != null) {
      // The reader forgets itself: the hub and the stored readers drop it.
      cardReaderHub.getCardReader(id)?.forget()
    } else {
      // A reader that is not in the hub only has its auto-connection dropped by address.
      cardReaderFactory.destroyWirelessAutoConnect(cardreader.address)
    }
    // The Bluetooth bond is removed in both cases.
    bluetoothUtils.unpairDevice(cardreader.address)
  }

  override fun updateReaderName(cardreader: BleCardreaderIdentifier, name: String): Boolean =
    storedCardReaders.updateStoredReaderName(cardreader.address, name)

  /**
   * hide keeps callers from pushing values into the relay, while BehaviorRelay still replays the
   * latest value to new subscribers.
   */
  override fun getInitializationState(): Observable<InitializationStatus> =
    initializationStateRelay.hide()

  override fun getCardreadersState(): Observable<CardreadersState> = cardreadersStateRelay.hide()

  private fun onCardreaders(cardreaders: List<Cardreader>) {
    // The relay starts with a default and is only given non-null values, so value is always set.
    val previous = cardreadersStateRelay.value!!.cardreaders
    // A list with no difference publishes nothing, so repeated oracle emissions do not reach
    // subscribers.
    val reason = updateReason(previous, cardreaders) ?: return
    Timber.tag("LegacyCardreaders").d("readers: %s (%s)", cardreaders, reason)
    cardreadersStateRelay.accept(CardreadersState(cardreaders, reason))
  }

  /**
   * The checks run in order (support, then enabled, then permission), and the first one that fails
   * is returned.
   */
  private fun bluetoothFailure(): BtOperationResult.Failed? = when {
    !bluetoothUtils.supportsBle() -> BtOperationResult.Failed.BtNotSupported
    !bluetoothUtils.isEnabled() -> BtOperationResult.Failed.BtDisabled
    !bluetoothUtils.hasPermission() -> BtOperationResult.Failed.BtPermissionNotGranted
    else -> null
  }

  private fun assertInitializationBegun() {
    // Passes for INITIALIZING, INITIALIZED and FAILED_TO_INITIALIZE, and fails only for
    // NOT_INITIALIZED.
    check(initializationStateRelay.value != InitializationStatus.NOT_INITIALIZED) {
      "Expected to be initialized"
    }
  }
}

/** What changed from [old] to [new], the first change found; null when nothing did. */
private fun updateReason(old: List<Cardreader>, new: List<Cardreader>): StateUpdateReason? {
  // Additions are checked first, then removals, then updates in the new list's order, and only one
  // reason is given. For old [A, B] and new [A', C], C is found first, so the reason is
  // CardreaderAdded(C).
  new.firstOrNull { reader -> old.none { it.identifier == reader.identifier } }
    ?.let { return StateUpdateReason.CardreaderAdded(it) }
  old.firstOrNull { reader -> new.none { it.identifier == reader.identifier } }
    ?.let { return StateUpdateReason.CardreaderRemoved(it) }
  for (reader in new) {
    // first cannot throw here, because any reader in the new list missing from the old one would
    // already have returned as added.
    val before = old.first { it.identifier == reader.identifier }
    if (before != reader) {
      return StateUpdateReason.CardreaderUpdated(before, reader, findChangeReasons(before, reader))
    }
  }
  return null
}

private fun CardData.ReaderType.toCardreaderType(): CardreaderType? = when (this) {
  // O1 and MCR readers count as R4, and any other unlisted type maps to null, which drops the
  // reader.
  CardData.ReaderType.R4, CardData.ReaderType.O1, CardData.ReaderType.MCR -> CardreaderType.R4
  CardData.ReaderType.R6 -> CardreaderType.R6
  CardData.ReaderType.R12 -> CardreaderType.R12
  CardData.ReaderType.R12C -> CardreaderType.R12C
  CardData.ReaderType.R12D -> CardreaderType.R12D
  CardData.ReaderType.X2 -> CardreaderType.X2
  CardData.ReaderType.X2B -> CardreaderType.X2B
  CardData.ReaderType.T2 -> CardreaderType.T2
  CardData.ReaderType.T2B -> CardreaderType.T2B
  else -> null
}

/** A legacy reader as the app's [Cardreader]; a reader of no known type is left out. */
private fun ReaderState.toCardreader(): Cardreader? {
  val identifier = cardreaderIdentifier() ?: return null
  val type = readerType?.toCardreaderType() ?: return null
  when (this.type.level) {
    // A reader without permission is shown as idle, the same as a disconnected one.
    Level.READER_DISCONNECTED, Level.READER_PERMISSION_MISSING ->
      return Cardreader.Disconnected.Idle(identifier)
    Level.READER_CONNECTING -> return Cardreader.Disconnected.Connecting(identifier)
    else -> Unit
  }
  val info = cardReaderInfo
  // With no reader info, or with info for a reader that is not smart, the reader is magstripe
  // only: swipe is ready, and dip and both tap paths are NotConnected.
  if (info == null || !info.isSmartReader) {
    return Cardreader.Connected.ConnectedMagstripe(
      identifier,
      type,
      PaymentReadiness(
        emvDipReady = Readiness.NotReady.NotConnected,
        emvTapReady = Readiness.NotReady.NotConnected,
        swipeReady = Readiness.Ready,
        tmnTapReady = Readiness.NotReady.NotConnected
      )
    )
  }

  // Order matters here: a progress state means updating, an update error means failed, any other
  // updating level means checking, and everything else means no update.
  val fwupState: FirmwareUpdateReadiness = when {
    this is ReaderState.ForFwupProgress ->
      FirmwareUpdateReadiness.NotReady.UpdatingBlocking(totalPercentComplete, firmwareVersion)
    this.type == Type.READER_FWUP_ERROR -> FirmwareUpdateReadiness.NotReady.NotReadyFailed(firmwareVersion)
    this.type.level == Level.READER_UPDATING -> FirmwareUpdateReadiness.CheckingForUpdates(firmwareVersion)
    else -> FirmwareUpdateReadiness.NoUpdateAvailable(firmwareVersion)
  }
  // A server denial takes its reason from the reader info. A failed session, key injection or TMS
  // is fatal, and establishing, renewing or offline swipe-only means waiting.
  val secureSession: SecureSessionReadiness = when (this.type) {
    Type.READER_SS_SERVER_DENIED -> info.v2SecureSessionDeny
    Type.READER_SS_FAILED, Type.READER_KEY_INJECTION_FAILED, Type.READER_TMS_INVALID ->
      SecureSessionReadiness.NotReady.Failed.FatalError
    Type.READER_SS_ESTABLISHING_SESSION, Type.READER_SS_RENEWING_SESSION,
    Type.READER_SS_OFFLINE_SWIPE_ONLY -> SecureSessionReadiness.NotReady.WaitingForSecureSession
    else -> SecureSessionReadiness.Ready
  }
  val tampered = this.type == Type.READER_TAMPERED
  // The first blocker wins, in the order tamper, firmware, secure session, payment, so a tampered
  // reader that is mid-update is reported as Tampered.
  val chipReadiness: Readiness = when {
    tampered -> Readiness.NotReady.Tampered
    fwupState is FirmwareUpdateReadiness.NotReady -> Readiness.NotReady.FirmwareUpdateNotReady(fwupState)
    secureSession is SecureSessionReadiness.NotReady -> Readiness.NotReady.SecureSessionNotReady(secureSession)
    info.isInPayment -> Readiness.NotReady.InPayment
    else -> Readiness.Ready
  }
  val battery: BatteryState = if (info.hasBattery()) {
    // The mode name without its CRS_ prefix must match a BatteryMode, or valueOf throws
    // IllegalArgumentException.
    val mode = BatteryMode.valueOf(info.batteryMode.name.removePrefix("CRS_"))
    BatteryState.HasBattery(
      batteryMode = mode,
      percentage = info.batteryPercentage,
      batteryLevel = if (info.isBatteryDead) {
        // A dead battery overrides the level computed from the percentage.
        BatteryLevel.DEAD
      } else {
        BatteryUtil.batteryLevel(type, mode, info.batteryPercentage)
      }
    )
  } else {
    BatteryState.HasNoBattery
  }
  // Swipe readiness depends only on tampering, while dip and both tap paths share the chip
  // readiness.
  return Cardreader.Connected.ConnectedSmart(
    identifier = identifier,
    type = type,
    paymentReadiness = PaymentReadiness(
      emvDipReady = chipReadiness,
      emvTapReady = chipReadiness,
      swipeReady = if (tampered) Readiness.NotReady.Tampered else Readiness.Ready,
      tmnTapReady = chipReadiness
    ),
    batteryState = battery,
    fwupState = fwupState,
    tamperState = if (tampered) TamperState.Tampered.TamperedUseDefaultStrings else TamperState.NotTampered,
    secureSessionReadiness = secureSession
  )
}
