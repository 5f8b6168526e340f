package com.squareup.sdk.reader2.payment.ui

import com.squareup.sdk.reader2.payment.AlternatePaymentMethod
import com.squareup.sdk.reader2.payment.Card
import com.squareup.ui.model.resources.TextModel
import java.util.Locale

/** What the payment UI shows for one step of a payment. */
sealed class PaymentScreen {
  abstract val alternateMethods: List<AlternatePaymentMethod>

  /** A status with a glyph: waiting for a card, processing, approved or failed. */
  class StatusScreen(
    val title: TextModel<CharSequence>,
    val subtitle: TextModel<CharSequence>,
    val glyph: Glyph,
    val amount: String,
    val breakdown: TextModel<CharSequence>,
    cancelHandler: (() -> Unit)?,
    dismissHandler: (() -> Unit)? = null,
    override val alternateMethods: List<AlternatePaymentMethod>
  ) : PaymentScreen() {
    /** Back cancels the payment where it can be canceled, and does nothing otherwise. */
    val onBack: () -> Unit = cancelHandler ?: {}

    /** Retries the step, for errors that can be retried. */
    val onRetry: (() -> Unit)? = dismissHandler

    enum class Glyph {
      CHIP_CARD,
      SWIPE_CARD,
      SWIPE_CARD_SWIPING,
      TAP_CARD,
      APPROVED,
      ERROR,
      LOADING
    }
  }

  /** A choice among [options]; the chosen index goes to [onSelected]. */
  class SelectionScreen(
    val title: TextModel<CharSequence>,
    val options: List<TextModel<CharSequence>>,
    val amount: String,
    choiceHandler: (Int) -> Unit,
    cancelHandler: () -> Unit,
    override val alternateMethods: List<AlternatePaymentMethod>
  ) : PaymentScreen() {
    val onSelected: (Int) -> Unit = choiceHandler
    val onBack: () -> Unit = cancelHandler
  }

  /** Card details typed in by hand; [resultHandler] takes the card and its encrypted data. */
  class ManualEntryScreen(
    val resultHandler: (Card, ByteArray) -> Unit,
    val amount: String,
    val breakdown: TextModel<CharSequence>,
    val locale: Locale,
    val cancelHandler: () -> Unit,
    override val alternateMethods: List<AlternatePaymentMethod>
  ) : PaymentScreen()

  /** Waiting for a card, with the controls used while developing against the reader. */
  class DeveloperScreen(
    val failFast: () -> Unit,
    val cancelHandler: () -> Unit,
    override val alternateMethods: List<AlternatePaymentMethod>,
    val restartNfcHandler: () -> Unit
  ) : PaymentScreen()
}
