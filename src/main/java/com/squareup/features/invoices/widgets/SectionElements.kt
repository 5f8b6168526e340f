package com.squareup.features.invoices.widgets

/** These elements with a [SectionElement.SpacerData] gap between each two of them. */
fun List<SectionElement>.addSpacers(): List<SectionElement> =
  flatMapIndexed { index, element ->
    if (index == 0) listOf(element) else listOf(SectionElement.SpacerData, element)
  }
