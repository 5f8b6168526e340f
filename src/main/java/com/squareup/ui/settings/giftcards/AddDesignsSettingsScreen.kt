/*
 * Declares the gift card settings card screen for adding eGift designs. It sits under
 * ViewDesignsSettingsScreen and looks up its coordinator in the RealGiftCardsComponent reached
 * through the view. The Runner interface is the set of calls the coordinator makes: it observes
 * screen data, toggles themes, then saves or exits. The screen is a singleton.
 */
package com.squareup.ui.settings.giftcards

import android.os.Parcelable
import android.view.View
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.container.layer.CardScreen
import com.squareup.container.layer.InSection
import com.squareup.coordinators.Coordinator
import com.squareup.coordinators.CoordinatorProvider
import com.squareup.dagger.Components
import com.squareup.protos.client.giftcards.EGiftTheme
import io.reactivex.Observable
import io.reactivex.Single

@CardScreen
class AddDesignsSettingsScreen : GiftCardsSettingsSection.InGiftCardSettingsScreen(), LayoutScreen, CoordinatorProvider, InSection {
  override fun getParentKey(): Any = ViewDesignsSettingsScreen.INSTANCE

  override fun provideCoordinator(view: View): Coordinator =
      Components.component(view, RealGiftCardsComponent::class.java).addDesignsSettingsCoordinator()

  override fun screenLayout(): Int = R.layout.egiftcard_add_design_settings_screen

  /**
   * CREATOR is built with forSingleton, so restoring a parcelled path gives back INSTANCE rather
   * than a new screen.
   */
  companion object {
    val INSTANCE = AddDesignsSettingsScreen()

    @JvmField
    val CREATOR: Parcelable.Creator<AddDesignsSettingsScreen> =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE)
  }

  interface Runner {
    fun showUploadCustom()

    fun addDesignsScreenData(): Observable<AddDesignsScreenData>

    fun removeTheme(theme: EGiftTheme)
    fun addTheme(theme: EGiftTheme)

    /**
     * The current Settings are passed in so the runner has the state from before the pending
     * additions.
     */
    fun saveAddThemes(oldState: ScreenData.Settings)
    fun exitAddDesignsScreen()

    /**
     * Single delivers exactly one column count, or an error.
     */
    fun gridColumnCount(): Single<Int>
  }

  /**
   * Holds one emission of screen state. It lists the themes shown as disabled, whether upload is
   * allowed, the current settings and the themes queued for adding.
   */
  data class AddDesignsScreenData(
    val disabledThemes: List<EGiftTheme>,
    val uploadEnabled: Boolean,
    val settings: ScreenData.Settings,
    val themesToBeAdded: List<EGiftTheme>
  )
}
