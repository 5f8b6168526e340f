package com.squareup.items.assignitemoptions.selectoptions

import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Screen shown when the user has selected more option sets than [optionSetLimit] allows
 */
data class TooManyAssignedOptionsScreen(
  val optionSetLimit: Int,
  val onConfirm: () -> Unit
) : LayerRendering
