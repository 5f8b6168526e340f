package com.squareup.checkout.v2.common

/** A [body] with the layers shown over it; the body stands for the whole in the BODY layer. */
interface CompoundSignatureLayerRendering : SignatureLayerRendering {
  val body: SignatureLayerRendering
  val card: SignatureLayerRendering?
  val cardOverSheet: SignatureLayerRendering?
  val dialog: SignatureLayerRendering?
  val sheet: SignatureLayerRendering?

  override val contentSignature: Any
    get() = listOf(body, card, cardOverSheet, dialog, sheet).map { it?.contentSignature }

  /** True when any layer over the body is present. */
  fun hasModal(): Boolean =
    card != null || cardOverSheet != null || dialog != null || sheet != null
}
