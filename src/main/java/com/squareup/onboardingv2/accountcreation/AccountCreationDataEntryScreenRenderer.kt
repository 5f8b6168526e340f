/*
 * Binds AccountCreationDataEntryScreen to a Noho-themed view in the right-hand spot, sends back
 * presses to the screen's onBack, and shows one of the screen's two nested renderings depending on
 * whether the device is a tablet.
 */
package com.squareup.onboardingv2.accountcreation

import com.squareup.container.spot.Spots
import com.squareup.noho.R
import com.squareup.onboardingv2.internal.onboardingScreenHint
import com.squareup.ui.mosaic.basic.responsive
import com.squareup.util.screenSize
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.mosaic.marketBinding
import com.squareup.workflow.pos.mosaic.workflow

val AccountCreationDataEntryScreenRenderer: BasePosViewBuilder.Binding =
  marketBinding<AccountCreationDataEntryScreen>(
    onboardingScreenHint(Spots.RIGHT),
    themeResId = R.style.Theme_Noho
  ) { screen, hints ->
    backHandler = screen.onBack
    // Tablets show every field on one screen; phones step through a back stack.
    responsive { state ->
      if (state.context.screenSize.isTablet) {
        // Both branches pass on the same hints, so only the chosen rendering differs between
        // tablet and phone.
        workflow(screen.allInOneRendering, hints) { }
      } else {
        workflow(screen.multiScreenRendering, hints) { }
      }
    }
  }
