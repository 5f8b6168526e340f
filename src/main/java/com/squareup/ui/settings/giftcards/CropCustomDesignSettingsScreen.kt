/*
 * Declares the card screen for cropping an uploaded custom design. Its parent is
 * AddDesignsSettingsScreen. It gets CropCustomDesignSettingsCoordinator from the
 * RealGiftCardsComponent reached through the view.
 */
package com.squareup.ui.settings.giftcards

import android.graphics.Bitmap
import android.net.Uri
import android.os.Parcelable
import android.view.View
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.container.layer.CardScreen
import com.squareup.container.layer.InSection
import com.squareup.coordinators.Coordinator
import com.squareup.coordinators.CoordinatorProvider
import com.squareup.dagger.Components

@CardScreen
class CropCustomDesignSettingsScreen : GiftCardsSettingsSection.InGiftCardSettingsScreen(), LayoutScreen, CoordinatorProvider, InSection {
  /**
   * The screen is a singleton, and CREATOR restores that same INSTANCE from a parcel.
   */
  companion object {
    val INSTANCE = CropCustomDesignSettingsScreen()

    @JvmField
    val CREATOR: Parcelable.Creator<CropCustomDesignSettingsScreen> =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE)
  }

  override fun getParentKey(): Any = AddDesignsSettingsScreen.INSTANCE

  override fun provideCoordinator(view: View): Coordinator =
      Components.component(view, RealGiftCardsComponent::class.java).cropCustomDesignSettingsCoordinator()

  override fun screenLayout(): Int = R.layout.egiftcard_crop_custom_design_settings_screen

  /**
   * The coordinator reads imageUri to load the source image and calls uploadImage with the
   * rendered bitmap. It passes its view to showUploadSpinnerEvents and calls
   * exitCropCustomDesignsScreen from the back arrow.
   */
  interface Runner {
    fun uploadImage(bitmap: Bitmap)
    fun showUploadSpinnerEvents(view: View)
    fun exitCropCustomDesignsScreen()
    fun imageUri(): Uri
  }
}
