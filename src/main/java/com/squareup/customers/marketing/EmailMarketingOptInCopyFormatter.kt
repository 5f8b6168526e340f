package com.squareup.customers.marketing

import com.squareup.protos.client.bills.EmailOptInLegalCopy
import com.squareup.ui.model.resources.TextModel
import java.util.Locale

/** Picks the email marketing opt-in text to show a buyer, and the token and locale that name it. */
interface EmailMarketingOptInCopyFormatter {
  fun format(
    copy: EmailMarketingOptInCopy,
    buyerLocale: Locale
  ): CopyWithRequest

  /** Where the opt-in text comes from. */
  sealed class EmailMarketingOptInCopy {
    /** The texts the server sent with the tender, one a language. */
    data class FromServer(val emailOptInLegalCopyList: List<EmailOptInLegalCopy>) :
      EmailMarketingOptInCopy()

    /** The text the app carries. */
    object HardcodedInClient : EmailMarketingOptInCopy()
  }

  /** The text shown, and the [copyToken] and [copyLocale] that name it in the opt-in request. */
  data class CopyWithRequest(
    val chosenCopy: TextModel<CharSequence>,
    val copyToken: String,
    val copyLocale: String
  )

  /** Whether a receipt by email subscribes the buyer to marketing by itself, or asks first. */
  sealed class EmailMarketingOptInConfig {
    object DefaultImplicitOptIn : EmailMarketingOptInConfig()

    data class RequireExplicitViaCheckbox(
      val chosenCopy: TextModel<CharSequence>,
      val copyToken: String,
      val copyLocale: String
    ) : EmailMarketingOptInConfig()
  }
}
