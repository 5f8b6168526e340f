package com.squareup.cardreaders

import com.squareup.cardreader.ReaderMessage.ReaderInput
import com.squareup.cardreader.ReaderMessage.ReaderOutput
import com.squareup.cardreader.lcr.CrsReaderError
import io.reactivex.Observable

/** One card reader as the app sees it: disconnected (idle, searching, connecting) or connected. */
sealed class Cardreader {
  abstract val identifier: CardreaderIdentifier

  sealed class Disconnected : Cardreader() {
    data class Idle(override val identifier: CardreaderIdentifier) : Disconnected()

    data class Searching(override val identifier: CardreaderIdentifier) : Disconnected()

    data class Connecting(override val identifier: CardreaderIdentifier) : Disconnected()
  }

  sealed class Connected : Cardreader() {
    abstract val type: CardreaderType
    abstract val paymentReadiness: PaymentReadiness

    /** A reader that only reads magnetic stripes. */
    data class ConnectedMagstripe(
      override val identifier: CardreaderIdentifier,
      override val type: CardreaderType,
      override val paymentReadiness: PaymentReadiness
    ) : Connected()

    /** A reader that reads chips (and taps), with its battery, firmware, tamper and session. */
    data class ConnectedSmart(
      override val identifier: CardreaderIdentifier,
      override val type: CardreaderType,
      override val paymentReadiness: PaymentReadiness,
      val batteryState: BatteryState,
      val fwupState: FirmwareUpdateReadiness,
      val tamperState: TamperState,
      val secureSessionReadiness: SecureSessionReadiness,
      val errors: Set<CrsReaderError> = emptySet(),
      private val onIdentify: () -> Unit = {},
      /** What the reader sends back. */
      val messages: Observable<ReaderOutput> = Observable.never(),
      private val onMessage: (ReaderInput) -> Unit = {}
    ) : Connected() {
      /** Asks the reader to show itself (light up or beep). */
      fun identify() = onIdentify()

      /** Sends one message to the reader. */
      fun sendMessage(message: ReaderInput) = onMessage(message)
    }
  }
}

/** Whether this reader takes swipes now. */
fun Cardreader.Connected.supportsSwipes(): Boolean =
  paymentReadiness.swipeReady == Readiness.Ready ||
    paymentReadiness.swipeReady == Readiness.NotReady.InPayment

fun Cardreader.tamperState(): TamperState =
  (this as? Cardreader.Connected.ConnectedSmart)?.tamperState ?: TamperState.NotTampered

fun Cardreader.errors(): Set<CrsReaderError> =
  (this as? Cardreader.Connected.ConnectedSmart)?.errors ?: emptySet()

fun Cardreader.batteryState(): BatteryState =
  (this as? Cardreader.Connected.ConnectedSmart)?.batteryState ?: BatteryState.HasNoBattery

/** Whether this reader's battery is too low for it to work. */
fun Cardreader.isBatteryDead(): Boolean =
  (batteryState() as? BatteryState.HasBattery)?.batteryLevel == BatteryLevel.DEAD

fun Cardreader.secureSessionReadiness(): SecureSessionReadiness? =
  (this as? Cardreader.Connected.ConnectedSmart)?.secureSessionReadiness

fun Cardreader.fwupState(): FirmwareUpdateReadiness? =
  (this as? Cardreader.Connected.ConnectedSmart)?.fwupState
