/*
 * Runs the deposit settings screens and dialogs of this scope. It keeps the latest instruments
 * result in a relay and combines it with deposit schedule state, account settings and stored
 * balance status to build screen data. It answers user actions and workflow results by navigating
 * with Flow. Entering the scope calls onRefresh, and every subscription goes into one
 * CompositeDisposable that is cleared on exit. Several actions wait for the first successful
 * instruments value before they act, so they do nothing until a fetch succeeds.
 */
package com.squareup.ui.settings.instantdeposits

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.CountryCode
import com.squareup.balance.asdefault.StoredBalanceAsDefaultSettings
import com.squareup.balance.asdefault.StoredBalanceAsDefaultSettings.StoredBalanceStatus
import com.squareup.balance.asdefault.StoredBalanceAsDefaultSettings.ToggleResult
import com.squareup.balance.asdefault.analytics.StoredBalanceAsDefaultAnalytics
import com.squareup.balance.asdefault.cancel.CancelStoredBalanceErrorWorkflowRunner
import com.squareup.balance.asdefault.cancel.CancelStoredBalanceWorkflowRunner
import com.squareup.balance.core.checking.CheckingRebrand
import com.squareup.banklinking.CancelVerificationBootstrapScreen
import com.squareup.banklinking.CancelVerificationWorkflowRunner
import com.squareup.banklinking.ChangeInstrumentWarningProps.ChangeBankAccountWarning
import com.squareup.banklinking.ChangeInstrumentWarningProps.ChangeDebitCardWarning
import com.squareup.banklinking.LinkBankAccountWorkflowRunner
import com.squareup.banklinking.ResendEmailBootstrapScreen
import com.squareup.container.goToDialogScreen
import com.squareup.dagger.SingleIn
import com.squareup.debitcard.LinkDebitCardProps.StartWithPrepareToLinkCard
import com.squareup.debitcard.LinkDebitCardProps.StartWithResendingEmail
import com.squareup.debitcard.LinkDebitCardWorkflowRunner
import com.squareup.depositschedule.DepositScheduleSettings
import com.squareup.depositschedule.DepositScheduleSettings.DepositScheduleState.SUCCEEDED
import com.squareup.depositschedule.DepositScheduleSettings.State
import com.squareup.instantdeposit.InstantDepositAnalytics
import com.squareup.money.MoneyMath
import com.squareup.protos.common.time.LocalTime
import com.squareup.protos.deposits.EligibleInstrumentsForActivity.AvailableInstrumentAction
import com.squareup.protos.deposits.EligibleInstrumentsForActivity.AvailableInstrumentAction.LINK_BANK_ACCOUNT
import com.squareup.protos.deposits.EligibleInstrumentsForActivity.AvailableInstrumentAction.LINK_DEBIT_CARD
import com.squareup.protos.deposits.EligibleInstrumentsForActivity.EligibleInstrumentActionState
import com.squareup.protos.deposits.EligibleInstrumentsForActivity.EligibleInstrumentActionState.ELIGIBLE
import com.squareup.register.widgets.WarningDialogScreen
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature
import com.squareup.settingsapplet.R
import com.squareup.settingsv2.legacy.SettingsBackHandler
import com.squareup.text.RateFormatter
import com.squareup.ui.LinkSpanModel
import com.squareup.ui.model.resources.PhraseModel
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.settings.SidebarRefresher
import com.squareup.ui.settings.instantdeposits.InstrumentRepository.InstrumentType
import com.squareup.ui.settings.instantdeposits.InstrumentRepository.InstrumentType.BANK_ACCOUNT
import com.squareup.ui.settings.instantdeposits.InstrumentRepository.InstrumentType.DEBIT_CARD
import com.squareup.ui.settings.instantdeposits.InstrumentRepository.Instruments
import com.squareup.ui.settings.instantdeposits.linkbankdialog.LinkBankAccountDialogBootstrapScreen
import com.squareup.ui.settings.instantdeposits.linkbankdialog.LinkBankAccountDialogWorkflowRunner
import com.squareup.util.BrowserLauncher
import com.squareup.util.rx2.Observables
import com.squareup.util.rx2.plusAssign
import com.squareup.widgets.warning.WarningIds
import flow.Direction
import flow.Flow
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped

/**
 * One instance exists per DepositSettingsScope. It handles results from several linking and stored
 * balance workflows, and each result callback refreshes some of the data that feeds the screens.
 */
@SingleIn(DepositSettingsScope::class)
class DepositSettingsScopeRunner @Inject constructor(
  private val flow: Flow,
  private val depositScheduleSettings: DepositScheduleSettings,
  private val storedBalanceAsDefaultSettings: StoredBalanceAsDefaultSettings,
  private val storedBalanceAsDefaultAnalytics: StoredBalanceAsDefaultAnalytics,
  private val settings: AccountStatusSettings,
  private val rateFormatter: RateFormatter,
  private val checkingRebrand: CheckingRebrand,
  private val features: Features,
  private val sidebarRefresher: SidebarRefresher,
  private val analytics: InstantDepositAnalytics,
  private val instrumentRepository: InstrumentRepository,
  private val browserLauncher: BrowserLauncher,
  private val settingsBackHandler: SettingsBackHandler
) : Scoped, LinkDebitCardWorkflowRunner.LinkDebitCardWorkflowResultHandler,
  LinkBankAccountWorkflowRunner.LinkBankAccountWorkflowResultHandler,
  CancelStoredBalanceWorkflowRunner.CancelStoredBalanceWorkflowResultHandler,
  CancelStoredBalanceErrorWorkflowRunner.CancelStoredBalanceErrorWorkflowResultHandler,
  CancelVerificationWorkflowRunner.CancelVerificationWorkflowResultHandler,
  LinkBankAccountDialogWorkflowRunner.LinkBankAccountDialogResultHandler,
  CancelStoredBalanceWorkflowRunner.AutomaticDepositSettings {
  /**
   * Cleared in onExitScope, which drops pending fetches and saves when the scope ends. clear()
   * rather than dispose() leaves the container usable if the scope is entered again.
   */
  private val disposables = CompositeDisposable()
  /**
   * Starts with Unit so combineLatest can emit before anyone accepts. Its value is ignored:
   * accepting Unit only makes depositSettingsScreenData emit again from the latest cached inputs,
   * without refetching.
   */
  private val refreshUi = BehaviorRelay.createDefault(Unit)
  /**
   * Starts false. While true, depositSettingsScreenData drops every emission. It is set true only
   * in setToAutomaticTransfers when a card exists, and back to false by onStoredBalanceUpdated and
   * onStoredBalanceNotUpdated.
   */
  private val pauseUiUpdates = BehaviorRelay.createDefault(false)

  /**
   * Has no initial value, so any combineLatest that includes it stays silent until
   * refreshInstruments first pushes Loading.
   */
  internal val instruments = BehaviorRelay.create<Instruments>()

  override fun onEnterScope(scope: MortarScope) {
    // Fetches instruments, the deposit schedule (when visible) and the stored balance status, so
    // the screens have data as soon as they subscribe.
    onRefresh()
  }

  override fun onExitScope() {
    disposables.clear()
  }

  /**
   * This callback and the two after it refetch only instruments; the deposit schedule and stored
   * balance status are left as they are.
   */
  override fun onLinkDebitCardResult() {
    refreshInstruments()
  }

  override fun onLinkBankAccountResult() {
    refreshInstruments()
  }

  override fun onVerificationCanceled() {
    refreshInstruments()
  }

  override fun onStoredBalanceUpdated() {
    // Resume UI updates now that the stored balance flow has finished
    pauseUiUpdates.accept(false)
    // Accepting false above already lets the cached combination through again, and the new
    // instruments fetch then emits Loading followed by the fresh result.
    refreshInstruments()
  }

  override fun onBackFromCancelStoredBalanceErrorFlow() {
    // Uses the full refresh, including stored balance status, because the error flow can leave
    // that status out of date.
    onRefresh()
  }

  override fun onLinkBankAccount() {
    // A null instrument type means that, for US merchants, plain bank linking opens with
    // hasDebitCard false and no warning.
    goToLinkInstrument(LINK_BANK_ACCOUNT, null)
  }

  override fun onStoredBalanceNotUpdated() {
    // Resume UI updates now that the stored balance flow has finished
    pauseUiUpdates.accept(false)
    // Only redraws from cached values; nothing is refetched here because the stored balance did
    // not change.
    refreshUi.accept(Unit)
  }

  // Handles the automatic deposit settings part of the cancel stored balance flow.
  override fun onSwitchToAutomaticDeposits(): Single<Boolean> {
    // Fetches the current schedule first and sends the enable request only when settlement is
    // paused. For example, if the schedule is not paused, the result is true only when the fetch
    // itself ended in SUCCEEDED.
    return depositScheduleSettings.getDepositSchedule()
        .flatMap {
          if (it.pausedSettlement()) {
            depositScheduleSettings.setAutomaticDepositsEnabled(on = true)
          } else {
            Single.just(it)
          }
        }
        .map {
          // Only returns `true` if deposit settings were saved successfully and we're no longer
          // paused.
          it.depositScheduleState == SUCCEEDED && !it.pausedSettlement()
        }
  }

  /**
   * combineLatest emits once all six sources have a value, so instruments gates the first
   * emission. The filter blocks emissions while paused. Setting the pause back to false is itself
   * an emission, which re-renders at once.
   */
  fun depositSettingsScreenData(): Observable<DepositSettingsScreen.ScreenData> =
    Observables.combineLatest(
        instruments,
        depositScheduleSettings.state(),
        settings.settingsAvailableRx2(),
        storedBalanceAsDefaultSettings.status(),
        refreshUi,
        pauseUiUpdates
    )
        .filter { (_, _, _, _, _, pauseUpdates) -> !pauseUpdates }
        .map { (instruments, depositScheduleState, _, storedBalanceState, _, _) ->
          this.toDepositSettingsScreenData(instruments, depositScheduleState, storedBalanceState)
        }

  /**
   * Ignores Loading and Failure values. The !! throws inside the stream if a Success value carries
   * no active instant transfers instrument data.
   */
  fun bankAccountCancelVerificationScreenData(): Observable<BankAccountCancelVerificationDialog.ScreenData> =
    instruments
        .ofType(Instruments.Success::class.java)
        .map { success ->
          // Assumes an active instrument exists when this screen is shown
          success.instantTransfersInstrument.data!!.suffix
        }
        .map { suffix -> BankAccountCancelVerificationDialog.ScreenData(suffix) }

  /**
   * Unlike the main screen data, this stream is not gated by pauseUiUpdates or refreshUi.
   */
  fun depositScheduleScreenData(): Observable<DepositScheduleScreen.ScreenData> =
    Observables.combineLatest(instruments, depositScheduleSettings.state())
        .map { (instruments, depositScheduleState) ->
          toDepositScheduleScreenData(instruments, depositScheduleState)
        }

  fun closeOfDayDialogScreenData(): Observable<CloseOfDayDialog.ScreenData> =
    depositScheduleSettings.state()
        .map { this.toCloseOfDayDialogScreenData(it) }

  // Immediately triggers the fetch and sets a loading state. Intermediate screen-state values may be
  // seen in the screenData values
  fun refreshInstruments() {
    // Loading is pushed before the fetch so the screens show progress immediately. Each call adds
    // its own subscription, so with overlapping calls the result that arrives last is the one the
    // relay holds.
    instruments.accept(Instruments.Loading)
    disposables += instrumentRepository.getInstruments()
        .subscribe(instruments)
  }

  fun cancelVerification() {
    // firstOrError uses the current Success value if the relay holds one, and otherwise waits for
    // the next one. If none arrives before the scope exits, navigation never happens.
    disposables += instruments.ofType(Instruments.Success::class.java)
        .firstOrError()
        .map {
          // Assumes an active instrument exists when this screen is shown
          it.instantTransfersInstrument.token!!
        }
        .subscribe { bankAccountToken ->
          flow.set(CancelVerificationBootstrapScreen(DepositSettingsScope, bankAccountToken))
        }
  }

  fun goToDepositScheduleScreen(dayOfWeek: Int) {
    // The chosen day is written to the shared settings object before the screen opens.
    depositScheduleSettings.dayOfWeek = dayOfWeek
    flow.set(DepositScheduleScreen)
  }

  fun goToCloseOfDayDialog() {
    flow.goToDialogScreen(CloseOfDayDialog, Direction.FORWARD)
  }

  fun goToLinkInstrument(
    action: AvailableInstrumentAction,
    type: InstrumentType?
  ) {
    // Logged before branching, so the event is also recorded when a non-US merchant is sent to the
    // browser.
    analytics.logSettingsAddAccount()
    when (action) {
      LINK_BANK_ACCOUNT -> {
        // Only US merchants link a bank account in the app; every other country opens the
        // transfers settings URL in a browser.
        if (settings.merchantLocationSettings.countryCode == CountryCode.US) {
          onInstrumentType(type)
        } else {
          browserLauncher.launchBrowser(com.squareup.banklinking.R.string.transfers_settings_url)
        }
      }

      LINK_DEBIT_CARD -> goToDebitCardLinkingFlow()

      else -> error("Unexpected action $action")
    }
  }

  /**
   * Picks the bank linking props from the type. Null opens linking with no warning, BANK_ACCOUNT
   * adds the change-bank-account warning, and DEBIT_CARD sets hasDebitCard with the debit card
   * warning.
   */
  fun onInstrumentType(type: InstrumentType?) {
    when (type) {
      null -> goToBankLinkingFlow(hasDebitCard = false)
      BANK_ACCOUNT -> {
        flow.set(
            LinkBankAccountBootstrapScreen(
                hasDebitCard = false,
                warning = ChangeBankAccountWarning
            )
        )
      }

      DEBIT_CARD -> {
        flow.set(
            LinkBankAccountBootstrapScreen(
                hasDebitCard = true,
                warning = ChangeDebitCardWarning()
            )
        )
      }
    }
  }

  fun goToBankLinkingFlow(hasDebitCard: Boolean) {
    flow.set(LinkBankAccountBootstrapScreen(hasDebitCard = hasDebitCard, warning = null))
  }

  fun goToDebitCardLinkingFlow() {
    flow.set(LinkDebitCardBootstrapScreen(
        linkDebitCardProps = StartWithPrepareToLinkCard()
    ))
  }

  fun goToCancelVerification() {
    flow.set(BankAccountCancelVerificationDialog)
  }

  /**
   * Switches from stored balance to automatic deposits. With a card, the change is handed to the
   * cancel-card flow. Without one, stored balance is disabled first, and only a successful toggle
   * goes on to unpause automatic deposits.
   */
  fun setToAutomaticTransfers(hasSquareCard: Boolean) {
    storedBalanceAsDefaultAnalytics.logSwitchToAutomaticClick()
    if (hasSquareCard) {
      // Show cancel square card bootstrapping screen instead of immediately making change
      // to disable stored balance. Don't refresh until stored balance changes are actually made
      pauseUiUpdates.accept(true)
      flow.set(CancelSquareCardBootstrapScreen)
    } else {
      disposables += storedBalanceAsDefaultSettings.setStoredBalanceSingle(enableStoredBalance = false)
          .flatMap { result ->
            when (result) {
              ToggleResult.Success -> onSwitchToAutomaticDeposits()

              // A failed toggle skips the deposit schedule change entirely and is reported as
              // false.
              ToggleResult.Failure -> Single.just(false)
            }
          }
          .subscribe { isSuccess ->
            if (isSuccess) {
              automaticTransfersEnabledFromStoredBalance()
            } else {
              showStoredBalanceErrorDialog()
            }
            // Refreshes everything whether or not the switch succeeded, so the screen reflects
            // whatever state the server ended in.
            onRefresh()
          }
    }
  }

  private fun automaticTransfersEnabledFromStoredBalance() {
    storedBalanceAsDefaultAnalytics.logSwitchToAutomaticSuccessView()
    // Waits for the first successful instruments value. If the same-day instrument still needs a
    // bank account linked, the link-bank prompt is shown instead of the success dialog.
    disposables += instruments.ofType(Instruments.Success::class.java)
        .firstOrError()
        .map { it.sameDayTransfersInstrument }
        .subscribe { sameDayInstrument ->
          if (sameDayInstrument.state ==
              EligibleInstrumentActionState.ACTION_REQUIRED &&
              sameDayInstrument.actions.contains(LINK_BANK_ACCOUNT)
          ) {
            goToLinkBankAccountDialog()
          } else {
            goToAutomaticDepositEnabledDialog()
          }
        }
  }

  // Enable stored balance
  fun setToStoredBalance() {
    storedBalanceAsDefaultAnalytics.logSwitchToManualClick()
    // A success refetches instruments and the schedule but not the stored balance status. A
    // failure reuses the same error screen as the cancel-card path.
    disposables += storedBalanceAsDefaultSettings.setStoredBalanceSingle(enableStoredBalance = true)
        .subscribe { result ->
          if (result == ToggleResult.Success) {
            onStoredBalanceRefresh()
          } else if (result == ToggleResult.Failure) {
            showStoredBalanceErrorDialog()
          }
        }
  }

  fun goToResendEmail(
    type: InstrumentType,
    token: String
  ) {
    // A bank account resends its email through the verification flow, using the token. For a debit
    // card the token is ignored, and the card linking flow starts in its resend state.
    when (type) {
      BANK_ACCOUNT -> {
        flow.set(ResendEmailBootstrapScreen(DepositSettingsScope, token))
      }

      DEBIT_CARD -> {
        flow.set(
            LinkDebitCardBootstrapScreen(
                linkDebitCardProps = StartWithResendingEmail
            )
        )
      }
    }
  }

  fun exitDepositScheduleScreen() {
    // Pops the Flow history directly, unlike goBack, which hands off to the shared settings back
    // handler.
    flow.goBack()
  }

  fun goBack() {
    settingsBackHandler.goBack()
  }

  fun saveSettings(instantTransfersToggleChecked: Boolean) {
    // The sidebar is refreshed after saving so its entries match the new instant deposit setting.
    settings.instantDepositsSettings.allowInstantDeposit(instantTransfersToggleChecked)
    sidebarRefresher.refresh()
  }

  fun onRefresh() {
    refreshInstruments()
    // The visibility check reads the stored balance status held before the refresh on the next
    // line, so the schedule fetch is decided on the previous status.
    if (isDepositSettingsEnabled()) {
      refreshDepositSchedule()
    }
    storedBalanceAsDefaultSettings.refresh()
  }

  fun enableAutomaticDeposits() {
    // The confirmation dialog appears only when the save ends in SUCCEEDED; any other state is
    // silently ignored. enableManualDeposits follows the same rule.
    disposables += depositScheduleSettings.setAutomaticDepositsEnabled(on = true)
        .subscribe { maybeGoToAutomaticDepositsEnabledDialog(it) }
  }

  fun enableManualDeposits() {
    disposables += depositScheduleSettings.setAutomaticDepositsEnabled(on = false)
        .subscribe { maybeGoToManualDepositsEnabledDialog(it) }
  }

  fun setSameDay(
    setAll: Boolean,
    sameDay: Boolean
  ) {
    // Uses the first successful instruments value. ACTION_REQUIRED starts a linking flow,
    // preferring bank linking when both link actions are listed. ELIGIBLE writes the speed. Any
    // other state throws inside the subscriber.
    disposables += instruments.ofType(Instruments.Success::class.java)
        .firstOrError()
        .map { it.sameDayTransfersInstrument }
        .subscribe {
          when (it.state) {
            EligibleInstrumentActionState.ACTION_REQUIRED -> {
              analytics.logTransferSpeedSameDay()
              if (it.actions.contains(LINK_BANK_ACCOUNT)) {
                // hasDebitCard reflects whether the same-day instrument itself is a debit card.
                goToBankLinkingFlow(hasDebitCard = it.type == DEBIT_CARD)
              } else if (it.actions.contains(LINK_DEBIT_CARD)) {
                goToDebitCardLinkingFlow()
              } else {
                error("Unsupported actions: ${it.actions}")
              }
            }

            EligibleInstrumentActionState.ELIGIBLE -> {
              // With setAll true, sameDay is ignored and every day is set to same day. Otherwise
              // only the given flag is written. The inner subscription joins the same container,
              // so it is also cleared on exit.
              disposables += if (setAll) {
                depositScheduleSettings.setAllToSameDay()
                    .subscribe()
              } else {
                depositScheduleSettings.setSameDayDeposit(sameDay)
                    .subscribe()
              }
            }

            else -> {
              error("Same-day transfer is unsupported.")
            }
          }
        }
  }

  fun setOneToTwoBusinessDays() {
    disposables += depositScheduleSettings.setAllToOneToTwoBusinessDays()
        .subscribe()
  }

  fun setCustom() {
    depositScheduleSettings.setAllToCustom()
  }

  fun setWeekendBalanceEnabled(enabled: Boolean) {
    disposables += depositScheduleSettings.setWeekendBalanceEnabled(enabled).subscribe()
  }

  fun refreshDepositSchedule() {
    disposables += depositScheduleSettings.getDepositSchedule()
        .subscribe()
  }

  /**
   * This overload sets one day's deposit hour, while the no-argument setCustom switches every day
   * to custom.
   */
  fun setCustom(
    day: Int,
    hour: Int
  ) {
    disposables += depositScheduleSettings.setCustom(day, hour).subscribe()
  }

  fun logInstantDepositToggled(checked: Boolean) {
    analytics.instantDepositToggled(checked)
  }

  /**
   * The fee text is empty only when both the fixed amount and the percentage are zero. A zero
   * fixed fee with a nonzero percentage still produces the phrase, formatted by rateFormatter.
   */
  fun sameDayDepositFee(): TextModel<CharSequence> {
    val fixedFee = settings.instantDepositsSettings.sameDayDepositFeeAmount()
    val percentageFee = settings.instantDepositsSettings.sameDayDepositFeePercentage()

    return if (MoneyMath.isZero(fixedFee) && percentageFee.isZero) {
      TextModel.empty
    } else {
      PhraseModel(R.string.deposit_speed_same_day_fee)
          .with("percent_or_amount", rateFormatter.format(fixedFee, percentageFee).toString())
    }
  }

  /**
   * Same as onRefresh except that it does not refresh the stored balance status, because the
   * caller has just set it.
   */
  private fun onStoredBalanceRefresh() {
    refreshInstruments()
    if (isDepositSettingsEnabled()) {
      refreshDepositSchedule()
    }
  }

  /**
   * The latest stored balance status may be null before any status has loaded;
   * depositScheduleSettings.isVisible decides what that means.
   */
  private fun isDepositSettingsEnabled(): Boolean {
    return depositScheduleSettings.isVisible(storedBalanceAsDefaultSettings.latestStatusOrNull())
  }

  private fun toDepositSettingsScreenData(
    instruments: Instruments,
    depositScheduleState: State,
    storedBalanceState: StoredBalanceStatus
  ): DepositSettingsScreen.ScreenData {
    // A paused settlement counts only when the last schedule operation ended in SUCCEEDED, so a
    // loading or failed state never changes which sections are visible.
    val pausedSettlement =
      depositScheduleState.depositScheduleState == SUCCEEDED &&
          depositScheduleState.pausedSettlement()

    // The fee, subtitle and hint are rebuilt from account settings on every emission, so changed
    // settings appear on the next emission.
    return DepositSettingsScreen.ScreenData(
        depositScheduleState = depositScheduleState,
        instruments = instruments,
        isCheckingEnabled = checkingRebrand.isActive(),
        instantDepositAllowed = instantDepositAllowed(),
        showInstantTransfersSetUpButton = showInstantTransfersSetUpButton(
            pausedSettlement, storedBalanceState
        ),
        showInstantTransfersToggle = showInstantTransfersToggle(
            pausedSettlement, storedBalanceState
        ),
        showAutomaticDeposits = showAutomaticDeposits(pausedSettlement),
        showDepositSpeed = showDepositSpeed(instruments),
        showDepositSchedule = showDepositSchedule(instruments),
        isDepositSettingsEnabled = isDepositSettingsEnabled(),
        storedBalanceState = storedBalanceSectionState(storedBalanceState),
        instantTransfersSubtitle = instantTransfersSubtitle(),
        sameDayDepositFee = sameDayDepositFee(),
        depositScheduleHint =
        depositScheduleHint(
            depositScheduleState.defaultCutoffTime,
            instruments
        )
    )
  }

  private fun toDepositScheduleScreenData(
    instruments: Instruments,
    depositScheduleState: State
  ): DepositScheduleScreen.ScreenData {
    return DepositScheduleScreen.ScreenData(
        state = depositScheduleState,
        fee = sameDayDepositFee(),
        eligibleForSameDayTransfers = eligibleForSameDayTransfers(instruments),
        showDepositSpeed = showDepositSpeed(instruments),
        showWeekendBalance = showWeekendBalance(depositScheduleState.dayOfWeek),
        depositScheduleHint =
        depositScheduleHint(
            depositScheduleState.defaultCutoffTime,
            instruments
        )
    )
  }

  private fun toCloseOfDayDialogScreenData(state: State): CloseOfDayDialog.ScreenData {
    // The cutoff comes from the deposit interval of the currently selected day in the state.
    return CloseOfDayDialog.ScreenData(
        dayOfWeek = state.dayOfWeek,
        cutoffAt = state.depositInterval()
            .cutoff_at
    )
  }

  private fun instantDepositAllowed(): Boolean =
    settings.instantDepositsSettings.instantDepositAllowed()

  /**
   * GB merchants get the UK description with a terms link span. All other countries get the plain
   * description with only the formatted fee.
   */
  private fun instantTransfersSubtitle(): TextModel<CharSequence> {
    val countryCode = settings.merchantLocationSettings.countryCode
    val instantTransfersFee = settings.instantDepositsSettings
        .instantDepositFeeAmount()
    val instantTransfersRate = settings.instantDepositsSettings
        .instantDepositFeePercentage()
    val formattedFee = rateFormatter.format(instantTransfersFee, instantTransfersRate).toString()

    val instantTransferTermsLinkSpanModel = LinkSpanModel(
        copyR = R.string.instant_transfer_terms,
        urlR = R.string.instant_transfer_terms_url,
        colorR = com.squareup.noho.R.color.noho_text_button_link_enabled
    )

    if (countryCode == CountryCode.GB) {
      return PhraseModel(R.string.instant_transfers_description_uk)
          .with("fee", formattedFee)
          .with("instant_transfer_terms", instantTransferTermsLinkSpanModel)
    }
    return PhraseModel(R.string.instant_transfers_description)
        .with("fee", formattedFee)
  }

  /**
   * The set-up button and the toggle are not exclusive. For example, instant deposit allowed,
   * stored balance off and no pause shows both.
   */
  private fun showInstantTransfersSetUpButton(
    pausedSettlement: Boolean,
    storedBalanceStatus: StoredBalanceStatus
  ) = instantDepositAllowed() || isStoredBalanceEnabled(storedBalanceStatus) || pausedSettlement

  /**
   * The toggle is hidden whenever stored balance is on or settlement is paused.
   */
  private fun showInstantTransfersToggle(
    pausedSettlement: Boolean,
    storedBalanceStatus: StoredBalanceStatus
  ) = !isStoredBalanceEnabled(storedBalanceStatus) && !pausedSettlement

  /**
   * A paused settlement forces the section visible even with the pause feature off, so the
   * merchant can still resume.
   */
  private fun showAutomaticDeposits(pausedSettlement: Boolean) =
    features.isEnabled(Feature.CAN_PAUSE_NIGHTLY_DEPOSIT) || pausedSettlement

  /**
   * && binds tighter than ||. The section shows when the same-day instrument is ELIGIBLE, or
   * ACTION_REQUIRED with a link action. ACTION_REQUIRED with no link action gives false.
   */
  private fun showDepositSpeed(instruments: Instruments) =
    when (instruments) {
      is Instruments.Success -> {
        val sameDayTransfersInstrument = instruments.sameDayTransfersInstrument

        val hasLinkAction = sameDayTransfersInstrument.actions.any {
          it in setOf(
              LINK_BANK_ACCOUNT,
              LINK_DEBIT_CARD
          )
        }
        sameDayTransfersInstrument.state == ELIGIBLE || sameDayTransfersInstrument.state ==
            EligibleInstrumentActionState.ACTION_REQUIRED && hasLinkAction
      }

      Instruments.Loading,
      is Instruments.Failure -> false
    }

  /**
   * The schedule shows only when deposit settings are visible and a next-business-day instrument
   * is active; Loading and Failure hide it.
   */
  private fun showDepositSchedule(instruments: Instruments) =
    when (instruments) {
      is Instruments.Success -> {
        isDepositSettingsEnabled() &&
            instruments.nextBusDayTransfersInstrument.hasActiveInstrument
      }

      Instruments.Loading,
      is Instruments.Failure -> false
    }

  private fun storedBalanceSectionState(
    storedBalanceState: StoredBalanceStatus
  ): DepositSettingsScreen.StoredBalanceSectionState {
    // A failed status load hides the section just as a disabled feature does. Only Enabled passes
    // on whether an active card exists.
    return when (storedBalanceState) {
      StoredBalanceStatus.FeatureDisabled -> DepositSettingsScreen.StoredBalanceSectionState.Hidden
      StoredBalanceStatus.Disabled -> DepositSettingsScreen.StoredBalanceSectionState.Shown(
          isStoredBalanceEnabled = false,
          hasCard = false
      )

      is StoredBalanceStatus.Enabled -> DepositSettingsScreen.StoredBalanceSectionState.Shown(
          isStoredBalanceEnabled = true,
          hasCard = storedBalanceState.withActiveCard
      )

      StoredBalanceStatus.Failure -> DepositSettingsScreen.StoredBalanceSectionState.Hidden
      StoredBalanceStatus.Loading -> DepositSettingsScreen.StoredBalanceSectionState.Loading
    }
  }

  /**
   * Requires the feature flag and a day value of exactly 4.
   */
  private fun showWeekendBalance(dayOfWeek: Int) =
    features.isEnabled(Feature.SHOW_WEEKEND_BALANCE_TOGGLE) && dayOfWeek == 4

  /**
   * Loading and Failure count as not eligible.
   */
  private fun eligibleForSameDayTransfers(instruments: Instruments) =
    instruments is Instruments.Success &&
        instruments.sameDayTransfersInstrument.state == ELIGIBLE

  /**
   * The rendered duration on the deposit schedule subscreen
   */
  private fun depositScheduleHint(
    defaultCutoffTime: LocalTime?,
    instruments: Instruments
  ): TextModel<CharSequence> {
    // With no default cutoff time there is nothing to render, so the hint is empty.
    if (defaultCutoffTime == null) {
      return TextModel.empty
    }

    // The wording follows showDepositSpeed, so the hint mentions same-day deposit only when the
    // speed section is shown.
    val resId = if (showDepositSpeed(instruments)) {
      R.string.instant_deposits_deposit_schedule_hint
    } else {
      R.string.instant_deposits_deposit_schedule_hint_without_same_day_deposit
    }

    // Only the hour of the cutoff is formatted; its minutes are not used.
    val closeOfDay = CloseOfDayFormatter.format(
        hour = defaultCutoffTime.hour_of_day
    )

    val url = LinkSpanModel(
        com.squareup.common.strings.R.string.learn_more,
        R.string.instant_deposits_deposit_schedule_url
    )

    return PhraseModel(resId)
        .with("close_of_day", closeOfDay)
        .with("learn_more", url)
  }

  /**
   * Shared by both stored balance toggle directions whenever the toggle fails.
   */
  private fun showStoredBalanceErrorDialog() {
    flow.set(CancelSquareCardErrorBootstrapScreen)
  }

  /**
   * Guards the dialog so a failed or pending save shows nothing.
   */
  private fun maybeGoToAutomaticDepositsEnabledDialog(state: State) {
    if (state.depositScheduleState == SUCCEEDED) {
      goToAutomaticDepositEnabledDialog()
    }
  }

  private fun goToAutomaticDepositEnabledDialog() {
    goToDepositsDialog(
        R.string.automatic_deposits_enabled_title, R.string.automatic_deposits_enabled_body
    )
  }

  private fun goToLinkBankAccountDialog() {
    flow.set(LinkBankAccountDialogBootstrapScreen)
  }

  private fun maybeGoToManualDepositsEnabledDialog(state: State) {
    if (state.depositScheduleState == SUCCEEDED) {
      goToDepositsDialog(
          R.string.manual_deposits_enabled_title, manualDepositsEnabledBodyResId()
      )
    }
  }

  /**
   * The body text depends on whether the INSTANT_DEPOSITS feature is enabled.
   */
  private fun manualDepositsEnabledBodyResId() = if (features.isEnabled(Feature.INSTANT_DEPOSITS)) {
    R.string.manual_deposits_enabled_body_with_id
  } else {
    R.string.manual_deposits_enabled_body_without_id
  }

  private fun goToDepositsDialog(
    title: Int,
    body: Int
  ) {
    // All deposit confirmation dialogs use the same warning screen, differing only in title and
    // body resources.
    flow.set(
        WarningDialogScreen(
            WarningIds(
                title,
                body
            )
        )
    )
  }

  // Falls back to the feature flag while the stored balance state is unknown
  private fun isStoredBalanceEnabled(storedBalanceStatus: StoredBalanceStatus): Boolean =
    storedBalanceStatus.isStoredBalanceEnabled() ?: features.isEnabled(Feature.BIZBANK_STORED_BALANCE)
}
