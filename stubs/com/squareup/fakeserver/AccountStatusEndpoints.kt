// Part of the back-end stand-in: the account status of the signed-in account: its user (the
// account's name as its id, the token and merchant of its first unit, its email, a US locale in
// dollars) and the feature groups, every flag at its default but can_onboard, set while an account
// made through AccountCreationEndpoints is not yet activated, pos.setup_guide, set once
// ChecklistEndpoints' store turned the account's setup guide on, and the invoices group an account
// is given (setInvoiceFeatures).
package com.squareup.fakeserver

import com.squareup.protos.common.CurrencyCode
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.server.account.status.User
import com.squareup.server.account.status.features.FlagsAndPermissions
import com.squareup.server.account.status.features.Invoices
import com.squareup.server.account.status.features.Pos
import java.util.concurrent.ConcurrentHashMap

object AccountStatusEndpoints : Endpoints {
  /** The invoices feature group of each account that has one. */
  class Store {
    val invoices = ConcurrentHashMap<String, Invoices>()
  }

  fun store(server: FakeServer): Store = server.state { Store() }

  fun setInvoiceFeatures(server: FakeServer, account: String, invoices: Invoices) {
    store(server).invoices[account] = invoices
  }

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
          .features(
            FlagsAndPermissions.Builder()
              .can_onboard(AccountCreationEndpoints.store(server).canOnboard(account))
              .invoices(store(server).invoices[account])
              .pos(Pos.Builder().setup_guide(ChecklistEndpoints.store(server).setupGuide(account)).build())
              .build()
          )
          .build()
      )
    }
  }
}
