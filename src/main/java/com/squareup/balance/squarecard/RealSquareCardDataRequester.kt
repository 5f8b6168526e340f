/*
 * Asks BizbankService for the merchant's Square Card status and freezes or unfreezes the card. The
 * latest known card is kept in a BehaviorRelay. fetchCardStatus zips the enabled and list-cards
 * calls into a CardStatus and caches the card for Activated or Ordered results. toggleCard caches
 * whatever card the toggle call returns. singleNewCardData waits on that cache for a card whose
 * state differs, and the toggle subscription is disposed when the Mortar scope exits.
 */
package com.squareup.balance.squarecard

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.balance.core.server.bizbank.BizbankService
import com.squareup.balance.squarecard.CardStatus.Activated
import com.squareup.balance.squarecard.CardStatus.Ordered
import com.squareup.balance.squarecard.CardStatus.Ordering
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.protos.client.bizbank.GetEnabledRequest
import com.squareup.protos.client.bizbank.ListCardsRequest
import com.squareup.protos.client.bizbank.ListCardsResponse.CardData
import com.squareup.protos.client.bizbank.ListCardsResponse.CardData.CardState
import com.squareup.protos.client.bizbank.ToggleCardFreezeRequest
import com.squareup.receiving.SuccessOrFailure.HandleSuccess
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import com.squareup.util.rx2.Singles
import io.reactivex.Single
import io.reactivex.disposables.SerialDisposable
import javax.inject.Inject
import mortar.MortarScope

@ContributesBinding(ActivityScope::class)
@SingleIn(ActivityScope::class)
class RealSquareCardDataRequester @Inject constructor(
  private val bizBankService: BizbankService
) : SquareCardDataRequester {
  /**
   * SerialDisposable.set disposes the previous subscription, so only the latest toggle can update
   * the relay. After onExitScope, any later set is disposed immediately.
   */
  private var toggleDisposable: SerialDisposable = SerialDisposable()

  /** The cached [CardData]. Populated when [fetchCardStatus] or [toggleCard] are called. */
  private val cardDataRelay: BehaviorRelay<CardData> = BehaviorRelay.create()

  override fun onEnterScope(scope: MortarScope) {
  }

  override fun onExitScope() {
    toggleDisposable.dispose()
  }

  /**
   * The relay replays its latest card, so a cached card already in a different state completes
   * this at once. A card in the same state is skipped, and the Single waits for a later emission.
   */
  override fun singleNewCardData(currentCardData: CardData): Single<CardData> {
    // Only emit card data whose state differs from the current card data.
    return cardDataRelay
      .filter { newCardData -> currentCardData.card_state != newCardData.card_state }
      .firstOrError()
  }

  override fun toggleCard(cardData: CardData) {
    // The flag is true only for a DISABLED card, so a disabled card and a card in any other state
    // send opposite requests.
    val request = ToggleCardFreezeRequest(
      cardData.card_token,
      cardData.card_state == CardData.CardState.DISABLED
    )

    // On failure the unchanged card is emitted again, which does not complete a singleNewCardData
    // waiting for a state change.
    toggleDisposable.set(
      bizBankService.toggleCardFreeze(request)
        .successOrFailure()
        .map { response ->
          when (response) {
            is HandleSuccess -> response.response.card!!
            is ShowFailure -> cardData
          }
        }
        .subscribe { updatedCardData -> updateData(updatedCardData) }
    )
  }

  override fun fetchCardStatus(): Single<CardStatus> {
    val enabledStatus = bizBankService.getEnabled(GetEnabledRequest()).successOrFailure()
    val listCardsStatus = bizBankService.listCards(ListCardsRequest()).successOrFailure()

    // Either request failing yields CardStatus.Failure. Only the Activated and Ordered results
    // then overwrite the cached card.
    val cardStatus = Singles.zip(enabledStatus, listCardsStatus)
      .map { (enabledResult, listCardsResult) ->
        when (enabledResult) {
          is HandleSuccess -> {
            enabledResult.response.is_enabled!!.let { isStoredBalance ->
              when (listCardsResult) {
                is HandleSuccess -> handleCardStatusFetchSuccess(listCardsResult.response.cards, isStoredBalance)
                is ShowFailure -> CardStatus.Failure
              }
            }
          }
          is ShowFailure -> CardStatus.Failure
        }

      }
      .doOnSuccess { cardStatus -> cardData(cardStatus)?.let { updateData(it) } }

    return cardStatus
  }

  /**
   * Returns [CardData] from [CardStatus] if it's [Activated] or [Ordered], otherwise
   * returns `null`.
   */
  private fun cardData(cardStatus: CardStatus): CardData? = when (cardStatus) {
    is Activated -> cardStatus.cardData
    is Ordered -> cardStatus.cardData
    else -> null
  }

  /** Update the cached [CardData] and emit it. */
  private fun updateData(newCardData: CardData) {
    cardDataRelay.accept(newCardData)
  }

  /**
   * These states count as an existing card. A list with none of them sends the user to Ordering.
   */
  private fun isRelevant(cardData: CardData) = cardData.card_state in setOf(
    CardData.CardState.ISSUED,
    CardData.CardState.SHIPPED,
    CardData.CardState.DISABLED,
    CardData.CardState.ACTIVE_PENDING_2FA,
    CardData.CardState.ACTIVE,
    CardData.CardState.SUSPENDED,
    CardData.CardState.REVIEW_PENDING,
    CardData.CardState.CUSTOMIZATION_APPROVED
  )

  private fun handleCardStatusFetchSuccess(
    cards: List<CardData>,
    isStoredBalance: Boolean
  ): CardStatus {
    // List order decides. For example, with a SHIPPED card followed by an ACTIVE card, the SHIPPED
    // card is chosen and the result is Ordered, not Activated.
    val card = cards.firstOrNull(this::isRelevant)

    return if (card == null) {
      // With no relevant card, the last card of any state becomes previousCard, or null when
      // the list is empty.
      Ordering(
        previousCard = cards.lastOrNull(),
        isStoredBalance = isStoredBalance
      )
    } else {
      when {
        // card_state is non-null here because isRelevant matched it. ACTIVE, SUSPENDED and
        // DISABLED give Activated, and the other relevant states give Ordered.
        isActiveDisabledOrSuspended(card.card_state!!) -> Activated(card)
        else -> Ordered(card, isStoredBalance)
      }
    }

  }

  private fun isActiveDisabledOrSuspended(state: CardState): Boolean =
    state == CardState.ACTIVE ||
      state == CardState.SUSPENDED ||
      state == CardState.DISABLED
}
