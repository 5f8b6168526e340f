@file:JvmName("SectionDividers")

package com.squareup.features.invoices.widgets

/**
 * The sections with a divider between each two of them: every section after the first shows its
 * top divider. With [forceIncludeDivider], the first section also shows its top divider and the
 * last its bottom one, so the dividers run outside the sections too.
 */
fun List<SectionData>.addDividers(forceIncludeDivider: Boolean = false): List<SectionData> =
  mapIndexed { index, section ->
    section.copy(
      showTopDivider = index > 0 || forceIncludeDivider,
      showBottomDivider = section.showBottomDivider || (forceIncludeDivider && index == lastIndex)
    )
  }

/** [sections] with dividers between them, see [List.addDividers]. */
fun addDividers(sections: List<SectionData>): List<SectionData> = sections.addDividers()
