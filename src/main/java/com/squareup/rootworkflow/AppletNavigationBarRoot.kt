/*
 * Names the full nested screen type that the navigation-bar root workflow renders, from the
 * outermost orientation lock down to the navigation-bar content at its core.
 */
package com.squareup.rootworkflow

import com.squareup.container.inversion.MortarDialogContainerScreen
import com.squareup.container.inversion.MortarLayoutScreen
import com.squareup.container.inversion.OrientationLockContainerScreen
import com.squareup.container.inversion.PosCardContainerScreen
import com.squareup.container.inversion.PosMarketModalContainerScreen
import com.squareup.container.inversion.PosSheetContainerScreen
import com.squareup.posbarscontainer.HideStatusBarWhenModalsAreShown
import com.squareup.posbarscontainer.PosBarsContainerScreen
import com.squareup.posbarscontainer.WithTutorialTips

/**
 * Read outside in: an orientation lock, two dialog layers, the bars container, then
 * card-over-sheet cards, market modals, sheets and inner cards. Each modal layer holds layout
 * screens wrapped in WithTutorialTips, and the innermost base is
 * HideStatusBarWhenModalsAreShown<Any>, whose content type is left open.
 */
typealias AppletNavigationBarRoot = OrientationLockContainerScreen<
  MortarDialogContainerScreen<
    MortarDialogContainerScreen<
      PosBarsContainerScreen<
        PosCardContainerScreen<
          PosMarketModalContainerScreen<
            PosSheetContainerScreen<
              PosCardContainerScreen<
                HideStatusBarWhenModalsAreShown<Any>,
                WithTutorialTips<MortarLayoutScreen>
                >,
              WithTutorialTips<MortarLayoutScreen>
              >,
            WithTutorialTips<MortarLayoutScreen>
            >,
          WithTutorialTips<MortarLayoutScreen>
          >
        >
      >
    >
>
