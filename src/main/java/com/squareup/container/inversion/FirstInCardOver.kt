package com.squareup.container.inversion

import com.squareup.workflow1.ui.backstack.BackStackScreen

/** A card holding [cardBody] as its first and only screen, over [sheet]. */
fun <B : Any, T : Any> firstInCardOver(
  cardBody: T,
  sheet: PosSheetContainerScreen<B, T>,
  name: String = PosCardContainerScreen.DEFAULT_LAYER_NAME
): PosCardContainerScreen<PosMarketModalContainerScreen<PosSheetContainerScreen<B, T>, T>, T> =
  PosCardContainerScreen(PosMarketModalContainerScreen(sheet), listOf(BackStackScreen(cardBody)), name)
