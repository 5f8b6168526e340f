/*
 * Rendering for the resend-success screen, carrying only its completion callback.
 */
package com.squareup.banklinking.resendemail

import com.squareup.workflow.pos.legacy.LayerRendering

data class ResendEmailSuccessScreen(
  val onDone: () -> Unit
) : LayerRendering
