/*
 * Defines a single object screen that shows the finalize-login progress layout inside the
 * logged-out activity scope.
 */
package com.squareup.loggedout.login

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.loggedout.impl.R
import com.squareup.ui.loggedout.InLoggedOutActivityScope

/**
 * Shows a progress spinner while login is being finalized.
 */
object FinalizeLoginProgressScreen : InLoggedOutActivityScope(), LayoutScreen {
  override fun screenLayout(): Int = R.layout.finalize_login_progress_view

  @JvmField
  val CREATOR: Parcelable.Creator<FinalizeLoginProgressScreen> =
    object : ContainerTreeKey.PathCreator<FinalizeLoginProgressScreen>() {
      // newArray returns an array of nulls of the requested size, as the Parcelable.Creator
      // contract expects.
      override fun newArray(size: Int): Array<FinalizeLoginProgressScreen?> = arrayOfNulls(size)

      // Nothing is read from the parcel, and the same object is returned, because the screen holds
      // no state.
      override fun doCreateFromParcel(source: Parcel) = FinalizeLoginProgressScreen
    }
}
