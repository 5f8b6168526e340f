// Part of the back-end stand-in: linking the seller's bank account and debit card, and the
// instruments that the deposit settings offer for each kind of transfer. A link (link-bank-account)
// carries the account's password, checked as MultipassEndpoints keeps it, and the account's
// details; it is refused with a message when the password is wrong, the account number is missing
// or the routing number is not a valid ABA routing number. A linked account (taking instant
// transfers, verification in progress) becomes the pending bank account BalanceEndpoints keeps for
// the signed-in account (get-bank-accounts). cancel-verification ends the verification of that
// pending account, resend-verification-email sends the confirmation email of one awaiting it
// again, and confirm-bank-account confirms it with the email's token; each refuses any other
// account. A debit card for instant transfers (instantdeposits/
// link-card) is refused when its number fails the Luhn check, it has expired or it is not a Visa,
// Mastercard, American Express or Discover card; the first one is linked at once, a change waits
// (VERIFICATION_PENDING) for the token emailed to the seller (verify-card-change; resend-
// verification-email sends it again), as BalanceEndpoints keeps them.
// get-eligible-instruments answers, for each asked payout, that linked account (eligible, which may
// be changed by linking another, its confirmation email sent again while it awaits one) or, without
// one, that a bank account is to be linked; an instant payout with a debit card linked or pending
// answers the card (eligible once linked, with its change and, while pending, its email offered);
// paying in from a debit card is not offered.
package com.squareup.fakeserver

import com.squareup.banklinking.RoutingNumberUtil
import com.squareup.protos.client.Status
import com.squareup.protos.client.bankaccount.CancelVerificationRequest
import com.squareup.protos.client.bankaccount.CancelVerificationResponse
import com.squareup.protos.client.bankaccount.ConfirmBankAccountRequest
import com.squareup.protos.client.bankaccount.ConfirmBankAccountResponse
import com.squareup.protos.client.bankaccount.ResendVerificationEmailRequest
import com.squareup.protos.client.bankaccount.ResendVerificationEmailResponse
import com.squareup.protos.client.bills.CardData
import com.squareup.protos.client.bills.CardTender
import com.squareup.protos.client.instantdeposits.LinkCardRequest
import com.squareup.protos.client.instantdeposits.LinkCardResponse
import com.squareup.protos.client.instantdeposits.VerifyCardChangeRequest
import com.squareup.protos.client.instantdeposits.VerifyCardChangeResponse
import com.squareup.protos.ledger.service.GetInstantDepositAccountResponse.CardStatus
import com.squareup.protos.simple_instrument_store.model.Brand
import com.squareup.protos.client.instantdeposits.ResendVerificationEmailRequest as InstantDepositsResendEmailRequest
import com.squareup.protos.client.instantdeposits.ResendVerificationEmailResponse as InstantDepositsResendEmailResponse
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

  /** The brands a debit card linked for instant transfers may have, as instruments name them. */
  private val cardBrands = mapOf(
    CardTender.Card.Brand.VISA to Brand.VISA,
    CardTender.Card.Brand.MASTERCARD to Brand.MASTERCARD,
    CardTender.Card.Brand.AMERICAN_EXPRESS to Brand.AMEX,
    CardTender.Card.Brand.DISCOVER to Brand.DISCOVER
  )

  /** Why [card] can't be linked for instant transfers, or null when it can. */
  private fun cardRefusal(card: CardData.KeyedCard?): String? {
    val number = card?.card_number.orEmpty()
    val month = card?.expiry?.month?.toIntOrNull() ?: 0
    val year = card?.expiry?.year?.toIntOrNull()?.let { if (it < 100) 2000 + it else it } ?: 0
    val now = java.time.YearMonth.now()
    return when {
      number.length !in 12..19 || !number.all { it.isDigit() } || !luhn(number) -> "The card number is not valid."
      month !in 1..12 || java.time.YearMonth.of(year, month).isBefore(now) -> "The card has expired."
      CardPaymentEndpoints.brand(number) !in cardBrands -> "This card can't take instant transfers."
      else -> null
    }
  }

  private fun luhn(number: String): Boolean =
    number.reversed().mapIndexed { i, c ->
      val d = c - '0'
      if (i % 2 == 1) (d * 2).let { if (it > 9) it - 9 else it } else d
    }.sum() % 10 == 0

  private fun cardInstrument(card: BalanceEndpoints.DebitCard, pending: Boolean) = InstrumentView(
    instrument_token = card.token,
    card_summary = InstrumentView.CardSummary(
      brand = cardBrands[card.brand],
      pan_suffix = card.panSuffix,
      state = if (pending) CardStatus.VERIFICATION_PENDING else CardStatus.VERIFIED
    )
  )

  private fun instruments(
    bankAccount: BankAccount?,
    card: BalanceEndpoints.DebitCard?,
    pendingCard: BalanceEndpoints.DebitCard?,
    type: BalanceActivityType
  ) =
    when {
      type == BalanceActivityType.INSTANT_PAYOUT && (card != null || pendingCard != null) -> EligibleInstrumentsForActivity(
        activity_type = type,
        eligible_instrument_action_state = if (card != null) {
          EligibleInstrumentActionState.ELIGIBLE
        } else {
          EligibleInstrumentActionState.ACTION_REQUIRED
        },
        instrument = listOfNotNull(pendingCard?.let { cardInstrument(it, true) }, card?.let { cardInstrument(it, false) }),
        available_action = listOfNotNull(
          AvailableInstrumentAction.LINK_DEBIT_CARD,
          AvailableInstrumentAction.RESEND_CONFIRMATION_MESSAGE.takeIf { pendingCard != null }
        )
      )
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
              state = when (bankAccount.verification_state) {
                BankAccountVerificationState.VERIFIED -> BankAccountInfo.BankAccountState.ACTIVE
                BankAccountVerificationState.AWAITING_EMAIL_CONFIRMATION ->
                  BankAccountInfo.BankAccountState.AWAITING_2FA_CONFIRMATION
                else -> BankAccountInfo.BankAccountState.VERIFICATION_IN_PROGRESS
              }
            )
          )
        ),
        available_action = listOfNotNull(
          AvailableInstrumentAction.LINK_BANK_ACCOUNT,
          AvailableInstrumentAction.RESEND_CONFIRMATION_MESSAGE.takeIf {
            bankAccount.verification_state == BankAccountVerificationState.AWAITING_EMAIL_CONFIRMATION
          }
        )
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
      val account = request.session!!.account
      val balance = BalanceEndpoints.store(server)
      val bankAccount = balance.bankAccount(account)
      val card = balance.debitCard(account)
      val pendingCard = balance.pendingDebitCard(account)
      protoReply(
        GetEligibleInstrumentsResponse.ADAPTER,
        GetEligibleInstrumentsResponse(asked.activity_type.map { instruments(bankAccount, card, pendingCard, it) })
      )
    }
    server.route("POST", "/1.0/bank-accounts/cancel-verification", authenticated = true) { request ->
      val token = request.proto(CancelVerificationRequest.ADAPTER).bank_account_token
      val canceled = BalanceEndpoints.store(server).cancelVerification(request.session!!.account, token)
      protoReply(
        CancelVerificationResponse.ADAPTER,
        if (canceled) {
          CancelVerificationResponse.Builder().status(Status(true, null, null)).build()
        } else {
          val message = "No verification of this bank account is in progress."
          CancelVerificationResponse.Builder().status(Status(false, "Verification not canceled", message))
            .message(message).build()
        }
      )
    }
    server.route("POST", "/1.0/bank-accounts/confirm-bank-account", authenticated = true) { request ->
      val token = request.proto(ConfirmBankAccountRequest.ADAPTER).confirmation_token
      val confirmed = BalanceEndpoints.store(server).confirmBankAccount(request.session!!.account, token)
      protoReply(
        ConfirmBankAccountResponse.ADAPTER,
        ConfirmBankAccountResponse(
          if (confirmed) Status(true, null, null)
          else Status(false, "Bank account not confirmed", "This link is not valid for a bank account awaiting confirmation.")
        )
      )
    }
    server.route("POST", "/1.0/bank-accounts/resend-verification-email", authenticated = true) { request ->
      val token = request.proto(ResendVerificationEmailRequest.ADAPTER).bank_account_token
      val sent = BalanceEndpoints.store(server).resendVerificationEmail(request.session!!.account, token)
      protoReply(
        ResendVerificationEmailResponse.ADAPTER,
        ResendVerificationEmailResponse.Builder().status(
          if (sent) {
            Status(true, null, null)
          } else {
            Status(false, "Email not sent", "This bank account is not waiting for its confirmation email.")
          }
        ).build()
      )
    }
    server.route("POST", "/1.0/instantdeposits/link-card", authenticated = true) { request ->
      val keyed = request.proto(LinkCardRequest.ADAPTER).card_data?.keyed_card
      val refused = cardRefusal(keyed)
      if (refused != null) {
        return@route protoReply(
          LinkCardResponse.ADAPTER,
          LinkCardResponse.Builder().status(Status(false, "Card not linked", refused)).build()
        )
      }
      val number = keyed!!.card_number!!
      val card = BalanceEndpoints.DebitCard(
        token = "debit-card-${number.takeLast(4)}-${number.hashCode().toUInt()}",
        brand = CardPaymentEndpoints.brand(number),
        panSuffix = number.takeLast(4)
      )
      val account = request.session!!.account
      val linked = BalanceEndpoints.store(server).linkDebitCard(TransactionHistoryEndpoints.store(server), account, card)
      protoReply(
        LinkCardResponse.ADAPTER,
        LinkCardResponse.Builder().status(Status(true, null, null))
          .state(if (linked) null else LinkCardResponse.State.VERIFICATION_PENDING)
          .build()
      )
    }
    server.route("POST", "/1.0/instantdeposits/resend-verification-email", authenticated = true) { request ->
      request.proto(InstantDepositsResendEmailRequest.ADAPTER)
      val sent = BalanceEndpoints.store(server).resendCardEmail(request.session!!.account)
      protoReply(
        InstantDepositsResendEmailResponse.ADAPTER,
        InstantDepositsResendEmailResponse.Builder().status(Status(true, null, null))
          .state(if (sent) InstantDepositsResendEmailResponse.VerificationEmailState.SENT else null)
          .build()
      )
    }
    server.route("POST", "/1.0/instantdeposits/verify-card-change", authenticated = true) { request ->
      val token = request.proto(VerifyCardChangeRequest.ADAPTER).confirmation_debit_token
      val account = request.session!!.account
      val confirmed = BalanceEndpoints.store(server).confirmDebitCard(TransactionHistoryEndpoints.store(server), account, token)
      protoReply(
        VerifyCardChangeResponse.ADAPTER,
        VerifyCardChangeResponse.Builder().status(
          if (confirmed) {
            Status(true, null, null)
          } else {
            Status(false, "Card not verified", "This link is not valid for a card change.")
          }
        ).build()
      )
    }
  }
}
