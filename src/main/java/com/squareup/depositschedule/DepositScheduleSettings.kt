package com.squareup.depositschedule

import com.squareup.balance.asdefault.StoredBalanceAsDefaultSettings.StoredBalanceStatus
import com.squareup.protos.client.depositsettings.DayOfWeekDepositSettings
import com.squareup.protos.client.depositsettings.DepositInterval
import com.squareup.protos.client.depositsettings.DepositSettings
import com.squareup.protos.common.time.LocalTime
import com.squareup.receiving.FailureMessage
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The seller's deposit schedule: whether deposits run automatically, how fast each day's
 * deposit arrives, each day's close of day and the weekend balance. Each change is saved at once;
 * each call answers the [State] after it.
 */
interface DepositScheduleSettings {
  /** The day being edited, 0 = Monday .. 6 = Sunday. */
  var dayOfWeek: Int

  /** The current state, and each change to it. */
  fun state(): Observable<State>

  /** Loads the schedule from the server. */
  fun getDepositSchedule(): Single<State>

  /** Turns automatic deposits on or off. */
  fun setAutomaticDepositsEnabled(on: Boolean): Single<State>

  /** Every day's deposit arrives the same day. */
  fun setAllToSameDay(): Single<State>

  /** Whether [dayOfWeek]'s deposit arrives the same day. */
  fun setSameDayDeposit(sameDay: Boolean): Single<State>

  /** Every day's deposit arrives in one to two business days. */
  fun setAllToOneToTwoBusinessDays(): Single<State>

  /** Shows the schedule day by day, to be set one day at a time; saves nothing. */
  fun setAllToCustom()

  /** Whether Friday's deposit takes the weekend's balance too. */
  fun setWeekendBalanceEnabled(enabled: Boolean): Single<State>

  /** [dayOfWeek]'s close of day: [day] (ISO, 1 = Monday .. 7 = Sunday) at [hour] (0 to 23). */
  fun setCustom(day: Int, hour: Int): Single<State>

  /** Whether the schedule is shown: it is off while the balance is stored with the account. */
  fun isVisible(storedBalanceStatus: StoredBalanceStatus?): Boolean

  enum class DepositScheduleState {
    LOADING,
    SUCCEEDED,
    FAILED
  }

  enum class DepositSpeed {
    NO_SELECTION,
    ONE_TO_TWO_BUSINESS_DAYS,
    SAME_DAY,
    CUSTOM
  }

  data class State(
    val depositScheduleState: DepositScheduleState = DepositScheduleState.LOADING,
    val depositSettings: DepositSettings? = null,
    val dayOfWeek: Int = 0,
    val depositSpeed: DepositSpeed = DepositSpeed.NO_SELECTION,
    /** Why the last call failed; empty unless [depositScheduleState] is FAILED. */
    val failureMessage: FailureMessage = FailureMessage("", "", false)
  ) {
    /** The usual close of day, null until the schedule is loaded. */
    val defaultCutoffTime: LocalTime? get() = depositSettings?.default_cutoff_at

    /** One entry a day, Monday first; empty until the schedule is loaded. */
    fun dayOfWeekDepositSettings(): List<DayOfWeekDepositSettings> =
      depositSettings?.day_of_week_deposit_settings.orEmpty()

    /** [dayOfWeek]'s deposit interval. */
    fun depositInterval(): DepositInterval = dayOfWeekDepositSettings()[dayOfWeek].deposit_interval

    /** True when automatic deposits are off. */
    fun pausedSettlement(): Boolean = depositSettings?.pause_settlement ?: false

    /** True when Friday's deposit takes the weekend's balance too. */
    fun settleIfOptional(): Boolean = depositSettings?.settle_if_optional ?: false
  }
}
