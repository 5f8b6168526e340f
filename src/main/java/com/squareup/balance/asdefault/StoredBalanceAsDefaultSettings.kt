package com.squareup.balance.asdefault

import com.squareup.protos.client.bizbank.ListCardsResponse.CardData
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Whether the seller's card payments are kept as a stored balance (spent with the Square card)
 * rather than paid out to the bank, and turning that on or off.
 */
interface StoredBalanceAsDefaultSettings {
  /** The setting now and whenever it changes; [StoredBalanceStatus.Loading] while it is fetched. */
  fun status(): Observable<StoredBalanceStatus>

  /** Fetches the setting again. */
  fun refresh()

  /** The last fetched setting, or null while none has been fetched. */
  fun latestStatusOrNull(): StoredBalanceStatus?

  fun setStoredBalanceSingle(enableStoredBalance: Boolean): Single<ToggleResult>

  /** Turns the setting on or off; turning it off first cancels the seller's card. */
  suspend fun setStoredBalance(isEnabled: Boolean): ToggleResult

  sealed class StoredBalanceStatus {
    object Loading : StoredBalanceStatus()

    /** The seller is not offered the setting. */
    object FeatureDisabled : StoredBalanceStatus()

    object Disabled : StoredBalanceStatus()

    /** The setting is on; [activeCard] is the seller's ordered or active card, if any. */
    data class Enabled(val activeCard: CardData?) : StoredBalanceStatus() {
      val withActiveCard: Boolean
        get() = activeCard != null
    }

    /** The setting could not be fetched. */
    object Failure : StoredBalanceStatus()

    /** Whether the setting is on, or null while it is unknown (loading or failed). */
    fun isStoredBalanceEnabled(): Boolean? = when (this) {
      is Enabled -> true
      Disabled, FeatureDisabled -> false
      Loading, Failure -> null
    }
  }

  sealed class ToggleResult {
    object Success : ToggleResult()
    object Failure : ToggleResult()
  }
}
