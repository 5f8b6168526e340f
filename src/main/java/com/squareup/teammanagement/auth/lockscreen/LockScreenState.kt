package com.squareup.teammanagement.auth.lockscreen

import android.os.Parcel
import android.os.Parcelable
import com.squareup.ui.model.resources.ResourceString
import kotlinx.parcelize.Parcelize

sealed class LockScreenState : Parcelable {
  /**
   * Properties needed for showing the lock screen
   *
   * @param headerText Text to be displayed at the top of the lock screen
   */
  @Parcelize
  data class ShowingLockScreen(
    val isPhoneOrPortraitLessThan10Inches: Boolean,
    val headerText: ResourceString
  ) : LockScreenState()

  /**
   * Used when the UI is not showing [LockScreenState.ShowingLockScreen]
   * and the cashier is in the timecards flow.
   */
  @Parcelize
  object InTimecardsWorkflow : LockScreenState()
}
