// Part of the back-end stand-in: the seller's savings accounts as the balance applet lists them.
// Each account's banking accounts (none unless given) are listed by `banking/list-accounts`, and
// the withholding (the share of each sale put into savings) set up for each (none unless set) by
// `WithholdingConfigService/ListWithholdingConfigs`, for the asked account ids.
package com.squareup.fakeserver

import com.squareup.protos.banking.Account
import com.squareup.protos.banking.ListAccountsRequest
import com.squareup.protos.banking.ListAccountsResponse
import com.squareup.protos.banking.ListWithholdingConfigsRequest
import com.squareup.protos.banking.ListWithholdingConfigsResponse
import com.squareup.protos.banking.WithholdingConfig

object SavingsEndpoints : Endpoints {
  class Store {
    private val accounts = HashMap<String, MutableList<Account>>()
    private val withholding = HashMap<String, WithholdingConfig>()

    /** Gives [owner] the banking [account] (in place of one with its id). */
    @Synchronized
    fun addAccount(owner: String, account: Account) {
      accounts.getOrPut(owner) { mutableListOf() }.run {
        removeAll { it.id == account.id }
        add(account)
      }
    }

    @Synchronized
    fun accounts(owner: String): List<Account> = accounts[owner].orEmpty().toList()

    /** Sets the withholding of [owner]'s account named by [config]'s account id. */
    @Synchronized
    fun setWithholding(owner: String, config: WithholdingConfig) {
      withholding["$owner/${requireNotNull(config.account_id)}"] = config
    }

    @Synchronized
    fun withholding(owner: String, accountId: String): WithholdingConfig? = withholding["$owner/$accountId"]
  }

  fun store(server: FakeServer): Store = server.state { Store() }

  override fun install(server: FakeServer) {
    server.route("POST", "/1.0/banking/list-accounts", authenticated = true) { request ->
      request.proto(ListAccountsRequest.ADAPTER)
      protoReply(ListAccountsResponse.ADAPTER, ListAccountsResponse(store(server).accounts(request.session!!.account)))
    }
    server.route(
      "POST",
      "/services/squareup.banking.WithholdingConfigService/ListWithholdingConfigs",
      authenticated = true
    ) { request ->
      val ask = request.proto(ListWithholdingConfigsRequest.ADAPTER)
      val owner = request.session!!.account
      val owned = store(server).accounts(owner).mapNotNull { it.id }.toSet()
      protoReply(
        ListWithholdingConfigsResponse.ADAPTER,
        ListWithholdingConfigsResponse(
          ask.account_ids.filter { it in owned }.mapNotNull { store(server).withholding(owner, it) }
        )
      )
    }
  }
}
