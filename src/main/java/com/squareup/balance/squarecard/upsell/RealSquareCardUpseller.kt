/*
 * Decides whether to show a Square Card or Square Checking upsell on three screens, and records
 * dismissals and acknowledgements in logged-in shared preferences. Each show method switches on
 * the checking-rebrand flag, combines feature flags, section visibility, permissions and stored
 * preference state, and maps the resulting boolean to a ShowUpsell. The balance applet upsell
 * backs off after dismissals using a stored count and time. The manage section upsell shows until
 * acknowledged, and only while the card status is Ordering. Every preference key comes in a pair,
 * one per rebrand state, so history in one state does not affect the other.
 */
package com.squareup.balance.squarecard.upsell

import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.balance.core.checking.CheckingRebrand
import com.squareup.balance.squarecard.CardStatus
import com.squareup.balance.squarecard.CardStatus.Ordering
import com.squareup.balance.squarecard.ManageSquareCardSectionAccess
import com.squareup.balance.squarecard.SquareCardDataRequester
import com.squareup.balance.squarecard.upsell.SquareCardUpseller.ShowUpsell
import com.squareup.balance.squarecard.upsell.SquareCardUpseller.ShowUpsell.SquareCard
import com.squareup.balance.squarecard.upsell.SquareCardUpseller.ShowUpsell.SquareChecking
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.dagger.getValue
import com.squareup.settings.LoggedInSettings
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature.BIZBANK_SQUARE_CARD_UPSELL_IN_BALANCE_APPLET
import com.squareup.settings.server.Features.Feature.BIZBANK_SQUARE_CARD_UPSELL_IN_DEPOSITS
import com.squareup.settings.server.Features.Feature.BIZBANK_SQUARE_CARD_UPSELL_IN_INSTANT_DEPOSITS
import com.squareup.settings.server.Features.Feature.BIZBANK_STORED_BALANCE
import com.squareup.ui.balance.BalanceAppletGateway
import com.squareup.util.rx2.Observables

import dagger.Lazy

import io.reactivex.Observable
import io.reactivex.Single

import javax.inject.Inject

import org.threeten.bp.Duration
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter

@ContributesBinding(ActivityScope::class)
@SingleIn(ActivityScope::class)
class RealSquareCardUpseller @Inject constructor(
  private val features: Features,
  private val manageSquareCardSectionAccess: ManageSquareCardSectionAccess,
  private val squareCardRequester: SquareCardDataRequester,
  private val checkingRebrand: CheckingRebrand,
  lazyBalanceAppletGateway: Lazy<BalanceAppletGateway>,
  @LoggedInSettings private val sharedPreferences: RxSharedPreferences,
) : SquareCardUpseller {
  /**
   * Resolved from the Lazy on first access through the getValue delegate, so constructing this
   * class does not obtain the gateway.
   */
  private val balanceAppletGateway: BalanceAppletGateway by lazyBalanceAppletGateway

  /**
   * Holds the first non-Failure card status fetched; once it has a value, fetchCardStatus stops
   * calling the requester for the life of this instance.
   */
  private val cardStatus: BehaviorRelay<CardStatus> = BehaviorRelay.create()

  override fun showUpsellOnBalanceApplet(): Observable<ShowUpsell> {
    // switchMap drops the inner combination whenever the rebrand flag emits, so preference reads
    // always use the keys for the current state.
    return checkingRebrand.active
      .switchMap { isChecking ->
        Observables.combineLatest(
          isManageSquareCardSectionVisible(),
          showBalanceAppletUpsell(isChecking),
          hasPermissionToSeeBalances(),
          isCardSeller(),
          onBalanceAppletUpsellFeatureEnabled(),
        ).map { (manageSquareCardVisible, showUpsellDueToDismissals, hasBalanceAppletPermissions, isCardSeller, upsellEnabled) ->
          val shouldShowUpsell =
            manageSquareCardVisible && showUpsellDueToDismissals && hasBalanceAppletPermissions && !isCardSeller &&
              upsellEnabled
          // For example, all five conditions true with isChecking true gives SquareChecking; any
          // false condition gives None.
          shouldShowUpsell.toShowUpsell(isChecking)
        }
      }
      .distinctUntilChanged()
  }

  override fun showUpsellOnManageSquareCardSection(): Observable<ShowUpsell> {
    return checkingRebrand.active
      .switchMap { isChecking ->
        Observables.combineLatest(
          isManageSquareCardSectionVisible(),
          upsellShownPref(isChecking),
          hasPermissionToSeeBalances(),
          onManageSquareCardSectionUpsellFeatureEnabled(),
        ).flatMapSingle { (manageSquareCardVisible, hasClosedUpsellAlready, hasBalanceAppletPermissions, upsellEnabled) ->
          if (
            manageSquareCardVisible &&
            !hasClosedUpsellAlready &&
            hasBalanceAppletPermissions &&
            upsellEnabled
          ) {
            // Only a card still being ordered triggers the upsell; any other status, including
            // Failure, maps to false.
            fetchCardStatus().map { it is Ordering }
          } else {
            // Skips the card status fetch entirely when any earlier condition already rules the
            // upsell out.
            Single.just(false)
          }
        }
          .map { it.toShowUpsell(isChecking) }
      }
      .distinctUntilChanged()
  }

  override fun showUpsellOnInstantDeposit(): Observable<ShowUpsell> {
    return checkingRebrand.active
      .switchMap { isChecking ->
        Observables.combineLatest(
          isManageSquareCardSectionVisible(),
          onInstantDepositsUpsellEnabled(),
          isCardSeller(),
        ).map { (manageSquareCardVisible, upsellEnabled, isCardSeller) ->
          val shouldShowUpsell = manageSquareCardVisible && upsellEnabled && !isCardSeller
          shouldShowUpsell.toShowUpsell(isChecking)
        }
      }
  }

  override fun upsellOnBalanceAppletDismissed(showUpsell: ShowUpsell) {
    // None means nothing was shown, so neither the count nor the time changes.
    if (showUpsell == ShowUpsell.None) return
    // Increments the counter for the matching key pair; for example, a count of 1 becomes 2, so
    // the next show waits 14 days instead of 7.
    dismissalCount(showUpsell == SquareChecking).set(dismissalCount(showUpsell == SquareChecking).get() + 1)
    // Stored as an ISO local date-time string so olderThan can parse it back with the same
    // formatter.
    dismissalTime(showUpsell == SquareChecking).set(
      LocalDateTime.now().format(DateTimeFormatter.ISO_LOCAL_DATE_TIME),
    )
  }

  override fun upsellOnManageSquareCardSectionAcknowledged() {
    // Writes the key that upsellShownPref reads for the current rebrand state.
    val prefKey = if (checkingRebrand.isActive()) MANAGE_SQUARE_CHECKING_SECTION_UPSELL_SHOWN_KEY
    else MANAGE_SQUARE_CARD_SECTION_UPSELL_SHOWN_KEY
    // upsellShownPref reads this key with a default of false, so the upsell stays visible until
    // this call.
    sharedPreferences.getBoolean(prefKey).set(true)
  }

  private fun Boolean.toShowUpsell(isChecking: Boolean) =
    when {
      this -> {
        if (isChecking) SquareChecking
        else SquareCard
      }

      else -> ShowUpsell.None
    }

  private fun upsellShownPref(isChecking: Boolean): Observable<Boolean> {
    val prefKey = if (isChecking) MANAGE_SQUARE_CHECKING_SECTION_UPSELL_SHOWN_KEY
    else MANAGE_SQUARE_CARD_SECTION_UPSELL_SHOWN_KEY

    return sharedPreferences.getBoolean(prefKey, false).asObservable()
  }

  /**
   * zip pairs the count and time emissions in order; a dismissal writes both preferences, so each
   * new count meets its matching time.
   */
  private fun showBalanceAppletUpsell(isChecking: Boolean) =
    Observables.zip(
      dismissalCount(isChecking).asObservable(),
      dismissalTime(isChecking).asObservable(),
    ).map { (numberOfDismissals, dismissalTime) ->
      when (numberOfDismissals) {
        0 -> true // We haven't dismissed the upsell yet, so show it
        1 ->
          // We've dismissed the upsell 1 time before.
          // Let's wait until 7 days have passed to bring it back up.
          dismissalTime.olderThan(isChecking, 7)
        2 ->
          // We've dismissed the upsell 2 times before.
          // Let's wait until 14 days have passed to bring it back up.
          dismissalTime.olderThan(isChecking, 14)

        else -> false
      }
    }

  /**
   * With no stored value, the library default of 0 applies, which showBalanceAppletUpsell treats
   * as never dismissed.
   */
  private fun dismissalCount(isChecking: Boolean) = sharedPreferences.getInteger(
    if (isChecking) BALANCE_APPLET_UPSELL_DISMISSAL_COUNT_KEY_CHECKING
    else BALANCE_APPLET_UPSELL_DISMISSAL_COUNT_KEY,
  )

  private fun dismissalTime(isChecking: Boolean) = sharedPreferences.getString(
    if (isChecking) BALANCE_APPLET_UPSELL_DISMISSAL_TIME_KEY_CHECKING
    else BALANCE_APPLET_UPSELL_DISMISSAL_TIME_KEY,
  )

  private fun String.olderThan(
    isChecking: Boolean,
    numberOfDaysAgo: Int,
  ): Boolean {
    // A blank time with a count of 1 or 2 resets both preferences to their starting state and
    // shows the upsell again.
    if (this.isBlank()) {
      dismissalCount(isChecking).set(0)
      dismissalTime(isChecking).set("")
      return true
    }

    val thisDateTime = LocalDateTime.parse(this, DateTimeFormatter.ISO_LOCAL_DATE_TIME)
    val today = LocalDateTime.now()
    // toDays counts whole days only; a dismissal 6 days 23 hours ago yields 6, which is below 7
    // and keeps the upsell hidden.
    val numberOfDaysSinceUpsellDismissed = Duration.between(thisDateTime, today).toDays()
    return when {
      // A value equal to the threshold falls to the else branch, so exactly 7 days after the first
      // dismissal the upsell returns.
      numberOfDaysSinceUpsellDismissed < numberOfDaysAgo -> false
      else -> true
    }
  }

  private fun fetchCardStatus(): Single<CardStatus> {
    // Failure results are passed through but never cached, so the next call fetches again.
    return if (!cardStatus.hasValue()) {
      squareCardRequester.fetchCardStatus()
        .doOnSuccess {
          if (it !is CardStatus.Failure) {
            cardStatus.accept(it)
          }
        }
    } else {
      // The relay already holds a value, so this emits the cached status at once.
      cardStatus.firstOrError()
    }
  }

  /**
   * The visibility is read when this method is called, once per rebrand emission, and later
   * changes are not observed.
   */
  private fun isManageSquareCardSectionVisible(): Observable<Boolean> =
    Observable.just(manageSquareCardSectionAccess.determineVisibility())

  private fun onBalanceAppletUpsellFeatureEnabled(): Observable<Boolean> =
    features.enabled(BIZBANK_SQUARE_CARD_UPSELL_IN_BALANCE_APPLET)

  private fun onManageSquareCardSectionUpsellFeatureEnabled(): Observable<Boolean> =
    features.enabled(BIZBANK_SQUARE_CARD_UPSELL_IN_DEPOSITS)

  private fun onInstantDepositsUpsellEnabled(): Observable<Boolean> =
    features.enabled(BIZBANK_SQUARE_CARD_UPSELL_IN_INSTANT_DEPOSITS)

  /**
   * When BIZBANK_STORED_BALANCE is enabled, the balance applet and instant deposit upsells both
   * resolve to None.
   */
  private fun isCardSeller(): Observable<Boolean> =
    features.enabled(BIZBANK_STORED_BALANCE)

  private fun hasPermissionToSeeBalances(): Observable<Boolean> =
    balanceAppletGateway.hasPermissionToActivate()

  companion object {
    private const val MANAGE_SQUARE_CARD_SECTION_UPSELL_SHOWN_KEY = "balance_upsell_pref_key"
    private const val BALANCE_APPLET_UPSELL_DISMISSAL_COUNT_KEY = "balance_applet_upsell_dismissal_count_key"
    private const val BALANCE_APPLET_UPSELL_DISMISSAL_TIME_KEY = "balance_applet_upsell_dismissal_time_key"
    private const val BALANCE_APPLET_UPSELL_DISMISSAL_COUNT_KEY_CHECKING =
      "balance_applet_upsell_dismissal_count_key_checking"
    private const val BALANCE_APPLET_UPSELL_DISMISSAL_TIME_KEY_CHECKING =
      "balance_applet_upsell_dismissal_time_key_checking"
    private const val MANAGE_SQUARE_CHECKING_SECTION_UPSELL_SHOWN_KEY = "balance_upsell_checking_pref_key"
  }
}
