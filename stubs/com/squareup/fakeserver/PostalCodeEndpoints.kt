// Part of the back-end stand-in: the address service's postal code look-up, for a few US ZIP codes
// (the city or cities each belongs to, its main one marked); an unknown code has no places.
package com.squareup.fakeserver

import com.squareup.server.address.PostalCodeResponse
import com.squareup.server.address.PostalLocation

object PostalCodeEndpoints : Endpoints {
  /** The places of each known code. */
  val places: Map<String, List<PostalLocation>> = mapOf(
    "94103" to listOf(PostalLocation("San Francisco", "CA", true)),
    "10001" to listOf(PostalLocation("New York", "NY", true)),
    "60601" to listOf(PostalLocation("Chicago", "IL", true)),
    "98101" to listOf(PostalLocation("Seattle", "WA", true)),
    "07030" to listOf(PostalLocation("Hoboken", "NJ", true), PostalLocation("Jersey City", "NJ", false))
  )

  override fun install(server: FakeServer) {
    server.route("GET", "/1.0/postal-codes/{postal_code}", authenticated = true) { request ->
      Reply.json(PostalCodeResponse(places[request.pathParam("postal_code")].orEmpty()))
    }
  }
}
