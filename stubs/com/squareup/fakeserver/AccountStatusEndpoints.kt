// Part of the back-end stand-in: the account status of the signed-in account: its user (the
// account's name as its id, the token and merchant of the unit the session picked, else its first, its email, a US locale in
// dollars), the server's time, the preferences AccountPreferencesEndpoints keeps, the smart tipping
// rule (tip amounts below $10, percentages from $10 up; a typed tip up to 50% of the amount, kept
// between $10 and $1,000: the stand-in's own figures), and the feature
// groups, every flag at its default but those granted to the account (grant), can_onboard, set
// while an account made through AccountCreationEndpoints is not yet activated, pos.setup_guide, set
// once ChecklistEndpoints' store turned the account's setup guide on, and the invoices group an
// account is given (setInvoiceFeatures), the payment limits an account is given (limits), the other
// tenders it takes (otherTenders), its merchant capabilities (capabilities) and the key keyed cards
// are encrypted with (CardPaymentEndpoints); card spending shows in the balance once
// SquareCardEndpoints has issued the account a card.
package com.squareup.fakeserver

import com.squareup.api.items.CalculationPhase
import com.squareup.api.items.Fee
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.server.account.status.AccountStatusResponse
import com.squareup.server.account.status.Disputes
import com.squareup.server.account.status.FeeType
import com.squareup.server.account.status.BusinessBanking
import com.squareup.server.account.status.FeeTypesProto
import com.squareup.server.account.status.Limits
import com.squareup.server.account.status.MerchantCapabilities
import com.squareup.server.account.status.MerchantUnit
import com.squareup.server.account.status.OtherTenderType
import com.squareup.server.account.status.Tipping
import com.squareup.server.account.status.User
import com.squareup.server.account.status.features.FlagsAndPermissions
import com.squareup.server.account.status.features.Invoices
import com.squareup.server.account.status.features.Pos
import java.util.concurrent.ConcurrentHashMap

object AccountStatusEndpoints : Endpoints {
  class Store {
    /** The invoices feature group of each account that has one. */
    val invoices = ConcurrentHashMap<String, Invoices>()
    /** The payment limits of each account that has them (without, $1.00 to $50,000.00). */
    val limits = ConcurrentHashMap<String, Limits>()
    /** The other tenders (check, custom ...) each account that has them takes. */
    val otherTenders = ConcurrentHashMap<String, List<OtherTenderType>>()
    /** The business address of each account that has one (on receipts, and shipments' origin). */
    val receiptAddresses = ConcurrentHashMap<String, User.ReceiptAddress>()
    /** The merchant capabilities of each account that has them (automatic SKUs). */
    val capabilities = ConcurrentHashMap<String, MerchantCapabilities>()
    /** The getting-started video of each account that has one (pairing help plays it). */
    val videoUrls = ConcurrentHashMap<String, String>()
    private val grants = HashMap<String, List<FlagsAndPermissions.Builder.() -> Unit>>()

    /** [flags] set on top of the defaults in each status of [account]. */
    @Synchronized
    fun grant(account: String, flags: FlagsAndPermissions.Builder.() -> Unit) {
      grants[account] = grants[account].orEmpty() + flags
    }

    @Synchronized
    fun features(account: String): FlagsAndPermissions.Builder =
      FlagsAndPermissions.Builder().apply { grants[account].orEmpty().forEach { it() } }
  }

  fun store(server: FakeServer): Store = server.state { Store() }

  fun setInvoiceFeatures(server: FakeServer, account: String, invoices: Invoices) {
    store(server).invoices[account] = invoices
  }

  /** The one kind of tax the account may create: added to the price, after discounts, 0% at first. */
  private val SALES_TAX = FeeType.Builder().id("sales_tax").name("Sales tax").is_default(true).percentage(0.0)
    .calculation_phase(CalculationPhase.FEE_SUBTOTAL_PHASE.value).inclusion_type(Fee.InclusionType.ADDITIVE).build()

  override fun install(server: FakeServer) {
    server.route("GET", "/1.0/account/status", authenticated = true) { request ->
      val account = request.session!!.account
      val units = AuthEndpoints.store(server).units(account)
      val unit = units.firstOrNull { it.unit_token == request.session!!.unit } ?: units.firstOrNull()
      val user = User.Builder()
        .id(account)
        .token(unit?.unit_token ?: account)
        .merchant_token(unit?.merchant_token)
        .email(account)
        .locale(User.SquareLocale.Builder().country_code("US").currency_codes(listOf(CurrencyCode.USD)).build())
        .receipt_address(store(server).receiptAddresses[account])
        .build()
      protoReply(
        AccountStatusResponse.ADAPTER,
        AccountStatusResponse.Builder()
          .success(true)
          .user(user)
          .merchant_units(units.map { MerchantUnit.Builder().token(it.unit_token).active(true).nickname(it.unit_display_name).build() })
          .server_time(java.time.Instant.now().toString())
          .tipping(Tipping.Builder().smart_tipping_threshold_money(Money(1000L, CurrencyCode.USD))
            .manual_tip_entry_max_percentage(50.0).manual_tip_entry_smallest_max_money(Money(1000L, CurrencyCode.USD))
            .manual_tip_entry_largest_max_money(Money(100_000L, CurrencyCode.USD)).build())
          .fee_types(FeeTypesProto.Builder().types(listOf(SALES_TAX)).build())
          .preferences(AccountPreferencesEndpoints.store(server).preferences(account))
          .limits(
            store(server).limits[account]
              ?: Limits.Builder().transaction_min_cents(100L).transaction_max_cents(5_000_000L).build()
          )
          .other_tenders(store(server).otherTenders[account].orEmpty())
          .merchant_capabilities(store(server).capabilities[account])
          .r12_getting_started_video_url(store(server).videoUrls[account])
          .store_and_forward_key(CardPaymentEndpoints.store(server).key)
          .gift_cards(GiftCardEndpoints.store(server, account).settings)
          .disputes(Disputes.Builder().has_active_disputes(CbmsDisputesEndpoints.store(server, account).hasActive()).build())
          .loyalty_program(LoyaltyEndpoints.store(server, account).program)
          .instant_deposits(BalanceEndpoints.store(server).instantDeposits(account))
          .business_banking(BusinessBanking.Builder().show_card_spend(SquareCardEndpoints.store(server).enabled(account)).build())
          .features(
            store(server).features(account).run {
              can_onboard(AccountCreationEndpoints.store(server).canOnboard(account))
                .invoices(store(server).invoices[account])
                .pos((pos?.newBuilder() ?: Pos.Builder()).setup_guide(ChecklistEndpoints.store(server).setupGuide(account)).build())
                .build()
            }
          )
          .build()
      )
    }
  }
}
