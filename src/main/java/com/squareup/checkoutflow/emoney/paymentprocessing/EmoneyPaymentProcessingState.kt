package com.squareup.checkoutflow.emoney.paymentprocessing

import com.squareup.checkoutflow.emoney.EmoneyErrorMessage
import com.squareup.checkoutflow.emoney.paymentprocessing.EmoneyPaymentProcessingScreen.ScreenState
import com.squareup.protos.common.Money

/** Where an e-money payment stands. */
sealed class EmoneyPaymentProcessingState {
  /** The reader is readied and the transaction started. */
  object StartingReader : EmoneyPaymentProcessingState()

  /** No reader able to take e-money is there. */
  object ReaderNotConnected : EmoneyPaymentProcessingState()

  /** The reader waits for the card; [balance] is the card's last known balance. */
  data class WaitingForTap(val balance: Money?) : EmoneyPaymentProcessingState()

  /** The reader waits for the card again; [errorMessage] says why. */
  data class WaitingForRetap(
    val errorMessage: EmoneyErrorMessage?,
    val balance: Money?
  ) : EmoneyPaymentProcessingState()

  /**
   * The card was read and the payment runs, as [step] shows; [errorMessage] is the reader's word
   * of a failure whose end is still to come.
   */
  data class Processing(
    val step: ScreenState.Processing,
    val balance: Money?,
    val errorMessage: EmoneyErrorMessage? = null
  ) : EmoneyPaymentProcessingState()

  /** The payment is being canceled on the reader. */
  object Cancelling : EmoneyPaymentProcessingState()

  /** The card was charged; [balance] is what it holds now. */
  data class Complete(
    val balance: Money?,
    val fromMiryo: Boolean
  ) : EmoneyPaymentProcessingState()

  /** The payment failed with [errorMessage] and may be tried again. */
  data class RetryableError(
    val balance: Money?,
    val errorMessage: EmoneyErrorMessage
  ) : EmoneyPaymentProcessingState()

  /** The payment failed with [errorMessage] and can only be given up. */
  data class FatalError(
    val balance: Money?,
    val errorMessage: EmoneyErrorMessage
  ) : EmoneyPaymentProcessingState()

  /**
   * The payment [transactionId]'s result is unknown (miryo); the card held [previousBalance]
   * before it. [transactionRunning] while the reader is asked for the result,
   * [shouldShowUnresolved] once an attempt failed, [readerConnected] while a reader can answer.
   */
  data class Miryo(
    val transactionId: String,
    val previousBalance: Money,
    val transactionRunning: Boolean,
    val shouldShowUnresolved: Boolean,
    val readerConnected: Boolean
  ) : EmoneyPaymentProcessingState()

  /** The cancel dialog is shown over [keepState], which dismissing it goes back to. */
  data class ShowingCancelDialog(
    val keepState: EmoneyPaymentProcessingState
  ) : EmoneyPaymentProcessingState()
}
