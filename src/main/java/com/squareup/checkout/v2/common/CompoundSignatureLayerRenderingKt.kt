/*
 * Lets a SignatureLayerRendering carry card, card-over-sheet, dialog and sheet layers on top of
 * its body, and flattens it into a PosLayering-keyed map of legacy screens. The extension
 * properties read those layers from any rendering, treating a non-compound one as its own body
 * with no other layers, so withBody and toPosLayers work on plain and compound renderings alike.
 */
package com.squareup.checkout.v2.common

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen

/**
 * Bundles a [body] with optional card, card-over-sheet, dialog and sheet layers.
 */
internal fun CompoundSignatureLayerRendering(
  body: SignatureLayerRendering,
  card: SignatureLayerRendering? = null,
  cardOverSheet: SignatureLayerRendering? = null,
  dialog: SignatureLayerRendering? = null,
  sheet: SignatureLayerRendering? = null
): CompoundSignatureLayerRendering =
  object : CompoundSignatureLayerRendering {
    override val body = body
    override val card = card
    override val cardOverSheet = cardOverSheet
    override val dialog = dialog
    override val sheet = sheet
  }

/**
 * Inside these getters the smart cast makes each name resolve to the member property, so there is
 * no recursion into the extension.
 */
internal val SignatureLayerRendering.body: SignatureLayerRendering
  get() = if (this is CompoundSignatureLayerRendering) body else this

internal val SignatureLayerRendering.card: SignatureLayerRendering?
  get() = if (this is CompoundSignatureLayerRendering) card else null

internal val SignatureLayerRendering.cardOverSheet: SignatureLayerRendering?
  get() = if (this is CompoundSignatureLayerRendering) cardOverSheet else null

internal val SignatureLayerRendering.dialog: SignatureLayerRendering?
  get() = if (this is CompoundSignatureLayerRendering) dialog else null

internal val SignatureLayerRendering.sheet: SignatureLayerRendering?
  get() = if (this is CompoundSignatureLayerRendering) sheet else null

/**
 * Swap out just the body layer, and preserve any other layers.
 */
internal fun SignatureLayerRendering.withBody(
  newBody: SignatureLayerRendering
): SignatureLayerRendering =
  if (this is CompoundSignatureLayerRendering && hasModal()) {
    CompoundSignatureLayerRendering(
      body = newBody,
      card = card,
      cardOverSheet = cardOverSheet,
      dialog = dialog,
      sheet = sheet
    )
  } else {
    // When the receiver is not compound, or hasModal() is false, only the bare new body is
    // returned and the compound wrapper is dropped.
    newBody
  }

/**
 * BODY is always present, and the other layers are added only when non-null; for a plain rendering
 * the map holds just one BODY entry.
 */
internal fun SignatureLayerRendering.toPosLayers(): Map<PosLayering, Screen<*, *>> =
  mutableMapOf<PosLayering, Screen<*, *>>().apply {
    put(PosLayering.BODY, body.asLegacyScreen())
    card?.let { put(PosLayering.CARD, it.asLegacyScreen()) }
    cardOverSheet?.let { put(PosLayering.CARD_OVER_SHEET, it.asLegacyScreen()) }
    dialog?.let { put(PosLayering.DIALOG, it.asLegacyScreen()) }
    sheet?.let { put(PosLayering.SHEET, it.asLegacyScreen()) }
  }
