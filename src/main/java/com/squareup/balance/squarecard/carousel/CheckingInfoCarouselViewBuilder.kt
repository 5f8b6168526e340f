package com.squareup.balance.squarecard.carousel

import com.squareup.workflow.pos.BasePosViewBuilder

/**
 * Builds the [CheckingInfoCarouselLayoutRunner] view.
 */
object CheckingInfoCarouselViewBuilder : BasePosViewBuilder(CheckingInfoCarouselLayoutRunner)
