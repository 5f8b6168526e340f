package com.squareup.orderentry.pages

/**
 * The pages of order entry (favorites pages, keypad, library) and the tabs that open them. Pages
 * and tabs are counted alike except on landscape long tablets, whose library has a tab per list.
 */
interface LegacyOrderEntryPageList {
  fun pageAtIndex(pageIndex: Int): LegacyOrderEntryPage

  fun pageForTabIndex(tabIndex: Int): LegacyOrderEntryPage

  /** The index of the favorites page with [pageId], or a negative number when there is none. */
  fun indexForPageId(pageId: String): Int

  fun pageCount(): Int

  fun tabCount(): Int

  fun libraryPageIndex(): Int

  fun keypadPageIndex(): Int

  fun keypadTabIndex(): Int

  fun indexForPage(page: LegacyOrderEntryPageKey): Int

  /** The tab of [page]; for the library on a landscape long tablet, the tab of [filter]. */
  fun tabForPage(
    page: LegacyOrderEntryPageKey,
    filter: LegacyOrderEntryFilter?
  ): LegacyOrderEntryPageKey

  fun pageKeyAtIndex(index: Int): LegacyOrderEntryPageKey
}
