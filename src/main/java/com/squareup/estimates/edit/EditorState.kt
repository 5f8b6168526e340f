/*
 * Holds either no estimate yet or the estimate being edited, and is parcelable so it can be saved
 * and restored.
 */
package com.squareup.estimates.edit

import android.os.Parcelable
import com.squareup.protos.client.estimate.Estimate
import kotlinx.parcelize.Parcelize

sealed class EditorState : Parcelable {
  @Parcelize object Uninitialized : EditorState()
  @Parcelize data class Present(val estimate: Estimate) : EditorState()
}
