// Stand-in for the consent SDK's response to a start: its type, code and message.
package com.onetrust.otpublishers.headless.Public.Response

class OTResponse(
  val responseType: String,
  val responseCode: Int,
  val responseMessage: String
) {
  override fun toString(): String =
    "OTResponse(type=$responseType, code=$responseCode, message=$responseMessage)"
}
