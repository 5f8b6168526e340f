// Part of the back-end stand-in: each signed-in account's preferences (tipping, signatures, tender
// options, ...). An account starts with the three custom tip percentages 15, 20 and 25 (the
// stand-in's own figures). A change lays the fields it sets over those kept; the account status
// hands the kept preferences back, so a setting saved is read again after the app fetches its status.
package com.squareup.fakeserver

import com.squareup.server.account.overlayPreferences
import com.squareup.server.account.status.Preferences
import com.squareup.server.account.status.PreferencesRequest

object AccountPreferencesEndpoints : Endpoints {
  class Store {
    private val preferences = HashMap<String, Preferences>()

    @Synchronized
    fun preferences(account: String): Preferences =
      preferences[account] ?: Preferences.Builder().tipping_custom_percentages(listOf(15.0, 20.0, 25.0)).build()

    @Synchronized
    fun change(account: String, request: PreferencesRequest): Preferences =
      preferences(account).overlayPreferences(request).also { preferences[account] = it }
  }

  fun store(server: FakeServer): Store = server.state { Store() }

  override fun install(server: FakeServer) {
    server.route("PUT", "/1.0/account/preferences", authenticated = true) { request ->
      val changed = store(server).change(request.session!!.account, request.proto(PreferencesRequest.ADAPTER))
      protoReply(Preferences.ADAPTER, changed)
    }
  }
}
