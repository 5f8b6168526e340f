package com.squareup.features.invoices.widgets.bottomsheet

import android.view.View
import android.view.ViewGroup
import com.squareup.features.invoices.widgets.EventHandler
import com.squareup.features.invoices.widgets.SectionElement

/** Makes the views of a bottom sheet's buttons, in the order of their elements. */
interface BottomSheetDialogViewFactory {
  /** One view for each element, whose taps go to [eventHandler]; [parent] is their container. */
  fun create(
    elements: List<SectionElement>,
    parent: ViewGroup,
    eventHandler: EventHandler
  ): List<View>
}

/** Replaces the views of [container] with the ones [factory] makes for these elements. */
fun List<SectionElement>.setOn(
  container: ViewGroup,
  factory: BottomSheetDialogViewFactory,
  eventHandler: EventHandler
) {
  container.removeAllViews()
  factory.create(this, container, eventHandler).forEach(container::addView)
}
