package com.squareup.egiftcard.activation

import com.squareup.protos.client.giftcards.EGiftTheme
import com.squareup.workflow.pos.legacy.LayerRendering

/** The designs the merchant may give the e-gift card. */
data class ChooseDesignScreen(val enabledThemes: List<EGiftTheme>) : LayerRendering
