package com.squareup.api.multipassauth.onetimekey

import android.net.Uri
import io.reactivex.Single

/**
 * Turns a page of the web app into a link that signs the user in with a one-time key (OTK), so
 * they don't have to log in again in the browser.
 */
interface MultipassOtkHelper {
  fun authAndRedirectToUrl(targetUrl: String): Single<MultipassOtkUri>

  fun authAndRedirectToUrl(targetUri: Uri): Single<MultipassOtkUri>

  /** The signed-in link ([OtkUri]), or [None] when no key could be had. */
  sealed class MultipassOtkUri {
    data class OtkUri(val uri: Uri) : MultipassOtkUri()

    object None : MultipassOtkUri()
  }
}
