@file:JvmName("SectionContainerViewKt")

package com.squareup.features.invoices.widgets

import android.animation.LayoutTransition
import android.view.ViewGroup

/**
 * Tell a [SectionContainerView] to add each [SectionData] in this list,
 * with its contents, to the specified [container], adding or removing views
 * from [container] as necessary.
 *
 * This must be called consistently on the UI thread, with SectionData
 * in precisely the order that you'd like it laid out in the UI.
 */
fun List<SectionData>.setOn(
  container: ViewGroup,
  viewFactory: SectionContainerView.Factory,
  eventHandler: EventHandler
) {
  // Each new view is inserted at its index, which pushes older children to later positions. With 3
  // old children and 2 sections there are 5 children after the loop, and the 3 stale ones at
  // indexes 2 to 4 are removed. Views are always recreated, never reused.
  forEachIndexed { index: Int, data: SectionData ->
    container.addView(
        viewFactory.create(data, container.context, eventHandler).asView(),
        index
    )
  }

  // Remove the views left over after the newly added sections.
  if (container.childCount > size) {
    container.removeViews(size, container.childCount - size)
  }
}

/**
 * Sets a fresh transition on this group and on its parent, replacing any they had.
 */
fun ViewGroup.enableAnimations() {
  layoutTransition = LayoutTransition().apply { enableTransitionType(LayoutTransition.CHANGING) }

  // Also enable change animations on the parent, if it is a ViewGroup.
  val viewGroup = (parent as? ViewGroup)
  viewGroup?.layoutTransition = LayoutTransition().apply { enableTransitionType(LayoutTransition.CHANGING) }
}

fun List<SectionData>.setOn(
  container: ViewGroup,
  viewFactory: SectionContainerView.Factory,
  eventHandler: (InvoiceSectionViewEvent) -> Unit
) = setOn(
    container,
    viewFactory,
    object : EventHandler {
      // Adapts a plain lambda to EventHandler so callers can pass a function.
      override fun onEvent(event: InvoiceSectionViewEvent) {
        eventHandler(event)
      }
    }
)
