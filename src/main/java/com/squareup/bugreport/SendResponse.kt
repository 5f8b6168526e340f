package com.squareup.bugreport

/**
 * The response from sending a bug report through a [BugReportSender].
 */
data class SendResponse(
  @JvmField val success: Boolean,
  @JvmField val responseString: String
)
