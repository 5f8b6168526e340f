package com.squareup.balance.activity.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Holds the pending and completed balance activity results.
 */
@Parcelize
data class BalanceActivity(
  val pendingResult: UnifiedActivityResult,
  val completedResult: UnifiedActivityResult
) : Parcelable
