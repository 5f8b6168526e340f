/*
 * Turns email marketing opt-in copy into a CopyWithRequest for a buyer's locale. The result holds
 * the text to show, the token identifying which copy was shown, and the locale recorded with it.
 * Server copy picks its best locale match from a list. Client copy always uses one string resource
 * with a constant token.
 */
package com.squareup.customers.marketing.impl

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.customers.marketing.EmailMarketingOptInCopyFormatter
import com.squareup.customers.marketing.EmailMarketingOptInCopyFormatter.CopyWithRequest
import com.squareup.customers.marketing.EmailMarketingOptInCopyFormatter.EmailMarketingOptInCopy
import com.squareup.customers.marketing.EmailMarketingOptInCopyFormatter.EmailMarketingOptInCopy.FromServer
import com.squareup.customers.marketing.EmailMarketingOptInCopyFormatter.EmailMarketingOptInCopy.HardcodedInClient
import com.squareup.customers.marketing.toBestMatchingCopyFor
import com.squareup.dagger.LoggedInScope
import com.squareup.text.LocaleTextModel
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.ResourceString
import com.squareup.util.LocaleHelper
import java.util.Locale
import javax.inject.Inject

@ContributesBinding(LoggedInScope::class)
class RealEmailMarketingOptInCopyFormatter @Inject constructor() :
  EmailMarketingOptInCopyFormatter {
  override fun format(
    copy: EmailMarketingOptInCopy,
    buyerLocale: Locale
  ) = when (copy) {
    is FromServer -> copy.toBestMatchingCopyFor(buyerLocale)
    // HardcodedInClient is matched by equality rather than by type check, and the two branches
    // make the when exhaustive.
    HardcodedInClient -> HardcodedInClient.toBestMatchingCopyFor(buyerLocale)
  }

  private fun FromServer.toBestMatchingCopyFor(buyerLocale: Locale): CopyWithRequest {
    // If no entry matches the buyer locale, the first entry is used. An empty list makes first()
    // throw NoSuchElementException.
    val copy =
      emailOptInLegalCopyList.toBestMatchingCopyFor(buyerLocale, locale = { it.locale })
        ?: emailOptInLegalCopyList.first()
    return CopyWithRequest(
      FixedText(copy.content),
      copy.token,
      copy.locale
    )
  }

  /**
   * The text, the token and the locale string all derive from the fixed resource and the buyer
   * locale, so the reported locale matches the language shown.
   */
  private fun HardcodedInClient.toBestMatchingCopyFor(buyerLocale: Locale): CopyWithRequest {
    return CopyWithRequest(
      LocaleTextModel(
        buyerLocale,
        ResourceString(R.string.email_marketing_opt_in_copy_uk)
      ),
      HARDCODED_TOKEN_V1,
      LocaleHelper.getDelimitedStringFromLocale(buyerLocale)
    )
  }
}
