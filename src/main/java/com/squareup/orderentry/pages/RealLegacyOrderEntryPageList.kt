/*
 * Builds the order-entry page list from a cached page set and maps page and tab indexes onto those
 * pages for the current screen size. The Factory turns the cache's favorites entries and wide keys
 * into pages whose names and hints are formatted lazily through Providers, and always adds one
 * keypad and one library page. The list orders pages as favorites, then keypad and library, with
 * their order swapped on tablets. Landscape long tablets use a separate tab layout: favorites,
 * then wide pages, then the keypad as the last tab.
 */
package com.squareup.orderentry.pages

import com.squareup.catalogapi.CatalogIntegrationController
import com.squareup.orderentry.pages.internal.getNameId
import com.squareup.orderentry.pages.internal.toOrderEntryPageKey
import com.squareup.util.Device
import com.squareup.util.Res
import javax.inject.Inject
import javax.inject.Provider

class RealLegacyOrderEntryPageList(
  private val device: Device,
  private val favoritesPages: List<LegacyOrderEntryPage>,
  private val widePages: List<LegacyOrderEntryPage>,
  private val keypadPage: LegacyOrderEntryPage,
  private val libraryPage: LegacyOrderEntryPage
) : LegacyOrderEntryPageList {
  class Factory @Inject constructor(
    private val device: Device,
    private val res: Res,
    private val catalogIntegrationController: CatalogIntegrationController
  ) {
    /**
     * Builds all pages from the cache when called; the resulting list does not follow later
     * changes to the cache.
     */
    fun create(pages: RealLegacyOrderEntryPages.PageListCache): LegacyOrderEntryPageList {
      fun createFavoritesPage(
        pageKey: LegacyOrderEntryPageKey,
        id: String,
        name: String
      ): LegacyOrderEntryPage {
        // Fails with IllegalStateException when the key chosen for this position is not a
        // favorites grid.
        check(pageKey.isFavoritesGrid) { "${pageKey.name} is not a favorites page" }
        // A blank saved name falls back to a numbered label; for example, the key with ordinal 0
        // is shown as page 1.
        val nameProvider = when {
          name.isNotBlank() -> Provider { name }
          else -> Provider {
            res.phrase(R.string.navigation_open_tab_page)
                .put("page_number", pageKey.ordinal + 1)
                .format().toString()
          }
        }
        // Reads the name through its Provider, so the hint is formatted on each get() rather than
        // when the page is built.
        val hintProvider = Provider<CharSequence> {
          val phrase = res.phrase(R.string.navigation_open_tab_hint)
          phrase.put("tab_description", nameProvider.get())
          phrase.format()
        }
        // Only unnamed favorites pages show the key's glyph; named ones have a null glyph.
        val glyph = when {
          name.isNotBlank() -> null
          else -> pageKey.glyph
        }
        return LegacyOrderEntryPage(hintProvider, nameProvider, glyph, pageKey, id)
      }

      fun createOtherPage(
        key: LegacyOrderEntryPageKey
      ): LegacyOrderEntryPage {
        // Non-favorites pages get no favorites id, so indexForPageId never matches them.
        check(!key.isFavoritesGrid) { "${key.name} is a favorites page" }

        val nameProvider = Provider {
          // The name's string resource is chosen by the key together with the catalog integration
          // controller.
          res.getString(key.getNameId(catalogIntegrationController))
        }
        val hintProvider = Provider<CharSequence> {
          val phrase = res.phrase(R.string.navigation_open_tab_hint)
          phrase.put("tab_description", nameProvider.get())
          phrase.format()
        }
        val glyph = key.glyph
        return LegacyOrderEntryPage(hintProvider, nameProvider, glyph, key, null)
      }

      // The key is picked by position from the enum's declaration order, so the nth saved page
      // gets the nth enum constant; the check in createFavoritesPage rejects that constant if it
      // is not a favorites grid.
      fun createFavoritesPages(): List<LegacyOrderEntryPage> {
        return pages.favoritesPages
            .mapIndexed { index, savedPage ->
              createFavoritesPage(
                  pageKey = LegacyOrderEntryPageKey.values()[index],
                  id = savedPage.id,
                  name = savedPage.name)
            }
      }

      fun createWidePages(): List<LegacyOrderEntryPage> {
        return pages.widePages.map { createOtherPage(key = it) }
      }

      val favoritesPageViewModels = createFavoritesPages()
      val widePageViewModels = createWidePages()
      val keypadPageViewModel = createOtherPage(LegacyOrderEntryPageKey.KEYPAD)
      val libraryPageViewModel = createOtherPage(LegacyOrderEntryPageKey.LIBRARY)

      return RealLegacyOrderEntryPageList(
          device = device,
          favoritesPages = favoritesPageViewModels,
          widePages = widePageViewModels,
          keypadPage = keypadPageViewModel,
          libraryPage = libraryPageViewModel)
    }
  }

  /**
   * Indexes outside the keypad and library slots go to favoritesPages and throw if out of range.
   * For example, with 3 favorites on a tablet the library is at 3 and the keypad at 4; on other
   * devices the keypad is at 3 and the library at 4.
   */
  override fun pageAtIndex(pageIndex: Int): LegacyOrderEntryPage {
    return when (pageIndex) {
      keypadPageIndex() -> keypadPage
      libraryPageIndex() -> libraryPage
      else -> favoritesPages[pageIndex]
    }
  }

  /**
   * Example on a landscape long tablet with 3 favorites and 2 wide pages: there are 6 tabs, tab 5
   * is the keypad, and tabs 3 and 4 are wide pages 0 and 1.
   */
  override fun pageForTabIndex(tabIndex: Int): LegacyOrderEntryPage {
    return when {
      simpleIndexing() -> pageAtIndex(tabIndex)
      tabIndex == keypadTabIndex() -> keypadPage
      tabIndex < favoritesPages.size -> favoritesPages[tabIndex]
      else -> widePages[tabIndex - favoritesPages.size]
    }
  }

  /**
   * Returns -2 rather than -1 when no favorites page has this id.
   */
  override fun indexForPageId(pageId: String): Int {
    return favoritesPages
        .indexOfFirst { pageId == it.favoritesPageId }
        .takeIf { it >= 0 } ?: -2
  }

  override fun pageCount(): Int {
    return favoritesPages.size + 2 // Plus 2 for the Keypad and Library Pages
  }

  override fun tabCount(): Int {
    // The non-simple count leaves out the library page and adds one tab for the keypad.
    return if (simpleIndexing()) pageCount() else favoritesPages.size + widePages.size + 1
  }

  override fun libraryPageIndex(): Int {
    return favoritesPages.size + if (!device.currentScreenSize.isTablet) 1 else 0
  }

  override fun keypadPageIndex(): Int {
    return favoritesPages.size + if (device.currentScreenSize.isTablet) 1 else 0
  }

  override fun keypadTabIndex() : Int {
    return if (simpleIndexing()) keypadPageIndex() else (tabCount() - 1)
  }

  /**
   * Phones expose only two pages, so every key other than KEYPAD maps to 1. Elsewhere, keys that
   * are in the library collapse onto LIBRARY, which lands just after the favorites; other keys are
   * offset from there by their ordinal distance from LIBRARY.
   */
  override fun indexForPage(page: LegacyOrderEntryPageKey): Int {
    if (device.currentScreenSize.isPhone) {
      return if (page == LegacyOrderEntryPageKey.KEYPAD) 0 else 1
    }

    return if (page.isFavoritesGrid) {
      page.ordinal
    } else {
      favoritesPages.size +
          (if (page.isInLibrary) LegacyOrderEntryPageKey.LIBRARY else page).ordinal -
          LegacyOrderEntryPageKey.LIBRARY.ordinal
    }
  }

  /**
   * On landscape long tablets the library is replaced by the tab key for the given filter, so
   * filter must be non-null there or this throws IllegalStateException.
   */
  override fun tabForPage(page: LegacyOrderEntryPageKey, filter: LegacyOrderEntryFilter?): LegacyOrderEntryPageKey {
    return if (page == LegacyOrderEntryPageKey.LIBRARY && device.currentScreenSize.isLandscapeLongTablet) {
      (checkNotNull(filter) { "Filter is null!"}).toOrderEntryPageKey()
    } else {
      page
    }
  }

  /**
   * Index 0 on a phone is the keypad and any other index is the library. On larger screens,
   * indexes past the favorites count from LIBRARY in enum order.
   */
  override fun pageKeyAtIndex(index: Int): LegacyOrderEntryPageKey {
    return if (device.currentScreenSize.isPhone) {
      if (index == 0) LegacyOrderEntryPageKey.KEYPAD else LegacyOrderEntryPageKey.LIBRARY
    } else {
      if (index < favoritesPages.size) {
        LegacyOrderEntryPageKey.values()[index]
      } else {
        LegacyOrderEntryPageKey.values()[LegacyOrderEntryPageKey.LIBRARY.ordinal + index - favoritesPages.size]
      }
    }
  }

  private fun simpleIndexing(): Boolean {
    // Tabs map one-to-one onto pages, except on landscape long tablets.
    return !device.currentScreenSize.isLandscapeLongTablet
  }
}
