// Part of the back-end stand-in: the seller's balance as the balance applet reads and moves it.
// The balance itself is the balance summary TransactionHistoryEndpoints keeps for each account; a
// transfer out of it (create-transfer) takes its amount off that balance, refused when it is not
// positive or exceeds the balance, and is kept with the account's transfers. Each account's balance
// status (what it may view and move, none unless set) and its linked bank account (none unless
// set) are kept here too. An instant payout also takes its fee (the account's instant deposit fee:
// a flat amount plus basis points of the amount, rounded half up; none unless set, and the account
// status carries it) and is refused unless the balance summary's instant deposit details give a
// linked debit card and a maximum the amount is within. The unified activity lists the balance
// summary's card activity (pending events under PENDING, the others under COMPLETED) and the
// transfers out, newest first, narrowed to the asked types and paged by the asked batch size.
package com.squareup.fakeserver

import com.squareup.protos.bizbank.GetUnifiedActivitiesRequest
import com.squareup.protos.bizbank.GetUnifiedActivitiesRequest.ActivityStateCategory
import com.squareup.protos.bizbank.GetUnifiedActivitiesResponse
import com.squareup.protos.bizbank.UnifiedActivity
import com.squareup.protos.bizbank.UnifiedActivity.ActivityState
import com.squareup.protos.bizbank.UnifiedActivity.ActivityType
import com.squareup.protos.client.Status
import com.squareup.protos.client.bizbank.CardActivityEvent.TransactionState
import com.squareup.protos.client.bankaccount.BankAccount
import com.squareup.protos.client.bankaccount.GetBankAccountsRequest
import com.squareup.protos.client.bankaccount.GetBankAccountsResponse
import com.squareup.protos.deposits.BalanceActivityType
import com.squareup.protos.deposits.CreateTransferRequest
import com.squareup.protos.deposits.CreateTransferResponse
import com.squareup.protos.deposits.GetBalanceStatusRequest
import com.squareup.protos.deposits.GetBalanceStatusResponse
import com.squareup.server.account.status.InstantDeposits

object BalanceEndpoints : Endpoints {
  class Store {
    private val statuses = HashMap<String, GetBalanceStatusResponse>()
    private val bankAccounts = HashMap<String, BankAccount>()
    private val transfers = HashMap<String, MutableList<CreateTransferRequest>>()
    private val done = HashMap<String, CreateTransferResponse>()
    private val instantDepositFees = HashMap<String, InstantDeposits.FeeStructure>()

    @Synchronized
    fun setInstantDepositFee(account: String, fee: InstantDeposits.FeeStructure) {
      instantDepositFees[account] = fee
    }

    /** The instant deposit settings the account status carries; null when no fee was set. */
    @Synchronized
    fun instantDeposits(account: String): InstantDeposits? = instantDepositFees[account]?.let {
      InstantDeposits.Builder().instant_deposit_fee(it).same_day_deposit_fee(it).build()
    }

    /** The fee of an instant payout of [amount] cents from [account]'s balance. */
    @Synchronized
    fun instantDepositFee(account: String, amount: Long): Long {
      val fee = instantDepositFees[account] ?: return 0L
      val points = (fee.fee_basis_points ?: 0).toLong()
      return (fee.fee_amount?.amount ?: 0L) + (amount * points + 5_000L) / 10_000L
    }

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
      val instant = transfer.balance_activity_type == BalanceActivityType.INSTANT_PAYOUT
      val details = summary.instant_deposit_details
      if (instant && (details?.linked_card == null || amount > (details.max_deposit_amount?.amount ?: 0))) {
        return null
      }
      val taken = amount + if (instant) instantDepositFee(account, amount) else 0L
      if (amount <= 0 || taken > (balance.amount ?: 0)) return null
      history.setBalanceSummary(
        account,
        summary.copy(balance = balance.newBuilder().amount(balance.amount!! - taken).build())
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

  /** [account]'s activities in [category]: its card activity and its transfers out, newest first. */
  fun activities(server: FakeServer, account: String, category: ActivityStateCategory?): List<UnifiedActivity> {
    val card = TransactionHistoryEndpoints.store(server).balanceSummary(account).card_activity.mapIndexed { i, event ->
      val pending = event.transaction_state == TransactionState.PENDING
      UnifiedActivity.Builder().activity_token("card-$i").description(event.description)
        .activity_type(ActivityType.CARD_PAYMENT).amount(event.amount)
        .activity_state(when (event.transaction_state) {
          TransactionState.PENDING -> ActivityState.PENDING
          TransactionState.DECLINED -> ActivityState.DECLINED
          else -> ActivityState.SETTLED
        })
        .build() to pending
    }
    val bank = store(server).bankAccount(account)?.bank_name
    val transfers = store(server).transfers(account).mapIndexed { i, transfer ->
      val instant = transfer.balance_activity_type == BalanceActivityType.INSTANT_PAYOUT
      UnifiedActivity.Builder().activity_token("transfer-$i").description(listOfNotNull("Transfer", bank).joinToString(" to "))
        .activity_type(if (instant) ActivityType.INSTANT_TRANSFER_OUT else ActivityType.STANDARD_TRANSFER_OUT)
        .activity_state(ActivityState.SETTLED)
        .amount(transfer.amount?.let { it.newBuilder().amount(-(it.amount ?: 0L)).build() })
        .build() to false
    }.reversed()
    return (transfers + card)
      .filter { (_, pending) -> category == null || pending == (category == ActivityStateCategory.PENDING) }
      .map { it.first }
  }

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
    server.route("POST", "/1.0/bizbank/get-unified-activities", authenticated = true) { request ->
      val ask = request.proto(GetUnifiedActivitiesRequest.ADAPTER)
      val types = ask.filters?.include_activity_types.orEmpty()
      val all = activities(server, request.session!!.account, ask.activity_state_category)
        .filter { types.isEmpty() || it.activity_type in types }
      val from = ask.batch_request?.pagination_token?.toIntOrNull() ?: 0
      val page = all.drop(from).take(ask.batch_request?.batch_size ?: all.size)
      protoReply(
        GetUnifiedActivitiesResponse.ADAPTER,
        GetUnifiedActivitiesResponse.Builder().response(
          GetUnifiedActivitiesResponse.Response.Builder()
            .unified_activities(page)
            .pagination_token((from + page.size).takeIf { it < all.size }?.toString())
            .build()
        ).build()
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
