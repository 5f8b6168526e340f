package com.squareup.cardreaders

import com.squareup.btscan.BtOperationResult
import com.squareup.cardreaders.CardreaderIdentifier.BleCardreaderIdentifier
import io.reactivex.Observable

/**
 * The app's card readers: connects to the supported and saved ones once initialized, finds and
 * pairs Bluetooth readers, and reports every reader's state (through [CardreadersStreams]).
 */
interface Cardreaders : CardreadersStreams {
  /** Where initialization is; [Happy] states have the parameters the readers were started with. */
  sealed class InitializationStatus {
    interface Happy {
      val params: CardreaderInitParameters
    }

    object NOT_INITIALIZED : InitializationStatus()

    data class INITIALIZING(override val params: CardreaderInitParameters) :
      InitializationStatus(), Happy

    data class INITIALIZED(override val params: CardreaderInitParameters) :
      InitializationStatus(), Happy

    /** The native libraries did not load on this device's [reportedAbi]. */
    data class FAILED_TO_INITIALIZE(val reportedAbi: String) : InitializationStatus()
  }

  /** All readers shown now, and what changed to give this state. */
  data class CardreadersState(
    val cardreaders: List<Cardreader>,
    val updateReason: StateUpdateReason
  ) {
    val allCardreaders: List<Cardreader> get() = cardreaders

    sealed class StateUpdateReason {
      object NoChange : StateUpdateReason()

      data class CardreaderAdded(val addedCardreader: Cardreader) : StateUpdateReason()

      data class CardreaderRemoved(val removedCardreader: Cardreader) : StateUpdateReason()

      data class CardreaderUpdated(
        val previousState: Cardreader,
        val newState: Cardreader,
        val whatChanged: Set<WhatChanged>
      ) : StateUpdateReason()
    }
  }

  fun initialize(params: CardreaderInitParameters)

  val isInitialized: Boolean

  fun destroy()

  fun retrySecureSession()

  fun discoverBleCardreaders(
    timeoutMillis: Int
  ): BtOperationResult<Observable<List<BleCardreaderIdentifier>>>

  fun cancelBleDiscovery()

  fun connect(cardreader: BleCardreaderIdentifier): BtOperationResult<Observable<PairingState>>

  fun disconnect(cardreader: BleCardreaderIdentifier)

  fun forget(cardreader: BleCardreaderIdentifier)

  /** Renames a known reader; false when it isn't known. */
  fun updateReaderName(cardreader: BleCardreaderIdentifier, name: String): Boolean
}

/** What changed about a reader between two of its states. */
enum class WhatChanged {
  TAMPERED,
  READER_ERROR,
  BATTERY,
  CONNECTION_STATE,
  SECURE_SESSION,
  FIRMWARE_UPDATE
}

/** How pairing a Bluetooth reader goes. */
sealed class PairingState {
  object Connecting : PairingState()

  object Connected : PairingState()
}
