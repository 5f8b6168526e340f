/*
 * Builds a system download request for a path on the current server, adds the session's
 * Authorization header, lets the caller adjust the request, then enqueues it.
 */
package com.squareup.http

import android.app.DownloadManager
import android.net.Uri
import javax.inject.Inject
import javax.inject.Provider

/** Downloads with the signed-in session's authorization header, from the current server. */
class AuthenticatedSquareDownloadManager @Inject constructor(
  private val androidDownloadManager: DownloadManager,
  private val sessionTokenProvider: Provider<String>,
  private val server: Server
) : SquareDownloadManager {
  override fun enqueue(
    path: String,
    configure: (DownloadManager.Request) -> Unit
  ): Long {
    // trimStart('/') lets "/files/r.pdf" and "files/r.pdf" append the same path to the server URL.
    val request = DownloadManager.Request(Uri.parse(server.url).buildUpon().appendEncodedPath(path.trimStart('/')).build())
      .addRequestHeader(
          "Authorization",
          AuthorizationHeaders.authorizationHeaderValueFrom(sessionTokenProvider.get())
      )
      .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
    // Runs after the defaults, so the caller can override them or add to them.
    configure(request)
    // The system download id.
    return androidDownloadManager.enqueue(request)
  }
}
