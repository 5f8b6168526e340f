/*
 * Helpers that give DrawSignatureState a fresh random UUID key.
 */
@file:JvmName("DrawSignatureStateKt")

package com.squareup.balance.squarecard.customization.signature

import android.graphics.Bitmap
import com.squareup.balance.squarecard.customization.DrawSignatureSnapshot
import java.util.UUID

/**
 * Returns a copy with a new worker key, while the receiver keeps its old key.
 */
internal fun DrawSignatureState.decode(
  bitmap: Bitmap,
  snapshot: DrawSignatureSnapshot
) = copy(bitmapWorkerKey = generateNewKey()).apply {
  // copy() only carries constructor properties, so these body vars are set on the copy afterward.
  bitmapToDecode = bitmap
  this.latestSignatureSnapshot = snapshot
}

internal fun generateNewKey() = UUID.randomUUID().toString()
