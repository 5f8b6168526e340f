/*
 * Builds dashboard URLs by adding a "dashboard" path segment and one query parameter to a base
 * Uri. The three builders differ only in which parameter they add: message=all, message set to a
 * contact token, or transcript_id set to a transcript id.
 */
package com.squareup.messages.dashboardlauncher

import android.net.Uri

object MessagesDashboardLauncherHelper {

  private const val DASHBOARD_PATH = "dashboard"
  private const val MESSAGE_PARAM_KEY = "message"
  private const val TRANSCRIPT_PARAM_KEY = "transcript_id"
  private const val MESSAGE_PARAM_VALUE_ALL = "all"

  /**
   * The base Uri is left unchanged; buildUpon copies it, and Uri.Builder encodes the appended
   * segment and parameter.
   */
  internal fun buildAllMessagesUrl(uri: Uri): Uri {
    return uri.buildUpon()
        .appendPath(DASHBOARD_PATH)
        .appendQueryParameter(MESSAGE_PARAM_KEY, MESSAGE_PARAM_VALUE_ALL)
        .build()
  }

  /**
   * For contact token "abc", this adds the segment "dashboard" and the query "message=abc", the
   * same key that buildAllMessagesUrl fills with "all".
   */
  internal fun buildMessageUrlForContact(
    uri: Uri,
    contactToken: String
  ): Uri {
    return uri.buildUpon()
        .appendPath(DASHBOARD_PATH)
        .appendQueryParameter(MESSAGE_PARAM_KEY, contactToken)
        .build()
  }

  internal fun buildMessageUrlForTranscript(
    uri: Uri,
    transcriptId: String
  ): Uri {
    return uri.buildUpon()
        .appendPath(DASHBOARD_PATH)
        .appendQueryParameter(TRANSCRIPT_PARAM_KEY, transcriptId)
        .build()
  }
}
