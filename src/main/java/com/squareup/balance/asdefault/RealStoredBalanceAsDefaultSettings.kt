/*
 * Tracks whether stored balance is the merchant's default, using the bizbank service, and lets
 * callers turn it on or off. One MutableStateFlow of InternalState drives everything. refresh()
 * and every toggle end by resetting it to NeedsToFetch. A collector of status() reacts by emitting
 * Loading, fetching the card list and the enabled flag in parallel, and writing Complete back.
 * onEnterScope re-fetches whenever the stored-balance assignment changes, and each toggle marks
 * the state Updating, calls the service, then refreshes whether the call worked or not.
 */
package com.squareup.balance.asdefault

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.balance.asdefault.StoredBalanceAsDefaultSettings.StoredBalanceStatus
import com.squareup.balance.asdefault.StoredBalanceAsDefaultSettings.ToggleResult
import com.squareup.balance.core.server.bizbank.BizbankService
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.mortar.asCoroutineScope
import com.squareup.protos.bizbank.service.BalanceAsDefaultAssignment
import com.squareup.protos.client.bizbank.DeactivateCardRequest
import com.squareup.protos.client.bizbank.GetEnabledRequest
import com.squareup.protos.client.bizbank.GetEnabledResponse
import com.squareup.protos.client.bizbank.ListCardsRequest
import com.squareup.protos.client.bizbank.ListCardsResponse.CardData
import com.squareup.protos.client.bizbank.ListCardsResponse.CardData.CardState
import com.squareup.protos.client.bizbank.SetBalanceStatusRequest
import com.squareup.receiving.SuccessOrFailure
import com.squareup.thread.Main
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asObservable
import kotlinx.coroutines.rx2.rxSingle
import mortar.MortarScope
import mortar.Scoped

/**
 * Bound as the StoredBalanceAsDefaultSettings for the logged-in scope, with one instance per
 * scope, so every user of the interface shares one state flow.
 */
@ContributesBinding(
  scope = LoggedInScope::class,
  boundType = StoredBalanceAsDefaultSettings::class,
)
@SingleIn(LoggedInScope::class)
class RealStoredBalanceAsDefaultSettings @Inject constructor(
  private val bizbankService: BizbankService,
  private val storedBalanceAssignmentProvider: StoredBalanceAssignmentProvider,
  @Main private val mainDispatcher: CoroutineDispatcher,
  @Main private val mainScheduler: Scheduler
) : StoredBalanceAsDefaultSettings, Scoped {
  /**
   * Starting at NeedsToFetch means the first collector of status() triggers the first fetch.
   */
  private val internalState: MutableStateFlow<InternalState> =
    MutableStateFlow(InternalState.NeedsToFetch)

  override fun onEnterScope(scope: MortarScope) {
    val asCoroutineScope = scope.asCoroutineScope()
    // Runs in a coroutine scope derived from the Mortar scope; the first assignment value and each
    // later distinct value reset the state so collectors fetch again.
    asCoroutineScope.launch {
      storedBalanceAssignmentProvider.assignmentState()
        .distinctUntilChanged()
        .collect {
          refresh()
        }
    }
  }

  override fun onExitScope() {
  }

  /**
   * Repeated Loading values are dropped by distinctUntilChanged, for example when Updating is
   * followed by NeedsToFetch during a toggle, so observers see one Loading until the new status
   * arrives on the main scheduler.
   */
  override fun status(): Observable<StoredBalanceStatus> {
    return flow {
      internalState.collect { state ->
        when (state) {
          is InternalState.Complete -> {
            emit(state.storedBalanceStatus)
          }

          InternalState.Updating -> {
            emit(StoredBalanceStatus.Loading)
          }

          InternalState.NeedsToFetch -> {
            // Shows loading while the status is fetched, then stores the fetched status.
            emit(StoredBalanceStatus.Loading)
            // Writing back to the same StateFlow makes this collector, and any other, receive
            // Complete next and emit the fetched status.
            internalState.value = InternalState.Complete(getSquareCardsStatus())
          }
        }
      }
    }
      .distinctUntilChanged()
      .asObservable()
      .observeOn(mainScheduler)
  }

  /**
   * Does no network work itself; it only resets the state so active status() collectors fetch
   * again.
   */
  override fun refresh() {
    internalState.value = InternalState.NeedsToFetch
  }

  /**
   * Returns null while the state is Updating or NeedsToFetch, not only before the first fetch.
   */
  override fun latestStatusOrNull(): StoredBalanceAsDefaultSettings.StoredBalanceStatus? {
    return (internalState.value as? InternalState.Complete)?.storedBalanceStatus
  }

  override fun setStoredBalanceSingle(enableStoredBalance: Boolean): Single<ToggleResult> {
    return rxSingle(mainDispatcher) {
      setStoredBalance(enableStoredBalance)
    }
  }

  override suspend fun setStoredBalance(isEnabled: Boolean): ToggleResult {
    return if (isEnabled) {
      enableStoredBalance()
    } else {
      disableStoredBalance()
    }
  }

  /**
   * Refreshes on both outcomes, so the shown status comes from the server rather than from the
   * assumed result of the toggle.
   */
  private suspend fun enableStoredBalance(): ToggleResult {
    internalState.value = InternalState.Updating

    val result = setStoredBalanceStatus(isBizbankEnabled = true)
    val toggleResult = if (result) ToggleResult.Success else ToggleResult.Failure

    refresh()

    return toggleResult
  }

  private suspend fun disableStoredBalance(): ToggleResult {
    // Read before it is overwritten with Updating, because deactivateSquareCard needs it to reuse
    // a known card instead of listing cards again.
    val previousInternalState = internalState.value
    internalState.value = InternalState.Updating

    val result = when {
      // Card deactivation comes first; if it fails, the balance status request is never sent.
      !deactivateSquareCard(previousInternalState) -> ToggleResult.Failure
      setStoredBalanceStatus(isBizbankEnabled = false) -> ToggleResult.Success
      else -> ToggleResult.Failure
    }

    refresh()

    return result
  }

  private suspend fun deactivateSquareCard(previousInternalState: InternalState): Boolean {
    // A known enabled status without a card needs no deactivation; when the cards have to be
    // fetched, a failed fetch or no matching card counts as failure.
    val activeCard = if (previousInternalState is InternalState.Complete &&
      previousInternalState.storedBalanceStatus is StoredBalanceStatus.Enabled
    ) {
      previousInternalState.storedBalanceStatus.activeCard ?: return true
    } else {
      listOfCards()?.findOrderedOrActiveCard() ?: return false
    }

    val request = DeactivateCardRequest.Builder()
      .card_token(activeCard.card_token)
      .deactivation_reason(DeactivateCardRequest.DeactivationReason.CANCEL)
      .build()

    // A failed call yields false; a successful response counts only when its status reports
    // success.
    return bizbankService.deactivateCard(request).awaitSuccessOrFailure()
      .let { successOrFailure ->
        when (successOrFailure) {
          is SuccessOrFailure.HandleSuccess -> successOrFailure.response.status!!.success
          is SuccessOrFailure.ShowFailure -> false
        }
      }
  }

  private suspend fun setStoredBalanceStatus(isBizbankEnabled: Boolean): Boolean {
    val request = SetBalanceStatusRequest.Builder()
      .bizbank_enabled(isBizbankEnabled)
      .build()

    // Same rule as card deactivation: true only when the call succeeds and its status reports
    // success.
    return bizbankService.setBalanceStatus(request).awaitSuccessOrFailure()
      .let { successOrFailure ->
        when (successOrFailure) {
          is SuccessOrFailure.HandleSuccess -> successOrFailure.response.status!!.success
          is SuccessOrFailure.ShowFailure -> false
        }
      }
  }

  private fun isFeatureEnabled(): Boolean {
    // Any assignment other than TEST gives FeatureDisabled without calling the service.
    return storedBalanceAssignmentProvider.assignment == BalanceAsDefaultAssignment.TEST
  }

  private suspend fun getSquareCardsStatus(): StoredBalanceStatus {
    // An exception from either request becomes Failure, but CancellationException is rethrown so a
    // cancelled collector is not recorded as a failed fetch.
    return runCatching {
      coroutineScope {
        if (!isFeatureEnabled()) return@coroutineScope StoredBalanceStatus.FeatureDisabled

        val listOfCardsDeferred = async { listOfCards() }
        val isStoredBalanceMerchantDeferred = async { isStoredBalanceMerchant() }

        handleResponses(
          listOfCardsResult = listOfCardsDeferred.await(),
          isStoredBalanceResult = isStoredBalanceMerchantDeferred.await()
        )
      }
    }.getOrElse { if (it is CancellationException) throw it else StoredBalanceStatus.Failure }
  }

  /**
   * A null argument means that request failed, so cards listed but getEnabled failing gives
   * Failure. When enabled, Enabled carries the first matching card or null if none, and the card
   * list is ignored when disabled.
   */
  private fun handleResponses(
    listOfCardsResult: List<CardData>?,
    isStoredBalanceResult: Boolean?
  ): StoredBalanceStatus {
    return if (listOfCardsResult == null || isStoredBalanceResult == null) {
      StoredBalanceStatus.Failure
    } else {
      when {
        !isStoredBalanceResult -> StoredBalanceStatus.Disabled
        else -> StoredBalanceStatus.Enabled(listOfCardsResult.findOrderedOrActiveCard())
      }
    }
  }

  private suspend fun listOfCards(): List<CardData>? {
    val listCards = bizbankService.listCards(ListCardsRequest())
    return listCards
      .awaitSuccessOrFailure()
      .let {
        when (it) {
          is SuccessOrFailure.HandleSuccess -> it.response.cards ?: emptyList()
          is SuccessOrFailure.ShowFailure -> null
        }
      }
  }

  private suspend fun isStoredBalanceMerchant(): Boolean? {
    val response =
      bizbankService.getEnabled(GetEnabledRequest.Builder().build()).awaitSuccessOrFailure()
    return when (response) {
      is SuccessOrFailure.HandleSuccess<*> -> (response.response as GetEnabledResponse).is_enabled
      is SuccessOrFailure.ShowFailure<*> -> null
    }
  }

  private fun List<CardData>.findOrderedOrActiveCard(): CardData? {
    // List order decides which card is picked when several match.
    return firstOrNull { it.card_state in activeOrOrderedStates }
  }

  /**
   * Both Updating and NeedsToFetch show Loading, but only NeedsToFetch starts a fetch, so a toggle
   * in progress holds back fetching until it refreshes.
   */
  private sealed class InternalState {
    data class Complete(val storedBalanceStatus: StoredBalanceStatus) : InternalState()
    object Updating : InternalState()
    object NeedsToFetch : InternalState()
  }

  private companion object {
    /**
     * Card states that count as the merchant having a card, including disabled and suspended ones;
     * cards in any other state are ignored.
     */
    private val activeOrOrderedStates = setOf(
      CardState.ISSUED,
      CardState.SHIPPED,
      CardState.DISABLED,
      CardState.ACTIVE_PENDING_2FA,
      CardState.ACTIVE,
      CardState.SUSPENDED,
      CardState.REVIEW_PENDING,
      CardState.CUSTOMIZATION_APPROVED,
    )
  }
}
