/*
 * Parcelable screen state, written into and read back from workflow snapshots.
 */
package com.squareup.ordercreation.settings

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize data class OrderCreationSettingsState(
  val enabled: Boolean,
  val showBackButton: Boolean
) : Parcelable
