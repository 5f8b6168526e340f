@file:JvmName("UpdatePreferencesTaskKt")

package com.squareup.account

import com.squareup.server.SimpleResponse
import com.squareup.server.account.status.Preferences
import com.squareup.util.Preconditions
import com.squareup.util.Strings

/**
 * Falls back to the error title and message when the plain ones are blank.
 */
internal fun Preferences.asSimpleResponse(): SimpleResponse {
  // Title and message fall back independently, so a result can pair the server's title with the
  // error message.
  val title = if (Strings.isBlank(this.title)) error_title else this.title
  val message = if (Strings.isBlank(this.message)) error_message else this.message
  return SimpleResponse(Preconditions.nonNull(success, "success"), title, message)
}
