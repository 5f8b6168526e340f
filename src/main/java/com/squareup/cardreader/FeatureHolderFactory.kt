/*
 * Builds the per-connection set of reader features that a lifecycle create-features message asks
 * for. A remote request gets a thin remote holder; every other request gets one shared timer, an
 * optional transport backend and a core card reader feature. The remaining features are then
 * layered on top of that core feature, and all of it is packed into a local holder. Each feature
 * gets its own PosSender, and every sender wraps the same connection id and messenger. The
 * injected native interfaces, handler and revocation state are shared by every holder this factory
 * creates.
 */
package com.squareup.cardreader

import android.os.Handler
import com.squareup.IsReaderSdkApp
import com.squareup.cardreader.ReaderMessage.ReaderInput.Lifecycle.CreateFeatures
import com.squareup.cardreader.ReaderMessage.ReaderInput.Lifecycle.CreateFeatures.CreateAudioFeatures
import com.squareup.cardreader.ReaderMessage.ReaderInput.Lifecycle.CreateFeatures.CreateBleFeatures
import com.squareup.cardreader.ReaderMessage.ReaderInput.Lifecycle.CreateFeatures.CreateEcrFeatures
import com.squareup.cardreader.ReaderMessage.ReaderInput.Lifecycle.CreateFeatures.CreateInternalFeatures
import com.squareup.cardreader.ReaderMessage.ReaderInput.Lifecycle.CreateFeatures.CreateRemoteFeatures
import com.squareup.cardreader.ble.BleBackendV2
import com.squareup.cardreader.lcr.AudioBackendNativeInterface
import com.squareup.cardreader.lcr.BleBackendNativeInterface
import com.squareup.cardreader.lcr.CardreaderNativeInterface
import com.squareup.cardreader.lcr.CoredumpFeatureNativeInterface
import com.squareup.cardreader.lcr.EcrFeatureNativeInterface
import com.squareup.cardreader.lcr.EventlogFeatureNativeInterface
import com.squareup.cardreader.lcr.FirmwareUpdateFeatureNativeInterface
import com.squareup.cardreader.lcr.LogNativeInterface
import com.squareup.cardreader.lcr.PaymentFeatureNativeInterface
import com.squareup.cardreader.lcr.PowerFeatureNativeInterface
import com.squareup.cardreader.lcr.SecureSessionFeatureNativeInterface
import com.squareup.cardreader.lcr.SecureTouchFeatureNativeInterface
import com.squareup.cardreader.lcr.SystemFeatureNativeInterface
import com.squareup.cardreader.lcr.TamperFeatureNativeInterface
import com.squareup.cardreader.lcr.TimerNativeInterface
import com.squareup.cardreader.lcr.UserInteractionFeatureNativeInterface
import com.squareup.cardreaders.CardreaderConnectionId
import com.squareup.cardreaders.EcrCustomTmsCache
import com.squareup.cardreaders.Lcr
import com.squareup.http.Server
import com.squareup.ms.MinesweeperTicket
import com.squareup.ms.MsFactory
import com.squareup.settings.InstallationId
import com.squareup.wavpool.swipe.AudioBackendV2
import javax.inject.Inject
import javax.inject.Provider

/**
 * Creates [CardreaderFeatureHolder]s for a specific [CardreaderConnectionId]: a remote feature
 * holder for remote readers, otherwise a local feature holder backed by the native features.
 */
internal class FeatureHolderFactory @Inject constructor(
  @IsReaderSdkApp private val isReaderSdk: Boolean,
  @InstallationId private val installationId: String,
  private val minesweeperTicket: MinesweeperTicket,
  private val delegateProvider: Provider<LegacyDelegateProvider>,
  private val cardreaderNativeInterface: CardreaderNativeInterface,
  private val systemFeatureNativeInterface: SystemFeatureNativeInterface,
  private val tamperFeatureNativeInterface:  TamperFeatureNativeInterface,
  private val firmwareUpdateFeatureNativeInterface:  FirmwareUpdateFeatureNativeInterface,
  private val coredumpFeatureNativeInterface:  CoredumpFeatureNativeInterface,
  private val powerFeatureNativeInterface: PowerFeatureNativeInterface,
  private val eventlogFeatureNativeInterface: EventlogFeatureNativeInterface,
  private val paymentFeatureNativeInterface: PaymentFeatureNativeInterface,
  private val secureSessionFeatureNativeInterface: SecureSessionFeatureNativeInterface,
  private val secureTouchFeatureNativeInterface: SecureTouchFeatureNativeInterface,
  private val userInteractionFeatureNativeInterface: UserInteractionFeatureNativeInterface,
  private val bleBackendNativeInterface: BleBackendNativeInterface,
  private val audioBackendNativeInterface: AudioBackendNativeInterface,
  private val timerNativeInterface: TimerNativeInterface,
  private val ecrFeatureNativeInterface: EcrFeatureNativeInterface,
  private val logNativeInterface: LogNativeInterface,
  private val mineSweeperFactory: MsFactory,
  private val globalRevocationState: SecureSessionRevocationState,
  @Lcr private val lcrHandler: Handler,
  private val server: Server,
  private val ecrCustomTmsCache: EcrCustomTmsCache,
  private val remoteMessengerProvider: Provider<RemoteCardreaderMessenger>,
  private val localFirmwareUpdateBuilder: LocalFirmwareUpdateBuilder
){
  // Returns a new holder on each call and keeps no record of it, so the caller owns the result and
  // its lifetime.
  fun create(
    cardreaderId: CardreaderConnectionId,
    messenger: RealCardreaderMessenger,
    message: ReaderMessage.ReaderInput.Lifecycle.CreateFeatures
  ): CardreaderFeatureHolder {
    // Remote readers stop here: no timer, backend or native feature is built, and a fresh remote
    // messenger is taken from the provider on every call.
    if (message is CreateRemoteFeatures) {
      return CardreaderFeatureHolder.RemoteCardreaderFeatureHolder(
        PosSender(cardreaderId, messenger),
        cardreaderId,
        remoteMessengerProvider.get()
      )
    }

    // A single timer instance is shared by the audio backend and the core card reader feature, so
    // it must be built before both.
    val timerFeature = TimerApiV2(
      timerNativeInterface,
      lcrHandler
    )
    // Only BLE and audio connections get a transport backend, and only the audio backend needs the
    // timer. Internal and ECR connections use NoBackend, whose pointer provider yields null.
    val backendHolder = when (message) {
      CreateBleFeatures -> BackendHolder.Ble(
        BleBackendV2(
          PosSender(cardreaderId, messenger),
          bleBackendNativeInterface
        )
      )

      is CreateAudioFeatures -> BackendHolder.Audio(
        AudioBackendV2(
          PosSender(cardreaderId, messenger),
          timerFeature,
          audioBackendNativeInterface
        )
      )
      is CreateInternalFeatures, CreateEcrFeatures -> BackendHolder.NoBackend
      is CreateRemoteFeatures -> BackendHolder.NoBackend
    }

    // The core feature that nearly every other feature below takes as a constructor argument. It
    // reads its backend pointer through the holder chosen above, so that choice must come first.
    val cardReaderFeature = CardReaderFeatureV2(
      PosSender(cardreaderId, messenger),
      timerFeature,
      backendHolder.pointerProvider(),
      cardreaderNativeInterface,
      logNativeInterface,
      installationId,
      server,
      ecrCustomTmsCache
    )

    // Wraps the lookup so it happens on each delegate() call rather than now. Every call fetches
    // the legacy provider again and keys the lookup by this connection's cardreaderIdentifier.
    val singleReaderDelegateProvider = object : SingleReaderLegacyDelegateProvider {
      override fun delegate(): PaymentFeature = delegateProvider.get().delegate(cardreaderId.cardreaderIdentifier)
    }

    // Only an ECR request gets an ECR feature. Every other local request passes null into the
    // holder.
    val ecrFeature = if (message is CreateEcrFeatures) {
      EcrFeatureV2(
        PosSender(cardreaderId, messenger),
        cardReaderFeature,
        ecrFeatureNativeInterface
      )
    } else null

    // The X2 system feature wraps this same system feature instance.
    val systemFeature = SystemFeatureV2(
      PosSender(cardreaderId, messenger),
      cardReaderFeature,
      systemFeatureNativeInterface
    )

    // Arguments are positional, so their order must match the holder's constructor exactly. The X2
    // system feature is built only for the Bran kind of internal request; every other request
    // passes null there.
    return CardreaderFeatureHolder.LocalCardreaderFeatureHolder(
      cardreaderId,
      timerFeature,
      cardReaderFeature,
      backendHolder,
      PowerFeatureV2(
        PosSender(cardreaderId, messenger),
        cardReaderFeature,
        powerFeatureNativeInterface,
      ),
      systemFeature,
      when (message) {
        is CreateFeatures.CreateInternalFeatures.Bran -> X2SystemFeatureV2(
          systemFeature,
          systemFeatureNativeInterface
        )
        else -> null
      },
      TamperFeatureV2(
        PosSender(cardreaderId, messenger),
        cardReaderFeature,
        tamperFeatureNativeInterface
      ),
      PaymentFeatureV2(
        PosSender(cardreaderId, messenger),
        cardReaderFeature,
        singleReaderDelegateProvider,
        paymentFeatureNativeInterface
      ),
      EventLogFeatureV2(
        PosSender(cardreaderId, messenger),
        cardReaderFeature,
        eventlogFeatureNativeInterface
      ),
      SecureSessionFeatureV2(
        PosSender(cardreaderId, messenger),
        cardReaderFeature,
        isReaderSdk,
        minesweeperTicket,
        secureSessionFeatureNativeInterface
      ),
      SecureSessionRevocationFeatureV2(
        PosSender(cardreaderId, messenger),
        mineSweeperFactory,
        globalRevocationState
      ),
      FirmwareUpdateFeatureV2(
        PosSender(cardreaderId, messenger),
        cardReaderFeature,
        firmwareUpdateFeatureNativeInterface
      ),
      CoreDumpFeatureV2(
        PosSender(cardreaderId, messenger),
        cardReaderFeature,
        coredumpFeatureNativeInterface
      ),
      UserInteractionFeatureV2(
        PosSender(cardreaderId, messenger),
        cardReaderFeature,
        userInteractionFeatureNativeInterface
      ),
      SecureTouchFeatureV2(
        PosSender(cardreaderId, messenger),
        cardReaderFeature,
        secureTouchFeatureNativeInterface
      ),
      ecrFeature,
      LocalFirmwareUpdateBuilderFeature(
        PosSender(cardreaderId, messenger),
        localFirmwareUpdateBuilder,
      )
    )
  }

  // Holds the transport backend chosen for a local connection. It lets the core feature get a
  // backend pointer and lets the holder reset the backend, without either knowing which transport
  // is in use.
  sealed class BackendHolder: CanReset {
    /**
     * The backend objects serve as their own pointer providers, so no adapter is needed for audio
     * or BLE.
     */
    abstract fun pointerProvider(): BackendPointerProvider

    data class Audio(val audioBackend: AudioBackendV2): BackendHolder() {
      override fun pointerProvider() = audioBackend
      /**
       * Forwards the reset to the wrapped audio backend.
       */
      override fun resetIfInitialized() = audioBackend.resetIfInitialized()
    }

    data class Ble(val bleBackend: BleBackendV2): BackendHolder() {
      override fun pointerProvider() = bleBackend
      /**
       * Forwards the reset to the wrapped BLE backend.
       */
      override fun resetIfInitialized() = bleBackend.resetIfInitialized()
    }

    /**
     * A singleton used for connections with no transport backend.
     */
    object NoBackend: BackendHolder() {
      /**
       * Returns a new anonymous provider on every call. Its pointer is always null, which is how
       * the core feature sees that there is no backend.
       */
      override fun pointerProvider(): BackendPointerProvider = object : BackendPointerProvider {
        override fun backendPointer() = null
      }
      /**
       * There is no backend to reset, so this does nothing.
       */
      override fun resetIfInitialized() = Unit
    }
  }
}
