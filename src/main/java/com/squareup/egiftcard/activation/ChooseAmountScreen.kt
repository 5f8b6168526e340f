package com.squareup.egiftcard.activation

import com.squareup.protos.common.Money
import com.squareup.workflow.pos.legacy.LayerRendering

/** The preset amounts the e-gift card may be loaded with. */
data class ChooseAmountScreen(val denominationAmounts: List<Money>) : LayerRendering
