/*
 * Registers WarnReachingVariationNumberLimitScreen as a dialog, built by
 * WarnReachingVariationNumberLimitDialogFactory from the stream of screens.
 */
package com.squareup.items.assignitemoptions.selectoptionvalues

import com.squareup.workflow.pos.BasePosViewBuilder

object WarnReachingVariationNumberLimitViewBuilder : BasePosViewBuilder(
    bindDialog(WarnReachingVariationNumberLimitScreen::class) { screens ->
      WarnReachingVariationNumberLimitDialogFactory(screens)
    }
)
