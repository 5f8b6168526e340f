/*
 * Renders a deposit settings screen and forwards the user's choices to DepositSettingsScopeRunner.
 * attach binds the views, wires back and action bar handling, adds one clickable row per weekday,
 * then subscribes to the runner's screen data. Each emission re-renders the screen. onScreenData
 * branches on the instrument state, and on success onInstrumentsSuccess configures both instrument
 * sections, the instant transfer toggle, the deposit schedule and stored balance sections, and
 * finally an empty-state message. Radio groups are often re-checked from code, so their listeners
 * are cleared or guarded so that restoring a selection does not echo back into the runner.
 */
package com.squareup.ui.settings.instantdeposits

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import com.squareup.coordinators.Coordinator
import com.squareup.debounce.DebouncedOnClickListener
import com.squareup.debounce.Debouncers
import com.squareup.depositschedule.DepositScheduleSettings.DepositScheduleState.FAILED
import com.squareup.depositschedule.DepositScheduleSettings.DepositScheduleState.LOADING
import com.squareup.depositschedule.DepositScheduleSettings.DepositSpeed
import com.squareup.depositschedule.DepositScheduleSettings.DepositSpeed.CUSTOM
import com.squareup.depositschedule.DepositScheduleSettings.DepositSpeed.NO_SELECTION
import com.squareup.depositschedule.DepositScheduleSettings.DepositSpeed.ONE_TO_TWO_BUSINESS_DAYS
import com.squareup.depositschedule.DepositScheduleSettings.DepositSpeed.SAME_DAY
import com.squareup.noho.AccessoryType
import com.squareup.noho.AccessoryType.DISCLOSURE
import com.squareup.noho.AccessoryType.NONE
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoButton
import com.squareup.noho.NohoButtonType
import com.squareup.noho.NohoCheckableGroup
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.NohoLabel
import com.squareup.noho.NohoMessageView
import com.squareup.noho.NohoRow
import com.squareup.noho.UpIcon
import com.squareup.phrase.Phrase
import com.squareup.protos.client.depositsettings.DayOfWeekDepositSettings
import com.squareup.protos.deposits.EligibleInstrumentsForActivity.AvailableInstrumentAction.CANCEL_VERIFICATION
import com.squareup.protos.deposits.EligibleInstrumentsForActivity.AvailableInstrumentAction.LINK_BANK_ACCOUNT
import com.squareup.protos.deposits.EligibleInstrumentsForActivity.AvailableInstrumentAction.LINK_DEBIT_CARD
import com.squareup.protos.deposits.EligibleInstrumentsForActivity.AvailableInstrumentAction.RESEND_CONFIRMATION_MESSAGE
import com.squareup.receiving.FailureMessage
import com.squareup.settingsapplet.R
import com.squareup.settingsv2.legacy.SettingsActionBarConfig
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.settings.instantdeposits.DepositSettingsScreen.StoredBalanceSectionState.Error
import com.squareup.ui.settings.instantdeposits.DepositSettingsScreen.StoredBalanceSectionState.Hidden
import com.squareup.ui.settings.instantdeposits.DepositSettingsScreen.StoredBalanceSectionState.Loading
import com.squareup.ui.settings.instantdeposits.DepositSettingsScreen.StoredBalanceSectionState.Shown
import com.squareup.ui.settings.instantdeposits.InstrumentRepository.Instrument
import com.squareup.ui.settings.instantdeposits.InstrumentRepository.InstrumentType.BANK_ACCOUNT
import com.squareup.ui.settings.instantdeposits.InstrumentRepository.Instruments
import com.squareup.util.Views
import com.squareup.util.disposeOnDetach
import com.squareup.util.rx2.disposeOnDetach
import com.squareup.widgets.MessageView
import com.squareup.workflow.pos.ui.setBackHandler
import javax.inject.Inject

/**
 * Every user action goes to scopeRunner. actionBarConfig only decides whether the action bar gets
 * an up button.
 */
class DepositSettingsCoordinator @Inject constructor(
  private val scopeRunner: DepositSettingsScopeRunner,
  private val actionBarConfig: SettingsActionBarConfig
) : Coordinator() {
  /**
   * Every lateinit view field below is assigned in bindViews at the start of attach, so touching
   * one before attach throws.
   */
  private lateinit var actionBar: NohoActionBar

  private lateinit var spinner: ProgressBar
  private lateinit var accountErrorMessage: NohoMessageView

  private lateinit var addMoneySection: View
  private lateinit var addMoneySubtitle: NohoLabel
  private lateinit var addMoneyInstrument: NohoRow
  private lateinit var addMoneyResendEmailButton: NohoButton
  private lateinit var addMoneyChangeAccountButton: NohoButton

  private lateinit var instantTransfersSection: View
  private lateinit var instantTransfersSubtitle: NohoLabel
  private lateinit var instantTransfersToggle: NohoCheckableRow
  private lateinit var instantTransfersInstrument: NohoRow
  private lateinit var instantTransfersDivider: View
  private lateinit var instantTransfersResendEmailButton: NohoButton
  private lateinit var instantTransfersChangeAccountButton: NohoButton

  private lateinit var depositSchedule: ViewGroup
  private lateinit var depositScheduleTitle: TextView
  private lateinit var depositScheduleHint: MessageView
  private lateinit var depositScheduleCheckableGroup: NohoCheckableGroup
  private lateinit var depositSpeedTitle: TextView
  private lateinit var depositSpeedHint: MessageView
  private lateinit var depositScheduleRows: ViewGroup
  private lateinit var depositSpeedCheckableGroup: NohoCheckableGroup

  private lateinit var depositFirstOption: NohoCheckableRow
  private lateinit var depositSecondOption: NohoCheckableRow

  private lateinit var depositSpeedOneToTwoBusinessDays: NohoCheckableRow
  private lateinit var depositSpeedSameDay: NohoCheckableRow
  private lateinit var depositSpeedCustom: NohoCheckableRow

  /**
   * rootView supplies the Context for evaluating screen data text, and res supplies strings and
   * dimensions; both are set once per attach.
   */
  private lateinit var rootView: View
  private lateinit var res: Resources

  /**
   * bindViews must run first, because every later step in attach reads the bound fields.
   */
  override fun attach(view: View) {
    bindViews(view)

    // System back and the action bar's up arrow both end in scopeRunner.goBack().
    view.setBackHandler {
      scopeRunner.goBack()
    }

    rootView = view
    res = view.resources

    // The subscription is disposed when the view detaches, and each emission rebuilds the action
    // bar config from scratch.
    view.disposeOnDetach {
      actionBarConfig.shouldShowBackButtonForPage
          .subscribe { configureActionBar(it) }
    }

    // Set once here because setAccountErrorMessage and maybeShowNullStateMessage only change the
    // secondary button's text, listener and visibility.
    accountErrorMessage.setSecondaryButtonType(NohoButtonType.SECONDARY)

    // A priorCheckedId of -1 means nothing was selected before, which is the case for the first
    // check that setDepositSpeed makes from code. Skipping it keeps the initial render from
    // calling back into the runner; only moves between two real options reach scopeRunner.
    depositSpeedCheckableGroup.setOnCheckedChangeListener{ _, checkedId, priorCheckedId ->
      if (priorCheckedId != -1) {
        when (checkedId) {
          R.id .deposit_speed_one_to_two_business_days ->
            scopeRunner.setOneToTwoBusinessDays()
          // The two arguments are passed exactly as they stand; this coordinator does not use them
          // elsewhere.
          R.id .deposit_speed_same_day ->
            scopeRunner.setSameDay(true, true)
          R.id.deposit_speed_custom ->
            scopeRunner.setCustom()
        }
      }
    }

    // Populate depositScheduleRows with one row per day of the week.
    val depositScheduleDays = res.getStringArray(R.array.day_of_week_responsive)
    // One row is added per string array entry. setChevronVisibility and updateDepositScheduleRows
    // later index children 0 through 6, so the array must supply at least seven days. These rows
    // must exist before the first screen data arrives.
    for (i in depositScheduleDays.indices) {
      val day = NohoRow(view.context).apply {
        label = depositScheduleDays[i]
        // The captured index i tells the runner which day was tapped. The tap does nothing unless
        // the custom speed is checked, matching setChevronVisibility, which makes rows clickable
        // only for CUSTOM.
        setOnClickListener(Debouncers.debounceRunnable {
          if (depositSpeedCustom.isChecked) {
            scopeRunner.goToDepositScheduleScreen(i)
          }
        })
      }
      depositScheduleRows.addView(day)
    }

    // Each emission fully re-renders the screen, and the subscription ends when the view detaches.
    scopeRunner.depositSettingsScreenData().subscribe {
      onScreenData(it)
    }.disposeOnDetach(view)

  }

  /**
   * Loading shows the spinner, and Failure replaces every section with the error message. Only
   * Success goes on to configure instruments and the deposit schedule.
   */
  private fun onScreenData(screenData: DepositSettingsScreen.ScreenData) {
    when (screenData.instruments) {
      is InstrumentRepository.Instruments.Success -> {
        onInstrumentsSuccess(screenData, screenData.instruments)
      }
      is InstrumentRepository.Instruments.Loading -> {
        onLoading()
      }
      is InstrumentRepository.Instruments.Failure -> {
        setAccountErrorMessage(screenData.instruments.failureMessage)
      }
    }
  }

  /**
   * Shows the loading, error or loaded state of the deposit schedule.
   */
  private fun onDepositScheduleState(screenData: DepositSettingsScreen.ScreenData) {
    // The branch order matters. Because && binds tighter than ||, the first test is (schedule
    // LOADING and settings enabled) or stored balance Loading. For example, a LOADING schedule
    // with settings disabled and a Hidden stored balance falls through to onSucceeded.
    val dsState = screenData.depositScheduleState.depositScheduleState
    val sbState = screenData.storedBalanceState

    when {
      dsState == LOADING && screenData.isDepositSettingsEnabled || sbState is Loading -> {
        onLoading()
      }
      dsState == FAILED || sbState is Error -> {
        // This branch is also taken when only the stored balance is Error, and it still reads the
        // schedule's failureMessage with !!, so that message must be non-null whenever either
        // state has failed.
        val failureMessage = screenData.depositScheduleState.failureMessage!!
        setAccountErrorMessage(failureMessage)
      }
      sbState == Hidden -> {
        onSucceeded(screenData)
      }
      sbState is Shown -> {
        onSucceeded(screenData)
        onStoredBalanceSection(sbState)
      }
    }
  }

  /**
   * Runs after onSucceeded in the Shown case and overrides its selection, labels and group
   * listener. The first option now means stored balance and the second means automatic transfers.
   * The listener is removed while checking from code, so the restored selection does not call the
   * runner.
   */
  private fun onStoredBalanceSection(sectionState: Shown) {

    val choice =
        if (sectionState.isStoredBalanceEnabled) R.id.deposit_schedule_first_option
        else R.id.deposit_schedule_second_option

    with(depositScheduleCheckableGroup) {
      setOnCheckedChangeListener(null)
      check(choice)
      setOnCheckedChangeListener { _, checkedId, priorCheckedId ->
        if (priorCheckedId != -1) {
          when (checkedId) {
            R.id.deposit_schedule_first_option -> {
              scopeRunner.setToStoredBalance()
            }
            R.id.deposit_schedule_second_option -> {
              // hasCard is captured from this emission's section state; the next emission installs
              // a new listener with a fresh value.
              scopeRunner.setToAutomaticTransfers(sectionState.hasCard)
            }
          }
        }
      }
    }

    Views.setGone(spinner)
    Views.setGone(accountErrorMessage)
    Views.setVisible(depositSchedule)
    Views.setVisible(depositScheduleTitle)
    Views.setVisible(depositScheduleCheckableGroup)

    // The labels are the reverse of onSucceeded's: here the first row reads as manual and the
    // second as automatic.
    assignAutomaticRow(depositSecondOption)
    assignManualRow(depositFirstOption)

    // With stored balance enabled, the speed choices, day rows and schedule hint all disappear,
    // overriding whatever onSucceeded made visible.
    if (sectionState.isStoredBalanceEnabled) {
      Views.setGone(depositSpeedTitle)
      Views.setGone(depositSpeedCheckableGroup)
      Views.setGone(depositSpeedHint)
      Views.setGone(depositScheduleRows)
      Views.setGone(depositScheduleHint)
    }
  }

  /**
   * Hides only the schedule's inner parts and the error. The instrument sections and the
   * depositSchedule container keep their visibility, so a loading schedule shows a spinner under
   * already-rendered sections.
   */
  private fun onLoading() {
    Views.setGone(accountErrorMessage)
    Views.setGone(depositScheduleTitle)
    Views.setGone(depositScheduleCheckableGroup)
    Views.setGone(depositSpeedTitle)
    Views.setGone(depositSpeedCheckableGroup)
    Views.setGone(depositSpeedHint)
    Views.setGone(depositScheduleRows)
    Views.setGone(depositScheduleHint)
    Views.setVisible(spinner)
  }

  /**
   * Returns before touching any view when the schedule is not shown. onInstrumentsSuccess has
   * already hidden the spinner in that case.
   */
  private fun onSucceeded(screenData: DepositSettingsScreen.ScreenData) {
    if (!screenData.showDepositSchedule) return

    val depositScheduleSettings = screenData.depositScheduleState

    with(depositScheduleSettings) {
      val depositTypeForDays = mutableListOf<CharSequence>()
      val cutoffTimeForDays = mutableListOf<CharSequence>()

      // These two passes build parallel lists in the order of dayOfWeekDepositSettings(), so entry
      // i in each describes day row i. Each list needs at least seven entries for
      // updateDepositScheduleRows.
      for (d: DayOfWeekDepositSettings in dayOfWeekDepositSettings()) {
        depositTypeForDays.add(getDepositType(d))
      }

      for (d: DayOfWeekDepositSettings in dayOfWeekDepositSettings()) {
        cutoffTimeForDays.add(getCutoffTime(d))
      }

      val showAuto = screenData.showAutomaticDeposits
      val showSpeed = screenData.showDepositSpeed
      // auto holds pausedSettlement(), so true means settlement is paused. For example, paused =
      // true gives setAutomaticDeposits(false), which checks the second (manual) option and hides
      // the speed group, day rows and schedule hint.
      val auto = depositScheduleSettings.pausedSettlement()

      setAutomaticDeposits(!auto)
      // Inside this with block the receiver is depositScheduleSettings, so the explicit qualifier
      // makes the call go to the coordinator's own setDepositSpeed. The argument is the receiver's
      // depositSpeed.
      this@DepositSettingsCoordinator.setDepositSpeed(depositSpeed)
      updateDepositScheduleRows(depositTypeForDays, cutoffTimeForDays)

      depositScheduleHint.text = screenData.depositScheduleHint.evaluate(rootView.context)

      assignAutomaticRow(depositFirstOption)
      assignManualRow(depositSecondOption)

      Views.setGone(spinner)
      Views.setGone(accountErrorMessage)
      Views.setVisibleOrGone(depositSchedule, screenData.showDepositSchedule)
      Views.setVisible(depositScheduleTitle)
      Views.setVisibleOrGone(depositScheduleCheckableGroup, showAuto)
      // The speed title also needs the automatic group to be shown, while the speed group and hint
      // do not. For example, showSpeed = true, showAuto = false and not paused shows the speed
      // options without their title.
      Views.setVisibleOrGone(depositSpeedTitle, showSpeed && showAuto && !auto)
      Views.setVisibleOrGone(depositSpeedCheckableGroup, showSpeed && !auto)
      Views.setVisibleOrGone(depositSpeedHint, showSpeed && !auto)
      Views.setVisibleOrGone(depositScheduleRows, !auto)
      Views.setVisibleOrGone(depositScheduleHint, !auto)
    }
  }

  private fun getDepositType(dayOfWeekDepositSettings: DayOfWeekDepositSettings): CharSequence {
    // same_day_settlement_enabled is unwrapped with !!, so every day's interval must carry it.
    // True maps to the same-day label and false to the one-to-two business days label.
    return if (dayOfWeekDepositSettings.deposit_interval.same_day_settlement_enabled!!) {
      res.getString(R.string.deposit_speed_same_day)
    } else {
      res.getString(R.string.deposit_speed_one_to_two_bus_days)
    }
  }

  /**
   * Only the cutoff hour_of_day is used; it is formatted by CloseOfDayFormatter and substituted
   * for the cutoff_time key of the close-of-day phrase.
   */
  private fun getCutoffTime(dayOfWeekDepositSettings: DayOfWeekDepositSettings): CharSequence {
    val cutoffAt = dayOfWeekDepositSettings.deposit_interval.cutoff_at

    val closeOfDay = CloseOfDayFormatter
        .format(cutoffAt.time_at.hour_of_day!!)
        .evaluate(rootView.context)

    return Phrase.from(res, R.string.instant_deposits_deposit_schedule_close_of_day)
        .put("cutoff_time", closeOfDay)
        .format()
  }

  /**
   * The listener is removed around the check from code, so showing the current setting does not
   * call enableAutomaticDeposits or enableManualDeposits. The new listener has no prior-selection
   * guard, so every later change by the user reaches the runner. In the Shown case,
   * onStoredBalanceSection replaces this listener afterwards.
   */
  private fun setAutomaticDeposits(enabled: Boolean) {
    with(depositScheduleCheckableGroup) {
      setOnCheckedChangeListener(null)
      check(
          if(enabled) R.id.deposit_schedule_first_option
          else R.id.deposit_schedule_second_option)
      setOnCheckedChangeListener { _, checkedId, _ ->
        when (checkedId) {
          R.id.deposit_schedule_first_option -> scopeRunner.enableAutomaticDeposits()
          R.id.deposit_schedule_second_option -> scopeRunner.enableManualDeposits()
        }
      }
    }
  }

  /**
   * Only the text of a row changes here; which row counts as automatic depends on the listener
   * installed by the caller.
   */
  private fun assignAutomaticRow(row: NohoCheckableRow) {
    with (row) {
      setDescriptionId(R.string.deposit_schedule_automatic_description)
      setLabelId(R.string.deposit_schedule_automatic)
    }
  }

  private fun assignManualRow(row: NohoCheckableRow) {
    with(row) {
      setDescriptionId(R.string.deposit_schedule_manual_description)
      setLabelId(R.string.deposit_schedule_manual)
    }
  }

  /**
   * NO_SELECTION leaves the speed group's check and the day rows' chevrons exactly as a previous
   * emission left them.
   */
  private fun setDepositSpeed(depositSpeed: DepositSpeed) {
    when (depositSpeed) {
      NO_SELECTION -> {
        /* No selection has been made. Do nothing. */
      }
      ONE_TO_TWO_BUSINESS_DAYS -> {
        depositSpeedCheckableGroup.check(R.id.deposit_speed_one_to_two_business_days)
        setChevronVisibility(NONE)
      }
      SAME_DAY -> {
        depositSpeedCheckableGroup.check(R.id.deposit_speed_same_day)
        setChevronVisibility(NONE)
      }
      CUSTOM -> {
        depositSpeedCheckableGroup.check(R.id.deposit_speed_custom)
        setChevronVisibility(AccessoryType.DISCLOSURE)
      }
    }
  }

  /**
   * The disclosure accessory and clickability change together, so rows look tappable exactly when
   * they are. This indexes children 0 through 6, the rows added in attach.
   */
  private fun setChevronVisibility(accessoryType: AccessoryType) {
    for (i in 0 until 7) {
      val day: NohoRow = depositScheduleRows.getChildAt(i) as NohoRow
      day.accessory = accessoryType
      day.isClickable = accessoryType == DISCLOSURE
    }
  }

  /**
   * Row i gets cutoffTimes[i] as its description and depositTypes[i] as its value. Both lists and
   * the row group need at least seven entries.
   */
  private fun updateDepositScheduleRows(
    depositTypes: List<CharSequence>,
    cutoffTimes: List<CharSequence>
  ) {
    for (i in 0 until 7) {
      with(depositScheduleRows.getChildAt(i) as NohoRow) {
        description = cutoffTimes[i]
        value = depositTypes[i]
      }
    }
  }

  /**
   * The retry listener and text are set on every call, but the button only shows for a retryable
   * failure. All content sections are then hidden, so the error view replaces the whole screen.
   */
  private fun setAccountErrorMessage(failureMessage: FailureMessage) {
    accountErrorMessage.setTitle(failureMessage.title)
    accountErrorMessage.setMessage(failureMessage.body)
    accountErrorMessage.setSecondaryButtonText(com.squareup.common.strings.R.string.retry)
    accountErrorMessage.setSecondaryButtonOnClickListener(Debouncers.debounceRunnable {
      scopeRunner.onRefresh()
    })

    if (failureMessage.retryable) {
      accountErrorMessage.showSecondaryButton()
    } else {
      accountErrorMessage.hideSecondaryButton()
    }

    Views.setGone(spinner)
    Views.setGone(addMoneySection)
    Views.setGone(instantTransfersSection)
    Views.setGone(depositSchedule)
    Views.setVisible(accountErrorMessage)
  }

  /**
   * Fills one instrument section, and returns early when showInstrument() hides it. If
   * instrument.data is null, the row keeps whatever the previous render put in it, while
   * hasInstrument() alone decides whether the row is visible.
   */
  private fun configureInstrument(
    instrument: Instrument,
    instrumentSection: View,
    instrumentRow: NohoRow,
    instrumentChangeAccountButton: NohoButton,
    instrumentResendEmailButton: NohoButton,
    showSetUpButton: Boolean = true
  ) {
    Views.setVisibleOrGone(instrumentSection, instrument.showInstrument())
    if (instrumentSection.visibility == View.GONE) {
      return
    }

    with (instrument.data) {
      if (this != null) {
        instrumentRow.label = label.evaluate(rootView.context)
        instrumentRow.description = description.evaluate(rootView.context)
        instrumentRow.icon = icon
        instrumentRow.value = value.evaluate(rootView.context)
      }
    }

    Views.setVisibleOrGone(instrumentRow, instrument.hasInstrument())

    // Only the first link action found is wired. Its button reads change or link depending on
    // whether an instrument is already present.
    val changeAccountAction = instrument.actions.firstOrNull {
      it == LINK_BANK_ACCOUNT ||
          it == LINK_DEBIT_CARD
    }
    if (changeAccountAction != null) {
      instrumentChangeAccountButton.text = res.getText(
          if (instrument.hasInstrument()) R.string.change_account
          else com.squareup.banklinking.R.string.link_account)
      instrumentChangeAccountButton.setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(view: View) {
          scopeRunner.goToLinkInstrument(changeAccountAction, instrument.type)
        }
      })
      instrumentChangeAccountButton.apply(NohoButtonType.SECONDARY)

      // showSetUpButton is applied only when there is no instrument. Otherwise this method leaves
      // the button's visibility untouched.
      if (!instrument.hasInstrument()) {
        Views.setVisibleOrGone(instrumentChangeAccountButton, showSetUpButton)
      }
    }

    // This runs after the link setup and reuses the same button, so when both actions are present
    // the cancel text, listener and destructive style win.
    if (instrument.actions.contains(CANCEL_VERIFICATION)) {
      with(instrumentChangeAccountButton) {
        text = res.getText(R.string.cancel_verification)
        setOnClickListener(object : DebouncedOnClickListener() {
          override fun doClick(view: View) {
            scopeRunner.goToCancelVerification()
          }
        })
        apply(NohoButtonType.DESTRUCTIVE)
      }
    }
    if (instrument.actions.contains(RESEND_CONFIRMATION_MESSAGE)) {
      instrumentResendEmailButton.setOnClickListener(object : DebouncedOnClickListener() {
        override fun doClick(view: View) {
          // The resend action requires both type and token to be non-null, since both are
          // unwrapped with !!.
          scopeRunner.goToResendEmail(instrument.type!!, instrument.token!!)
        }
      })
      Views.setVisible(instrumentResendEmailButton)
    } else {
      Views.setGone(instrumentResendEmailButton)
    }
  }

  /**
   * The order here matters: instrument sections first, then the schedule, then the empty-state
   * check, which reads the visibility the earlier steps produced.
   */
  private fun onInstrumentsSuccess(
    screenData: DepositSettingsScreen.ScreenData,
    instruments: Instruments.Success
  ) {

    // The spinner stays up while the schedule is expected, and onDepositScheduleState later hides
    // it or keeps it for loading.
    Views.setVisibleOrGone(spinner, screenData.showDepositSchedule)

    instantTransfersToggle.onCheckedChange { _, isChecked ->
      instantTransfersToggleChecked(isChecked)
    }
    instantTransfersToggle.setChecked(screenData.instantDepositAllowed)
    instantTransfersSubtitle.text = screenData.instantTransfersSubtitle.evaluate(rootView.context)
    depositSpeedSameDay.value = screenData.sameDayDepositFee.evaluate(rootView.context)
    addMoneySubtitle.setText(
        if (screenData.isCheckingEnabled) R.string.add_money_subtitle_checking
        else R.string.add_money_subtitle)

    configureInstrument(
        instruments.addMoneyInstrument,
        addMoneySection,
        addMoneyInstrument,
        addMoneyChangeAccountButton,
        addMoneyResendEmailButton)

    configureInstrument(
        instruments.instantTransfersInstrument,
        instantTransfersSection,
        instantTransfersInstrument,
        instantTransfersChangeAccountButton,
        instantTransfersResendEmailButton,
        screenData.showInstantTransfersSetUpButton)

    Views.setVisibleOrGone(instantTransfersToggle, screenData.showInstantTransfersToggle)

    // The instant transfers block counts as empty when both its toggle and its instrument row are
    // gone. In that case the divider is hidden and the subtitle's bottom margin drops to 0 instead
    // of noho_gap_16.
    val hideInstantTransfers =
        instantTransfersToggle.visibility == View.GONE &&
            instantTransfersInstrument.visibility == View.GONE
    Views.setVisibleOrGone(instantTransfersDivider, !hideInstantTransfers)
    (instantTransfersSubtitle.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin =
        if (hideInstantTransfers) 0
        else res.getDimensionPixelSize(com.squareup.noho.R.dimen.noho_gap_16)

    onDepositScheduleState(screenData)

    // Must come last because it checks the visibility that configureInstrument,
    // setAccountErrorMessage and the schedule methods set above.
    maybeShowNullStateMessage()
  }

  /**
   * No bank accounts or cards for this merchant? Encourage them to add a bank account to get
   * going with deposit settings!
   */
  private fun maybeShowNullStateMessage() {
    // Shows the empty state only when all four areas are gone, so an error already on screen is
    // never overwritten.
    if (addMoneySection.visibility != View.GONE ||
        instantTransfersSection.visibility != View.GONE ||
        depositSchedule.visibility != View.GONE ||
        accountErrorMessage.visibility != View.GONE) {
      return
    }

    // Reuses the error view with a new message and an add bank account button that opens bank
    // account linking directly.
    with (accountErrorMessage) {
      setMessage(R.string.deposit_settings_null_state_message)
      setSecondaryButtonText(com.squareup.onboardingv1legacy.R.string.add_bank_account)
      setSecondaryButtonOnClickListener(Debouncers.debounceRunnable {
        scopeRunner.goToLinkInstrument(LINK_BANK_ACCOUNT, BANK_ACCOUNT)
      })
    }

    Views.setVisible(accountErrorMessage)
  }

  /**
   * The toggle change is logged first and then saved with the new checked value.
   */
  private fun instantTransfersToggleChecked(isChecked: Boolean) {
    scopeRunner.logInstantDepositToggled(isChecked)
    scopeRunner.saveSettings(isChecked)
  }

  /**
   * The title is always set, and the up button, which goes back through the runner, is added only
   * when the flag is true.
   */
  private fun configureActionBar(shouldShowActionBar: Boolean) {
    val config = NohoActionBar.Config.Builder()
        .setTitle(ResourceString(com.squareup.common.strings.R.string.instant_deposits_title))
    if (shouldShowActionBar) {
      config.setUpButton(UpIcon.BACK_ARROW) {
        scopeRunner.goBack()
      }
    }
    actionBar.setConfig(config.build())
  }

  /**
   * The resend and change account buttons share ids across both sections, so they are looked up
   * inside their own section view. A search from the root could return the same button for both
   * sections.
   */
  private fun bindViews(view: View) {
    actionBar = NohoActionBar.findIn(view)

    spinner = Views.findById(view, R.id.spinner)

    addMoneySection = Views.findById(view, R.id.add_money_section)
    addMoneySubtitle = Views.findById(view, R.id.add_money_subtitle)
    addMoneyInstrument = Views.findById(view, R.id.add_money_instrument)
    addMoneyResendEmailButton = Views.findById(addMoneySection, R.id.resend_email_button)
    addMoneyChangeAccountButton = Views.findById(addMoneySection, R.id.change_account_button)

    instantTransfersSection = Views.findById(view, R.id.instant_transfers_section)
    instantTransfersSubtitle = Views.findById(view, R.id.instant_transfers_subtitle)
    instantTransfersToggle = Views.findById(view, R.id.instant_transfers_toggle)
    instantTransfersInstrument = Views.findById(view, R.id.instant_transfers_instrument)
    instantTransfersDivider = Views.findById(view, R.id.instant_transfers_divider)
    instantTransfersResendEmailButton =
        Views.findById(instantTransfersSection, R.id.resend_email_button)
    instantTransfersChangeAccountButton =
        Views.findById(instantTransfersSection, R.id.change_account_button)

    accountErrorMessage = Views.findById(view, R.id.account_error_message)

    depositScheduleHint = Views.findById(view, R.id.deposit_schedule_hint)
    depositScheduleRows = Views.findById(view, R.id.deposit_schedule_rows)
    depositSchedule = Views.findById(view, R.id.deposit_schedule)
    depositScheduleTitle = Views.findById(view, R.id.deposit_schedule_title)
    depositScheduleCheckableGroup = Views.findById(view, R.id.deposit_schedule_checkable_group)

    depositSpeedTitle = Views.findById(view, R.id.deposit_speed_title)
    depositSpeedCheckableGroup = Views.findById(view, R.id.deposit_speed_checkable_group)
    depositSpeedOneToTwoBusinessDays =
        Views.findById(view, R.id.deposit_speed_one_to_two_business_days)
    depositSpeedSameDay = Views.findById(view, R.id.deposit_speed_same_day)
    depositSpeedCustom = Views.findById(view, R.id.deposit_speed_custom)
    depositSpeedHint = Views.findById(view, R.id.deposit_speed_hint)

    depositFirstOption = Views.findById(view, R.id.deposit_schedule_first_option)
    depositSecondOption = Views.findById(view, R.id.deposit_schedule_second_option)
  }
}
