/*
 * Defines a singleton screen that only inflates the no-tablet-support layout, placed inside the
 * logged-out activity scope.
 */
package com.squareup.invoices.loggedout

import android.os.Parcel
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.invoicesloggedout.R
import com.squareup.ui.loggedout.InLoggedOutActivityScope

object NoTabletSupportLandingScreen : InLoggedOutActivityScope(), LayoutScreen {

  override fun screenLayout() = R.layout.no_tablet_support_landing_screen_layout

  /**
   * Restoring from a parcel ignores the parcel's contents and returns the same singleton, so the
   * object carries no state; JvmField exposes this as the static CREATOR field Android looks up.
   */
  @Suppress("unused") @JvmField val CREATOR: ContainerTreeKey.PathCreator<NoTabletSupportLandingScreen> =
    object : ContainerTreeKey.PathCreator<NoTabletSupportLandingScreen>() {
      override fun doCreateFromParcel(
        source: Parcel
      ): NoTabletSupportLandingScreen = NoTabletSupportLandingScreen

      override fun newArray(
        size: Int
      ): Array<NoTabletSupportLandingScreen?> = arrayOfNulls(size)
    }
}
