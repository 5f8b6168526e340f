package com.squareup.checkout.v2.common

import com.squareup.workflow.pos.legacy.LayerRendering

/** A layer rendering that says, through [contentSignature], when its shown content changed. */
interface SignatureLayerRendering : LayerRendering {
  /** Equal signatures mean the same content, so a runner need not show it again. */
  val contentSignature: Any
}
