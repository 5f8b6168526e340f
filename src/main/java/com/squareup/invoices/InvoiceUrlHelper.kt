package com.squareup.invoices

import android.app.Application
import android.content.Intent
import com.squareup.common.invoices.R
import com.squareup.http.Server
import com.squareup.intents.IntentAvailabilityManager
import com.squareup.url.UrlType
import com.squareup.util.Clipboard
import com.squareup.util.Res
import javax.inject.Inject

/**
 * The web links of invoices, estimates and recurring series, on the web host of the server the
 * app talks to, and the ways to hand them on: the clipboard and the share intent.
 */
class InvoiceUrlHelper @Inject constructor(
  private val res: Res,
  private val server: Server,
  private val application: Application,
  private val intentAvailabilityManager: IntentAvailabilityManager
) {

  /** The link that opens the item with [serverId] in a browser. */
  fun invoiceUrl(
    serverId: String,
    urlType: UrlType
  ): String {
    val path = when (urlType) {
      UrlType.SINGLE_INVOICE -> "invoice"
      UrlType.ESTIMATE -> "estimate"
      UrlType.RECURRING_SERIES -> "recurring-series"
    }
    return "${server.baseUrl}/$path/$serverId"
  }

  /** Whether some app on the device can take a shared link. */
  fun canShareInvoiceUrl(): Boolean = intentAvailabilityManager.isAvailable(shareInvoiceIntent())

  /** Puts the link of the item with [serverId] on the clipboard, labelled with its kind. */
  fun copyUrlToClipboard(
    serverId: String,
    urlType: UrlType
  ) {
    val label = res.getString(
      when (urlType) {
        UrlType.SINGLE_INVOICE -> R.string.invoice_lowercase
        UrlType.ESTIMATE -> R.string.estimate
        UrlType.RECURRING_SERIES -> R.string.recurring_series
      }
    )
    Clipboard.RealClipboard.copyPlainText(application, label, invoiceUrl(serverId, urlType))
  }

  companion object {
    /** A plain-text send intent, to which the caller adds the text and subject. */
    @JvmStatic
    fun shareInvoiceIntent(): Intent = Intent(Intent.ACTION_SEND).setType("text/plain")
  }
}
