/*
 * Holds a screen whose only content is a back callback.
 */
package com.squareup.banklinking.resendemail

import com.squareup.workflow.pos.legacy.LayerRendering

data class ResendingEmailScreen(
  val onBack: () -> Unit
) : LayerRendering
