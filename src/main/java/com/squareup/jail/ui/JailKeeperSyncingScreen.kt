package com.squareup.jail.ui

import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Shows a progress circle while syncing.
 *
 * @param percentageProgress The progress of the sync, as a percentage.
 */
data class JailKeeperSyncingScreen(
  val percentageProgress: Int,
  val isApiRequest: Boolean
) : LayerRendering
