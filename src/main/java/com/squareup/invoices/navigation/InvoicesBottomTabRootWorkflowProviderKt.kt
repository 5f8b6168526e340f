/*
 * Names the exact rendering type that InvoicesBottomTabRootWorkflowProvider builds, with
 * orientation lock outermost and the bottom-tab body innermost.
 */
@file:JvmName("InvoicesBottomTabRootWorkflowProviderKt")

package com.squareup.invoices.navigation

import com.squareup.container.inversion.MortarDialogContainerScreen
import com.squareup.container.inversion.MortarLayoutScreen
import com.squareup.container.inversion.OrientationLockContainerScreen
import com.squareup.container.inversion.PosCardContainerScreen
import com.squareup.container.inversion.PosMarketModalContainerScreen
import com.squareup.container.inversion.PosSheetContainerScreen
import com.squareup.posbarscontainer.PosBarsContainerScreen
import com.squareup.posbarscontainer.WithTutorialTips

/**
 * Each level mirrors the constructor nesting in buildRootWorkflow. The body content is typed Any,
 * and every card, sheet and modal stack holds WithTutorialTips around MortarLayoutScreen.
 */
typealias BodyScreen =
  OrientationLockContainerScreen<
    MortarDialogContainerScreen<
      MortarDialogContainerScreen<
        PosBarsContainerScreen<
          PosCardContainerScreen<
            PosMarketModalContainerScreen<
              PosSheetContainerScreen<
                PosCardContainerScreen<
                  InvoicesBottomTabContainerScreen<Any>,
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
