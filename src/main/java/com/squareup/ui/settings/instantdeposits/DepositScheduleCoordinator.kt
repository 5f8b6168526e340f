/*
 * Drives the deposit schedule screen from a stream of screen data supplied by
 * DepositSettingsScopeRunner. On attach it binds the views, wires the close-of-day row and the
 * error retry button to the runner, and subscribes to the data until the view detaches. Each
 * emission is routed by its load state. Loading shows only the spinner, and failure shows only the
 * error message. Success fills in the close-of-day row, the arrival-day subtitles, the deposit
 * speed choice and the weekend balance toggle. Changes to the speed group and the weekend toggle
 * are sent back to the runner.
 */
package com.squareup.ui.settings.instantdeposits

import android.content.Context
import android.content.res.Resources
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.squareup.coordinators.Coordinator
import com.squareup.debounce.Debouncers
import com.squareup.depositschedule.DepositScheduleSettings
import com.squareup.noho.NohoActionBar
import com.squareup.noho.NohoButtonType
import com.squareup.noho.NohoCheckableGroup
import com.squareup.noho.NohoCheckableRow
import com.squareup.noho.NohoLabel
import com.squareup.noho.NohoMessageView
import com.squareup.noho.NohoRow
import com.squareup.noho.UpIcon
import com.squareup.phrase.Phrase
import com.squareup.protos.common.time.DayTime
import com.squareup.receiving.FailureMessage
import com.squareup.settingsapplet.R
import com.squareup.text.Spannables
import com.squareup.ui.model.resources.FixedText
import com.squareup.util.Views
import com.squareup.util.disposeOnDetach
import com.squareup.widgets.MessageView
import javax.inject.Inject

private const val PROCESSING_TIME_MINS = 15

private const val SIX_PM_CURRENT_DAY = 18

private const val FIVE_AM_NEXT_DAY = 5

private const val SATURDAY = 5

const val FRIDAY = 4

class DepositScheduleCoordinator @Inject constructor(
  private val scopeRunner: DepositSettingsScopeRunner
) : Coordinator() {
  /**
   * Both are captured from the attached view in attach. TextModel.evaluate calls and the string
   * array lookups need them, so they are assigned before the subscription that delivers screen
   * data.
   */
  private lateinit var context: Context
  private lateinit var res: Resources

  private lateinit var actionBar: NohoActionBar
  private lateinit var closeOfDay: NohoRow
  private lateinit var depositScheduleHint: MessageView
  private lateinit var depositSpeedCheckableGroup: NohoCheckableGroup
  private lateinit var depositSpeedOneToTwoBusDays: NohoCheckableRow
  private lateinit var depositSpeedSameDay: NohoCheckableRow
  private lateinit var depositSpeedTitle: NohoLabel
  private lateinit var weekendBalanceButton: NohoCheckableRow
  private lateinit var weekendBalanceHint: MessageView
  private lateinit var spinner: ProgressBar
  private lateinit var errorMessage: NohoMessageView

  /**
   * bindViews runs first because every later step touches the lateinit view fields. The
   * subscription is set up last, so no emission is handled before context and res are assigned.
   */
  override fun attach(view: View) {
    bindViews(view)
    context = view.context
    res = view.resources

    closeOfDay.setOnClickListener(
        Debouncers.debounceRunnable {
          scopeRunner.goToCloseOfDayDialog()
        }
    )

    errorMessage.setSecondaryButtonType(NohoButtonType.SECONDARY)

    // The retry button asks the runner to reload the schedule. onFailed decides whether this
    // button is shown at all.
    val runnable = Debouncers.debounceRunnable {
      scopeRunner.refreshDepositSchedule()
    }

    errorMessage.setSecondaryButtonOnClickListener(runnable)

    // disposeOnDetach stops delivery once the view detaches, so a later attach starts its own
    // subscription.
    scopeRunner.depositScheduleScreenData()
        .subscribe { screenData -> onScreenData(screenData) }
        .disposeOnDetach(view)
  }

  /**
   * Exactly one handler runs per emission. Each handler sets the visibility of all eight content
   * views itself, so what appears never depends on the previous emission.
   */
  private fun onScreenData(screenData: DepositScheduleScreen.ScreenData) {
    when (screenData.depositScheduleState) {
      DepositScheduleSettings.DepositScheduleState.LOADING -> onLoading()
      DepositScheduleSettings.DepositScheduleState.SUCCEEDED -> onSucceeded(screenData)
      DepositScheduleSettings.DepositScheduleState.FAILED -> {
        // failureMessage is only read in the FAILED state.
        onFailed(screenData.failureMessage!!)
      }
    }
  }

  private fun onLoading() {
    Views.setGone(closeOfDay)
    Views.setGone(depositScheduleHint)
    Views.setGone(depositSpeedTitle)
    Views.setGone(depositSpeedCheckableGroup)
    Views.setGone(weekendBalanceButton)
    Views.setGone(weekendBalanceHint)
    Views.setGone(errorMessage)
    Views.setVisible(spinner)
  }

  private fun onFailed(failureMessage: FailureMessage) {
    Views.setGone(closeOfDay)
    Views.setGone(depositScheduleHint)
    Views.setGone(depositSpeedTitle)
    Views.setGone(depositSpeedCheckableGroup)
    Views.setGone(weekendBalanceButton)
    Views.setGone(weekendBalanceHint)
    Views.setGone(spinner)

    errorMessage.title = failureMessage.title
    // Retry is offered only when the failure is marked retryable. Otherwise the title is shown
    // without a button.
    if (failureMessage.retryable) {
      errorMessage.showSecondaryButton()
    } else {
      errorMessage.hideSecondaryButton()
    }

    Views.setVisible(errorMessage)
  }

  /**
   * cutoffTime.time_at.hour_of_day must be non-null. It is asserted here, in setCloseOfDay and in
   * setSameDaySubtitle.
   */
  private fun onSucceeded(screenData: DepositScheduleScreen.ScreenData) {
    setUpActionBar(screenData.dayOfWeek)

    val closeOfDayTime = screenData.cutoffTime
    setCloseOfDay(closeOfDayTime)

    depositScheduleHint.text = screenData.depositScheduleHint.evaluate(context)

    // The speed group is checked from the saved setting before this emission's listener is
    // installed further down.
    setSameDayDeposit(screenData.sameDaySettlementEnabled)
    setOneToTwoBusDaysSubtitleText(
        screenData.dayOfWeek,
        closeOfDayTime.time_at.hour_of_day!!
    )
    setSameDaySubtitle(closeOfDayTime)

    depositSpeedSameDay.value = screenData.fee.evaluate(context)
    setDepositSpeedOnCheckedChangeListener(screenData.eligibleForSameDayTransfers)

    // The toggle shows the inverse of settleIfOptional: when settleIfOptional is true, the weekend
    // balance row is unchecked. The listener below passes the new checked value straight to the
    // runner.
    weekendBalanceButton.isChecked = !(screenData.settleIfOptional)

    weekendBalanceButton.onCheckedChange { _, isChecked ->
      scopeRunner.setWeekendBalanceEnabled(isChecked)
    }

    Views.setGone(spinner)
    Views.setGone(errorMessage)
    Views.setVisible(closeOfDay)
    Views.setVisible(depositScheduleHint)
    // The speed title and group appear together, and so do the weekend button and its hint, each
    // pair controlled by one flag.
    Views.setVisibleOrGone(depositSpeedTitle, screenData.showDepositSpeed)
    Views.setVisibleOrGone(depositSpeedCheckableGroup, screenData.showDepositSpeed)

    Views.setVisibleOrGone(weekendBalanceButton, screenData.showWeekendBalance)
    Views.setVisibleOrGone(weekendBalanceHint, screenData.showWeekendBalance)
  }

  private fun setUpActionBar(dayOfWeek: Int) {
    // dayOfWeek is used directly as an index into deposit_schedule_title, so it must be a valid
    // position in that array.
    val title = res.getStringArray(R.array.deposit_schedule_title)[dayOfWeek]
    actionBar.setConfig(
        NohoActionBar.Config.Builder()
            .setTitle(FixedText(title))
            .setUpButton(UpIcon.BACK_ARROW) {
              scopeRunner.exitDepositScheduleScreen()
            }
            .build()
    )
  }

  private fun setCloseOfDay(cutoffTime: DayTime) {
    val hour = cutoffTime.time_at.hour_of_day!!
    // Formats the cutoff hour at minute 0 with its day, so hour 17 becomes the localized short
    // time for 17:00 inside the close_of_day phrase. The link-enabled text color goes with the
    // row's click action set in attach.
    val text = CloseOfDayFormatter.format(hour, day = cutoffTime.day_of_week)
        .evaluate(context)
    val colorSpan = ForegroundColorSpan(
        ContextCompat.getColor(
            context,
            com.squareup.noho.R.color.noho_text_button_link_enabled
        )
    )
    closeOfDay.value = Spannables.span(text, colorSpan)
  }

  private fun setSameDayDeposit(sameDayDeposit: Boolean) {
    val depositSettlementSpeed = if (sameDayDeposit) {
      // Checks exactly one of the two speed rows by id. It sets the initial selection and also
      // undoes a same-day choice by an ineligible account.
      R.id.deposit_schedule_speed_same_day
    } else {
      R.id.deposit_schedule_speed_one_to_two_business_days
    }

    depositSpeedCheckableGroup.check(depositSettlementSpeed)
  }

  private fun setOneToTwoBusDaysSubtitleText(
    dayOfWeek: Int,
    cutoffHour: Int
  ) {
    // Starts from the next-business-day entry and switches to the second-business-day entry when
    // hasSecondBusinessDayAsDepositType holds. For example, dayOfWeek 0 with cutoff hour 19 gives
    // days[2] instead of days[1]. dayOfWeek 4 with the same hour stays at days[0], because days 4
    // and 5 never take the second-day path.
    val days = res.getStringArray(R.array.deposit_schedule_arrival_day)
    var arrivalDay =
      days[dayToNextBusinessDay(dayOfWeek)] // Defaults to next busi day deposit type.

    // Dynamically changes subtitle when users has second business day depositType.
    if (hasSecondBusinessDayAsDepositType(dayOfWeek, cutoffHour)) {
      arrivalDay = days[dayToSecondBusinessDay(dayOfWeek)]
    }

    depositSpeedOneToTwoBusDays.description = arrivalDay
  }

  private fun setSameDaySubtitle(closeOfDayTime: DayTime) {
    val hour = closeOfDayTime.time_at.hour_of_day!!
    // Same-day arrival is shown as the cutoff hour plus 15 minutes on the cutoff day, so hour 17
    // formats as the localized 17:15. The result is inserted as day_and_time in the arrival
    // phrase.
    val text = CloseOfDayFormatter.format(hour, 15, closeOfDayTime.day_of_week)
        .evaluate(context)
    depositSpeedSameDay.description = (
        Phrase.from(res, R.string.deposit_schedule_arrival_day_and_time)
            .put("day_and_time", text)
            .format()
    )
  }

  private fun setDepositSpeedOnCheckedChangeListener(
    eligibleForSameDayDeposit: Boolean
  ) {
    depositSpeedCheckableGroup.setOnCheckedChangeListener(object : NohoCheckableGroup.OnCheckedChangeListener {
      override fun onCheckedChanged(
        group: NohoCheckableGroup,
        checkedId: Int,
        previouslyCheckedId: Int
      ) {
        // Any other checked id is ignored.
        when (checkedId) {
          R.id.deposit_schedule_speed_one_to_two_business_days -> {
            scopeRunner.setSameDay(false, false)
          }
          R.id.deposit_schedule_speed_same_day -> {
            // When the account is not eligible, the group is set back to the one-to-two day row.
            // In both cases the runner is then called with (false, true).
            if (!eligibleForSameDayDeposit) {
              setSameDayDeposit(false)
            }
            scopeRunner.setSameDay(false, true)
          }
        }
      }
    })
  }

  /**
   * True when the cutoff hour is at or after 18 or at or before 5,
   * except for day indices 4 and 5.
   */
  private fun hasSecondBusinessDayAsDepositType(
    dayOfWeek: Int,
    cutoffHour: Int
  ): Boolean {
    // For example, day 2 with cutoff 18 or cutoff 3 gives true, while day 2 with cutoff 12 gives
    // false.
    return when (dayOfWeek) {
      4, 5 -> false
      else -> {
        cutoffHour >= 18 || cutoffHour <= 5
      }
    }
  }

  /**
   * Maps a day index (0..6) to an index into the arrival day array.
   */
  private fun dayToNextBusinessDay(dayOfWeek: Int): Int {
    // Days 0 to 3 map to the following index, and 4, 5 and 6 all wrap to 0. Any other value
    // throws, so dayOfWeek must lie in 0..6.
    return when (dayOfWeek) {
      0 -> 1
      1 -> 2
      2 -> 3
      3 -> 4
      4, 5, 6 -> 0
      else -> throw IllegalArgumentException("Invalid day of week.")
    }
  }

  /**
   * Maps two indices ahead with wrap-around: 3 maps to 0, and 4, 5 and 6 all map to 1.
   * Out-of-range values throw, as in dayToNextBusinessDay.
   */
  private fun dayToSecondBusinessDay(dayOfWeek: Int): Int {
    return when (dayOfWeek) {
      0 -> 2
      1 -> 3
      2 -> 4
      3 -> 0
      4, 5, 6 -> 1
      else -> throw IllegalArgumentException("Invalid day of week.")
    }
  }

  /**
   * Must run before any method that touches a view field. Each id is looked up in the view
   * inflated from deposit_schedule_view, the layout DepositScheduleScreen supplies.
   */
  private fun bindViews(view: View) {
    actionBar = NohoActionBar.findIn(view)
    closeOfDay = Views.findById(view, R.id.close_of_day_row)
    depositScheduleHint = Views.findById(view, R.id.deposit_schedule_hint)
    depositSpeedTitle = Views.findById(view, R.id.deposit_speed_title)
    depositSpeedCheckableGroup = Views.findById(view, R.id.deposit_speed_checkable_group)
    depositSpeedOneToTwoBusDays =
      Views.findById(view, R.id.deposit_schedule_speed_one_to_two_business_days)
    depositSpeedSameDay = Views.findById(view, R.id.deposit_schedule_speed_same_day)
    weekendBalanceButton = Views.findById(view, R.id.weekend_balance_button)
    weekendBalanceHint = Views.findById(view, R.id.weekend_balance_hint)
    spinner = Views.findById(view, R.id.spinner)
    errorMessage = Views.findById(view, R.id.deposit_schedule_error_message)
  }
}
