/*
 * Converts LegacyScreens into the nested container screens that the root workflow renders.
 */
package com.squareup.container.inversion

internal object LegacyScreensToContainer :
  (LegacyScreens) -> OrientationLockContainerScreen<
      MortarDialogContainerScreen<
          MortarDialogContainerScreen<
              PosCardContainerScreen<
                  PosMarketModalContainerScreen<
                      PosSheetContainerScreen<
                          PosCardContainerScreen<
                              Any,
                              MortarLayoutScreen
                          >,
                          MortarLayoutScreen
                      >,
                      MortarLayoutScreen
                  >,
                  MortarLayoutScreen
              >
          >
      >
      > {
  // Nesting sets the stacking order from the inside out. The body sits with the inner card stack,
  // then come the sheet stack, the market modals, and the outer card stack tagged CARD_OVER_SHEET.
  // The dialog card screen and then the dialog screen are each passed to maybeOneDialog, all under
  // the orientation lock. listOfNotNull turns each optional stack into an empty or one-item list,
  // so a null stack adds no entries.
  override fun invoke(
    legacyScreens: LegacyScreens
  ) = OrientationLockContainerScreen(
      MortarDialogContainerScreen.maybeOneDialog(
          MortarDialogContainerScreen.maybeOneDialog(

              PosCardContainerScreen(
                  PosMarketModalContainerScreen(
                      PosSheetContainerScreen(
                          PosCardContainerScreen(
                              legacyScreens.toBody(),
                              listOfNotNull(legacyScreens.innerCardStackOrNull)

                          ), listOfNotNull(legacyScreens.sheetStackOrNull)

                      ),
                      legacyScreens.marketModals
                  ),
                  listOfNotNull(legacyScreens.outerCardStackOrNull),
                  "CARD_OVER_SHEET"
              ),
              legacyScreens.dialogCardScreen
          ),
          legacyScreens.dialogScreen
      )
  )
}
