/*
 * Declares the settings card screen for viewing gift card designs, placed under the gift cards
 * settings screen and backed by its own layout. Its coordinator comes from a dagger component
 * reached through the view. The nested Runner interface lists what the screen needs from outside:
 * a stream of screen data, a one-shot grid column count, disabling a theme against the settings
 * state it starts from, and navigation out or to adding designs.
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
class ViewDesignsSettingsScreen : GiftCardsSettingsSection.InGiftCardSettingsScreen(),
  LayoutScreen,
  CoordinatorProvider,
  InSection {

  override fun screenLayout(): Int = R.layout.egiftcard_view_design_settings_screen
  override fun getParentKey(): Any = GiftCardsSettingsScreen.INSTANCE

  override fun provideCoordinator(view: View): Coordinator {
    // The component is looked up through the view, so the view must be attached under a scope that
    // provides RealGiftCardsComponent.
    return Components.component(view, RealGiftCardsComponent::class.java).viewDesignsSettingsCoordinator()
  }

  interface Runner {
    fun exitViewDesignsSettings()
    fun screenData(): Observable<ScreenData>
    fun gridColumnCount(): Single<Int>
    fun disableTheme(oldState: ScreenData.Settings, theme: EGiftTheme)
    fun showAddDesigns()
  }

  companion object {
    val INSTANCE = ViewDesignsSettingsScreen()

    /**
     * Unparcelling is built from INSTANCE, the one shared screen key.
     */
    @JvmField val CREATOR: Parcelable.Creator<ViewDesignsSettingsScreen> =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE)
  }
}
