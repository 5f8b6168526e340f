// Part of the back-end stand-in: the account status of the signed-in account: its user (the
// account's name as its id, the token and merchant of its first unit, its email, a US locale in
// dollars), the server's time, the preferences AccountPreferencesEndpoints keeps, and the feature
// groups, every flag at its default but can_onboard, set while an account made through
// AccountCreationEndpoints is not yet activated.
package com.squareup.fakeserver

import com.squareup.protos.common.CurrencyCode
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.server.account.status.User
import com.squareup.server.account.status.features.FlagsAndPermissions

object AccountStatusEndpoints : Endpoints {
  override fun install(server: FakeServer) {
    server.route("GET", "/1.0/account/status", authenticated = true) { request ->
      val account = request.session!!.account
      val unit = AuthEndpoints.store(server).units(account).firstOrNull()
      val user = User.Builder()
        .id(account)
        .token(unit?.unit_token ?: account)
        .merchant_token(unit?.merchant_token)
        .email(account)
        .locale(User.SquareLocale.Builder().country_code("US").currency_codes(listOf(CurrencyCode.USD)).build())
        .build()
      protoReply(
        AccountStatusResponse.ADAPTER,
        AccountStatusResponse.Builder()
          .success(true)
          .user(user)
          .server_time(java.time.Instant.now().toString())
          .preferences(AccountPreferencesEndpoints.store(server).preferences(account))
          .features(FlagsAndPermissions.Builder().can_onboard(AccountCreationEndpoints.store(server).canOnboard(account)).build())
          .build()
      )
    }
  }
}
