/*
 * Builds a share intent for the URL of an invoice, estimate or recurring series, and opens a
 * chooser from the current activity. As an ActivityDelegate it keeps the activity from onCreate
 * and clears it in onDestroy. shareUrl therefore shows nothing while no activity is held. The URL
 * type picks the label that is inserted into the subject, the body and the chooser title.
 */
package com.squareup.invoices

import android.app.Activity
import android.content.Intent
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.common.invoices.R
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.ForScope
import com.squareup.dagger.SingleIn
import com.squareup.protos.client.IdPair
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.ui.ActivityDelegate
import com.squareup.url.InvoiceShareUrlLauncher
import com.squareup.url.UrlType
import com.squareup.util.Res
import javax.inject.Inject

/**
 * Launches a chooser to share the url of an invoice, estimate or recurring series.
 */
@ContributesBinding(ActivityScope::class, boundType = InvoiceShareUrlLauncher::class, ignoreQualifier = true)
@ContributesMultibinding(ActivityScope::class, ActivityDelegate::class)
@ForScope(ActivityScope::class)
@SingleIn(ActivityScope::class)
class RealShareInvoiceUrlLauncher @Inject constructor(
  private val res: Res,
  private val settings: AccountStatusSettings,
  private val invoiceUrlHelper: InvoiceUrlHelper
) : InvoiceShareUrlLauncher, ActivityDelegate {
  /**
   * Set in onCreate and cleared in onDestroy; a later activity's onCreate overwrites it.
   */
  private var activity: Activity? = null

  override fun onCreate(activity: Activity) {
    this.activity = activity
  }

  override fun onDestroy(activity: Activity) {
    // Clears the reference only for the activity it holds, so a late onDestroy from an older
    // activity leaves a newer one in place.
    if (this.activity == activity) {
      this.activity = null
    }
  }

  override fun shareUrl(
    invoiceIdPair: IdPair,
    email: String?,
    urlType: UrlType
  ) {
    // As an expression, this when must cover every UrlType, so adding a type fails compilation
    // until it gets a label here.
    val invoiceTypeStringId = when (urlType) {
      UrlType.SINGLE_INVOICE -> R.string.invoice_lowercase
      UrlType.ESTIMATE -> R.string.estimate
      UrlType.RECURRING_SERIES -> R.string.recurring_series
    }
    val invoiceType = res.getString(invoiceTypeStringId)
    val locationSettings = settings.merchantLocationSettings
    // The name falls back to the location's email only when subunitName is null.
    val subject = res.phrase(R.string.invoice_delivery_share_subject)
        .put("name", locationSettings.subunitName ?: locationSettings.email)
        .put("invoice_type", invoiceType)
        .format().toString()
    // Only the server id from the pair goes into the URL.
    val body = res.phrase(R.string.invoice_delivery_share_body)
        .put("url", invoiceUrlHelper.invoiceUrl(invoiceIdPair.server_id, urlType))
        .put("invoice_type", invoiceType)
        .format().toString()

    val shareIntent = InvoiceUrlHelper.shareInvoiceIntent().apply {
      putExtra(Intent.EXTRA_TEXT, body)
      putExtra(Intent.EXTRA_SUBJECT, subject)

      // EXTRA_EMAIL takes an array of addresses; a null email leaves the recipient unset.
      if (email != null) {
        putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
      }
    }

    val title = res.phrase(R.string.invoice_delivery_share_using)
        .put("invoice_type", invoiceType)
        .format().toString()

    // With no activity held, the safe call skips the start, so the share is dropped silently.
    activity?.startActivity(Intent.createChooser(shareIntent, title))
  }
}
