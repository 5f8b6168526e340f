// Part of the back-end stand-in: gift cards. Each account's cards are kept by server token, each
// with its number (GAN), balance and history; a card registered is then found by its token, and a
// number the server doesn't take is refused. The account status names the first digits of the
// merchant's card numbers (`settings`, the BIN the app tells its gift cards by); a gift card typed
// in at the checkout comes as a keyed card with the bill's tenders (CardPaymentEndpoints) and is
// `redeem`ed: an active card holding the amount pays and its balance goes down, an unknown card or
// one short is refused.
package com.squareup.fakeserver

import com.squareup.protos.client.Status
import com.squareup.protos.client.giftcards.ClearBalanceRequest
import com.squareup.protos.client.giftcards.ClearBalanceResponse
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
  }

  class Store {
    var currency: CurrencyCode = CurrencyCode.USD
    private val cards = LinkedHashMap<String, Card>()
    /** The card each idempotence key first registered. */
    private val registrations = HashMap<String, String>()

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
        .card_type(GiftCard.CardType.PHYSICAL)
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
  }
}
