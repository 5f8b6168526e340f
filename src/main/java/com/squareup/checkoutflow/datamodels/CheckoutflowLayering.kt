package com.squareup.checkoutflow.datamodels

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen

/**
 * What a checkout flow workflow shows: a [screen], a [dialog] over it and a [card]; each may be
 * absent (all three absent shows nothing).
 */
data class CheckoutflowLayering(
  val screen: LayerRendering?,
  val dialog: LayerRendering?,
  val card: LayerRendering?
) {
  companion object {
    /** [screen] alone. */
    fun toCheckoutflowLayering(screen: LayerRendering): CheckoutflowLayering =
      CheckoutflowLayering(screen, null, null)

    fun onlyScreen(screen: LayerRendering): CheckoutflowLayering = toCheckoutflowLayering(screen)

    /**
     * The container's form of [layering]: its screen in [screenLayer], its dialog in [dialogLayer]
     * and its card in [cardLayer]; absent parts are left out.
     */
    fun toPosScreen(
      layering: CheckoutflowLayering,
      screenLayer: PosLayering,
      dialogLayer: PosLayering,
      cardLayer: PosLayering = PosLayering.CARD
    ): Map<PosLayering, Screen<*, *>> =
      PosLayering.partial(
          screenLayer to layering.screen?.asLegacyScreen(),
          cardLayer to layering.card?.asLegacyScreen(),
          dialogLayer to layering.dialog?.asLegacyScreen()
      )

    /** [toPosScreen] of this layering. */
    @JvmName("toPosScreenOfLayering")
    fun CheckoutflowLayering.toPosScreen(
      screenLayer: PosLayering,
      dialogLayer: PosLayering,
      cardLayer: PosLayering = PosLayering.CARD
    ): Map<PosLayering, Screen<*, *>> = toPosScreen(this, screenLayer, dialogLayer, cardLayer)
  }
}
