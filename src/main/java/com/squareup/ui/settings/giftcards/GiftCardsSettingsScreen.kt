/*
 * Describes the top-level gift cards settings screen. Its parent key is GiftCardsSettingsScope, it
 * inflates giftcards_settings_screen, and its coordinator comes from the GiftCardsBaseComponent
 * found through the view. Runner is the contract that coordinator calls, and one shared INSTANCE
 * is parceled as a singleton.
 */
package com.squareup.ui.settings.giftcards

import android.os.Parcelable
import android.view.View
import com.squareup.analytics.RegisterViewName
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.container.layer.InSection
import com.squareup.coordinators.Coordinator
import com.squareup.coordinators.CoordinatorProvider
import com.squareup.dagger.Components
import com.squareup.protos.common.Money
import io.reactivex.Observable
import kotlin.jvm.JvmField

class GiftCardsSettingsScreen : GiftCardsSettingsSection.InGiftCardSettingsScreen(),
  LayoutScreen, CoordinatorProvider, InSection {
  override fun getParentKey(): Any = GiftCardsSettingsScope

  override fun screenLayout(): Int = R.layout.giftcards_settings_screen

  override fun provideCoordinator(view: View): Coordinator =
    Components.component(view, GiftCardsBaseComponent::class.java).giftCardsSettingsCoordinator()

  override fun getAnalyticsName(): RegisterViewName = RegisterViewName.SETTINGS_GIFTCARDS

  interface Runner {
    fun screenData(): Observable<ScreenData>
    fun showBackButton(): Observable<Boolean>
    fun goBack()
    /**
     * Each update method takes the Settings being shown plus the new value, so the next state is
     * derived from oldState rather than from a copy held by the runner.
     */
    fun updateMinAmount(oldState: ScreenData.Settings, newMin: Money)
    fun updateMaxAmount(oldState: ScreenData.Settings, newMax: Money)
    fun updatePolicy(oldState: ScreenData.Settings, newPolicy: String)
    fun updateEnabledInPosSettings(
      oldState: ScreenData.Settings,
      enabled: Boolean
    )
    fun showViewDesigns()
  }

  companion object {
    val INSTANCE = GiftCardsSettingsScreen()

    /**
     * Parceling always restores INSTANCE, so screen identity does not depend on parcel contents.
     */
    @JvmField val CREATOR: Parcelable.Creator<GiftCardsSettingsScreen> =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE)
  }
}
