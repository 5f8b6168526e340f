/*
 * Reduces one reader to a single monitor event. Disconnected readers map directly by their state.
 * A connected reader emits candidate events into an Observable in a fixed order, and lastElement
 * keeps only the final one, so a later check overrides an earlier one. ReaderReady is always
 * emitted first, so a connected reader always yields at least that. The helper checks return null
 * when they have nothing to add, and then nothing is emitted for that step.
 */
package com.squareup.features.connected.peripheral.monitoring.cardreader

import com.squareup.cardreaders.BatteryState
import com.squareup.cardreaders.BatteryState.HasBattery
import com.squareup.cardreaders.Cardreader
import com.squareup.cardreaders.Cardreader.Connected
import com.squareup.cardreaders.Cardreader.Disconnected
import com.squareup.cardreaders.FirmwareUpdateReadiness.CheckingForUpdates
import com.squareup.cardreaders.FirmwareUpdateReadiness.FwupNotSupported
import com.squareup.cardreaders.FirmwareUpdateReadiness.NoUpdateAvailable
import com.squareup.cardreaders.FirmwareUpdateReadiness.NotReady.NotReadyFailed
import com.squareup.cardreaders.FirmwareUpdateReadiness.NotReady.UpdatingBlocking
import com.squareup.cardreaders.FirmwareUpdateReadiness.UpdateFinished
import com.squareup.cardreaders.FirmwareUpdateReadiness.UpdatingNonBlocking
import com.squareup.cardreaders.Readiness
import com.squareup.cardreaders.Readiness.NotReady.FirmwareUpdateNotReady
import com.squareup.cardreaders.Readiness.NotReady.InPayment
import com.squareup.cardreaders.Readiness.NotReady.MultipleDippedCards
import com.squareup.cardreaders.Readiness.NotReady.NotConnected
import com.squareup.cardreaders.Readiness.NotReady.SecureSessionNotReady
import com.squareup.cardreaders.Readiness.NotReady.StaleDippedCard
import com.squareup.cardreaders.Readiness.Ready
import com.squareup.cardreaders.SecureSessionReadiness.NotReady.WaitingForSecureSession
import com.squareup.cardreaders.TamperState
import com.squareup.cardreaders.supportsSwipes
import com.squareup.features.connected.peripheral.monitoring.cardreader.CardreaderPeripheralMonitorEvent.ConnectingToReader
import com.squareup.features.connected.peripheral.monitoring.cardreader.CardreaderPeripheralMonitorEvent.FirmwareUpdateFailed
import com.squareup.features.connected.peripheral.monitoring.cardreader.CardreaderPeripheralMonitorEvent.OfflineModeEnabledEMVAndSwipe
import com.squareup.features.connected.peripheral.monitoring.cardreader.CardreaderPeripheralMonitorEvent.OfflineModeEnabledSwipesOnly
import com.squareup.features.connected.peripheral.monitoring.cardreader.CardreaderPeripheralMonitorEvent.PressButtonToReconnect
import com.squareup.features.connected.peripheral.monitoring.cardreader.CardreaderPeripheralMonitorEvent.ReaderBatteryLowOrDead
import com.squareup.features.connected.peripheral.monitoring.cardreader.CardreaderPeripheralMonitorEvent.ReaderDamaged
import com.squareup.features.connected.peripheral.monitoring.cardreader.CardreaderPeripheralMonitorEvent.ReaderReady
import com.squareup.features.connected.peripheral.monitoring.cardreader.CardreaderPeripheralMonitorEvent.UnableToEstablishSecureSession
import com.squareup.features.connected.peripheral.monitoring.cardreader.CardreaderPeripheralMonitorEvent.Unavailable
import com.squareup.features.connected.peripheral.monitoring.cardreader.CardreaderPeripheralMonitorEvent.UpdatingReader
import com.squareup.util.exhaustive
import io.reactivex.Maybe
import io.reactivex.Observable

/**
 * Maps cardreaders into cardreader monitor state.
 * Note: Order of the events matters.
 */
object CardreaderStateMapper {
  operator fun invoke(
    cardreader: Cardreader,
    isOfflineModeEnabled: Boolean,
    isNetworkOnline: Boolean,
    isEmvStoreAndForwardEnabled: Boolean
  ): Maybe<CardreaderPeripheralMonitorEvent> {
    // For a connected reader only the last, most specific event is kept
    return when (cardreader) {
      is Disconnected.Idle -> Maybe.just(PressButtonToReconnect(cardreader))
      is Disconnected.Searching -> Maybe.just(PressButtonToReconnect(cardreader))
      is Disconnected.Connecting -> Maybe.just(ConnectingToReader(cardreader))
      is Connected.ConnectedMagstripe -> mapConnectedMagstripe(
          cardreader,
          isOfflineModeEnabled, isNetworkOnline, isEmvStoreAndForwardEnabled
      ).lastElement()

      is Connected.ConnectedSmart -> mapConnectedSmart(
          cardreader,
          isOfflineModeEnabled,
          isNetworkOnline,
          isEmvStoreAndForwardEnabled
      ).lastElement()
    }
  }

  /**
   * A magstripe reader has no battery, firmware or tamper checks; its candidates are ReaderReady,
   * then the first readiness failure, then the offline-mode result.
   */
  private fun mapConnectedMagstripe(
    connectedMagstripe: Connected.ConnectedMagstripe,
    isOfflineModeEnabled: Boolean,
    isNetworkOnline: Boolean,
    isEMVStoreAndForwardEnabled: Boolean
  ): Observable<CardreaderPeripheralMonitorEvent> {
    return Observable.create { emitter ->
      emitter.onNext(ReaderReady(connectedMagstripe))
      connectedMagstripe.checkPaymentReadinessFailures()?.let { emitter.onNext(it) }
      // Emitted after the readiness failure, so when the network is down the offline or
      // unavailable event replaces any readiness failure.
      connectedMagstripe.checkOfflineMode(
          isOfflineModeEnabled,
          isNetworkOnline,
          isEMVStoreAndForwardEnabled
      )
          ?.let { emitter.onNext(it) }

      // lastElement only emits once the source completes, so without onComplete the Maybe would
      // never resolve.
      emitter.onComplete()
    }
  }

  /**
   * Candidate order is ready, low battery, readiness failure, firmware, tamper, offline mode. For
   * example, a reader at 15% battery that is tampered while online emits ReaderReady,
   * ReaderBatteryLowOrDead, ReaderDamaged, and ReaderDamaged is kept.
   */
  private fun mapConnectedSmart(
    connectedSmart: Connected.ConnectedSmart,
    isOfflineModeEnabled: Boolean,
    isNetworkOnline: Boolean,
    isEmvStoreAndForwardEnabled: Boolean
  ): Observable<CardreaderPeripheralMonitorEvent> {
    return Observable.create { emitter ->
      emitter.onNext(ReaderReady(connectedSmart))

      when (val batteryState = connectedSmart.batteryState) {
        is HasBattery -> {
          val batteryPercentage = batteryState.batteryPercentage
          // The threshold is strict: at 19% the low-battery event is emitted, at 20% it is not.
          if (batteryPercentage < 20) {
            emitter.onNext(ReaderBatteryLowOrDead(connectedSmart))
          }
        }

        // A reader without a battery never gets a battery event.
        BatteryState.HasNoBattery -> {
        }
      }
      connectedSmart.checkPaymentReadinessFailures()?.let { emitter.onNext(it) }

      // A failed update can also surface through the readiness check above; both produce
      // FirmwareUpdateFailed, so repeating it here does not change the kept result unless a later
      // check overrides it.
      when (val fwupState = connectedSmart.fwupState) {
        is UpdatingBlocking -> emitter.onNext(
            UpdatingReader(connectedSmart, fwupState.percentage)
        )

        is NotReadyFailed -> emitter.onNext(FirmwareUpdateFailed(connectedSmart))
        // Non-blocking updates, finished updates and idle firmware states add no event, so an
        // earlier candidate stands.
        FwupNotSupported, is CheckingForUpdates, is NoUpdateAvailable, is UpdatingNonBlocking,
        is UpdateFinished -> Unit
      }.exhaustive

      // A tampered reader is reported as damaged unless the offline-mode check emits after it.
      when (val tamperState = connectedSmart.tamperState) {
        is TamperState.Tampered -> emitter.onNext(ReaderDamaged(connectedSmart))
        TamperState.NotTampered -> Unit
      }
      // Placed last so network loss takes precedence over every other condition on a smart reader.
      connectedSmart.checkOfflineMode(
          isOfflineModeEnabled,
          isNetworkOnline,
          isEmvStoreAndForwardEnabled
      )?.let { emitter.onNext(it) }
      emitter.onComplete()
    }
  }

  /**
   * If the network is down, offline mode is on and the reader supports swipes, the result depends
   * on store-and-forward support. If the network is down otherwise, the result is Unavailable. If
   * the network is up, the result is null whatever the offline flag is.
   */
  private fun Connected.checkOfflineMode(
    isOfflineModeEnabled: Boolean,
    isNetworkOnline: Boolean,
    isEMVStoreAndForwardEnabled: Boolean
  ): CardreaderPeripheralMonitorEvent? =
    if (!isNetworkOnline && isOfflineModeEnabled && supportsSwipes()) {
      // With EMV store-and-forward the reader can take offline dips as well as swipes; without it
      // only swipes are reported.
      if (isEMVStoreAndForwardEnabled) {
        OfflineModeEnabledEMVAndSwipe(this)
      } else {
        OfflineModeEnabledSwipesOnly(this)
      }
    } else if (!isNetworkOnline) {
      Unavailable(this)
    } else {
      null
    }

  /**
   * firstNotNullOfOrNull stops at the first item that maps to an event. For example, if dip is
   * Ready and tap is waiting for a secure session, the result is ConnectingToReader and swipe is
   * never examined.
   */
  fun Connected.checkPaymentReadinessFailures(): CardreaderPeripheralMonitorEvent? =
  // dip item -> tap item -> swipe item -> tmn item
    sequenceOf(
        paymentReadiness.emvDipReady,
        paymentReadiness.emvTapReady,
        paymentReadiness.swipeReady,
        paymentReadiness.tmnTapReady
    ).firstNotNullOfOrNull { it.mapFailures(this) }

  /**
   * Only firmware failures, tampering and secure session problems count as failures. Ready, not
   * connected, in payment and dipped-card states map to null, so checking moves on to the next
   * item.
   */
  private fun Readiness.mapFailures(reader: Cardreader): CardreaderPeripheralMonitorEvent? =
    when (this) {
      is FirmwareUpdateNotReady -> when (details) {
        is NotReadyFailed -> FirmwareUpdateFailed(reader)
        else -> null
      }

      Readiness.NotReady.Tampered -> ReaderDamaged(reader)
      is SecureSessionNotReady -> when (details) {
        // Waiting for the session is shown as connecting; any other secure session problem is
        // reported as unable to establish one.
        WaitingForSecureSession -> ConnectingToReader(reader)
        else -> UnableToEstablishSecureSession(reader)
      }

      is Ready,
      NotConnected,
      InPayment,
      StaleDippedCard,
      MultipleDippedCards -> null
    }
}
