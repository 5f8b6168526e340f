// Part of the back-end stand-in: the seller's Square cards as the balance applet manages them. Each
// account's cards are kept in the order they were issued (none unless given with `issue`), with
// whether its balance account is on (`get-enabled`; on once a card is issued). `list-cards` lists
// them; `toggle-card-freeze` locks an active card (DISABLED) or unlocks a locked one (ACTIVE) and
// answers with the card as it is now, refusing an unknown card or one in any other state;
// `deactivate-card` ends a card for good: it is no longer listed, and the request (with its reason)
// is kept among the account's `deactivations`.
package com.squareup.fakeserver

import com.squareup.protos.client.Status
import com.squareup.protos.client.bizbank.DeactivateCardRequest
import com.squareup.protos.client.bizbank.DeactivateCardResponse
import com.squareup.protos.client.bizbank.GetEnabledRequest
import com.squareup.protos.client.bizbank.GetEnabledResponse
import com.squareup.protos.client.bizbank.ListCardsRequest
import com.squareup.protos.client.bizbank.ListCardsResponse
import com.squareup.protos.client.bizbank.ListCardsResponse.CardData
import com.squareup.protos.client.bizbank.ToggleCardFreezeRequest
import com.squareup.protos.client.bizbank.ToggleCardFreezeResponse

object SquareCardEndpoints : Endpoints {
  class Store {
    private val cards = HashMap<String, MutableList<CardData>>()
    private val deactivations = HashMap<String, MutableList<DeactivateCardRequest>>()
    private val enabled = HashSet<String>()

    /** Gives [account] the [card] (in place of one with its token), its balance account turned on. */
    @Synchronized
    fun issue(account: String, card: CardData) {
      cards.getOrPut(account) { mutableListOf() }.run {
        removeAll { it.card_token == card.card_token }
        add(card)
      }
      enabled += account
    }

    @Synchronized
    fun cards(account: String): List<CardData> = cards[account].orEmpty().toList()

    @Synchronized
    fun enabled(account: String): Boolean = account in enabled

    @Synchronized
    fun deactivations(account: String): List<DeactivateCardRequest> =
      deactivations[account].orEmpty().toList()

    /** Sets the card [token] of [account] to [state] when it is in [from]; null when it is not. */
    @Synchronized
    fun move(account: String, token: String?, from: Set<CardData.CardState>, state: CardData.CardState): CardData? {
      val list = cards[account] ?: return null
      val index = list.indexOfFirst { it.card_token == token && it.card_state in from }
      if (index < 0) return null
      list[index] = list[index].newBuilder().card_state(state).build()
      return list[index]
    }

    @Synchronized
    fun deactivate(account: String, request: DeactivateCardRequest): Boolean {
      if (cards[account]?.removeAll { it.card_token == request.card_token } != true) return false
      deactivations.getOrPut(account) { mutableListOf() } += request
      return true
    }
  }

  fun store(server: FakeServer): Store = server.state { Store() }

  override fun install(server: FakeServer) {
    server.route("POST", "/1.0/bizbank/get-enabled", authenticated = true) { request ->
      request.proto(GetEnabledRequest.ADAPTER)
      protoReply(GetEnabledResponse.ADAPTER, GetEnabledResponse(store(server).enabled(request.session!!.account)))
    }
    server.route("POST", "/1.0/bizbank/list-cards", authenticated = true) { request ->
      request.proto(ListCardsRequest.ADAPTER)
      protoReply(ListCardsResponse.ADAPTER, ListCardsResponse(store(server).cards(request.session!!.account)))
    }
    server.route("POST", "/1.0/bizbank/toggle-card-freeze", authenticated = true) { request ->
      val toggle = request.proto(ToggleCardFreezeRequest.ADAPTER)
      val card = if (toggle.enabled == true) {
        store(server).move(request.session!!.account, toggle.card_token, setOf(CardData.CardState.DISABLED), CardData.CardState.ACTIVE)
      } else {
        store(server).move(request.session!!.account, toggle.card_token, setOf(CardData.CardState.ACTIVE), CardData.CardState.DISABLED)
      } ?: return@route Reply.error(400, "no such card to lock or unlock")
      protoReply(
        ToggleCardFreezeResponse.ADAPTER,
        ToggleCardFreezeResponse(Status.Builder().success(true).build(), card)
      )
    }
    server.route("POST", "/1.0/bizbank/deactivate-card", authenticated = true) { request ->
      val deactivate = request.proto(DeactivateCardRequest.ADAPTER)
      if (!store(server).deactivate(request.session!!.account, deactivate)) {
        return@route Reply.error(400, "no such card to deactivate")
      }
      protoReply(
        DeactivateCardResponse.ADAPTER,
        DeactivateCardResponse(Status.Builder().success(true).build(), true)
      )
    }
  }
}
