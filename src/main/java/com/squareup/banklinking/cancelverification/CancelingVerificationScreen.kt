package com.squareup.banklinking.cancelverification

import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Shown while we cancel the verification.
 */
data class CancelingVerificationScreen(
  val onBack: () -> Unit
) : LayerRendering
