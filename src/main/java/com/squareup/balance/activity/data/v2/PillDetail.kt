/*
 * Parcelable holder for a single label string, passable through Android bundles.
 */
package com.squareup.balance.activity.data.v2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PillDetail(
  val label: String
) : Parcelable
