// Part of the back-end stand-in: the account and routing numbers of the seller's balance (its direct
// deposit account) as the balance applet shows them. Each account's direct deposit account (none
// unless set) is listed as its enabled balance instrument (`bankc/external-list-balance-instruments`),
// its full account number only once the seller was authorized with a code
// (`bizbank/create-user-authorization` without a card, SquareCardEndpoints), else only its last four
// digits. `deposits/get-eligibility-details` gives each asked activity type its daily limit: the
// account's limit on direct deposits in (none unless set).
package com.squareup.fakeserver

import com.squareup.protos.bankc.BalanceInstrument
import com.squareup.protos.bankc.BalanceInstrumentState
import com.squareup.protos.bankc.BalanceInstrumentType
import com.squareup.protos.bankc.ExternalListBalanceInstrumentsRequest
import com.squareup.protos.bankc.ExternalListBalanceInstrumentsResponse
import com.squareup.protos.common.Money
import com.squareup.protos.deposits.BalanceActivityType
import com.squareup.protos.deposits.GetEligibilityDetailsRequest
import com.squareup.protos.deposits.GetEligibilityDetailsResponse

object AccountAndRoutingEndpoints : Endpoints {
  /** A direct deposit account: its [accountNumber] and [routingNumber]. */
  data class DirectDepositAccount(val accountNumber: String, val routingNumber: String)

  class Store {
    private val accounts = HashMap<String, DirectDepositAccount>()
    private val limits = HashMap<String, Money>()

    @Synchronized
    fun setDirectDepositAccount(account: String, directDeposit: DirectDepositAccount) {
      accounts[account] = directDeposit
    }

    @Synchronized
    fun directDepositAccount(account: String): DirectDepositAccount? = accounts[account]

    /** Sets [account]'s daily limit on direct deposits into its balance. */
    @Synchronized
    fun setDirectDepositLimit(account: String, limit: Money) {
      limits[account] = limit
    }

    @Synchronized
    fun directDepositLimit(account: String): Money? = limits[account]
  }

  fun store(server: FakeServer): Store = server.state { Store() }

  override fun install(server: FakeServer) {
    server.route("POST", "/1.0/bankc/external-list-balance-instruments", authenticated = true) { request ->
      val ask = request.proto(ExternalListBalanceInstrumentsRequest.ADAPTER)
      val account = request.session!!.account
      val directDeposit = store(server).directDepositAccount(account)
        ?.takeIf { ask.instrument_type == null || ask.instrument_type == BalanceInstrumentType.DIRECT_DEPOSIT_ACCOUNT }
      val shown = SquareCardEndpoints.store(server).authorized(account, null)
      protoReply(
        ExternalListBalanceInstrumentsResponse.ADAPTER,
        ExternalListBalanceInstrumentsResponse(
          listOfNotNull(directDeposit?.let {
            BalanceInstrument(
              state = BalanceInstrumentState.ENABLED,
              direct_deposit_account = BalanceInstrument.DirectDepositAccount(
                account_number = it.accountNumber.takeIf { shown },
                account_number_suffix = it.accountNumber.takeLast(4),
                routing_number = it.routingNumber
              )
            )
          })
        )
      )
    }
    server.route("POST", "/1.0/deposits/get-eligibility-details", authenticated = true) { request ->
      val ask = request.proto(GetEligibilityDetailsRequest.ADAPTER)
      val limit = store(server).directDepositLimit(request.session!!.account)
      protoReply(
        GetEligibilityDetailsResponse.ADAPTER,
        GetEligibilityDetailsResponse(
          ask.activity_type.map {
            GetEligibilityDetailsResponse.EligibilityDetails(
              activity_type = it,
              static_daily_limit = limit.takeIf { _ -> it == BalanceActivityType.DIRECT_DEPOSIT_IN }
            )
          }
        )
      )
    }
  }
}
