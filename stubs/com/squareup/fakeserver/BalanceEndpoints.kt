// Part of the back-end stand-in: the seller's balance as the balance applet reads and moves it.
// The balance itself is the balance summary TransactionHistoryEndpoints keeps for each account; a
// transfer out of it (create-transfer) takes its amount off that balance, refused when it is not
// positive or exceeds the balance, and is kept with the account's transfers. Each account's balance
// status (what it may view and move, none unless set) and its linked bank account (none unless
// set) are kept here too.
package com.squareup.fakeserver

import com.squareup.protos.client.Status
import com.squareup.protos.client.bankaccount.BankAccount
import com.squareup.protos.client.bankaccount.GetBankAccountsRequest
import com.squareup.protos.client.bankaccount.GetBankAccountsResponse
import com.squareup.protos.deposits.CreateTransferRequest
import com.squareup.protos.deposits.CreateTransferResponse
import com.squareup.protos.deposits.GetBalanceStatusRequest
import com.squareup.protos.deposits.GetBalanceStatusResponse

object BalanceEndpoints : Endpoints {
  class Store {
    private val statuses = HashMap<String, GetBalanceStatusResponse>()
    private val bankAccounts = HashMap<String, BankAccount>()
    private val transfers = HashMap<String, MutableList<CreateTransferRequest>>()
    private val done = HashMap<String, CreateTransferResponse>()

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

    /** The transfers out of [account]'s balance, oldest first. */
    @Synchronized
    fun transfers(account: String): List<CreateTransferRequest> = transfers[account].orEmpty().toList()

    /**
     * Takes [transfer]'s amount off the balance [history] keeps for [account]; null when the amount
     * is not positive or more than the balance. A repeated idempotence key gets the first answer.
     */
    @Synchronized
    fun transfer(
      history: TransactionHistoryEndpoints.Store,
      account: String,
      transfer: CreateTransferRequest
    ): CreateTransferResponse? {
      val key = transfer.idempotence_key?.let { "$account/$it" }
      key?.let { done[it] }?.let { return it }
      val summary = history.balanceSummary(account)
      val balance = summary.balance ?: return null
      val amount = transfer.amount?.amount ?: return null
      if (amount <= 0 || amount > (balance.amount ?: 0)) return null
      history.setBalanceSummary(
        account,
        summary.copy(balance = balance.newBuilder().amount(balance.amount!! - amount).build())
      )
      transfers.getOrPut(account) { mutableListOf() } += transfer
      val response = CreateTransferResponse(
        balance_activity = CreateTransferResponse.BalanceActivity(amount = transfer.amount)
      )
      key?.let { done[it] = response }
      return response
    }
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
    server.route("POST", "/1.0/deposits/create-transfer", authenticated = true) { request ->
      val transfer = request.proto(CreateTransferRequest.ADAPTER)
      val response = store(server).transfer(
        TransactionHistoryEndpoints.store(server),
        request.session!!.account,
        transfer
      ) ?: return@route Reply.error(400, "the amount is not within the balance")
      protoReply(CreateTransferResponse.ADAPTER, response)
    }
  }
}
