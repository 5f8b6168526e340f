/*
 * Saved workflow state holding one flag: whether the custom navigation screen shows.
 */
package com.squareup.moreappletworkflow

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class MoreAppletState(
  val showCustomNavigationScreen: Boolean
) : Parcelable
