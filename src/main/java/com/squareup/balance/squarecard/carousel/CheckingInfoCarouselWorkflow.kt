package com.squareup.balance.squarecard.carousel

import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.Workflow

/**
 * Workflow that renders the checking info carousel.
 */
interface CheckingInfoCarouselWorkflow : Workflow<Unit, Unit, LayerRendering>
