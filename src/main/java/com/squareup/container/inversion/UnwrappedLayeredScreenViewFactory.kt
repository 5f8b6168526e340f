/*
 * Nests the layers from the inside out: the body with its inner cards, then the sheet container
 * around that, then the outer card container around everything. Any absent layer becomes an empty
 * list through listOfNotNull.
 */
package com.squareup.container.inversion

import com.squareup.workflow1.ui.backstack.BackStackScreen

/**
 * Maps the layers of an [UnwrappedLayeredScreen] to nested card and sheet container screens.
 */
internal object UnwrappedLayeredScreenViewFactory :
  (UnwrappedLayeredScreen) -> PosCardContainerScreen<PosSheetContainerScreen<PosCardContainerScreen<BackStackScreen<Any>, Any>, Any>, Any> {
  override fun invoke(layers: UnwrappedLayeredScreen) =
      layers.let {
        PosCardContainerScreen(
            PosSheetContainerScreen(
                PosCardContainerScreen(
                    layers.bodyScreens,
                    listOfNotNull(layers.innerCardScreens)
                ),
                listOfNotNull(layers.sheetScreens)
            ),
            listOfNotNull(layers.outerCardScreens)
        )
      }
}
