package com.squareup.noho

/**
 * Something that draws edges (hairline dividers) along some of its sides, chosen by these bits
 * (the `layout_edges` flags of layouts).
 */
interface CanShowEdges {
  companion object {
    const val LEFT = 1
    const val TOP = 2
    const val RIGHT = 4
    const val BOTTOM = 8
  }
}
