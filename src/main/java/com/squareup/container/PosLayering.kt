package com.squareup.container

import com.squareup.workflow.pos.legacy.MarketScreen
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen

/**
 * The layers the container shows screens in, from the bottom up: the body, a sheet over it, a
 * card over the body, a card over the sheet, and dialogs over all. A rendering of the container is
 * a map from the layers that show something to their screens.
 */
enum class PosLayering {
  BODY,
  SHEET,
  CARD,
  CARD_OVER_SHEET,
  DIALOG;

  companion object {
    /** Only the layers given, null screens left out. */
    fun partial(vararg layers: Pair<PosLayering, Screen<*, *>?>): Map<PosLayering, Screen<*, *>> =
      layers.mapNotNull { (layer, screen) -> screen?.let { layer to it } }.toMap()

    /** [body] with whichever of the upper layers are not null. */
    fun fullStack(
      body: Screen<*, *>,
      sheet: Screen<*, *>? = null,
      card: Screen<*, *>? = null,
      cardOverSheet: Screen<*, *>? = null,
      dialog: Screen<*, *>? = null
    ): Map<PosLayering, Screen<*, *>> =
      partial(BODY to body, SHEET to sheet, CARD to card, CARD_OVER_SHEET to cardOverSheet, DIALOG to dialog)

    fun bodyScreen(body: Screen<*, *>): Map<PosLayering, Screen<*, *>> = partial(BODY to body)

    /**
     * Market screens stacked as [fullStack] does: [body] at the bottom, [card] over it and
     * [dialog] over both; null layers are left out.
     */
    fun marketFullStack(
      body: MarketScreen,
      card: MarketScreen? = null,
      dialog: MarketScreen? = null
    ): Map<PosLayering, Screen<*, *>> =
      fullStack(body.asLegacyScreen(), card = card?.asLegacyScreen(), dialog = dialog?.asLegacyScreen())

    fun dialogStack(
      body: Screen<*, *>,
      dialog: Screen<*, *>? = null
    ): Map<PosLayering, Screen<*, *>> = partial(BODY to body, DIALOG to dialog)

    fun cardStack(
      body: Screen<*, *>,
      card: Screen<*, *>? = null
    ): Map<PosLayering, Screen<*, *>> = partial(BODY to body, CARD to card)

    fun sheetStack(
      body: Screen<*, *>,
      sheet: Screen<*, *>? = null
    ): Map<PosLayering, Screen<*, *>> = partial(BODY to body, SHEET to sheet)
  }
}

/** This screen alone, in [layer]. */
fun Screen<*, *>.toPosLayer(layer: PosLayering): Map<PosLayering, Screen<*, *>> = mapOf(layer to this)
