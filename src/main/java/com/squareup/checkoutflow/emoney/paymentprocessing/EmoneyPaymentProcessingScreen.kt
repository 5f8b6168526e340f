/*
 * Describes the processing screen as a transaction type, the card brand and a screen state. Each
 * state carries only the callbacks its view can invoke, all taking Unit, so which actions are
 * offered follows from the state chosen.
 */
package com.squareup.checkoutflow.emoney.paymentprocessing

import com.squareup.checkoutflow.emoney.EmoneyBrand
import com.squareup.checkoutflow.emoney.EmoneyErrorMessage
import com.squareup.protos.common.Money
import com.squareup.workflow.pos.legacy.LayerRendering

/** One step of an e-money payment, balance check or Miryo, on the buyer's screen. */
data class EmoneyPaymentProcessingScreen(
  val state: ScreenState,
  val transactionType: TransactionType,
  val brand: EmoneyBrand
) : LayerRendering {

  /**
   * What is being done; EmoneyGlyphTextFactory reads Payment's money to warn when a Suica payment
   * exceeds the card's maximum.
   */
  sealed class TransactionType {
    data class Payment(val money: Money) : TransactionType()

    data class Miryo(
      val money: Money,
      val showingBalanceCheck: Boolean
    ) : TransactionType()

    object CheckBalance : TransactionType()
  }

  sealed class ScreenState {
    data class StartingReader(val onBackPressed: (Unit) -> Unit) : ScreenState()

    data class ReaderNotConnected(val onBackPressed: (Unit) -> Unit) : ScreenState()

    data class ReadyForTap(
      val onBackPressed: (Unit) -> Unit,
      val checkingBalance: Boolean
    ) : ScreenState()

    /** The card has to be tapped again; errorMessage says why, when known. */
    data class Retap(val errorMessage: EmoneyErrorMessage?) : ScreenState()

    /**
     * Processing steps carry no callbacks, so the rendering offers no action while one is shown.
     */
    sealed class Processing : ScreenState() {
      object Generic : Processing()

      object Online : Processing()

      object CheckingBalance : Processing()

      object Authorizing : Processing()

      object ReceivingError : Processing()

      object Cancelling : Processing()
    }

    /**
     * The balance here may be null, as it may in the error states; BalanceComplete's balance never
     * is.
     */
    data class Complete(
      val balance: Money?,
      val fromMiryo: Boolean,
      val onContinue: (Unit) -> Unit
    ) : ScreenState()

    data class BalanceComplete(
      val balance: Money,
      val onBackPressed: (Unit) -> Unit
    ) : ScreenState()

    /**
     * A retryable error offers retry and back, while FatalError offers only cancel.
     */
    data class RetryableError(
      val balance: Money?,
      val errorMessage: EmoneyErrorMessage,
      val onRetry: (Unit) -> Unit,
      val onBackPressed: (Unit) -> Unit
    ) : ScreenState()

    data class FatalError(
      val balance: Money?,
      val errorMessage: EmoneyErrorMessage,
      val onCancel: (Unit) -> Unit
    ) : ScreenState()

    /** A payment whose outcome is unknown; previousBalance is the card's balance before it. */
    data class MiryoError(
      val previousBalance: Money,
      val miryoInteractions: MiryoInteractions
    ) : ScreenState() {
      /**
       * Which actions a miryo error offers: before any attempt only retry, with no valid reader
       * only back, after an attempt both.
       */
      sealed class MiryoInteractions {
        data class HasNotAttemptedMiryo(val onRetry: (Unit) -> Unit) : MiryoInteractions()

        data class NoValidReaderConnected(val onBackPressed: (Unit) -> Unit) : MiryoInteractions()

        data class HasAttemptedMiryo(
          val onRetry: (Unit) -> Unit,
          val onBackPressed: (Unit) -> Unit
        ) : MiryoInteractions()
      }
    }
  }
}
