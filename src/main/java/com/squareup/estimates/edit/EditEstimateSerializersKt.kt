/*
 * Saves and restores a WorkingEstimateEditor's estimate as bytes in an Android Bundle; restoring
 * also requires the edit context.
 */
@file:JvmName("EditEstimateSerializersKt")

package com.squareup.estimates.edit

import android.os.Bundle

/**
 * The writer and the reader must share this key; otherwise the restore receives null bytes.
 */
private const val WORKING_ESTIMATE_KEY = "workingEstimateEditorEstimate"

fun WorkingEstimateEditor.writeEstimateToBundle(bundle: Bundle) {
  bundle.putByteArray(WORKING_ESTIMATE_KEY, workingEstimateToByteArray())
}

fun WorkingEstimateEditor.restoreFromBundle(
  bundle: Bundle,
  editEstimateContext: EditEstimateContext
) = workingEstimateFromByteArray(
    bundle.getByteArray(WORKING_ESTIMATE_KEY),
    editEstimateContext
)
