package com.squareup.orderentry.pages.internal

import com.squareup.shared.catalog.models.CatalogPage
import java.util.Comparator

/** Can be used to sort pages by [CatalogPage.pageIndex]. */
internal object CatalogPageComparator : Comparator<CatalogPage> {
  /**
   * Orders ascending by pageIndex: a negative result puts lhs first, and equal indexes compare as
   * 0.
   */
  override fun compare(
    lhs: CatalogPage,
    rhs: CatalogPage
  ): Int {
    return lhs.pageIndex - rhs.pageIndex
  }
}
