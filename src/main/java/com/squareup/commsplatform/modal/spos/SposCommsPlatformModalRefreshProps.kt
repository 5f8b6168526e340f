/*
 * Workflow input holding one placement ID, Parcelable so it can be written to a Parcel.
 */
package com.squareup.commsplatform.modal.spos

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SposCommsPlatformModalRefreshProps(
  val placementId: String
) : Parcelable
