/*
 * Carries one carousel page's display data together with callbacks for position changes, the main
 * button, and the terms and disclosures links, as both a display-data rendering and a layer
 * rendering.
 */
package com.squareup.balance.squarecard.carousel

import com.squareup.ui.model.resources.TextModel
import com.squareup.workflow.pos.DisplayDataRendering
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * This is the carousel display information state.
 * */
data class CheckingInfoCarouselRendering(
  override val displayData: CarouselData,
  val onPositionUpdated: (Int) -> Unit,
  val onButtonTapped: () -> Unit,
  val onTermsTapped: () -> Unit,
  val onDisclosuresTapped: () -> Unit
) : DisplayDataRendering<CheckingInfoCarouselRendering.CarouselData>, LayerRendering {
  /**
   * One page's content, keyed by its carousel index, with showTerms flagging whether terms apply
   * to that page.
   */
  data class CarouselData(
    val index: Int,
    val title: TextModel<CharSequence>,
    val message: TextModel<CharSequence>,
    val buttonLabel: TextModel<CharSequence>,
    val showTerms: Boolean
  )
}
