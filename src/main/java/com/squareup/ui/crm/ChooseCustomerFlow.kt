package com.squareup.ui.crm

import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.crm.models.common.CrmScopeType
import com.squareup.crm.models.customer.ContactValidationType
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.protos.client.rolodex.Contact
import com.squareup.ui.main.RegisterTreeKey
import flow.History
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Opens the customer chooser, and hands each of its results (a customer chosen, or the chooser
 * cancelled) back tagged with the key of whoever opened it, so only that one acts on it.
 */
@SingleIn(LoggedInScope::class)
class ChooseCustomerFlow @Inject constructor() {
  private val results = PublishRelay.create<Result>()

  /** Who opened the chooser; results carry it back. */
  enum class ChooseCustomerResultKey {
    CUSTOMERS_APPLET_MERGE_TWO,
    ORDER_ENTRY,
    TRANSFER_LOYALTY,
  }

  /** What the chooser gave. */
  sealed class Result {
    abstract val chooseCustomerResultKey: ChooseCustomerResultKey

    /**
     * A customer was chosen: [contact], from the recent customers when [contactChosenFromRecent].
     * [historyFuncForBackout] takes the chooser's screens off a history, and [parentKeyForChild]
     * is the key the next screen should sit under.
     */
    data class ContactChosen(
      override val chooseCustomerResultKey: ChooseCustomerResultKey,
      val contact: Contact,
      val contactChosenFromRecent: Boolean,
      val historyFuncForBackout: (History.Builder) -> History.Builder,
      val parentKeyForChild: RegisterTreeKey
    ) : Result()

    /** The chooser was closed without a choice. */
    data class Cancelled(
      override val chooseCustomerResultKey: ChooseCustomerResultKey
    ) : Result()
  }

  /** Every result of the chooser, whoever opened it. */
  fun getResults(): Observable<Result> = results

  fun sendResult(result: Result) {
    results.accept(result)
  }

  companion object {
    /** The chooser's first screen, under [parentKey], its results tagged with [resultKey]. */
    @JvmStatic
    fun start(
      parentKey: RegisterTreeKey,
      resultKey: ChooseCustomerResultKey,
      titleResId: Int,
      createNewCustomerValidationType: ContactValidationType?,
      crmScopeType: CrmScopeType?,
      isFirstCardScreen: Boolean,
      sortByRecentContacts: Boolean,
      retrieveGroups: Boolean
    ): ChooseCustomerScreen = ChooseCustomerScreen(
      ChooseCustomerScope(
        parentKey, resultKey, titleResId, createNewCustomerValidationType, crmScopeType,
        isFirstCardScreen, sortByRecentContacts, retrieveGroups
      )
    )
  }
}

/** The number this key is parcelled as; [toChooseCustomerResultKey] reads it back. */
fun ChooseCustomerFlow.ChooseCustomerResultKey.toInt(): Int = ordinal

/** The key parcelled as [this] by [toInt]. */
fun Int.toChooseCustomerResultKey(): ChooseCustomerFlow.ChooseCustomerResultKey =
  ChooseCustomerFlow.ChooseCustomerResultKey.values()[this]
