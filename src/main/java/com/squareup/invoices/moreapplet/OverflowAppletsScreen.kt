/*
 * Declares the single, stateless overflow screen. It inflates overflow_applets_view, asks to hide
 * the master pane, and gets its coordinator from the MoreAppletScope component reached through the
 * view's context. Because the screen is an object with no fields, restoring from a parcel returns
 * the same instance.
 */
package com.squareup.invoices.moreapplet

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.container.layer.HidesMaster
import com.squareup.coordinators.Coordinator
import com.squareup.coordinators.CoordinatorProvider
import com.squareup.dagger.Components
import com.squareup.invoicesapp.moreapplet.R

object OverflowAppletsScreen : InMoreAppletScope(), LayoutScreen, CoordinatorProvider, HidesMaster {
  @JvmField val CREATOR: Parcelable.Creator<OverflowAppletsScreen> =
    object : ContainerTreeKey.PathCreator<OverflowAppletsScreen>() {
      override fun doCreateFromParcel(source: Parcel): OverflowAppletsScreen = OverflowAppletsScreen

      override fun newArray(size: Int): Array<OverflowAppletsScreen?> = arrayOfNulls(size)
    }

  override fun getHideMaster() = true

  override fun screenLayout() = R.layout.overflow_applets_view

  override fun provideCoordinator(view: View): Coordinator =
    Components.component(view.context, MoreAppletScope.Component::class.java)
        .overflowAppletsCoordinator()
}
