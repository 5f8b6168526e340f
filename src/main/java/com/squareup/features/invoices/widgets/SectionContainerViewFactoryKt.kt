/*
 * Returns true when any section in the list holds an element of reified type T, and false for an
 * empty list.
 */
@file:JvmName("SectionContainerViewFactoryKt")

package com.squareup.features.invoices.widgets

inline fun <reified T : SectionElement> List<SectionData>.contains(): Boolean {
  return any { sectionData ->
    sectionData.elements.any { element -> element is T }
  }
}
