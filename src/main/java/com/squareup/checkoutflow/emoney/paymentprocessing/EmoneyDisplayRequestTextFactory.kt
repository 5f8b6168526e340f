package com.squareup.checkoutflow.emoney.paymentprocessing

import androidx.annotation.StringRes
import com.squareup.checkoutflow.emoney.EmoneyErrorMessage.ReaderMessage
import com.squareup.checkoutflow.emoney.impl.R
import com.squareup.ui.model.resources.ResourceCharSequence
import com.squareup.ui.model.resources.TextModel

/** The texts of the reader's error messages on the payment processing screen. */
object EmoneyDisplayRequestTextFactory {
  /** The title of [message]: its own when it has one, else [defaultTitleId]. */
  fun getErrorTitleForReaderMessage(
    message: ReaderMessage,
    @StringRes defaultTitleId: Int
  ): TextModel<CharSequence> = ResourceCharSequence(
    when (message) {
      ReaderMessage.PollingTimeout -> R.string.emoney_polling_timeout_title
      ReaderMessage.GenericError, ReaderMessage.RetapWaiting -> defaultTitleId
    }
  )

  /** What [message] tells the buyer. */
  fun getErrorMessageForReaderMessage(message: ReaderMessage): TextModel<CharSequence>? =
    ResourceCharSequence(
      when (message) {
        ReaderMessage.GenericError -> R.string.emoney_card_error_message
        ReaderMessage.RetapWaiting -> R.string.emoney_retap_message
        ReaderMessage.PollingTimeout -> R.string.emoney_polling_timeout_message
      }
    )
}
