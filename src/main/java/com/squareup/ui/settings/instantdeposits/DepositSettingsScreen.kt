/*
 * Declares the main deposit settings screen as a singleton navigation key in the deposit settings
 * scope and the deposits section, logged for analytics as SETTINGS_INSTANT_DEPOSIT. Its view comes
 * from deposit_settings_view and is driven by the coordinator from the scope's component. The
 * nested types carry the data that coordinator renders. One is a four-way state for the stored
 * balance section. The other is a ScreenData holder for the schedule state, the instruments,
 * visibility flags and prepared texts.
 */
package com.squareup.ui.settings.instantdeposits

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.squareup.analytics.RegisterViewName
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.container.layer.InSection
import com.squareup.coordinators.Coordinator
import com.squareup.coordinators.CoordinatorProvider
import com.squareup.dagger.Components
import com.squareup.depositschedule.DepositScheduleSettings
import com.squareup.settingsapplet.R
import com.squareup.ui.model.resources.TextModel

object DepositSettingsScreen : InDepositSettingsScope(), LayoutScreen, CoordinatorProvider, InSection {
  override fun getAnalyticsName(): RegisterViewName = RegisterViewName.SETTINGS_INSTANT_DEPOSIT

  override fun provideCoordinator(
    view: View
  ): Coordinator =
      Components.component(view, DepositSettingsScope.Component::class.java)
        .depositSettingsCoordinator()

  override fun screenLayout(): Int = R.layout.deposit_settings_view

  override fun getSection(): Class<*> = DepositsSection::class.java

  @JvmField val CREATOR: Parcelable.Creator<DepositSettingsScreen> =
    object : ContainerTreeKey.PathCreator<DepositSettingsScreen>() {
      override fun newArray(size: Int): Array<DepositSettingsScreen?> = arrayOfNulls(size)

      // Unparcelling always returns the singleton screen object.
      override fun doCreateFromParcel(`in`: Parcel) = DepositSettingsScreen
    }

  /**
   * Hidden, Loading and Error carry no data. Only Shown holds the enabled and card flags, which
   * become readable after a when branch smart-casts to it.
   */
  sealed class StoredBalanceSectionState {
    object Hidden : StoredBalanceSectionState()
    object Loading : StoredBalanceSectionState()
    object Error : StoredBalanceSectionState()
    data class Shown(
      val isStoredBalanceEnabled: Boolean,
      val hasCard: Boolean,
    ) : StoredBalanceSectionState()
  }

  /**
   * Keeps the whole DepositScheduleSettings.State, unlike DepositScheduleScreen.ScreenData, which
   * copies out single fields. Every other argument is stored unchanged as a read-only property.
   */
  class ScreenData(
    depositScheduleState: DepositScheduleSettings.State,
    instruments: InstrumentRepository.Instruments,
    isCheckingEnabled: Boolean,
    instantDepositAllowed: Boolean,
    showInstantTransfersSetUpButton: Boolean,
    showInstantTransfersToggle: Boolean,
    showAutomaticDeposits: Boolean,
    showDepositSpeed: Boolean,
    showDepositSchedule: Boolean,
    isDepositSettingsEnabled: Boolean,
    storedBalanceState: StoredBalanceSectionState,
    instantTransfersSubtitle: TextModel<CharSequence>,
    sameDayDepositFee: TextModel<CharSequence>,
    depositScheduleHint: TextModel<CharSequence>
  ) {
    val depositScheduleState: DepositScheduleSettings.State = depositScheduleState
    val instruments: InstrumentRepository.Instruments = instruments
    val isCheckingEnabled: Boolean = isCheckingEnabled
    val instantDepositAllowed: Boolean = instantDepositAllowed
    val showInstantTransfersSetUpButton = showInstantTransfersSetUpButton
    val showInstantTransfersToggle: Boolean = showInstantTransfersToggle
    val showAutomaticDeposits: Boolean = showAutomaticDeposits
    val showDepositSpeed: Boolean = showDepositSpeed
    val showDepositSchedule: Boolean = showDepositSchedule
    val isDepositSettingsEnabled: Boolean = isDepositSettingsEnabled
    val storedBalanceState: StoredBalanceSectionState = storedBalanceState
    val instantTransfersSubtitle: TextModel<CharSequence> =
      instantTransfersSubtitle
    val sameDayDepositFee: TextModel<CharSequence> = sameDayDepositFee
    val depositScheduleHint: TextModel<CharSequence> = depositScheduleHint
  }
}
