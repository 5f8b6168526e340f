/*
 * Pairs each header layout style with a maximum line count.
 */
package com.squareup.ui.market.core.components.defaults

sealed class HeaderVariantDefaults {

  abstract val maxLines: Int

  // Parent, Multi-step, Modal
  object LargeVariantDefaults : HeaderVariantDefaults() {
    /**
     * Int.MAX_VALUE leaves large titles effectively unlimited in line count.
     */
    override val maxLines: Int = Int.MAX_VALUE
  }

  // Child, Modal compact
  object CompactVariantDefaults : HeaderVariantDefaults() {
    override val maxLines: Int = 1
  }
}
