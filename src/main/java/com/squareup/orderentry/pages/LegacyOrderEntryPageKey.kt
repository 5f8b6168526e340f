/*
 * Enumerates the order entry pages, each fixing a glyph, whether it belongs to the library,
 * whether it sits on the favorites grid, and a string resource for its name. Pages on the
 * favorites grid are the seven FAV keys, and every other key has isFavoritesGrid false.
 * LegacyOrderEntryPage reads isFavoritesGrid to decide visibility in edit mode.
 */
package com.squareup.orderentry.pages

import androidx.annotation.StringRes
import com.squareup.glyph.GlyphTypeface
import com.squareup.glyph.GlyphTypeface.Glyph.NAVIGATION_1
import com.squareup.glyph.GlyphTypeface.Glyph.NAVIGATION_2
import com.squareup.glyph.GlyphTypeface.Glyph.NAVIGATION_3
import com.squareup.glyph.GlyphTypeface.Glyph.NAVIGATION_4
import com.squareup.glyph.GlyphTypeface.Glyph.NAVIGATION_5
import com.squareup.glyph.GlyphTypeface.Glyph.NAVIGATION_6
import com.squareup.glyph.GlyphTypeface.Glyph.NAVIGATION_7
import com.squareup.glyph.GlyphTypeface.Glyph.NAVIGATION_KEYPAD
import com.squareup.glyph.GlyphTypeface.Glyph.NAVIGATION_LIBRARY

/**
 * Identifies an Order Entry page.
 *
 * Use [isFavoritesGrid] to determine which pages are displayed on the Favorites Grid versus the
 * Navigation Bar.
 */
enum class LegacyOrderEntryPageKey(
  val glyph: GlyphTypeface.Glyph?,
  val isInLibrary: Boolean,
  @JvmField val isFavoritesGrid: Boolean,
  @StringRes val nameId: Int
) {
  /**
   * Seven favorites keys, one per numbered navigation glyph, matching MAX_FAVORITES_PAGES of 7 in
   * LegacyOrderEntryPages; each has nameId -1 rather than a string resource.
   */
  FAV1(NAVIGATION_1, isInLibrary = false, isFavoritesGrid = true, nameId = -1),
  FAV2(NAVIGATION_2, isInLibrary = false, isFavoritesGrid = true, nameId = -1),
  FAV3(NAVIGATION_3, isInLibrary = false, isFavoritesGrid = true, nameId = -1),
  FAV4(NAVIGATION_4, isInLibrary = false, isFavoritesGrid = true, nameId = -1),
  FAV5(NAVIGATION_5, isInLibrary = false, isFavoritesGrid = true, nameId = -1),
  FAV6(NAVIGATION_6, isInLibrary = false, isFavoritesGrid = true, nameId = -1),
  FAV7(NAVIGATION_7, isInLibrary = false, isFavoritesGrid = true, nameId = -1),

  // Non-favorites pages are never displayed on the Favorites Grid.
  LIBRARY(
    NAVIGATION_LIBRARY,
    isInLibrary = true,
    isFavoritesGrid = false,
    nameId = R.string.navigation_open_tab_library
  ),
  /**
   * KEYPAD is the only key that is neither in the library nor on the favorites grid.
   */
  KEYPAD(
    NAVIGATION_KEYPAD,
    isInLibrary = false,
    isFavoritesGrid = false,
    nameId = R.string.navigation_open_tab_keypad
  ),

  /**
   * ALL_ITEMS, CATEGORIES, DISCOUNTS and GIFT_CARDS carry no glyph; LegacyOrderEntryPage accepts a
   * null glyph only alongside a non-blank name.
   */
  ALL_ITEMS(
    glyph = null, isInLibrary = true, isFavoritesGrid = false,
    nameId = R.string.navigation_open_tab_all_items
  ),
  CATEGORIES(
    glyph = null, isInLibrary = true, isFavoritesGrid = false,
    nameId = R.string.navigation_open_tab_categories
  ),
  DISCOUNTS(
    glyph = null, isInLibrary = true, isFavoritesGrid = false,
    nameId = R.string.navigation_open_tab_discounts
  ),
  GIFT_CARDS(
    glyph = null, isInLibrary = true, isFavoritesGrid = false, nameId = R.string.navigation_open_tab_gift_cards
  )
}
