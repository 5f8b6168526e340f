// Part of the back-end stand-in: each signed-in account's public profile (GET /1.0/merchant/profile),
// unpublished, named after the location the session signed in to (else the account's first) until
// the merchant edits it.
package com.squareup.fakeserver

import com.squareup.server.account.MerchantProfileResponse

object MerchantProfileEndpoints : Endpoints {
  class Store {
    private val profiles = HashMap<String, MerchantProfileResponse.Entity>()

    @Synchronized
    fun profile(server: FakeServer, account: String, unit: String? = null): MerchantProfileResponse.Entity =
      profiles.getOrPut(account) {
        MerchantProfileResponse.Entity().apply {
          val units = AuthEndpoints.store(server).units(account)
          name = (units.firstOrNull { it.unit_token == unit } ?: units.firstOrNull())?.unit_display_name ?: account
          email = account
          country_code = "US"
        }
      }
  }

  fun store(server: FakeServer): Store = server.state { Store() }

  override fun install(server: FakeServer) {
    server.route("GET", "/1.0/merchant/profile", authenticated = true) { request ->
      Reply.json(MerchantProfileResponse(true, store(server).profile(server, request.session!!.account, request.session!!.unit)))
    }
  }
}
