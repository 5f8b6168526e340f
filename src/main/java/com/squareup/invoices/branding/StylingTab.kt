package com.squareup.invoices.branding

/**
 * Maps each styling tab to its pager position, in the same order as the adapter's pages.
 */
enum class StylingTab(val position: Int) {

  LOGO(0), COLOR(1)
}
