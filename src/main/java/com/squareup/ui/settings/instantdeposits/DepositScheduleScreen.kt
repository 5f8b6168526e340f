/*
 * Declares the deposit schedule card as a singleton navigation key inside the deposit settings
 * scope and the deposits section. Its view is inflated from deposit_schedule_view and driven by
 * the DepositScheduleCoordinator taken from the scope's Dagger component. ScreenData turns a
 * DepositScheduleSettings.State plus precomputed display values into the flat fields the
 * coordinator reads.
 */
package com.squareup.ui.settings.instantdeposits

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.container.layer.CardScreen
import com.squareup.container.layer.InSection
import com.squareup.coordinators.Coordinator
import com.squareup.coordinators.CoordinatorProvider
import com.squareup.dagger.Components
import com.squareup.depositschedule.DepositScheduleSettings
import com.squareup.protos.common.time.DayTime
import com.squareup.receiving.FailureMessage
import com.squareup.settingsapplet.R
import com.squareup.ui.model.resources.TextModel

@CardScreen
object DepositScheduleScreen : InDepositSettingsScope(), LayoutScreen, CoordinatorProvider, InSection {
  override fun provideCoordinator(view: View): Coordinator =
      Components.component(view, DepositSettingsScope.Component::class.java)
          .depositScheduleCoordinator()

  override fun getSection(): Class<*> = DepositsSection::class.java

  /**
   * Unparcelling always yields the same singleton, since the screen object holds no state of its
   * own.
   */
  @JvmField val CREATOR: Parcelable.Creator<DepositScheduleScreen> =
    object : ContainerTreeKey.PathCreator<DepositScheduleScreen>() {
      override fun newArray(size: Int): Array<DepositScheduleScreen?> = arrayOfNulls(size)

      override fun doCreateFromParcel(`in`: Parcel) = DepositScheduleScreen
    }

  class ScreenData(
    state: DepositScheduleSettings.State,
    val fee: TextModel<CharSequence>,
    val eligibleForSameDayTransfers: Boolean,
    val showDepositSpeed: Boolean,
    val showWeekendBalance: Boolean,
    val depositScheduleHint: TextModel<CharSequence>
  ) {
    /**
     * All fields are read from the state once, at construction, so the object is a snapshot.
     * cutoffTime and sameDaySettlementEnabled both come from depositInterval(), which is called
     * once for each.
     */
    val depositScheduleState: DepositScheduleSettings.DepositScheduleState = state.depositScheduleState
    val dayOfWeek: Int = state.dayOfWeek
    val cutoffTime: DayTime = state.depositInterval().cutoff_at
    val sameDaySettlementEnabled: Boolean = state.depositInterval().same_day_settlement_enabled
    val settleIfOptional: Boolean = state.settleIfOptional()
    val failureMessage: FailureMessage = state.failureMessage
  }

  override fun screenLayout(): Int = R.layout.deposit_schedule_view
}
