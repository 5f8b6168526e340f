/*
 * Builds a one-item list holding a high-emphasis paragraph component with the no-results title and
 * subtext, read from resources when the factory is constructed.
 */
package com.squareup.jedi

import com.squareup.jedi.impl.R
import com.squareup.jedi.ui.JediComponentItem
import com.squareup.jedi.ui.components.JediParagraphComponentItem
import com.squareup.protos.jedi.service.Component
import com.squareup.protos.jedi.service.ComponentKind
import com.squareup.util.Res
import javax.inject.Inject

class CustomJediComponentItemsFactory @Inject constructor(res: Res) {

  /**
   * Both strings are resolved once at construction, so noResults keeps this text for the factory's
   * lifetime.
   */
  private val noResultsTitle = res.getString(R.string.no_results)
  /**
   * Placed after the title with an HTML line break, which the component renders as markup because
   * it sets is_html to true.
   */
  private val noResultsSubtext = res.getString(R.string.no_results_subtext)
  private val noResultsName = ""

  /**
   * A line of information telling the user that no search results were found.
   */
  val noResults: List<JediComponentItem> = listOf(
      JediParagraphComponentItem(Component(
          noResultsName,
          ComponentKind.PARAGRAPH,
          mapOf(
              "text" to "$noResultsTitle<br>$noResultsSubtext",
              "emphasis" to "high",
              "is_html" to "true")))
  )
}
