package com.squareup.orderentry.pages

import android.os.Bundle
import com.f2prateek.rx.preferences2.Preference
import com.squareup.BundleKey
import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterViewName
import com.squareup.analytics.event.ClickEvent
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.api.items.Page
import com.squareup.api.items.PageLayout.IMAGE_TILES_2X10
import com.squareup.cogs.Cogs
import com.squareup.dagger.LoggedInScope
import com.squareup.dagger.SingleIn
import com.squareup.giftcard.GiftCardSettings
import com.squareup.librarylist.LibraryListStateManager
import com.squareup.mortar.subscribeWith
import com.squareup.orderentry.LegacyCheckoutLibraryList
import com.squareup.orderentry.pages.LegacyOrderEntryPageKey.ALL_ITEMS
import com.squareup.orderentry.pages.LegacyOrderEntryPageKey.CATEGORIES
import com.squareup.orderentry.pages.LegacyOrderEntryPageKey.DISCOUNTS
import com.squareup.orderentry.pages.LegacyOrderEntryPageKey.GIFT_CARDS
import com.squareup.orderentry.pages.LegacyOrderEntryPageKey.KEYPAD
import com.squareup.orderentry.pages.LegacyOrderEntryPageKey.LIBRARY
import com.squareup.orderentry.pages.internal.CatalogPageComparator
import com.squareup.orderentry.pages.internal.getDefaultOrderEntryPageKey
import com.squareup.orderentry.pages.internal.toLibraryFilter
import com.squareup.permissions.EmployeeManagement
import com.squareup.permissions.PasscodeEmployeeManagement
import com.squareup.permissions.Permission
import com.squareup.rootcontainer.RootContainerConfiguration
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.shared.catalog.Catalog
import com.squareup.shared.catalog.models.CatalogObjectType
import com.squareup.shared.catalog.models.CatalogPage
import com.squareup.shared.catalog.utils.UUID
import com.squareup.thread.Main
import com.squareup.thread.enforcer.ThreadEnforcer
import com.squareup.ui.settings.tiles.TileAppearanceSettings
import com.squareup.util.Device
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Provider
import mortar.MortarScope

/**
 * The pages of order entry: the library, keypad and favorites pages.
 *
 * As the user adds or removes items in the library, some "favorites" pages may
 * become empty and are therefore deleted. We may need to create one to ensure
 * the user can add more items.
 */
@SingleIn(LoggedInScope::class)
@ContributesBinding(LoggedInScope::class)
class RealLegacyOrderEntryPages @Inject constructor(
  private val accountStatusSettings: AccountStatusSettings,
  private val giftCardSettings: GiftCardSettings,
  private val cogsProvider: Provider<Cogs>,
  private val device: Device,
  private val currentPagePreference: Preference<LegacyOrderEntryPageKey>,
  @LegacyCheckoutLibraryList private val libraryState: LibraryListStateManager,
  private val pageListFactory: RealLegacyOrderEntryPageList.Factory,
  internal val pageListCacheKey: BundleKey<PageListCache>,
  private val employeeManagement: EmployeeManagement,
  private val passcodeEmployeeManagement: PasscodeEmployeeManagement,
  private val analytics: Analytics,
  private val shouldPreLoadOrderEntryPages: ShouldPreLoadLegacyOrderEntryPages,
  private val containerConfig: RootContainerConfiguration,
  private val tileAppearanceSettings: TileAppearanceSettings,
  @Main private val threadEnforcer: ThreadEnforcer,
  @Main private val mainScheduler: Scheduler
) : LegacyOrderEntryPages {

  /**
   * The preference must hold a value before onEnterScope reads it with get(), so an unset
   * preference is seeded with the device's default page here.
   */
  init {
    if (!currentPagePreference.isSet) {
      currentPagePreference.set(
          accountStatusSettings.getDefaultOrderEntryPageKey(device.currentScreenSize.isTablet))
    }
  }

  /**
   * This subject starts with no value. The currentPage getter throws until onEnterScope publishes
   * the first page.
   */
  private val _currentPage: BehaviorSubject<LegacyOrderEntryPageKey> = BehaviorSubject.create()

  internal var pageListCache: PageListCache = PageListCache.empty(device)

  private val pageList: BehaviorSubject<LegacyOrderEntryPageList> = BehaviorSubject.create()

  private val disposables = CompositeDisposable()

  override val currentPage: LegacyOrderEntryPageKey
    get() {
      assertAppRefreshIsDisabled()
      return _currentPage.value!!
    }

  override fun setCurrentPage(key: LegacyOrderEntryPageKey) {
    val value = key
    assertAppRefreshIsDisabled()
    // Setting the page publishes on subjects that the UI observes, so callers must be on the
    // main thread.
    threadEnforcer.confine()
    // Don't let the UI make a LIBRARY_SUBPAGE current.
    val newValue = value.takeUnless(LegacyOrderEntryPageKey::isInLibrary) ?: run {
      // If the new page is an actual library page then set the library list's
      // library filter accordingly.
      if (value != LIBRARY) {
        // Library subpages only change the library filter. Setting LIBRARY itself keeps whatever
        // filter is already applied.
        libraryState.setLibraryFilter(
            value.toLibraryFilter()
        )
      }
      LIBRARY
    }

    // The value published here is never a library subpage. The only library key it can be is
    // LIBRARY.
    _currentPage.onNext(newValue)

    when (newValue) {
      LIBRARY -> {
        analytics.logView(RegisterViewName.CHECKOUT_LIBRARY_VIEW)
      }

      KEYPAD -> {
        analytics.logView(RegisterViewName.CHECKOUT_KEYPAD_VIEW)
        analytics.logEvent(
            ClickEvent(
                TAP_KEYPAD_TAB,
                CHECKOUT_APPLET,
                mapOf(DESIGN_VERSION_MAP_KEY to DESIGN_VERSION_LEGACY_MAP_VALUE)
            )
        )
      }

      else -> {
      }
    }
  }

  override fun getMortarBundleKey(): String {
    return javaClass.name
  }

  override fun onLoad(savedInstanceState: Bundle?) {
    ifAppRefreshDisabled {
      // When restoring, we do not want to wait for preload to show pages, display immediately.
      if (savedInstanceState != null && pageListCache.isEmpty()) {
        // This goes through onPagesUpdated, which needs a current page and throws without one. It
        // is only taken when no preload has filled the cache yet.
        pageListCacheKey.get(savedInstanceState)?.let { onPagesUpdated(it) }
      }
    }
  }

  override fun onSave(outState: Bundle) {
    ifAppRefreshDisabled {
      pageListCacheKey.put(outState, pageListCache)
    }
  }

  override fun onEnterScope(scope: MortarScope) {
    ifAppRefreshDisabled {
      // If we have not been saved or if we did not bother taking a cache, go to the default
      // "nobody wants a blank screen" state.
      pageList.onNext(pageListFactory.create(pageListCache))

      // Simulate a request to set the current page, which will cause both the preference and the
      // current page itself to be valid.
      _currentPage.onNext(currentPagePreference.get())

      // After this, every page change is written back to the preference until the scope ends.
      _currentPage.subscribeWith(scope, currentPagePreference::set)
    }
  }

  override fun onExitScope() {
    disposables.dispose()
  }

  override fun pages(): Observable<LegacyOrderEntryPageList> = pageList

  override fun currentPage(): Observable<LegacyOrderEntryPageKey> = _currentPage

  override fun preload(): Completable = Completable.fromAction { requestPreload(false) }

  /** Loads the pages again, as a first load does. */
  override fun reload(): Completable = preload()

  override fun requestPreload(inEditMode: Boolean) {
    ifAppRefreshDisabled {
      // Phones never keep a page cache, so loading pages on them would be wasted work.
      if (shouldNotKeepEmptyPage() || !shouldPreLoadOrderEntryPages.shouldPreloadPages()) {
        return@ifAppRefreshDisabled
      }

      // Wait for the first tile type before loading the pages.
      val loadCatalog =
        tileAppearanceSettings.observeTileType()
            .take(1)
            .singleOrError()
            .flatMap { preloadWithTileType(inEditMode) }
            .subscribe { cache ->
              if (pageListCache.isEmpty()) {
                // The first load is published as is. Later loads go through onPagesUpdated so the
                // visible favorites page can be remapped to its new position.
                doPageCacheUpdate(cache)
              } else {
                onPagesUpdated(cache)
              }
            }
      // The load is cancelled when the scope exits.
      disposables.add(loadCatalog)
    }
  }

  /**
   * Catalog reads run off the main thread. The result is observed on the main thread because it
   * updates the subjects.
   */
  private fun preloadWithTileType(inEditMode: Boolean): Single<PageListCache> {
    return cogsProvider.get()
        .asSingle { local ->
          val targetPages = local.readAllPages()
              .sortedWith(CatalogPageComparator)
              .let { deleteEmptyPages(local, it, inEditMode) }
              .take(7)
              .mapIndexed { index, page -> page.copyWithIndex(index) }

          PageListCache(targetPages, getWidePages())
        }
        .observeOn(mainScheduler)
  }

  private fun getWidePages(): List<LegacyOrderEntryPageKey> {
    return mutableListOf<LegacyOrderEntryPageKey>().apply {
      // Wide pages exist only on long tablets. GIFT_CARDS is added only when gift cards can be
      // used.
      if (device.currentScreenSize.isLongTablet) {
        add(ALL_ITEMS)
        add(CATEGORIES)
        add(DISCOUNTS)
        if (giftCardSettings.canUseGiftCards) {
          add(GIFT_CARDS)
        }
      }
    }
  }

  private fun deleteEmptyPages(
    local: Catalog.Local,
    targetPages: List<CatalogPage>,
    inEditMode: Boolean
  ): List<CatalogPage> {
    // Pages are indexed by their position among the supported pages, not among all pages.
    val supportedPages = targetPages.filter { isSupportedOnDevice(it) }
    val remain = mutableListOf<CatalogPage>()
    val changed = mutableListOf<CatalogPage>()
    val empty = mutableListOf<CatalogPage>()
    var last = false

    supportedPages.forEachIndexed { i, page ->
      val pageTiles = local.findPageTiles(page.id)

      // Outside edit mode, empty pages are dropped and queued for deletion. In edit mode they stay
      // so the user can fill them.
      if (pageTiles.tiles.isEmpty() && !inEditMode) {
        empty.add(page)
        return@forEachIndexed
      }

      val finalPage =
        if (page.pageIndex != i) {
          page.copyWithIndex(i)
              .also { changed.add(it) }
        } else {
          page
        }

      remain.add(finalPage)

      if (inEditMode && i == supportedPages.lastIndex) {
        // In edit mode, a filled last page among fewer than seven triggers an extra blank page, so
        // the user can keep adding items. For example, three filled pages lead to a new page at
        // index 3.
        if (pageTiles.tiles.isNotEmpty() && supportedPages.size < 7) {
          last = true
        }
      }
    }

    // Without permission to edit items, no page is created, renumbered in the catalog or deleted.
    // Empty pages are only hidden.
    if (!canEditItems()) {
      return remain
    }

    // At least one page must remain. The first empty page is reused at index 0, or a new page is
    // created.
    if (remain.isEmpty()) {
      if (empty.isNotEmpty()) {
        // Taking the page out of the empty list keeps it from being deleted.
        empty.removeAt(0)
            .let {
              if (it.pageIndex != 0) {
                it.copyWithIndex(0)
                    .apply { changed.add(this) }
              } else {
                it
              }
            }
            .let { remain.add(it) }
      } else {
        createCatalogPage(0).let {
          changed.add(it)
          remain.add(it)
        }
      }
    } else if (last) {
      createCatalogPage(remain.size).let {
        changed.add(it)
        remain.add(it)
      }
    }

    // Renumbered or created pages are saved, and empty ones deleted, only when the catalog is
    // writable.
    if (local.canWrite()) {
      local.write(changed, empty)
    }

    return remain
  }

  /**
   * Phones only show pages with the 2x10 layout; other devices show every other layout.
   */
  private fun isSupportedOnDevice(page: CatalogPage): Boolean {
    return if (device.currentScreenSize.isPhone) {
      page.pageLayout == IMAGE_TILES_2X10
    } else {
      page.pageLayout != IMAGE_TILES_2X10
    }
  }

  /**
   * Keeps a cache of the pages we use to populate the UI.
   * The cache can be empty and should be checked with [isEmpty] before use.
   */
  data class PageListCache(
    val favoritesPages: List<CatalogPage>,
    val widePages: List<LegacyOrderEntryPageKey>
  ) {
    companion object {
      /**
       * On long tablets, an empty cache still offers ALL_ITEMS as a wide page.
       */
      fun empty(device: Device): PageListCache {
        return PageListCache(
            listOf(),
            if (device.currentScreenSize.isLongTablet) listOf(ALL_ITEMS)
            else emptyList()
        )
      }
    }

    /**
     * Only the favorites pages count; wide pages alone still make the cache empty.
     */
    fun isEmpty(): Boolean = favoritesPages.isEmpty()
  }

  /**
   * Stores and publishes the new pages, except on phones.
   */
  private fun doPageCacheUpdate(pages: PageListCache) {
    if (shouldNotKeepEmptyPage()) {
      return
    }
    pageListCache = pages
    pageList.onNext(pageListFactory.create(pages))
  }

  internal fun onPagesUpdated(sortedPages: PageListCache) {
    // Data class equality means an identical reload changes nothing.
    if (sortedPages == pageListCache) {
      return
    }

    val visiblePage = checkNotNull(_currentPage.value) { "No visible page" }
    val defaultPage = LegacyOrderEntryPageKey.FAV1

    when (visiblePage) {
      LIBRARY, KEYPAD -> {
        doPageCacheUpdate(sortedPages)
        visiblePage
      }
      else -> if (visiblePage.ordinal < pageListCache.favoritesPages.size) {
        // If the visible page stayed visible, make it come up again.
        val visibleId = pageListCache.favoritesPages[visiblePage.ordinal].id
        val newIndex = sortedPages.favoritesPages.indexOfFirst { it.id == visibleId }
        // If the currently selected page is now in the new list, remember its new page key.
        (newIndex.takeIf { it >= 0 }
            ?.let { LegacyOrderEntryPageKey.values()[it] } ?: defaultPage)
            .also { doPageCacheUpdate(sortedPages) }
      } else {
        defaultPage.also { doPageCacheUpdate(sortedPages) }
      }
    }.let { setCurrentPage(it) }
  }

  private fun shouldNotKeepEmptyPage() = device.currentScreenSize.isPhone

  private fun createCatalogPage(pageIndex: Int, id: String = UUID.generateId()): CatalogPage =
    Page.Builder()
        .page_index(pageIndex)
        .id(id)
        .layout(
            if (device.currentScreenSize.isPhone) {
              IMAGE_TILES_2X10
            } else {
              // Only phones get an explicit layout. Other devices leave the layout unset.
              null
            }
        )
        .build()
        .let { CatalogObjectType.PAGE.newObjectFromMessage(id, it) } as CatalogPage

  private fun canEditItems(): Boolean {
    // When passcode employee management is enabled, editing is allowed regardless of the
    // EDIT_ITEMS permission.
    return passcodeEmployeeManagement.isEnabled ||
        employeeManagement.hasPermission(Permission.EDIT_ITEMS)
  }

  private fun ifAppRefreshDisabled(block: () -> Unit) {
    if (!containerConfig.isAppRefreshEnabled) block()
  }

  private fun assertAppRefreshIsDisabled() {
    check(
        !containerConfig.isAppRefreshEnabled
    ) { "Expected app refresh to be disabled. LegacyOrderEntryPages should not be used!" }
  }

  companion object {

    const val TAP_KEYPAD_TAB = "Keypad: Tap Keypad Tab"
    const val CHECKOUT_APPLET = "Checkout"
    const val DESIGN_VERSION_MAP_KEY = "design version"
    const val DESIGN_VERSION_LEGACY_MAP_VALUE = "legacy"
  }
}
