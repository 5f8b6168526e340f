/*
 * Defines the card-layer feedback screen and rebuilds it from a Parcel by reading back its scope
 * and casting it to AppFeedbackScope.
 */
package com.squareup.feedback.applet

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.container.layer.CardScreen
import com.squareup.feedback.AppFeedbackScope
import com.squareup.feedback.AppFeedbackScreen
import com.squareup.ui.main.RegisterTreeKey

@CardScreen
internal class AppFeedbackCardScreen(
  appFeedbackScope: AppFeedbackScope
) : AppFeedbackScreen(appFeedbackScope) {
  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<AppFeedbackCardScreen> = object : ContainerTreeKey.PathCreator<AppFeedbackCardScreen>() {
      override fun newArray(size: Int) = arrayOfNulls<AppFeedbackCardScreen>(size)
      override fun doCreateFromParcel(source: Parcel): AppFeedbackCardScreen {
        // Throws if the parcel holds no scope; a scope of any other RegisterTreeKey type fails the
        // cast on the next line.
        val scope = source.readParcelable<RegisterTreeKey>(RegisterTreeKey::class.java.classLoader)!!
        return AppFeedbackCardScreen((scope as AppFeedbackScope))
      }
    }
  }
}
