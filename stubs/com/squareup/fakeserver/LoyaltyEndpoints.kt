// Part of the back-end stand-in: each signed-in account's own loyalty program, customers' loyalty
// accounts and coupons. Its program (active, with its reward tiers) is what its account status
// carries (`program`); customers are enrolled by phone, one loyalty account per customer and per
// phone, each with its points balance. A phone already enrolled for another customer comes back as
// a conflict naming that customer; points adjusted by hand change the balance, which never goes
// below zero. A reward redeemed takes its tier's points and gives a coupon for the tier's reward (a
// whole-cart discount), kept in `coupons`; a balance short of the tier's points is refused. A
// redeem or adjustment retried with its request token is answered as the first time and done once.
// A customer's coupons not voided nor returned come with their status; a coupon returned gives its
// tier's points back; an account deleted is no longer found, and one transferred (with its points
// and coupons) moves to a customer who has none. An account's phone changed by its mapping takes a
// number no other account has (else the conflict names that customer); a buyer sent their status is
// texted their balance, kept in `texts`, once per request token. With the program's expiration
// policy, an account's points all expire one policy period after it was enrolled. A batch of
// accounts asked by token answers those found (an unknown token is left out), each with its phone
// mapping.
package com.squareup.fakeserver

import com.squareup.api.items.Discount
import com.squareup.protos.client.Status
import com.squareup.protos.client.coupons.Coupon
import com.squareup.protos.client.loyalty.AdjustPunchesRequest
import com.squareup.protos.client.loyalty.AdjustPunchesResponse
import com.squareup.protos.client.loyalty.BatchGetLoyaltyAccountsRequest
import com.squareup.protos.client.loyalty.BatchGetLoyaltyAccountsResponse
import com.squareup.protos.client.loyalty.CreateLoyaltyAccountRequest
import com.squareup.protos.client.loyalty.CreateLoyaltyAccountResponse
import com.squareup.protos.client.loyalty.CustomerIdentifier
import com.squareup.protos.client.loyalty.DeleteLoyaltyAccountRequest
import com.squareup.protos.client.loyalty.DeleteLoyaltyAccountResponse
import com.squareup.protos.client.loyalty.GetExpiringPointsStatusRequest
import com.squareup.protos.client.loyalty.GetExpiringPointsStatusResponse
import com.squareup.protos.client.loyalty.GetLoyaltyStatusForContactRequest
import com.squareup.protos.client.loyalty.GetLoyaltyStatusForContactResponse
import com.squareup.protos.client.loyalty.LoyaltyAccount
import com.squareup.protos.client.loyalty.LoyaltyAccountMapping
import com.squareup.protos.client.loyalty.LoyaltyMappingError
import com.squareup.protos.client.loyalty.LoyaltyStatus
import com.squareup.protos.client.loyalty.RedeemPointsRequest
import com.squareup.protos.client.loyalty.RedeemPointsResponse
import com.squareup.protos.client.loyalty.ReturnRewardRequest
import com.squareup.protos.client.loyalty.ReturnRewardResponse
import com.squareup.protos.client.loyalty.SendBuyerLoyaltyStatusRequest
import com.squareup.protos.client.loyalty.TransferLoyaltyAccountRequest
import com.squareup.protos.client.loyalty.TransferLoyaltyAccountResponse
import com.squareup.protos.client.loyalty.UpdateLoyaltyAccountMappingRequest
import com.squareup.protos.client.loyalty.UpdateLoyaltyAccountMappingResponse
import com.squareup.protos.client.loyalty.VoidCouponsRequest
import com.squareup.protos.client.loyalty.VoidCouponsResponse
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.common.time.DateTime
import com.squareup.server.account.status.CalendarPeriod
import com.squareup.server.account.status.LoyaltyProgram
import com.squareup.server.SimpleResponse
import com.squareup.server.account.status.RewardTier
import com.squareup.wire.ProtoAdapter
import java.time.Instant
import java.time.ZoneOffset
import java.time.temporal.ChronoUnit
import java.util.concurrent.ConcurrentHashMap

object LoyaltyEndpoints : Endpoints {
  private val OK = Status(true, null, null)

  private fun failed(title: String) = Status(false, title, null)

  /** A customer's loyalty account: found by its phone (digits only), holding [balance] points. */
  class Account(val token: String, var contactToken: String, var phone: String, val phoneToken: String) {
    var balance = 0
    /** When the customer was enrolled. */
    var enrolledAtMillis = System.currentTimeMillis()
  }

  class Store {
    /** The program the account status carries: active, points, one reward at 10 points. */
    var program: LoyaltyProgram = LoyaltyProgram.Builder()
        .program_status(LoyaltyProgram.ProgramStatus.ACTIVE)
        .program_type(LoyaltyProgram.LoyaltyProgramType.POINTS)
        .points_terminology(LoyaltyProgram.PointsTerminology.Builder().one("Point").other("Points").build())
        .reward_tiers(listOf(
            RewardTier.Builder().coupon_definition_token("reward-coffee").name("Free coffee").points(10L).build()
        ))
        .loyalty_program_id("program-1")
        .build()
    private val accounts = LinkedHashMap<String, Account>()
    /** The coupons given for rewards redeemed, in order. */
    val coupons = mutableListOf<Coupon>()
    /** When each coupon was given, by coupon id. */
    val redeemedAtMillis = HashMap<String, Long>()
    /** The loyalty account each coupon was given to, by coupon id. */
    val couponAccounts = HashMap<String, String>()
    /** The ids of the coupons voided or returned: no longer the customer's. */
    val spent = HashSet<String>()
    /** The texts sent to buyers of their status: each phone with the balance it was told. */
    val texts = mutableListOf<Pair<String, Int>>()
    /** The answer given to each request token, so a retried request is answered as the first time. */
    val answered = HashMap<String, Any>()
    private var next = 1

    @Synchronized
    fun byContact(contactToken: String?): Account? = accounts.values.firstOrNull { it.contactToken == contactToken }

    /** The loyalty accounts, in the order enrolled. */
    @Synchronized
    fun all(): List<Account> = accounts.values.toList()

    @Synchronized
    fun byToken(token: String?): Account? = accounts[token]

    @Synchronized
    fun delete(account: Account) {
      accounts.remove(account.token)
    }

    /** The coupons given to [account] that are neither voided nor returned, in order. */
    @Synchronized
    fun couponsOf(account: Account): List<Coupon> =
      coupons.filter { couponAccounts[it.coupon_id] == account.token && it.coupon_id !in spent }

    /** Gives [account] a coupon for [tier]'s reward. */
    @Synchronized
    fun give(account: Account, tier: RewardTier): Coupon = Coupon.Builder()
        .coupon_id("coupon-${coupons.size + 1}")
        .discount(Discount.Builder().id(tier.coupon_definition_token).name(tier.name).percentage("100").build())
        .build()
        .also {
          coupons += it
          redeemedAtMillis[it.coupon_id!!] = System.currentTimeMillis()
          couponAccounts[it.coupon_id!!] = account.token
        }

    @Synchronized
    fun byPhone(phone: String): Account? = accounts.values.firstOrNull { it.phone == phone }

    @Synchronized
    fun byPhoneToken(phoneToken: String?): Account? = accounts.values.firstOrNull { it.phoneToken == phoneToken }

    /** Enrolls [contactToken] by [phone]; a customer enrolled already keeps the account they have. */
    @Synchronized
    fun enroll(contactToken: String, phone: String): Account = byContact(contactToken)
        ?: Account("loyalty-account-$next", contactToken, phone, "phone-token-$next")
            .also { next++; accounts[it.token] = it }

    fun mapping(account: Account): LoyaltyAccountMapping = LoyaltyAccountMapping.Builder()
        .loyalty_account_mapping_token("mapping-${account.token}")
        .type(LoyaltyAccountMapping.Type.TYPE_PHONE)
        .id(account.phoneToken)
        .raw_id(account.phone)
        .build()

    fun proto(account: Account): LoyaltyAccount = LoyaltyAccount.Builder()
        .loyalty_account_token(account.token)
        .mappings(listOf(mapping(account)))
        .build()

    fun status(account: Account): LoyaltyStatus = LoyaltyStatus.Builder()
        .customer_identifier(CustomerIdentifier.Builder().phone_token(account.phoneToken).build())
        .phone_token(account.phoneToken)
        .balance(account.balance)
        .loyalty_account_token(account.token)
        .build()
  }

  class Stores : ConcurrentHashMap<String, Store>()

  /** The loyalty program, customers' accounts and coupons of [account]. */
  fun store(server: FakeServer, account: String): Store = server.state { Stores() }.getOrPut(account) { Store() }

  private fun <Q : Any, A : Any> FakeServer.rpc(
    path: String,
    requests: ProtoAdapter<Q>,
    answers: ProtoAdapter<A>,
    requestToken: (Q) -> String? = { null },
    handle: (Store, Q) -> A
  ) {
    route("POST", "/1.0/loyalty/$path", authenticated = true) { request ->
      val store = store(this, request.session!!.account)
      val body = request.proto(requests)
      protoReply(answers, synchronized(store) {
        val key = requestToken(body)?.let { "$path/$it" }
        @Suppress("UNCHECKED_CAST")
        key?.let { store.answered[it] as A? } ?: handle(store, body).also { answer -> key?.let { store.answered[it] = answer } }
      })
    }
  }

  override fun install(server: FakeServer) {
    server.rpc(
        "batch-get-loyalty-accounts", BatchGetLoyaltyAccountsRequest.ADAPTER,
        BatchGetLoyaltyAccountsResponse.ADAPTER
    ) { store, req ->
      BatchGetLoyaltyAccountsResponse(
          status = OK,
          loyaltyAccounts = req.loyalty_account_tokens.mapNotNull { store.byToken(it) }
              .associate { it.token to store.proto(it) }
      )
    }
    server.rpc(
        "get-loyalty-status-for-contact", GetLoyaltyStatusForContactRequest.ADAPTER,
        GetLoyaltyStatusForContactResponse.ADAPTER
    ) { store, req ->
      val account = store.byContact(req.contact_token)
      GetLoyaltyStatusForContactResponse.Builder()
          .status(OK)
          .loyalty_account(account?.let { store.proto(it) })
          .loyalty_status(listOfNotNull(account?.let { store.status(it) }))
          .coupon(account?.let { store.couponsOf(it) }.orEmpty())
          .build()
    }
    server.rpc(
        "get-expiring-points-status", GetExpiringPointsStatusRequest.ADAPTER,
        GetExpiringPointsStatusResponse.ADAPTER
    ) { store, req ->
      val account = store.byToken(req.loyalty_account_token)
      val period = store.program.expiration_policy?.expiration_period
      val unit = when (period?.unit) {
        CalendarPeriod.CalendarUnit.DAYS -> ChronoUnit.DAYS
        CalendarPeriod.CalendarUnit.WEEKS -> ChronoUnit.WEEKS
        CalendarPeriod.CalendarUnit.YEARS -> ChronoUnit.YEARS
        else -> ChronoUnit.MONTHS
      }
      val deadlines = if (account == null || period == null || account.balance <= 0) emptyList() else listOf(
          GetExpiringPointsStatusResponse.ExpiringPointsDeadline.Builder()
              .expires_at(DateTime.Builder().instant_usec(Instant.ofEpochMilli(account.enrolledAtMillis)
                  .atZone(ZoneOffset.UTC).plus(period.period ?: 0L, unit).toInstant().toEpochMilli() * 1000).build())
              .expiring_points_amount(account.balance.toLong())
              .build()
      )
      GetExpiringPointsStatusResponse.Builder().status(OK).upcoming_deadlines(deadlines).build()
    }
    server.rpc(
        "create-loyalty-account", CreateLoyaltyAccountRequest.ADAPTER, CreateLoyaltyAccountResponse.ADAPTER
    ) { store, req ->
      val phone = req.loyalty_account_mapping?.raw_id.orEmpty().filter { it.isDigit() }
      val contact = req.contact_token
      val other = store.byPhone(phone)
      when {
        contact.isNullOrEmpty() || phone.length < 10 ->
          CreateLoyaltyAccountResponse.Builder().status(failed("Invalid phone number")).build()
        other != null && other.contactToken != contact -> CreateLoyaltyAccountResponse.Builder()
            .status(OK)
            .conflicting_contacts(listOf(Contact.Builder().contact_token(other.contactToken).build()))
            .build()
        else -> CreateLoyaltyAccountResponse.Builder()
            .status(OK)
            .loyalty_account(store.proto(store.enroll(contact, phone)))
            .build()
      }
    }
    server.rpc("redeem-points", RedeemPointsRequest.ADAPTER, RedeemPointsResponse.ADAPTER, { it.request_token }) { store, req ->
      val account = store.byPhoneToken(req.phone_token)
      val tier = store.program.reward_tiers.firstOrNull { it.coupon_definition_token == req.coupon_definition_token }
      val points = tier?.points?.toInt() ?: 0
      if (account == null || tier == null || account.balance < points) {
        RedeemPointsResponse.Builder().status(failed("The reward could not be redeemed")).build()
      } else {
        account.balance -= points
        val coupon = store.give(account, tier)
        RedeemPointsResponse.Builder().status(OK).coupon(coupon).loyalty_status(store.status(account)).build()
      }
    }
    server.rpc("adjust-punches", AdjustPunchesRequest.ADAPTER, AdjustPunchesResponse.ADAPTER, { it.request_token }) { store, req ->
      val account = store.byPhoneToken(req.customer_identifier?.phone_token)
      val adjustment = req.adjustment ?: 0
      when {
        account == null -> AdjustPunchesResponse.Builder().status(failed("No loyalty account")).build()
        account.balance + adjustment < 0 -> AdjustPunchesResponse.Builder().status(failed("Not enough points")).build()
        else -> {
          account.balance += adjustment
          AdjustPunchesResponse.Builder().status(OK).build()
        }
      }
    }
    server.rpc("return-reward", ReturnRewardRequest.ADAPTER, ReturnRewardResponse.ADAPTER) { store, req ->
      val coupon = store.coupons.firstOrNull { it.coupon_id == req.coupon_token }
      val account = store.byToken(store.couponAccounts[req.coupon_token])
      val tier = store.program.reward_tiers.firstOrNull { it.coupon_definition_token == coupon?.discount?.id }
      if (coupon == null || account == null || coupon.coupon_id in store.spent) {
        ReturnRewardResponse.Builder().status(failed("The reward could not be returned")).build()
      } else {
        store.spent += coupon.coupon_id!!
        account.balance += tier?.points?.toInt() ?: 0
        ReturnRewardResponse.Builder().status(OK).build()
      }
    }
    server.rpc("void-coupons", VoidCouponsRequest.ADAPTER, VoidCouponsResponse.ADAPTER) { store, req ->
      val known = store.coupons.mapNotNull { it.coupon_id }.filter { it !in store.spent }
      if (req.coupon_tokens.isEmpty() || !known.containsAll(req.coupon_tokens)) {
        VoidCouponsResponse.Builder().status(failed("The coupons could not be voided")).build()
      } else {
        store.spent += req.coupon_tokens
        VoidCouponsResponse.Builder().status(OK).build()
      }
    }
    server.rpc(
        "delete-loyalty-account", DeleteLoyaltyAccountRequest.ADAPTER, DeleteLoyaltyAccountResponse.ADAPTER
    ) { store, req ->
      val account = store.byToken(req.loyalty_account_token)
      if (account == null) {
        DeleteLoyaltyAccountResponse.Builder().status(failed("No loyalty account")).build()
      } else {
        store.delete(account)
        DeleteLoyaltyAccountResponse.Builder().status(OK).build()
      }
    }
    server.rpc(
        "transfer-loyalty-account", TransferLoyaltyAccountRequest.ADAPTER, TransferLoyaltyAccountResponse.ADAPTER
    ) { store, req ->
      val account = store.byToken(req.source_loyalty_account_token)
      val target = req.target_contact_token
      when {
        account == null || target.isNullOrEmpty() ->
          TransferLoyaltyAccountResponse.Builder().status(failed("No loyalty account")).build()
        store.byContact(target) != null ->
          TransferLoyaltyAccountResponse.Builder().status(failed("The customer has a loyalty account")).build()
        else -> {
          account.contactToken = target
          TransferLoyaltyAccountResponse.Builder().status(OK).build()
        }
      }
    }
    server.rpc(
        "update-loyalty-account-mapping", UpdateLoyaltyAccountMappingRequest.ADAPTER,
        UpdateLoyaltyAccountMappingResponse.ADAPTER
    ) { store, req ->
      val account = store.all().firstOrNull {
        store.mapping(it).loyalty_account_mapping_token == req.loyalty_account_mapping_token
      }
      val raw = req.loyalty_account_mapping?.raw_id.orEmpty()
      val phone = raw.filter { it.isDigit() }
      val other = store.byPhone(phone)
      when {
        account == null || phone.length < 10 ->
          UpdateLoyaltyAccountMappingResponse.Builder().status(failed("Invalid phone number")).build()
        other != null && other !== account -> UpdateLoyaltyAccountMappingResponse.Builder()
            .status(failed("The phone number belongs to another customer"))
            .conflicting_contacts(listOf(Contact.Builder().contact_token(other.contactToken).build()))
            .errors(listOf(LoyaltyMappingError.Builder().raw_value(raw).build()))
            .build()
        else -> {
          account.phone = phone
          UpdateLoyaltyAccountMappingResponse.Builder().status(OK).loyalty_account(store.proto(account)).build()
        }
      }
    }
    server.route("POST", "/1.0/loyalty/send-buyer-loyalty-status", authenticated = true) { request ->
      val store = store(server, request.session!!.account)
      val body = request.proto(SendBuyerLoyaltyStatusRequest.ADAPTER)
      Reply.json(synchronized(store) {
        val key = body.request_token?.let { "send-buyer-loyalty-status/$it" }
        key?.let { store.answered[it] as SimpleResponse? } ?: run {
          val account = store.byPhoneToken(body.phone_token)
          account?.let { store.texts += it.phone to it.balance }
          SimpleResponse(account != null, if (account == null) "No loyalty account" else null, null)
        }.also { answer -> key?.let { store.answered[it] = answer } }
      })
    }
  }
}
