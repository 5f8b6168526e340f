package com.squareup.packing.slips

import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * Asks to create the order's packing slips, one a package (each shipping label, and the items
 * still pending), and shows while they are made or that making them failed.
 */
data class PackingSlipsScreen(
  val numberOfPackingSlips: Int,
  val status: Status,
  val onPrint: () -> Unit,
  val onCancel: () -> Unit
) : LayerRendering {
  enum class Status {
    READY,
    CREATING,
    FAILED
  }
}
