/*
 * Keeps the app-wide set of card reader sources, each keyed by its identifier in knownCardreaders.
 * initialize waits for native libraries to load, then starts sources for the built-in reader kinds
 * and for saved readers. A subscription keeps the saved-reader store in step with the known BLE
 * readers. Each source reports through onStatusUpdate, which rebuilds the published list of reader
 * states from every known source. Most public calls check that initialize has run, and destroy
 * stops all sources and resets state. Top-level helpers turn the published state into pairing
 * progress for one BLE reader and work out which aspects changed between two reader snapshots.
 */
package com.squareup.cardreaders

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.btscan.BtOperationResult
import com.squareup.cardreader.BluetoothUtils
import com.squareup.cardreader.loader.LibraryLoader
import com.squareup.cardreaders.Cardreader.Connected.ConnectedMagstripe
import com.squareup.cardreaders.Cardreader.Connected.ConnectedSmart
import com.squareup.cardreaders.Cardreader.Disconnected
import com.squareup.cardreaders.Cardreader.Disconnected.Connecting
import com.squareup.cardreaders.Cardreader.Disconnected.Idle
import com.squareup.cardreaders.Cardreader.Disconnected.Searching
import com.squareup.cardreaders.CardreaderIdentifier.AudioCardreaderIdentifier
import com.squareup.cardreaders.CardreaderIdentifier.BleCardreaderIdentifier
import com.squareup.cardreaders.CardreaderIdentifier.EmbeddedCardreaderIdentifier
import com.squareup.cardreaders.CardreaderIdentifier.InternalCardreaderIdentifier
import com.squareup.cardreaders.CardreaderIdentifier.RemoteCardreaderIdentifier
import com.squareup.cardreaders.Cardreaders.CardreadersState
import com.squareup.cardreaders.Cardreaders.InitializationStatus.FAILED_TO_INITIALIZE
import com.squareup.cardreaders.Cardreaders.InitializationStatus.Happy
import com.squareup.cardreaders.Cardreaders.InitializationStatus.INITIALIZING
import com.squareup.cardreaders.TamperState.NotTampered
import com.squareup.cardreaders.TamperState.Tampered
import com.squareup.cardreaders.WhatChanged.BATTERY
import com.squareup.cardreaders.WhatChanged.CONNECTION_STATE
import com.squareup.cardreaders.WhatChanged.FIRMWARE_UPDATE
import com.squareup.cardreaders.WhatChanged.READER_ERROR
import com.squareup.cardreaders.WhatChanged.SECURE_SESSION
import com.squareup.cardreaders.WhatChanged.TAMPERED
import com.squareup.dagger.AppScope
import com.squareup.dagger.SingleIn
import com.squareup.ms.MsFactory
import com.squareup.settings.server.Features
import com.squareup.thread.Main
import com.squareup.util.rx2.mapNotNull
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import timber.log.Timber

/**
 * One instance per app scope, so every caller shares the relays and the source map below.
 */
@SingleIn(AppScope::class)
class RealCardreaders @Inject constructor(
  private val cardreaderWorkflowRunnerFactory: CardreaderWorkflowRunnerFactory,
  @Main private val coroutineContext: CoroutineContext,
  private val savedCardreaders: CardreaderStore,
  private val supportedCardreaders: SupportedCardreaders,
  private val libraryLoader: LibraryLoader,
  private val msFactory: MsFactory,
  private val bleUtils: BluetoothUtils,
  private val bleCardreaderSearcher: BleCardreaderSearcher,
  private val retrySecureSession: SecureSessionRetryRequests,
  private val lifecycleListener: CardreadersLifecycleListener,
  private val features: Features
) : Cardreaders, LibraryLoader.LibraryLoaderListener {

  /**
   * Moves to INITIALIZING in initialize, to INITIALIZED once libraries load, to
   * FAILED_TO_INITIALIZE if loading fails, and back to NOT_INITIALIZED on destroy unless loading
   * failed.
   */
  private var initializationStateRelay: BehaviorRelay<Cardreaders.InitializationStatus> =
    BehaviorRelay.createDefault(Cardreaders.InitializationStatus.NOT_INITIALIZED)

  /**
   * Starts with an empty list so new subscribers get a value at once; each update replaces the
   * whole list rather than patching it.
   */
  private var cardreadersStateRelay: BehaviorRelay<Cardreaders.CardreadersState> =
    BehaviorRelay.createDefault(
      Cardreaders.CardreadersState(
        cardreaders = emptyList(),
        updateReason = Cardreaders.CardreadersState.StateUpdateReason.NoChange
      )
    )

  // ID of requested cardreader to the source for it
  private val knownCardreaders: BehaviorRelay<Map<CardreaderIdentifier, CardreaderSource>> =
    BehaviorRelay.createDefault(emptyMap())

  /**
   * Holds the subscriptions made after library loading; destroy calls clear rather than dispose,
   * so the container can be reused when initialize runs again.
   */
  private val subs = CompositeDisposable()

  // Readers stopped by disconnect() whose stopped source is still in knownCardreaders
  private val disconnectedCardreaders = mutableSetOf<CardreaderIdentifier>()

  /** To be exposed */
  private val initializationState: Observable<Cardreaders.InitializationStatus> =
    initializationStateRelay.hide()
  /**
   * hide() lets callers observe both relays without being able to push values into them.
   */
  private val cardreadersState: Observable<Cardreaders.CardreadersState> =
    cardreadersStateRelay.hide()

  /** Initialize the Cardreaders, which will connect to the supported and saved readers */
  override fun initialize(params: CardreaderInitParameters) {
    Timber.tag("RealCardreaders").d("init")

    // A second initialize fails while a Happy status is set; destroy has to run first.
    check(initializationStateRelay.value !is Happy) {
      "Already initialized (or initializing).  " +
        "A call to destroy is required to re-initialize."
    }
    // The old status is captured before INITIALIZING is published, so a past load failure can be
    // published again: observers briefly see INITIALIZING and then the same failure.
    val oldInitState = initializationStateRelay.value
    initializationStateRelay.accept(Cardreaders.InitializationStatus.INITIALIZING(params))

    if (oldInitState is FAILED_TO_INITIALIZE) {
      // Library failed previously, so don't try again
      initializationStateRelay.accept(oldInitState)
      return
    }

    // With libraries already loaded, initialization finishes synchronously; otherwise it finishes
    // in onLibrariesLoaded or ends in onLibrariesFailedToLoad. The listener is registered before
    // load() so that a callback made during load is not missed.
    if (libraryLoader.isLoaded) {
      continueInitAfterLibraryLoading()
    } else {
      libraryLoader.addLibraryLoadedListener(this)
      libraryLoader.load()
    }
  }

  /**
   * Only INITIALIZED counts, so this is still false while loading is in progress.
   */
  override val isInitialized: Boolean
    get() = initializationStateRelay.value is Cardreaders.InitializationStatus.INITIALIZED

  private fun continueInitAfterLibraryLoading() {
    // Runs either directly or from the loader callback; the check stops a destroy made while
    // loading was in progress from being undone when loading completes.
    if (initializationStateRelay.value !is INITIALIZING) {
      // We've been destroyed, so don't init MS
      return
    }
    // The params move from INITIALIZING into INITIALIZED, where connectTo reads them.
    val initParams = (initializationStateRelay.value as INITIALIZING).params
    initializationStateRelay.accept(Cardreaders.InitializationStatus.INITIALIZED(initParams))

    // Guarded, so this is idempotent
    if (!msFactory.isInitialized) { msFactory.initialize() }

    // Starts one source for each supported built-in kind, under a fixed identifier; the embedded
    // reader also needs its feature flag.
    if (supportedCardreaders.audio) {
      connectTo(AudioCardreaderIdentifier("Headset Reader"))
    }
    if (supportedCardreaders.internalSpe) {
      connectTo(InternalCardreaderIdentifier("Square Reader"))
    }
    if (supportedCardreaders.remoteSpe) {
      connectTo(RemoteCardreaderIdentifier("Remote Square Reader"))
    }
    if (supportedCardreaders.ecr && features.isEnabled(Features.Feature.ENABLE_ECR)) {
      connectTo(EmbeddedCardreaderIdentifier("Phone Reader"))
    }

    // Forwards app resume and pause to the minesweeper for as long as the subscription lives.
    subs.add(
      lifecycleListener.isResumed
        .subscribe { isResumed ->
          if (isResumed) {
            onResume()
          } else {
            onPause()
          }
        }
    )

    // Each emission of the store calls connectTo for every saved reader, and connectTo ignores
    // identifiers it already knows.
    subs.add(
      savedCardreaders.savedCardreaders()
        .subscribe { saved ->
          saved.cardreaders.forEach { cardreader ->
            Timber.tag("RealCardreaders").d("connect to saved cardreader: %s", cardreader)
            connectTo(cardreader.identifier)
          }
        }
    )

    // Every change to the source map rewrites the store. Only BLE identifiers are kept, and each
    // is stored with isDiscovered false; other reader kinds are never persisted.
    subs.add(
      knownCardreaders
        .subscribe { connectedReaders ->
          savedCardreaders.storeCardreaders(
            SavedCardreaders(
              connectedReaders.values
                .map { it.id }
                .mapNotNull { id ->
                  when (id) {
                    is BleCardreaderIdentifier -> {
                      // A saved reader is stored as not freshly discovered.
                      SavedCardreader(id.copy(isDiscovered = false), SavedCardreaderMetadata())
                    }
                    else -> null
                  }
                }
                .toSet()
            )
          )
        }
    )
  }

  fun onResume() {
    msFactory.minesweeper.onResume()
  }

  fun onPause() {
    msFactory.minesweeper.onPause()
  }

  override fun destroy() {
    assertInitializationBegun()
    bleCardreaderSearcher.cancelBleDiscovery()
    // Subscriptions are cleared first, so the empty map published below is not written to the
    // saved store and lifecycle events stop reaching the minesweeper.
    subs.clear()
    // Stops every known source, including ones already stopped by disconnect, before the published
    // list is reset.
    knownCardreaders.value!!.values.forEach(CardreaderSource::stop)
    cardreadersStateRelay.accept(
      CardreadersState(
        cardreaders = emptyList(),
        updateReason = Cardreaders.CardreadersState.StateUpdateReason.NoChange
      )
    )
    knownCardreaders.accept(emptyMap())
    // Its entries named sources that are no longer in the map.
    disconnectedCardreaders.clear()
    // A load failure is kept, so a later initialize returns early instead of loading again.
    if (initializationStateRelay.value !is FAILED_TO_INITIALIZE) {
      initializationStateRelay.accept(Cardreaders.InitializationStatus.NOT_INITIALIZED)
    }
  }

  override fun retrySecureSession() {
    retrySecureSession.retrySecureSession()
  }

  /** Call this to attempt to connect to a specific cardreader */
  private fun connectTo(
    cardreaderIdentifier: CardreaderIdentifier,
    restartDisconnected: Boolean = false
  ) {
    // Reads the params from the Happy status below, so it cannot run before initialization has
    // reached that status.
    check(initializationStateRelay.value is Happy)

    val currentCardreaders = knownCardreaders.value!!
    // Because of the &&, the mark is only consumed when connect asks. Example: disconnect(A) stops
    // A and marks it; connect(A) removes the mark, and a fresh source then replaces the stopped
    // one under the same key.
    val wasDisconnected =
      restartDisconnected && disconnectedCardreaders.remove(cardreaderIdentifier)
    // Repeated identifiers, for example from each emission of the saved-reader store, are ignored
    // and never start a second source, unless connect() asks again for a source stopped by
    // disconnect().
    if (currentCardreaders.containsKey(cardreaderIdentifier) && !wasDisconnected) {
      return // Already known, nothing to do
    }
    val initParams = (initializationStateRelay.value as Happy).params
    val workflowRunner =
      cardreaderWorkflowRunnerFactory.create(cardreaderIdentifier, coroutineContext, initParams)

    // The map is published before start(), so a status update made during start already finds this
    // source in knownReaderStates.
    CardreaderSource(
      cardreaderIdentifier,
      workflowRunner,
      ::onStatusUpdate
    )
      .apply {
        knownCardreaders.accept(
          currentCardreaders + (this.id to this)
        )
        start()
      }
  }

  override fun discoverBleCardreaders(
    timeoutMillis: Int
  ): BtOperationResult<Observable<List<BleCardreaderIdentifier>>> {
    // Discovery only needs initialization to have begun, not finished.
    assertInitializationBegun()
    return bleCardreaderSearcher.discoverBleCardreaders(timeoutMillis)
  }

  override fun cancelBleDiscovery() {
    assertInitializationBegun()
    bleCardreaderSearcher.cancelBleDiscovery()
  }

  @Suppress("ReturnCount")
  override fun connect(
    cardreader: BleCardreaderIdentifier
  ): BtOperationResult<Observable<PairingState>> {
    assertInitializationBegun()
    // Checks run in order of support, enabled state and permission; the first that fails is
    // returned and no source is started.
    if (!bleUtils.supportsBle() || !supportedCardreaders.ble) {
      return BtOperationResult.Failed.BtNotSupported
    }
    if (!bleUtils.isEnabled()) {
      return BtOperationResult.Failed.BtDisabled
    }
    if (!bleUtils.hasPermission()) {
      return BtOperationResult.Failed.BtPermissionNotGranted
    }

    connectTo(cardreader, restartDisconnected = true)
    // The stream is derived from the whole state relay, and because that relay replays its latest
    // value, the first item reflects the reader's current state.
    return cardreadersStateRelay.toPairingStateForReader(cardreader)
  }

  override fun disconnect(cardreader: BleCardreaderIdentifier) {
    assertInitializationBegun()
    // Unknown readers are ignored. The stopped source stays in the map, so it remains saved and
    // listed, and it is marked so that connect can restart it.
    knownCardreaders.value!![cardreader]?.let {
      it.stop()
      disconnectedCardreaders.add(cardreader)
    }
  }

  override fun forget(cardreader: BleCardreaderIdentifier) {
    assertInitializationBegun()
    val knownCards = knownCardreaders.value!!
    // An unknown reader returns before anything is unpaired.
    val source: CardreaderSource = knownCards[cardreader] ?: return
    disconnectedCardreaders.remove(cardreader)

    // Removing the entry also drops the reader from the saved store through the map subscription,
    // before the source is stopped and the device unpaired.
    knownCardreaders.accept(
      knownCards - source.id
    )
    source.stop()
    bleUtils.unpairDevice(cardreader.address)
  }

  @Suppress("ReturnCount")
  override fun updateReaderName(
    cardreader: BleCardreaderIdentifier,
    name: String
  ): Boolean {
    // This needs no initialization check and returns false for an unknown reader.
    val knownCards = knownCardreaders.value!!.toMutableMap()
    val source: CardreaderSource = knownCards[cardreader] ?: return false
    // The source's id is replaced and the map entry is re-keyed under the renamed identifier.
    // Publishing the map rewrites the saved store, and the state list is then republished with
    // NoChange.
    source.id = cardreader.copy(name = name)
    knownCardreaders.accept(
      (knownCards - cardreader) + (source.id to source)
    )
    cardreadersStateRelay.accept(
      CardreadersState(
        cardreaders = knownReaderStates(),
        updateReason = Cardreaders.CardreadersState.StateUpdateReason.NoChange
      )
    )
    return true
  }

  /**
   * Passed to every source as its callback; each report rebuilds the full list from all sources,
   * tagged with the reason given.
   */
  internal fun onStatusUpdate(
    updateReason: Cardreaders.CardreadersState.StateUpdateReason
  ) {
    cardreadersStateRelay.accept(
      CardreadersState(
        cardreaders = knownReaderStates(),
        updateReason = updateReason
      )
    )
  }

  /**
   * Sources without a state are dropped, and non-BLE readers are hidden while Idle. Example: an
   * Idle audio reader is left out, but an Idle BLE reader stays listed. This is the same rule that
   * shouldDisplayInState uses.
   */
  private fun knownReaderStates() = knownCardreaders.value!!.values
    .map { it.state }
    .filterNotNull()
    .filterNot { !it.identifier.showWhenDisconnected() && it is Cardreader.Disconnected.Idle }

  override fun getInitializationState(): Observable<Cardreaders.InitializationStatus> =
    initializationState

  override fun getCardreadersState(): Observable<CardreadersState> =
    cardreadersState

  private fun assertInitializationBegun() {
    // Only NOT_INITIALIZED fails; INITIALIZING, INITIALIZED and failure all pass.
    check(initializationStateRelay.value != Cardreaders.InitializationStatus.NOT_INITIALIZED) {
      "Expected to be initialized"
    }
  }

  override fun onLibrariesLoaded() {
    Timber.tag("RealCardreaders").d("onLibrariesLoaded")
    continueInitAfterLibraryLoading()
  }

  override fun onLibrariesFailedToLoad(reportedAbi: String?) {
    // The failure is published before destroy so that destroy's final check keeps it instead of
    // resetting to NOT_INITIALIZED; this also lets destroy's own initialization check pass.
    initializationStateRelay.accept(Cardreaders.InitializationStatus.FAILED_TO_INITIALIZE(reportedAbi ?: ""))
    destroy()
  }
}

/**
 * Only BLE readers stay visible while Idle.
 */
private fun CardreaderIdentifier.showWhenDisconnected(): Boolean =
  this is BleCardreaderIdentifier

internal fun CardreaderIdentifier.shouldDisplayInState(
  state: Cardreader?
): Boolean =
  state != null && (showWhenDisconnected() || state !is Disconnected.Idle)

/**
 * @return a sequence of pairing states for the [cardreader]
 */
fun BehaviorRelay<CardreadersState>.toPairingStateForReader(
  cardreader: BleCardreaderIdentifier
): BtOperationResult<Observable<PairingState>> {
  // States where the reader is missing, Idle or Searching are dropped, so only Connecting and
  // Connected are emitted. Lookup uses allCardreaders, and a value repeats on every state update
  // while the reader stays in that state.
  return BtOperationResult.Success(mapNotNull {
    when (it.allCardreaders.find { it.identifier == cardreader }) {
      is ConnectedMagstripe, is ConnectedSmart -> PairingState.Connected
      is Connecting -> PairingState.Connecting
      is Idle, is Searching, null -> null
    }
  })
}

/**
 * Finds what changed from [old] to [new] and returns a set of [WhatChanged] scenarios.
 *
 * @return a set of [WhatChanged] scenarios that represent what changed from [old] to [new]
 */
fun findChangeReasons(
  old: Cardreader,
  new: Cardreader
): Set<WhatChanged> {
  // Each check is independent, so one transition can produce several reasons. Tamper counts only
  // on going from NotTampered to Tampered. Errors count only when new ones appear: going from {X}
  // to {X, Y} counts, but going from {X} to none does not. Connection state compares runtime
  // classes, so going from ConnectedMagstripe to ConnectedSmart counts.
  val reasons = mutableSetOf<WhatChanged>()
  if (old.tamperState() == NotTampered && new.tamperState() is Tampered) {
    reasons += TAMPERED
  }
  if ((new.errors() - old.errors()).isNotEmpty()) {
    reasons += READER_ERROR
  }
  if (old.batteryState() != new.batteryState()) {
    reasons += BATTERY
  }
  if (old::class != new::class) {
    reasons += CONNECTION_STATE
  }
  if (old.secureSessionReadiness() != new.secureSessionReadiness()) {
    reasons += SECURE_SESSION
  }
  if (old.fwupState() != new.fwupState()) {
    reasons += FIRMWARE_UPDATE
  }
  return reasons.toSet()
}
