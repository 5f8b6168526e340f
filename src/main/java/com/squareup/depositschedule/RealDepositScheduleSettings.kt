/*
 * Holds the deposit schedule in one BehaviorRelay of State and answers each call with a new State.
 * Each edit goes through save. If the schedule is not loaded yet, save loads it instead. Otherwise
 * it marks the state LOADING, posts the whole edited DepositSettings and maps the server's answer
 * through onSuccess or onFailure, and both of those also push their result into the relay.
 * onSuccess works the speed out again from the days unless CUSTOM was chosen. A failed save that
 * chose a speed puts the earlier speed back. The relay starts with a State, so state.value is set
 * from construction on.
 */
package com.squareup.depositschedule

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.balance.asdefault.StoredBalanceAsDefaultSettings.StoredBalanceStatus
import com.squareup.depositschedule.DepositScheduleSettings.DepositScheduleState.FAILED
import com.squareup.depositschedule.DepositScheduleSettings.DepositScheduleState.LOADING
import com.squareup.depositschedule.DepositScheduleSettings.DepositScheduleState.SUCCEEDED
import com.squareup.depositschedule.DepositScheduleSettings.DepositSpeed
import com.squareup.depositschedule.DepositScheduleSettings.State
import com.squareup.depositschedule.impl.R
import com.squareup.protos.client.depositsettings.DepositInterval
import com.squareup.protos.client.depositsettings.DepositSettings
import com.squareup.protos.client.depositsettings.GetDepositSettingsRequest
import com.squareup.protos.client.depositsettings.SetDepositSettingsRequest
import com.squareup.protos.common.time.DayTime
import com.squareup.protos.common.time.LocalTime
import com.squareup.receiving.FailureMessageFactory
import com.squareup.receiving.SuccessOrFailure
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature
import com.squareup.util.Clock
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Calendar
import javax.inject.Inject
import javax.inject.Scope

/**
 * Keeps the schedule as the server last answered it. Each change sends the whole schedule with
 * the change made and takes the server's answer; a failure keeps the schedule as it was.
 */
@RealDepositScheduleSettings.SharedScope
class RealDepositScheduleSettings @Inject constructor(
  private val depositScheduleService: DepositScheduleService,
  private val messageFactory: FailureMessageFactory,
  private val features: Features,
  clock: Clock
) : DepositScheduleSettings {
  // Calendar counts from Sunday = 1; the schedule from Monday = 0.
  private val state = BehaviorRelay.createDefault(
      State(dayOfWeek = (clock.gregorianCalenderInstance.get(Calendar.DAY_OF_WEEK) + 5) % 7)
  )

  /**
   * Reads and writes go through the relay, so setting the day emits a new State to subscribers of
   * state(). setSameDayDeposit and setCustom edit the day this holds at the time they are called.
   */
  override var dayOfWeek: Int
    get() = state.value!!.dayOfWeek
    set(value) = state.accept(state.value!!.copy(dayOfWeek = value))

  override fun state(): Observable<State> = state

  /**
   * LOADING is emitted at once, when this is called, not when the returned Single is subscribed.
   */
  override fun getDepositSchedule(): Single<State> {
    setLoading()
    return depositScheduleService.getDepositSettings(GetDepositSettingsRequest())
        .successOrFailure()
        .map {
          // Both branches also push their State into the relay, so subscribers of state() see the
          // answer as well as the caller of this Single.
          when (it) {
            is SuccessOrFailure.HandleSuccess -> onSuccess(it.response.deposit_settings)
            is SuccessOrFailure.ShowFailure -> onFailure(it)
          }
        }
  }

  /**
   * pause_settlement is the inverse of the flag: on = true sends pause_settlement false.
   */
  override fun setAutomaticDepositsEnabled(on: Boolean): Single<State> =
    save { it.newBuilder().pause_settlement(!on).build() }

  /**
   * SAME_DAY is shown before the server answers. See save for how it is undone on failure.
   */
  override fun setAllToSameDay(): Single<State> =
    save(DepositSpeed.SAME_DAY) { it.withAllDays(sameDay = true) }

  /**
   * Edits only the entry at index dayOfWeek (0 = Monday). The speed is left to onSuccess, which
   * works it out from the days unless CUSTOM is set.
   */
  override fun setSameDayDeposit(sameDay: Boolean): Single<State> = save {
    it.withDay(dayOfWeek) { interval ->
      interval.newBuilder().same_day_settlement_enabled(sameDay).build()
    }
  }

  override fun setAllToOneToTwoBusinessDays(): Single<State> =
    save(DepositSpeed.ONE_TO_TWO_BUSINESS_DAYS) { it.withAllDays(sameDay = false) }

  /**
   * Only changes the shown speed. CUSTOM then stays through later successes until setAllToSameDay
   * or setAllToOneToTwoBusinessDays picks another speed.
   */
  override fun setAllToCustom() {
    state.accept(state.value!!.copy(depositSpeed = DepositSpeed.CUSTOM))
  }

  override fun setWeekendBalanceEnabled(enabled: Boolean): Single<State> =
    save { it.newBuilder().settle_if_optional(enabled).build() }

  /**
   * Minutes are always zero. For example, day 5 and hour 17 set the edited day's close to Friday
   * at 17:00.
   */
  override fun setCustom(day: Int, hour: Int): Single<State> = save {
    it.withDay(dayOfWeek) { interval ->
      interval.newBuilder().cutoff_at(DayTime(day, LocalTime(hour, 0))).build()
    }
  }

  /**
   * Both must hold: the feature flag is on, and the stored balance status is anything but Enabled,
   * null included.
   */
  override fun isVisible(storedBalanceStatus: StoredBalanceStatus?): Boolean =
    features.isEnabled(Feature.USE_DEPOSIT_SETTINGS_DEPOSIT_SCHEDULE) &&
        storedBalanceStatus !is StoredBalanceStatus.Enabled

  /** Saves the schedule with [change] made; [speed], when given, is the speed chosen with it. */
  private fun save(
    speed: DepositSpeed? = null,
    change: (DepositSettings) -> DepositSettings
  ): Single<State> {
    // Nothing to change before the schedule is loaded: load it instead.
    val settings = state.value!!.depositSettings ?: return getDepositSchedule()
    // Kept so that a failed save can restore the speed shown before it.
    val previousSpeed = state.value!!.depositSpeed
    if (speed != null) state.accept(state.value!!.copy(depositSpeed = speed))
    setLoading()
    return depositScheduleService.setDepositSettings(
        SetDepositSettingsRequest(change(settings))
    )
        .successOrFailure()
        .map {
          // On failure with no speed given, the State from onFailure stands. With a speed given,
          // the earlier speed is restored and emitted as a second State.
          when (it) {
            is SuccessOrFailure.HandleSuccess -> onSuccess(it.response.deposit_settings)
            is SuccessOrFailure.ShowFailure -> onFailure(it).let { failed ->
              if (speed == null) failed
              else failed.copy(depositSpeed = previousSpeed).also { s -> state.accept(s) }
            }
          }
        }
  }

  /**
   * Keeps the loaded settings and the speed, so they can still be shown while a call is out.
   */
  private fun setLoading() {
    state.accept(state.value!!.copy(depositScheduleState = LOADING))
  }

  /**
   * settings is whatever the server answered and may be null, in which case speedOf gives
   * NO_SELECTION.
   */
  private fun onSuccess(settings: DepositSettings?): State {
    val current = state.value!!
    // Custom, once chosen, stays until another speed is chosen; otherwise the days say the speed.
    val speed = if (current.depositSpeed == DepositSpeed.CUSTOM) {
      DepositSpeed.CUSTOM
    } else {
      speedOf(settings)
    }
    return current.copy(
        depositScheduleState = SUCCEEDED,
        depositSettings = settings,
        depositSpeed = speed
    )
        .also { state.accept(it) }
  }

  /**
   * Leaves the settings and the speed as they were, so the last loaded schedule stays. The message
   * is built from the failure and the could-not-load string resource.
   */
  private fun <T> onFailure(failure: SuccessOrFailure.ShowFailure<T>): State =
    state.value!!.copy(
        depositScheduleState = FAILED,
        failureMessage = messageFactory.get(
            failure, R.string.instant_deposits_could_not_load_deposit_schedule
        )
    )
        .also { state.accept(it) }

  /**
   * Reduces the days' same-day flags to their distinct values, and a missing flag counts as false.
   * For example, [true, true, false] becomes [true, false], which is CUSTOM.
   */
  private fun speedOf(settings: DepositSettings?): DepositSpeed {
    val sameDays = settings?.day_of_week_deposit_settings.orEmpty()
        .map { it.deposit_interval.same_day_settlement_enabled ?: false }
        .distinct()
    return when (sameDays) {
      listOf(true) -> DepositSpeed.SAME_DAY
      listOf(false) -> DepositSpeed.ONE_TO_TWO_BUSINESS_DAYS
      // Only when settings is null or has no days.
      emptyList<Boolean>() -> DepositSpeed.NO_SELECTION
      else -> DepositSpeed.CUSTOM
    }
  }

  /**
   * Sets every day's same-day flag and leaves each day's cutoff as it was.
   */
  private fun DepositSettings.withAllDays(sameDay: Boolean): DepositSettings =
    withDays { _, interval -> interval.newBuilder().same_day_settlement_enabled(sameDay).build() }

  /**
   * An index outside 0 until size matches no day, so the schedule comes back unchanged.
   */
  private fun DepositSettings.withDay(
    index: Int,
    change: (DepositInterval) -> DepositInterval
  ): DepositSettings = withDays { i, interval -> if (i == index) change(interval) else interval }

  /**
   * Rebuilds the list in its own order and passes each position, so index 0 is the first entry.
   */
  private fun DepositSettings.withDays(
    change: (Int, DepositInterval) -> DepositInterval
  ): DepositSettings = newBuilder()
      .day_of_week_deposit_settings(
          day_of_week_deposit_settings.mapIndexed { i, day ->
            day.newBuilder().deposit_interval(change(i, day.deposit_interval)).build()
          }
      )
      .build()

  /** One instance for each component that carries this scope. */
  @Retention(AnnotationRetention.RUNTIME)
  @Scope
  annotation class SharedScope
}
