// Part of the back-end stand-in: gift cards. Each account's cards are kept by server token, each
// with its number (GAN), balance and history; a card registered is then found by its token, and a
// number the server doesn't take is refused. The account status names the first digits of the
// merchant's card numbers (`settings`, the BIN the app tells its gift cards by); a gift card typed
// in at the checkout comes as a keyed card with the bill's tenders (CardPaymentEndpoints) and is
// `redeem`ed: an active card holding the amount pays and its balance goes down, an unknown card or
// one short is refused. eGift cards: the account's eGift order configuration (none until set, as
// the seller sets it up elsewhere; `setEGiftConfiguration`) is answered with its themes and
// amounts; `v2/create-digital-gift-card` issues a new active eGift card (a number of the merchant's
// BIN) for the recipient's email, once per idempotence key; `create-gift-card-confirmation` sends
// an issued card's confirmation to an email (the card's recipient when none is given), kept in
// `confirmations`, once per idempotence key; an unknown card is refused. A refund to a gift card
// (BillHistoryEndpoints) adds to its balance (`refund`).
package com.squareup.fakeserver

import com.squareup.protos.client.Status
import com.squareup.protos.client.giftcards.ClearBalanceRequest
import com.squareup.protos.client.giftcards.ClearBalanceResponse
import com.squareup.protos.client.giftcards.CreateDigitalGiftCardRequest
import com.squareup.protos.client.giftcards.CreateDigitalGiftCardResponse
import com.squareup.protos.client.giftcards.CreateGiftCardConfirmationRequest
import com.squareup.protos.client.giftcards.CreateGiftCardConfirmationResponse
import com.squareup.protos.client.giftcards.EGiftOrderConfiguration
import com.squareup.protos.client.giftcards.EGiftTheme
import com.squareup.protos.client.giftcards.GetEGiftOrderConfigurationRequest
import com.squareup.protos.client.giftcards.GetEGiftOrderConfigurationResponse
import com.squareup.protos.client.giftcards.GetGiftCardByServerTokenRequest
import com.squareup.protos.client.giftcards.GetGiftCardByServerTokenResponse
import com.squareup.protos.client.giftcards.GiftCard
import com.squareup.protos.client.giftcards.ListHistoryEventsRequest
import com.squareup.protos.client.giftcards.ListHistoryEventsResponse
import com.squareup.protos.client.giftcards.RegisterGiftCardV2Request
import com.squareup.protos.client.giftcards.RegisterGiftCardV2Response
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.protos.common.time.DateTime
import com.squareup.server.account.status.GiftCards
import com.squareup.wire.ProtoAdapter
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object GiftCardEndpoints : Endpoints {
  private val OK = Status(true, null, null)

  private fun failed(title: String) = Status(false, title, null)

  /** The first digits of the merchant's gift card numbers. */
  const val BIN = "7783"

  /** A gift card number: 13 to 19 digits. */
  private val GAN = Regex("\\d{13,19}")

  class Card(val serverId: String, val gan: String, var state: GiftCard.State, var balance: Long) {
    val history = mutableListOf<ListHistoryEventsResponse.HistoryEvent>()
    /** An eGift card's public id and its recipient's email (null for a plastic card). */
    var v2Id: String? = null
    var recipientEmail: String? = null
  }

  /** A card's confirmation sent to [email]: the card's server token, why, and the payment it is for. */
  data class Confirmation(
    val serverId: String,
    val email: String?,
    val type: CreateGiftCardConfirmationRequest.Type?,
    val sourcePaymentId: String?
  )

  class Store {
    var currency: CurrencyCode = CurrencyCode.USD
    private val cards = LinkedHashMap<String, Card>()
    /** The card each idempotence key first registered or issued. */
    private val registrations = HashMap<String, String>()
    /** The eGift order configuration and its themes; null until the seller sets it up. */
    var eGiftConfiguration: EGiftOrderConfiguration? = null
    val eGiftThemes = mutableListOf<EGiftTheme>()
    /** The confirmations sent, in order. */
    val confirmations = mutableListOf<Confirmation>()
    private val confirmed = HashSet<String>()
    private var issued = 0

    /** Sets up the eGift cards the merchant sells: [configuration] with [themes]. */
    @Synchronized
    fun setEGiftConfiguration(configuration: EGiftOrderConfiguration?, themes: List<EGiftTheme> = emptyList()) {
      eGiftConfiguration = configuration
      eGiftThemes.clear()
      eGiftThemes += themes
    }

    /** Issues a new active eGift card for [email] (once per [key]), with no balance. */
    @Synchronized
    fun issueEGift(email: String?, key: String?): Card {
      key?.let { registrations[it] }?.let { return cards.getValue(it) }
      val body = BIN + (++issued).toString().padStart(11, '0')
      val card = Card(UUID.randomUUID().toString(), body + luhnDigit(body), GiftCard.State.ACTIVE, 0)
      card.v2Id = "gftc:" + card.serverId.replace("-", "")
      card.recipientEmail = email
      cards[card.serverId] = card
      key?.let { registrations[it] = card.serverId }
      return card
    }

    /** The card whose id of [type] is [value]. */
    @Synchronized
    fun byId(type: CreateGiftCardConfirmationRequest.GiftCardIdType?, value: String?): Card? = when (type) {
      CreateGiftCardConfirmationRequest.GiftCardIdType.GIFT_CARD_PREFIXED_ID -> cards.values.firstOrNull { it.v2Id == value }
      else -> cards[value]
    }

    /** Sends [card]'s confirmation (once per [key]). */
    @Synchronized
    fun confirm(card: Card, request: CreateGiftCardConfirmationRequest) {
      if (request.idempotence_key != null && !confirmed.add(request.idempotence_key)) return
      confirmations += Confirmation(
        card.serverId, request.recipient_email ?: card.recipientEmail, request.type, request.source_payment_id
      )
    }

    /**
     * The active card a refund goes to: by its server token, else by its number or (when only one
     * card ends so) the last digits of it.
     */
    @Synchronized
    fun refundDestination(serverToken: String?, pan: String?): Card? {
      val digits = pan?.filter { it.isDigit() }.orEmpty()
      val card = cards[serverToken]
          ?: digits.takeIf { it.isNotEmpty() }?.let { d -> byGan(d) ?: cards.values.singleOrNull { it.gan.endsWith(d) } }
      return card?.takeIf { it.state == GiftCard.State.ACTIVE }
    }

    /** Adds an active card with [balance] (in cents), as one sold earlier; returns its server token. */
    @Synchronized
    fun addCard(gan: String, balance: Long): String {
      val card = Card(UUID.randomUUID().toString(), gan, GiftCard.State.ACTIVE, 0)
      cards[card.serverId] = card
      change(card, balance, "Activated")
      return card.serverId
    }

    @Synchronized
    fun card(serverId: String?): Card? = cards[serverId]

    @Synchronized
    fun byGan(gan: String): Card? = cards.values.firstOrNull { it.gan == gan }

    @Synchronized
    fun register(gan: String, key: String?): Card {
      key?.let { registrations[it] }?.let { return cards.getValue(it) }
      val card = byGan(gan) ?: Card(UUID.randomUUID().toString(), gan, GiftCard.State.ACTIVE, 0)
          .also { cards[it.serverId] = it }
      key?.let { registrations[it] = card.serverId }
      return card
    }

    @Synchronized
    fun change(card: Card, amount: Long, description: String) {
      card.balance += amount
      card.history.add(
          0,
          ListHistoryEventsResponse.HistoryEvent.Builder()
              .amount(money(amount))
              .description(description)
              .created_at(DateTime.Builder().instant_usec(System.currentTimeMillis() * 1000).build())
              .build()
      )
    }

    fun money(amount: Long) = Money(amount, currency)

    fun proto(card: Card): GiftCard = GiftCard.Builder()
        .server_id(card.serverId)
        .state(card.state)
        .balance_money(money(card.balance))
        .pan_suffix(card.gan.takeLast(4))
        .gan(card.gan)
        .card_type(if (card.v2Id != null) GiftCard.CardType.ELECTRONIC else GiftCard.CardType.PHYSICAL)
        .v2_id(card.v2Id)
        .build()

    /** The gift card section of the account status. */
    val settings: GiftCards = GiftCards.Builder().bins(listOf(BIN)).build()

    fun isGiftCard(gan: String): Boolean = gan.startsWith(BIN)

    /** Takes [amount] from the active card [gan]: false (nothing taken) if it is unknown or short. */
    @Synchronized
    fun redeem(gan: String, amount: Money?): Boolean {
      val card = byGan(gan)?.takeIf { it.state == GiftCard.State.ACTIVE } ?: return false
      val cents = amount?.amount ?: 0L
      if (cents > card.balance) return false
      change(card, -cents, "Redeemed")
      return true
    }
  }

  /** The check digit that makes [digits] pass the Luhn check. */
  private fun luhnDigit(digits: String): Int {
    val sum = digits.reversed().mapIndexed { i, c ->
      val d = c - '0'
      if (i % 2 == 0) (d * 2).let { if (it > 9) it - 9 else it } else d
    }.sum()
    return (10 - sum % 10) % 10
  }

  class Stores : ConcurrentHashMap<String, Store>()

  /** The gift cards of [account]. */
  fun store(server: FakeServer, account: String): Store = server.state { Stores() }.getOrPut(account) { Store() }

  private fun <Q : Any, A : Any> FakeServer.rpc(
    path: String,
    requests: ProtoAdapter<Q>,
    answers: ProtoAdapter<A>,
    handle: (Store, Q) -> A
  ) {
    route("POST", "/1.0/giftcards/$path", authenticated = true) { request ->
      val store = store(this, request.session!!.account)
      protoReply(answers, synchronized(store) { handle(store, request.proto(requests)) })
    }
  }

  override fun install(server: FakeServer) {
    server.rpc("v2/register-gift-card", RegisterGiftCardV2Request.ADAPTER, RegisterGiftCardV2Response.ADAPTER) { store, req ->
      val gan = req.gan?.filter { !it.isWhitespace() }
      if (gan == null || !GAN.matches(gan)) {
        RegisterGiftCardV2Response(failed("Invalid gift card number"), null)
      } else {
        RegisterGiftCardV2Response(OK, store.proto(store.register(gan, req.idempotence_key)))
      }
    }
    server.rpc("get-gift-card", GetGiftCardByServerTokenRequest.ADAPTER, GetGiftCardByServerTokenResponse.ADAPTER) { store, req ->
      val card = store.card(req.gift_card_server_token)
      if (card == null) GetGiftCardByServerTokenResponse(failed("Gift card not found"), null)
      else GetGiftCardByServerTokenResponse(OK, store.proto(card))
    }
    server.rpc("clear-balance", ClearBalanceRequest.ADAPTER, ClearBalanceResponse.ADAPTER) { store, req ->
      val card = store.card(req.gift_card_server_token)
          ?: return@rpc ClearBalanceResponse(failed("Gift card not found"), null)
      if (card.balance != 0L) store.change(card, -card.balance, req.notes ?: "Balance cleared")
      ClearBalanceResponse(OK, store.proto(card))
    }
    server.rpc("list-history-events", ListHistoryEventsRequest.ADAPTER, ListHistoryEventsResponse.ADAPTER) { store, req ->
      val card = store.card(req.gift_card_token)
          ?: return@rpc ListHistoryEventsResponse(failed("Gift card not found"), null, emptyList())
      val size = req.size?.takeIf { it > 0 } ?: card.history.size
      ListHistoryEventsResponse(OK, store.money(card.balance), card.history.take(size))
    }
    server.rpc("get-egift-order-configuration", GetEGiftOrderConfigurationRequest.ADAPTER, GetEGiftOrderConfigurationResponse.ADAPTER) { store, _ ->
      GetEGiftOrderConfigurationResponse.Builder()
          .status(OK)
          .order_configuration(store.eGiftConfiguration)
          .all_egift_themes(store.eGiftThemes.toList())
          .denomination_amounts(store.eGiftConfiguration?.denomination_amounts.orEmpty())
          .build()
    }
    server.rpc("v2/create-digital-gift-card", CreateDigitalGiftCardRequest.ADAPTER, CreateDigitalGiftCardResponse.ADAPTER) { store, req ->
      val email = req.digital_gift_card_details?.recipient_email
      if (email.isNullOrBlank()) CreateDigitalGiftCardResponse(failed("An email address is needed"), null)
      else CreateDigitalGiftCardResponse(OK, store.proto(store.issueEGift(email, req.idempotence_key)))
    }
    server.rpc("create-gift-card-confirmation", CreateGiftCardConfirmationRequest.ADAPTER, CreateGiftCardConfirmationResponse.ADAPTER) { store, req ->
      val card = store.byId(req.gift_card_id?.type, req.gift_card_id?.value)
          ?: return@rpc CreateGiftCardConfirmationResponse(failed("Gift card not found"))
      store.confirm(card, req)
      CreateGiftCardConfirmationResponse(OK)
    }
  }
}
