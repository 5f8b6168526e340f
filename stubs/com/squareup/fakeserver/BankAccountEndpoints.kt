// Part of the back-end stand-in: linking the seller's bank account, and the instruments that the
// deposit settings offer for each kind of transfer. A link (link-bank-account) carries the
// account's password, checked as MultipassEndpoints keeps it, and the account's details; it is
// refused with a message when the password is wrong, the account number is missing or the
// routing number is not a valid ABA routing number. A linked account (taking instant transfers,
// verification in progress) becomes the bank account BalanceEndpoints keeps for the signed-in
// account (get-bank-accounts).
// get-eligible-instruments answers, for each asked payout, that linked account (eligible, which may
// be changed by linking another) or, without one, that a bank account is to be linked; paying in
// from a debit card is not offered.
package com.squareup.fakeserver

import com.squareup.banklinking.RoutingNumberUtil
import com.squareup.protos.client.Status
import com.squareup.protos.client.bankaccount.BankAccount
import com.squareup.protos.client.bankaccount.BankAccountVerificationState
import com.squareup.protos.client.bankaccount.LinkBankAccountRequest
import com.squareup.protos.client.bankaccount.LinkBankAccountResponse
import com.squareup.protos.deposits.BalanceActivityType
import com.squareup.protos.deposits.BankAccountInfo
import com.squareup.protos.deposits.EligibleInstrumentsForActivity
import com.squareup.protos.deposits.EligibleInstrumentsForActivity.AvailableInstrumentAction
import com.squareup.protos.deposits.EligibleInstrumentsForActivity.EligibleInstrumentActionState
import com.squareup.protos.deposits.GetEligibleInstrumentsRequest
import com.squareup.protos.deposits.GetEligibleInstrumentsResponse
import com.squareup.protos.deposits.InstrumentView

object BankAccountEndpoints : Endpoints {
  /** Why [link] of [account] is refused, or null when it may be linked. */
  private fun refusal(server: FakeServer, account: String, link: LinkBankAccountRequest): String? {
    val details = link.bank_account_details
    val routing = details?.primary_institution_number.orEmpty()
    return when {
      !MultipassEndpoints.store(server).matches(account, link.password) ->
        "The password does not match this account."
      details == null || details.account_number.isNullOrBlank() -> "Enter the account number."
      routing.length != RoutingNumberUtil.ROUTING_TRANSIT_NUMBER_LENGTH ||
        !routing.all { it.isDigit() } || !RoutingNumberUtil.isRoutingTransitNumber(routing) ->
        "The routing number $routing is not a valid routing number."
      else -> null
    }
  }

  private fun instruments(bankAccount: BankAccount?, type: BalanceActivityType) =
    when {
      type == BalanceActivityType.DEBIT_CARD_PAY_IN -> EligibleInstrumentsForActivity(
        activity_type = type,
        eligible_instrument_action_state = EligibleInstrumentActionState.UNSUPPORTED
      )
      bankAccount == null -> EligibleInstrumentsForActivity(
        activity_type = type,
        eligible_instrument_action_state = EligibleInstrumentActionState.ACTION_REQUIRED,
        available_action = listOf(AvailableInstrumentAction.LINK_BANK_ACCOUNT)
      )
      else -> EligibleInstrumentsForActivity(
        activity_type = type,
        eligible_instrument_action_state = EligibleInstrumentActionState.ELIGIBLE,
        instrument = listOf(
          InstrumentView(
            instrument_token = bankAccount.bank_account_token,
            bank_account_summary = InstrumentView.BankAccountSummary(
              bank_name = bankAccount.bank_name,
              account_number_suffix = bankAccount.account_number_suffix,
              state = if (bankAccount.verification_state == BankAccountVerificationState.VERIFIED) {
                BankAccountInfo.BankAccountState.ACTIVE
              } else {
                BankAccountInfo.BankAccountState.VERIFICATION_IN_PROGRESS
              }
            )
          )
        ),
        available_action = listOf(AvailableInstrumentAction.LINK_BANK_ACCOUNT)
      )
    }

  override fun install(server: FakeServer) {
    server.route("POST", "/1.0/bank-accounts/link-bank-account", authenticated = true) { request ->
      val link = request.proto(LinkBankAccountRequest.ADAPTER)
      val account = request.session!!.account
      val refused = refusal(server, account, link)
      if (refused != null) {
        return@route protoReply(
          LinkBankAccountResponse.ADAPTER,
          LinkBankAccountResponse.Builder()
            .status(Status(false, "Bank account not linked", refused))
            .error_message(refused)
            .build()
        )
      }
      val details = link.bank_account_details!!
      val suffix = details.account_number.takeLast(4)
      val bankAccount = BankAccount.Builder()
        .bank_account_token("bank-account-${details.primary_institution_number}-$suffix")
        .bank_name("Bank ${details.primary_institution_number}")
        .account_name(details.account_name)
        .account_number_suffix(suffix)
        .account_type(details.account_type)
        .primary_institution_number(details.primary_institution_number)
        .secondary_institution_number(details.secondary_institution_number)
        .verification_state(BankAccountVerificationState.VERIFICATION_IN_PROGRESS)
        .supports_instant_transfer(true)
        .build()
      BalanceEndpoints.store(server).linkBankAccount(account, bankAccount)
      protoReply(
        LinkBankAccountResponse.ADAPTER,
        LinkBankAccountResponse.Builder().status(Status(true, null, null)).bank_account(bankAccount).build()
      )
    }
    server.route("POST", "/1.0/deposits/get-eligible-instruments", authenticated = true) { request ->
      val asked = request.proto(GetEligibleInstrumentsRequest.ADAPTER)
      val bankAccount = BalanceEndpoints.store(server).bankAccount(request.session!!.account)
      protoReply(
        GetEligibleInstrumentsResponse.ADAPTER,
        GetEligibleInstrumentsResponse(asked.activity_type.map { instruments(bankAccount, it) })
      )
    }
  }
}
