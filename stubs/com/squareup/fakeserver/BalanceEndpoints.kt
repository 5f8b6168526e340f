// Part of the back-end stand-in: what the balance applet's overview reads beside the balance
// summary (which TransactionHistoryEndpoints keeps): each account's balance status (what it may
// view and move, nothing unless set) and its linked bank account (none unless set).
package com.squareup.fakeserver

import com.squareup.protos.client.Status
import com.squareup.protos.client.bankaccount.BankAccount
import com.squareup.protos.client.bankaccount.GetBankAccountsRequest
import com.squareup.protos.client.bankaccount.GetBankAccountsResponse
import com.squareup.protos.deposits.GetBalanceStatusRequest
import com.squareup.protos.deposits.GetBalanceStatusResponse

object BalanceEndpoints : Endpoints {
  class Store {
    private val statuses = HashMap<String, GetBalanceStatusResponse>()
    private val bankAccounts = HashMap<String, BankAccount>()

    @Synchronized
    fun setBalanceStatus(account: String, status: GetBalanceStatusResponse) {
      statuses[account] = status
    }

    @Synchronized
    fun balanceStatus(account: String): GetBalanceStatusResponse =
      statuses[account] ?: GetBalanceStatusResponse()

    @Synchronized
    fun linkBankAccount(account: String, bankAccount: BankAccount) {
      bankAccounts[account] = bankAccount
    }

    @Synchronized
    fun bankAccount(account: String): BankAccount? = bankAccounts[account]
  }

  fun store(server: FakeServer): Store = server.state { Store() }

  override fun install(server: FakeServer) {
    server.route("POST", "/1.0/bizbank/get-balance-status", authenticated = true) { request ->
      request.proto(GetBalanceStatusRequest.ADAPTER)
      protoReply(GetBalanceStatusResponse.ADAPTER, store(server).balanceStatus(request.session!!.account))
    }
    server.route("POST", "/1.0/bank-accounts/get-bank-accounts", authenticated = true) { request ->
      request.proto(GetBankAccountsRequest.ADAPTER)
      protoReply(
        GetBankAccountsResponse.ADAPTER,
        GetBankAccountsResponse.Builder()
          .status(Status.Builder().success(true).build())
          .active_bank_account(store(server).bankAccount(request.session!!.account))
          .build()
      )
    }
  }
}
