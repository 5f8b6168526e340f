// Part of the back-end stand-in: the seller's balance as the balance applet reads and moves it.
// The balance itself is the balance summary TransactionHistoryEndpoints keeps for each account; a
// transfer out of it (create-transfer) takes its amount off that balance, refused when it is not
// positive or exceeds the balance, and is kept with the account's transfers and when it was made.
// Each account's balance status (what it may view and move, none unless set) is kept here, and its
// bank accounts: the active one and the one being verified (pending, while the active one stays),
// none unless linked; get-bank-accounts answers both. A verification in progress may be canceled
// (bank-accounts/cancel-verification, BankAccountEndpoints), and an account awaiting its email
// confirmation have the email sent again (counted) or be confirmed with the email's token, becoming
// the active, verified account. An instant payout also takes its fee (the
// account's instant deposit fee: a flat amount plus basis points of the amount, rounded half up;
// none unless set, and the account status carries it) and is refused unless the balance summary's
// instant deposit details give a linked debit card and a maximum the amount is within. The debit
// card linked for instant transfers (BankAccountEndpoints links it) is kept here too: the first one
// is linked at once (the account status and the balance summary then name it), a change waits for
// the seller to confirm it with the token emailed (the email may be sent again, counted).
// The unified activity lists the balance summary's card activity (pending events under PENDING, the
// others under COMPLETED) and the transfers out, newest first, narrowed to the asked types and
// paged by the asked batch size; get-unified-activity-details answers one of them with whether its
// spending was marked personal (set-transaction-category, kept per transaction). The balance report
// (balance-reporter/get-balance-report) lists the same activities as card spend and transfers, by
// state and kind, paged; its item details carry the card spend's expense type. The balance-as-
// default assignment an account recorded (record-balance-as-default-assignment) is answered back
// (get-balance-as-default-assignment; not in the experiment until one is recorded).
package com.squareup.fakeserver

import com.squareup.protos.balancereporter.BalanceReportItem
import com.squareup.protos.balancereporter.BalanceReportItemDetail
import com.squareup.protos.balancereporter.BalanceReportItemState
import com.squareup.protos.balancereporter.BalanceReportItemStateCategory
import com.squareup.protos.balancereporter.BalanceReportItemTypeCategory
import com.squareup.protos.balancereporter.service.GetBalanceReportItemDetailsRequest
import com.squareup.protos.balancereporter.service.GetBalanceReportItemDetailsResponse
import com.squareup.protos.balancereporter.service.GetBalanceReportRequest
import com.squareup.protos.balancereporter.service.GetBalanceReportResponse
import com.squareup.protos.bizbank.GetUnifiedActivitiesRequest
import com.squareup.protos.common.time.DateTime
import com.squareup.protos.connect.v2.common.Currency
import com.squareup.protos.connect.v2.common.Money as ConnectMoney
import com.squareup.protos.bizbank.GetUnifiedActivityDetailsRequest
import com.squareup.protos.bizbank.GetUnifiedActivityDetailsResponse
import com.squareup.protos.bizbank.UnifiedActivityDetails
import com.squareup.protos.bizbank.service.BalanceAsDefaultAssignment
import com.squareup.protos.bizbank.service.GetBalanceAsDefaultAssignmentRequest
import com.squareup.protos.bizbank.service.GetBalanceAsDefaultAssignmentResponse
import com.squareup.protos.bizbank.service.RecordBalanceAsDefaultAssignmentRequest
import com.squareup.protos.bizbank.service.RecordBalanceAsDefaultAssignmentResponse
import com.squareup.protos.client.bills.CardTender
import com.squareup.protos.client.bizbank.SetTransactionCategoryRequest
import com.squareup.protos.client.bizbank.SetTransactionCategoryResponse
import com.squareup.protos.client.deposits.CardInfo
import com.squareup.protos.client.deposits.InstantDepositDetails
import com.squareup.protos.bizbank.GetUnifiedActivitiesRequest.ActivityStateCategory
import com.squareup.protos.bizbank.GetUnifiedActivitiesResponse
import com.squareup.protos.bizbank.UnifiedActivity
import com.squareup.protos.bizbank.UnifiedActivity.ActivityState
import com.squareup.protos.bizbank.UnifiedActivity.ActivityType
import com.squareup.protos.client.Status
import com.squareup.protos.client.bizbank.CardActivityEvent.TransactionState
import com.squareup.protos.client.bankaccount.BankAccount
import com.squareup.protos.client.bankaccount.BankAccountVerificationState
import com.squareup.protos.client.bankaccount.GetBankAccountsRequest
import com.squareup.protos.client.bankaccount.GetBankAccountsResponse
import com.squareup.protos.deposits.BalanceActivityType
import com.squareup.protos.deposits.CreateTransferRequest
import com.squareup.protos.deposits.CreateTransferResponse
import com.squareup.protos.deposits.GetBalanceStatusRequest
import com.squareup.protos.deposits.GetBalanceStatusResponse
import com.squareup.server.account.status.InstantDeposits

object BalanceEndpoints : Endpoints {
  /** A debit card linked for instant transfers, and the token confirming a change to it. */
  data class DebitCard(
    val token: String,
    val brand: CardTender.Card.Brand,
    val panSuffix: String,
    val confirmationToken: String? = null
  )

  private val VERIFYING = setOf(
    BankAccountVerificationState.VERIFICATION_IN_PROGRESS,
    BankAccountVerificationState.AWAITING_EMAIL_CONFIRMATION
  )

  class Store {
    private val statuses = HashMap<String, GetBalanceStatusResponse>()
    private val bankAccounts = HashMap<String, BankAccount>()
    private val pendingBankAccounts = HashMap<String, BankAccount>()
    private val verificationEmails = HashMap<String, Int>()
    private val personalExpenses = HashMap<String, Boolean>()
    private val assignments = HashMap<String, BalanceAsDefaultAssignment>()
    private val transfers = HashMap<String, MutableList<CreateTransferRequest>>()
    private val transferTimes = HashMap<String, MutableList<Long>>()
    private val done = HashMap<String, CreateTransferResponse>()
    private val instantDepositFees = HashMap<String, InstantDeposits.FeeStructure>()
    private val debitCards = HashMap<String, DebitCard>()
    private val pendingDebitCards = HashMap<String, DebitCard>()
    private val cardEmails = HashMap<String, Int>()
    private val random = java.util.Random()

    @Synchronized
    fun setInstantDepositFee(account: String, fee: InstantDeposits.FeeStructure) {
      instantDepositFees[account] = fee
    }

    /**
     * The instant deposit settings the account status carries: the fee and the linked debit card;
     * null when neither was set.
     */
    @Synchronized
    fun instantDeposits(account: String): InstantDeposits? {
      val fee = instantDepositFees[account]
      val card = debitCards[account]
      if (fee == null && card == null) return null
      val charged = fee ?: InstantDeposits.FeeStructure.Builder().build()
      return InstantDeposits.Builder().instant_deposit_fee(charged).same_day_deposit_fee(charged)
        .linked_card(card?.let {
          InstantDeposits.LinkedCard(
            InstantDeposits.LinkedCard.CardDetails(CardTender.Card.EntryMethod.KEYED, it.brand, it.panSuffix),
            InstantDeposits.LinkedCard.CardStatus.VERIFIED
          )
        })
        .build()
    }

    /** [account]'s linked debit card; null when none is. */
    @Synchronized
    fun debitCard(account: String): DebitCard? = debitCards[account]

    /** [account]'s debit card waiting for its change to be confirmed; null when none is. */
    @Synchronized
    fun pendingDebitCard(account: String): DebitCard? = pendingDebitCards[account]

    /** The confirmation token last emailed for [account]'s pending debit card; null when none is pending. */
    @Synchronized
    fun cardConfirmationToken(account: String): String? = pendingDebitCards[account]?.confirmationToken

    /** How many times the confirmation email of [account]'s pending debit card was sent again. */
    @Synchronized
    fun cardEmailsResent(account: String): Int = cardEmails[account] ?: 0

    /**
     * Links [card] to [account]: it becomes the linked card (the one the balance summary [history]
     * keeps names it) when none is linked, else it waits for the change to be confirmed with the
     * token emailed to the seller. Answers whether it is linked now.
     */
    @Synchronized
    fun linkDebitCard(history: TransactionHistoryEndpoints.Store, account: String, card: DebitCard): Boolean {
      if (debitCards[account] == null) {
        makeLinked(history, account, card)
        return true
      }
      pendingDebitCards[account] = card.copy(confirmationToken = "confirm-${card.token}-${random.nextInt(1_000_000)}")
      return false
    }

    /** Sends the pending card's confirmation email again; false when no card is pending. */
    @Synchronized
    fun resendCardEmail(account: String): Boolean {
      if (pendingDebitCards[account] == null) return false
      cardEmails[account] = (cardEmails[account] ?: 0) + 1
      return true
    }

    /** Confirms the change to [account]'s pending card with [token]; false when it doesn't match. */
    @Synchronized
    fun confirmDebitCard(history: TransactionHistoryEndpoints.Store, account: String, token: String?): Boolean {
      val pending = pendingDebitCards[account]
      if (pending == null || token == null || pending.confirmationToken != token) return false
      pendingDebitCards -= account
      makeLinked(history, account, pending.copy(confirmationToken = null))
      return true
    }

    private fun makeLinked(history: TransactionHistoryEndpoints.Store, account: String, card: DebitCard) {
      debitCards[account] = card
      val summary = history.balanceSummary(account)
      val details = summary.instant_deposit_details ?: InstantDepositDetails()
      history.setBalanceSummary(
        account,
        summary.copy(
          instant_deposit_details = details.copy(
            linked_card = CardInfo(
              brand = card.brand,
              pan_suffix = card.panSuffix,
              supports_instant_deposit = true,
              instrument_token = card.token
            )
          )
        )
      )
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

    /**
     * Links [bankAccount] to [account]: one being verified (in progress or awaiting its email
     * confirmation) is the pending one while the active one stays; any other becomes the active
     * bank account, ending any verification under way.
     */
    @Synchronized
    fun linkBankAccount(account: String, bankAccount: BankAccount) {
      if (bankAccount.verification_state in VERIFYING) {
        pendingBankAccounts[account] = bankAccount
      } else {
        bankAccounts[account] = bankAccount
        pendingBankAccounts -= account
      }
    }

    /** [account]'s latest linked bank account: the pending one, else the active one. */
    @Synchronized
    fun bankAccount(account: String): BankAccount? = pendingBankAccounts[account] ?: bankAccounts[account]

    @Synchronized
    fun activeBankAccount(account: String): BankAccount? = bankAccounts[account]

    @Synchronized
    fun pendingBankAccount(account: String): BankAccount? = pendingBankAccounts[account]

    /** Ends the verification of [account]'s pending bank account [token]; false when none is under way. */
    @Synchronized
    fun cancelVerification(account: String, token: String?): Boolean {
      val pending = pendingBankAccounts[account]
      if (pending?.bank_account_token != token ||
        pending?.verification_state != BankAccountVerificationState.VERIFICATION_IN_PROGRESS
      ) {
        return false
      }
      pendingBankAccounts -= account
      return true
    }

    /**
     * Sends the confirmation email of [account]'s pending bank account [token] again; false unless
     * it awaits its email confirmation.
     */
    @Synchronized
    fun resendVerificationEmail(account: String, token: String?): Boolean {
      val pending = pendingBankAccounts[account]
      if (pending?.bank_account_token != token ||
        pending?.verification_state != BankAccountVerificationState.AWAITING_EMAIL_CONFIRMATION
      ) {
        return false
      }
      verificationEmails[account] = (verificationEmails[account] ?: 0) + 1
      return true
    }

    /**
     * The token the confirmation email of [account]'s pending bank account carries, while it awaits
     * that confirmation.
     */
    @Synchronized
    fun confirmationToken(account: String): String? = pendingBankAccounts[account]
      ?.takeIf { it.verification_state == BankAccountVerificationState.AWAITING_EMAIL_CONFIRMATION }
      ?.let { "confirm-${it.bank_account_token}" }

    /**
     * Confirms [account]'s pending bank account with the emailed [token]: it becomes the active,
     * verified account. False when the token is not that of an account awaiting confirmation.
     */
    @Synchronized
    fun confirmBankAccount(account: String, token: String?): Boolean {
      if (token == null || token != confirmationToken(account)) return false
      val pending = pendingBankAccounts.remove(account)!!
      bankAccounts[account] = pending.newBuilder().verification_state(BankAccountVerificationState.VERIFIED).build()
      return true
    }

    /** How many times [account]'s bank account confirmation email was sent again. */
    @Synchronized
    fun verificationEmailsResent(account: String): Int = verificationEmails[account] ?: 0

    /** Whether [account] marked the spending of transaction [token] as personal (null: never set). */
    @Synchronized
    fun isPersonalExpense(account: String, token: String): Boolean? = personalExpenses["$account/$token"]

    @Synchronized
    fun setPersonalExpense(account: String, token: String, personal: Boolean) {
      personalExpenses["$account/$token"] = personal
    }

    /** The balance-as-default assignment recorded for [account]; null when none was. */
    @Synchronized
    fun assignment(account: String): BalanceAsDefaultAssignment? = assignments[account]

    @Synchronized
    fun recordAssignment(account: String, assignment: BalanceAsDefaultAssignment) {
      assignments[account] = assignment
    }

    /** The transfers out of [account]'s balance, oldest first. */
    @Synchronized
    fun transfers(account: String): List<CreateTransferRequest> = transfers[account].orEmpty().toList()

    /** When each of [account]'s transfers out was made (milliseconds), oldest first. */
    @Synchronized
    fun transferTimes(account: String): List<Long> = transferTimes[account].orEmpty().toList()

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
      transferTimes.getOrPut(account) { mutableListOf() } += System.currentTimeMillis()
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
      UnifiedActivity.Builder().activity_token("card-$i").transaction_token("card-$i").description(event.description)
        .activity_type(ActivityType.CARD_PAYMENT).amount(event.amount)
        .latest_event_at(event.occurred_at?.date_string?.let(::dateTime))
        .activity_state(when (event.transaction_state) {
          TransactionState.PENDING -> ActivityState.PENDING
          TransactionState.DECLINED -> ActivityState.DECLINED
          else -> ActivityState.SETTLED
        })
        .build() to pending
    }
    val bank = store(server).activeBankAccount(account)?.bank_name
    val times = store(server).transferTimes(account)
    val transfers = store(server).transfers(account).mapIndexed { i, transfer ->
      val instant = transfer.balance_activity_type == BalanceActivityType.INSTANT_PAYOUT
      UnifiedActivity.Builder().activity_token("transfer-$i").transaction_token("transfer-$i").description(listOfNotNull("Transfer", bank).joinToString(" to "))
        .activity_type(if (instant) ActivityType.INSTANT_TRANSFER_OUT else ActivityType.STANDARD_TRANSFER_OUT)
        .activity_state(ActivityState.SETTLED)
        .latest_event_at(times.getOrNull(i)?.let { DateTime.Builder().instant_usec(it * 1_000L).build() })
        .amount(transfer.amount?.let { it.newBuilder().amount(-(it.amount ?: 0L)).build() })
        .build() to false
    }.reversed()
    return (transfers + card)
      .filter { (_, pending) -> category == null || pending == (category == ActivityStateCategory.PENDING) }
      .map { it.first }
  }

  /** The time of an ISO 8601 [date]; null when it doesn't parse. */
  private fun dateTime(date: String): DateTime? = runCatching {
    DateTime.Builder().instant_usec(java.time.OffsetDateTime.parse(date).toInstant().toEpochMilli() * 1_000L).build()
  }.getOrNull()

  /** [activity] as a balance report row, with what the report calls its kind. */
  private fun reportItem(activity: UnifiedActivity): Pair<BalanceReportItem, BalanceReportItemTypeCategory> =
    BalanceReportItem.Builder()
      .id(activity.activity_token)
      .transaction_id(activity.transaction_token)
      .title(activity.description)
      .description(if (activity.activity_type == ActivityType.CARD_PAYMENT) "Card spend" else "Transfer")
      .amount(activity.amount?.let { money ->
        ConnectMoney(money.amount, Currency.values().firstOrNull { it.name == money.currency_code?.name })
      })
      .latest_event_at(activity.latest_event_at ?: DateTime.Builder().instant_usec(0L).build())
      .state(BalanceReportItemState.DECLINED.takeIf { activity.activity_state == ActivityState.DECLINED })
      .build() to
      if (activity.activity_type == ActivityType.CARD_PAYMENT) {
        BalanceReportItemTypeCategory.CARD_SPEND
      } else {
        BalanceReportItemTypeCategory.TRANSFERS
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
          .active_bank_account(store(server).activeBankAccount(request.session!!.account))
          .pending_bank_account(store(server).pendingBankAccount(request.session!!.account))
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
    server.route("POST", "/1.0/bizbank/get-unified-activity-details", authenticated = true) { request ->
      val token = request.proto(GetUnifiedActivityDetailsRequest.ADAPTER).activity_token
      val account = request.session!!.account
      val activity = activities(server, account, null).firstOrNull { it.activity_token == token }
        ?: return@route Reply.error(404, "no such activity")
      protoReply(
        GetUnifiedActivityDetailsResponse.ADAPTER,
        GetUnifiedActivityDetailsResponse.Builder().response(
          GetUnifiedActivityDetailsResponse.Response.Builder()
            .unified_activity(activity)
            .unified_activity_details(
              UnifiedActivityDetails.Builder()
                .gross_amount(activity.amount)
                .net_amount(activity.amount)
                .is_personal_expense(store(server).isPersonalExpense(account, activity.transaction_token!!) ?: false)
                .build()
            )
            .build()
        ).build()
      )
    }
    server.route("POST", "/1.0/balance-reporter/get-balance-report", authenticated = true) { request ->
      val ask = request.proto(GetBalanceReportRequest.ADAPTER)
      val category = when (ask.activity_state_category) {
        BalanceReportItemStateCategory.PENDING -> ActivityStateCategory.PENDING
        BalanceReportItemStateCategory.COMPLETED -> ActivityStateCategory.COMPLETED
        else -> null
      }
      val kinds = ask.filters?.include_balance_item_type_categories.orEmpty()
      val all = activities(server, request.session!!.account, category).map(::reportItem)
        .filter { (_, kind) -> kinds.isEmpty() || kind in kinds }
        .map { (item, _) -> item }
      val from = ask.batch_request?.batch_token?.toIntOrNull() ?: 0
      val page = all.drop(from).take(ask.batch_request?.batch_size ?: all.size)
      protoReply(
        GetBalanceReportResponse.ADAPTER,
        GetBalanceReportResponse(
          pagination_token = (from + page.size).takeIf { it < all.size }?.toString(),
          balance_report_line_items = page.map { GetBalanceReportResponse.BalanceReportLineItem(balance_report_item = it) }
        )
      )
    }
    server.route("POST", "/1.0/balance-reporter/get-balance-report-item-details", authenticated = true) { request ->
      val id = request.proto(GetBalanceReportItemDetailsRequest.ADAPTER).balance_report_item_id
      val account = request.session!!.account
      val activity = activities(server, account, null).firstOrNull { it.activity_token == id }
        ?: return@route Reply.error(404, "no such balance report item")
      val (item, kind) = reportItem(activity)
      val expense = if (kind == BalanceReportItemTypeCategory.CARD_SPEND) {
        listOf(
          BalanceReportItemDetail.BalanceReportItemDetailLineItem(
            expense_type = BalanceReportItemDetail.BalanceReportItemDetailLineItem.ExpenseType(
              translated_label = "Expense type",
              is_personal_expense = store(server).isPersonalExpense(account, activity.transaction_token!!) ?: false
            )
          )
        )
      } else {
        emptyList()
      }
      protoReply(
        GetBalanceReportItemDetailsResponse.ADAPTER,
        GetBalanceReportItemDetailsResponse(detail = BalanceReportItemDetail(balance_report_item = item, line_items = expense))
      )
    }
    server.route("POST", "/1.0/bizbank/set-transaction-category", authenticated = true) { request ->
      val category = request.proto(SetTransactionCategoryRequest.ADAPTER)
      val account = request.session!!.account
      val known = activities(server, account, null).any { it.transaction_token == category.transaction_token }
      if (known && category.is_personal_expense != null) {
        store(server).setPersonalExpense(account, category.transaction_token!!, category.is_personal_expense!!)
      }
      protoReply(
        SetTransactionCategoryResponse.ADAPTER,
        SetTransactionCategoryResponse(
          status = if (known) Status(true, null, null) else Status(false, "Transaction not found", null)
        )
      )
    }
    server.route("POST", "/1.0/bizbank/record-balance-as-default-assignment", authenticated = true) { request ->
      val record = request.proto(RecordBalanceAsDefaultAssignmentRequest.ADAPTER)
      val assignment = record.assignment ?: throw BadRequest("no assignment")
      store(server).recordAssignment(request.session!!.account, assignment)
      protoReply(RecordBalanceAsDefaultAssignmentResponse.ADAPTER, RecordBalanceAsDefaultAssignmentResponse())
    }
    server.route("POST", "/1.0/bizbank/get-balance-as-default-assignment", authenticated = true) { request ->
      request.proto(GetBalanceAsDefaultAssignmentRequest.ADAPTER)
      val assignment = store(server).assignment(request.session!!.account)
      protoReply(
        GetBalanceAsDefaultAssignmentResponse.ADAPTER,
        GetBalanceAsDefaultAssignmentResponse(is_merchant_in_experiment = assignment != null, assignment = assignment)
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
