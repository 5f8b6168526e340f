/*
 * Builds the support message shown for manual invoice delivery, with a clickable link and the
 * entity name filled in.
 */
package com.squareup.features.invoices.shared.edit.workflow

import android.app.Application
import com.squareup.ui.LinkSpan
import javax.inject.Inject

class InvoiceShareLinkMessageFactory @Inject constructor(
  private val application: Application
) {
  /**
   * The pattern string's support_center placeholder becomes the support_center text linked to the
   * share-link support URL. The resulting phrase then fills its entity placeholder with entityName
   * before formatting.
   */
  fun getShareLinkMessage(entityName: String): CharSequence {
    return LinkSpan.Builder(application)
        .pattern(
            R.string.invoice_delivery_method_manual_support,
            "support_center"
        )
        .url(com.squareup.common.invoices.R.string.invoice_share_link_support_url)
        .clickableText(com.squareup.checkout.R.string.support_center)
        .asPhrase()
        .put("entity", entityName)
        .format()
  }
}
