/*
 * Watches connected card readers' battery state and turns it into toasts or warning screens.
 * initialize starts two reactive subscriptions over the readers' state and ties both to a Mortar
 * scope. One shows a threshold warning screen as an R12-family reader discharges; the other toasts
 * when a reader reports charging. The public toast methods and the charging stream all go through
 * the private toastBatteryLevel. It picks an R6 or R12 helper for icons and text, then a toast, a
 * warning screen or navigation by BatteryLevel. The CRITICAL case alternates between a screen and
 * a toast per reader through the shared haveShownLowBatteryScreen map.
 */
package com.squareup.cardreader.dipper

import androidx.annotation.DrawableRes
import com.squareup.cardreader.ReaderMessage.ReaderOutput.PowerFeatureOutput.BatteryMode
import com.squareup.cardreader.ui.api.ReaderIssueScreenRequest
import com.squareup.cardreader.ui.api.ReaderWarningParameters
import com.squareup.cardreader.ui.api.ReaderWarningType
import com.squareup.cardreader.vector.icons.R
import com.squareup.cardreaders.BatteryLevel
import com.squareup.cardreaders.BatteryState.HasBattery
import com.squareup.cardreaders.Cardreader
import com.squareup.cardreaders.Cardreader.Connected.ConnectedSmart
import com.squareup.cardreaders.CardreaderIdentifier
import com.squareup.cardreaders.CardreaderType
import com.squareup.cardreaders.Cardreaders
import com.squareup.cardreaders.batteryState
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.mortar.MortarScopes
import com.squareup.ui.cardreader.BatteryLevelToaster
import com.squareup.ui.main.errors.ConcreteWarningScreens
import com.squareup.util.Res
import dagger.Lazy
import flow.Flow
import io.reactivex.disposables.Disposable
import java.util.LinkedHashMap
import javax.inject.Inject
import mortar.MortarScope

/**
 * One instance per activity scope, so haveShownLowBatteryScreen is shared by every call made
 * within that scope.
 */
@SingleIn(ActivityScope::class)
class ReaderBatteryStatusHandler @Inject constructor(
  private val batteryToaster: BatteryLevelToaster,
  private val res: Res,
  private val readerIssueScreenRequestSink: ReaderIssueScreenRequestSink,
  private val flow: Lazy<Flow>,
  private val cardreaders: Cardreaders
) {

  /**
   * Checked in this order and the loop stops at the first match, so a drop past several thresholds
   * at once alerts only for the lowest one.
   */
  private val lowBatteryAlertThresholds = intArrayOf(5, 10, 20)
  /**
   * Per reader: true means the last CRITICAL call showed the warning screen, so the next one
   * toasts instead. Entries are only ever set here, never removed.
   */
  private val haveShownLowBatteryScreen = LinkedHashMap<CardreaderIdentifier, Boolean>()

  /**
   * Sets up monitoring of the incoming card reader battery levels and shows error screens on fly
   * if we've got a low battery warning.
   */
  fun initialize(scope: MortarScope) {
    // Both subscriptions are disposed when the scope exits, which ends the per-reader scan and
    // distinct state as well.
    MortarScopes.disposeOnExit(scope, subscribeCardReaderLowBatteryInfo())
    MortarScopes.disposeOnExit(scope, subscribeCardReaderChargingInfo())
  }

  @SuppressWarnings("ConstantConditions")
  fun toastBatteryLevelIfLow(cardreader: Cardreader): Boolean {
    val batteryState = cardreader.batteryState()
    // Only a LOW level reaches toastBatteryLevel here; every other level, or a reader without a
    // battery, returns false without showing anything.
    return if (batteryState is HasBattery
        && batteryState.batteryLevel == BatteryLevel.LOW
    ) {
      toastBatteryLevel(cardreader)
    } else {
      false
    }
  }

  /** @return true if a toast or a warning screen was shown
   */
  fun toastBatteryLevel(cardreader: Cardreader): Boolean {
    // The ConnectedSmart branch resolves to the private overload below through the smart cast; any
    // other reader state returns false.
    return when (cardreader) {
      is ConnectedSmart -> toastBatteryLevel(cardreader)
      else -> false
    }
  }

  private fun toastBatteryLevel(connectedSmart: ConnectedSmart): Boolean {
    val batteryState = connectedSmart.batteryState
    if (batteryState !is HasBattery) return false

    val batteryLevel = batteryState.batteryLevel
    val identifier = connectedSmart.identifier
    // Throws for any reader type other than R6 or the R12 family, once a battery is present.
    val helper = getHelper(connectedSmart.type)

    // Both values only need assigning in branches that fall through to the final toast; branches
    // that return early leave them unset.
    val finalMessage: CharSequence
    val finalTextId: Int
    when (batteryLevel) {
      BatteryLevel.DEAD -> {
        // DEAD navigates straight to the dead-battery screen and reports true without toasting;
        // the Flow is only looked up when this branch runs.
        flow.get()
            .set(ConcreteWarningScreens.DeadReaderBattery.INSTANCE)
        return true
      }
      BatteryLevel.CRITICAL -> {
        // The first CRITICAL report for a reader seeds false, so the !! lookup below always finds
        // an entry.
        if (!haveShownLowBatteryScreen.containsKey(identifier)) {
          haveShownLowBatteryScreen[identifier] = false
        }
        val deliveredOnce = haveShownLowBatteryScreen[identifier]!!
        // If the previous CRITICAL call showed the screen, this one toasts with a charge prompt
        // and resets the flag. Repeated CRITICAL reports give screen, toast, screen, toast.
        if (deliveredOnce) {
          haveShownLowBatteryScreen[identifier] = false
          finalMessage = helper.batteryLowText
          finalTextId = helper.lowBattery

          val chargeMessage = res.getString(com.squareup.cardreader.ui.R.string.hud_charge_reader_message)
          return batteryToaster.toast(finalMessage, chargeMessage, finalTextId)
        }

        // Set before requesting the screen, so the next CRITICAL call for this reader takes the
        // toast path.
        haveShownLowBatteryScreen[identifier] = true

        val parameters = ReaderWarningParameters.Builder()
            .warningType(helper.errorScreenType)
            .build()

        readerIssueScreenRequestSink.requestReaderIssueScreen(
            ReaderIssueScreenRequest.ShowWarningScreen(parameters)
        )
        return true
      }
      BatteryLevel.CHARGING -> {
        //add the charging message
        finalMessage = helper.chargingText
        finalTextId = helper.charging
      }
      BatteryLevel.FULL -> {
        finalTextId = helper.fullBattery
        finalMessage = helper.batteryNormalText
      }
      BatteryLevel.HIGH -> {
        finalTextId = helper.highBattery
        finalMessage = helper.batteryNormalText
      }
      BatteryLevel.MID -> {
        finalTextId = helper.midBattery
        finalMessage = helper.batteryNormalText
      }
      // LOW always toasts with the charge prompt and leaves haveShownLowBatteryScreen untouched.
      BatteryLevel.LOW -> {
        finalMessage = helper.batteryLowText
        finalTextId = helper.lowBattery

        val chargeMessage = res.getString(com.squareup.cardreader.ui.R.string.hud_charge_reader_message)
        return batteryToaster.toast(finalMessage, chargeMessage, finalTextId)
      }
      BatteryLevel.UNKNOWN -> {
        throw IllegalStateException("Invalid BatteryLevel: $batteryLevel")
      }
    }

    // CHARGING, FULL, HIGH and MID end here with no secondary message.
    return batteryToaster.toast(finalMessage, null, finalTextId)
  }

  // Shows a warning screen when a discharging R12 reader's battery percentage drops to or below
  // one of the low battery alert thresholds.
  private fun subscribeCardReaderLowBatteryInfo(): Disposable {
    // Grouping by identifier gives each reader its own distinctUntilChanged and scan state, so one
    // reader's readings never affect another's thresholds. Scan starts from 0, so a reader's first
    // reading can never cross a threshold.
    return cardreaders.cardreadersState
        .flatMapIterable { it.allCardreaders }
        .ofType(ConnectedSmart::class.java)
        .filter {
          (it.type == CardreaderType.R12 || it.type == CardreaderType.R12C || it.type == CardreaderType.R12D) &&
              it.batteryState is HasBattery &&
              // Exclude negative battery percentages
              (it.batteryState as HasBattery).batteryPercentage >= 0 &&
              ((it.batteryState as HasBattery).batteryStatus == BatteryMode.BATTERY_MODE_DISCHARGING ||
                  (it.batteryState as HasBattery).batteryStatus == BatteryMode.BATTERY_MODE_LOW_CRITICAL)
        }
        .groupBy { it.identifier }
        // For each ConnectedSmart we extract the percentage of the battery into a sequence of
        // battery percentages. Then we give a 5% noise margin on increases basically
        // halting progression where increase is below 5% margin.
        .flatMap { group ->
          group.map { (it.batteryState as HasBattery).batteryPercentage }
              .distinctUntilChanged()
              .scan(0) { previousPercent, currentPercent ->
                for (threshold in lowBatteryAlertThresholds) {
                  // Equivalent to previousPercent > threshold && currentPercent <= threshold, a
                  // downward crossing. Example: 12 then 9 skips 5 (9 > 5) and matches 10.
                  if (!(threshold > (previousPercent - 1) || currentPercent > threshold)) {
                    // Alert just once per emission
                    flow.get()
                        .set(BatteryLevelWarningScreen(currentPercent))
                    // For a fall from 25 to 4, threshold 5 matches first and the screen shows 4;
                    // 10 and 20 are not checked.
                    break
                  }
                }
                // The filtered value becomes previousPercent for the next reading, so small rises
                // do not re-arm a threshold.
                return@scan filterBatteryNoiseIncrease(previousPercent, currentPercent)
              }
        }
        .subscribe()
  }

  /**
   * Per reader, a charging toast fires whenever its batteryState is unequal to the previous one
   * and the new status is charging. toastBatteryLevel then picks its output by batteryLevel, not
   * by this status.
   */
  private fun subscribeCardReaderChargingInfo(): Disposable {
    return cardreaders.cardreadersState
        .flatMapIterable { it.allCardreaders }
        .ofType(ConnectedSmart::class.java)
        .filter { it.batteryState is HasBattery }
        .groupBy { it.identifier }
        .flatMap { group ->
          group.distinctUntilChanged { it.batteryState }
              .filter {
                (it.batteryState as HasBattery).batteryStatus == BatteryMode.BATTERY_MODE_CHARGING
              }
        }
        .subscribe { toastBatteryLevel(it) }
  }

  /**
   * R12, R12C and R12D share one helper, so they show the same icons, texts and warning type.
   */
  private fun getHelper(cardreaderType: CardreaderType): HudBatteryHelper {
    return when (cardreaderType) {
      CardreaderType.R6 -> r6Helper
      CardreaderType.R12, CardreaderType.R12C, CardreaderType.R12D -> r12Helper
      else -> throw IllegalStateException("Unknown type: " + cardreaderType)
    }
  }

  /**
   * Inner so its text getters can read res from the enclosing handler.
   */
  private abstract inner class HudBatteryHelper {
    /**
     * These five values are drawable resource ids, used as the toast icon.
     */
    internal abstract val fullBattery: Int
    internal abstract val midBattery: Int
    internal abstract val charging: Int
    internal abstract val lowBattery: Int
    internal abstract val highBattery: Int

    internal abstract val errorScreenType: ReaderWarningType

    abstract val batteryNormalText: CharSequence

    /**
     * The string is looked up again on every access, not cached.
     */
    val batteryLowText: CharSequence
      get() = res.getString(com.squareup.cardreader.ui.R.string.hud_charge_reader_low_title)

    @Suppress("UNUSED")
    val batteryDeadText: CharSequence
      get() = res.getString(com.squareup.cardreader.ui.R.string.hud_charge_reader_dead_title)

    val chargingText: CharSequence
      get() = res.getString(com.squareup.cardreader.ui.R.string.hud_charge_reader_charging_title)
  }

  /**
   * Created once per handler at construction and returned by getHelper for R6 readers.
   */
  private val r6Helper = object : HudBatteryHelper() {
    override val midBattery: Int
      @DrawableRes get() = R.drawable.icon_audio_reader_mid_battery_120

    override val highBattery: Int
      @DrawableRes get() = R.drawable.icon_audio_reader_high_battery_120

    override val fullBattery: Int
      @DrawableRes get() = R.drawable.icon_audio_reader_full_battery_120

    override val charging: Int
      @DrawableRes get() = R.drawable.icon_audio_reader_charging_battery_120

    override val lowBattery: Int
      @DrawableRes get() = R.drawable.icon_audio_reader_low_battery_120

    override val errorScreenType: ReaderWarningType
      get() = ReaderWarningType.R6_LOW_BATTERY

    override val batteryNormalText: CharSequence
      get() = res.getString(com.squareup.cardreader.ui.R.string.hud_chip_reader_connected)
  }

  private val r12Helper = object : HudBatteryHelper() {
    override val midBattery: Int
      @DrawableRes get() = R.drawable.icon_r12_reader_mid_battery_120

    override val highBattery: Int
      @DrawableRes get() = R.drawable.icon_r12_reader_high_battery_120

    override val fullBattery: Int
      @DrawableRes get() = R.drawable.icon_r12_reader_full_battery_120

    override val charging: Int
      @DrawableRes get() = R.drawable.icon_r12_reader_charging_battery_120

    override val lowBattery: Int
      @DrawableRes get() = R.drawable.icon_r12_reader_low_battery_120

    override val errorScreenType: ReaderWarningType
      get() = ReaderWarningType.R12_LOW_BATTERY

    override val batteryNormalText: CharSequence
      get() = res.getString(com.squareup.cardreader.ui.R.string.hud_contactless_chip_reader_connected)
  }

  // Increases smaller than BATTERY_NOISE_THRESHOLD keep the previous percentage; decreases and
  // larger increases pass through.
  companion object {
    /**
     * Rises of 1 to 4 percent are treated as noise; a rise of exactly 5 is accepted.
     */
    private const val BATTERY_NOISE_THRESHOLD = 5 // in percentage

    private fun filterBatteryNoiseIncrease(
      previousPercent: Int,
      currentPercent: Int
    ): Int {
      // With previousPercent 12: 15 gives 12, 17 gives 17, and 8 gives 8.
      if (
          currentPercent > previousPercent
          && (currentPercent - previousPercent < BATTERY_NOISE_THRESHOLD)
      ) {
        // ignore battery noise increase
        return previousPercent
      }
      return currentPercent
    }
  }
}
