/*
 * Success-screen rendering whose only data is the callback run when the screen is dismissed.
 */
package com.squareup.banklinking.cancelverification

import com.squareup.workflow.pos.legacy.LayerRendering

data class CancelVerificationSuccessScreen(
  val onDone: () -> Unit
) : LayerRendering
