// Stand-in for the consent SDK's location of the user: a country and a state (or region).
package com.onetrust.otpublishers.headless.Public.DataModel

class OTGeolocationModel(
  val country: String?,
  val state: String?
)
