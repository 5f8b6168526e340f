/*
 * On each bind, redraws the creator's Root with the given header text inside the market theme.
 */
package com.squareup.projects

import com.squareup.noho.dsl.StickyHeadersSpec
import com.squareup.ui.mosaic.core.Root

internal class StickyHeaderBind(
  private val creator: StickyHeadersSpec.Creator<String, Root>
) : (String) -> Unit {
  override fun invoke(it: String) {
    creator.view.update { StickyHeaderTheme(it)(this) }
  }
}
