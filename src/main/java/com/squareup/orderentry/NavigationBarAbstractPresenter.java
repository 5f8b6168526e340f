/*
 * Keeps a navigation bar view in step with the order entry pages: the page list decides which tabs
 * exist, and the current page together with the library filter picks which tab is selected. Both
 * streams are paired with the latest filter from the library list state, and the last page list
 * and current page are cached so either update can be applied once the other has arrived. Tab
 * selection from the view logs taps, sets the current page and posts a tutorial event; long-press
 * handling is left to subclasses.
 */
package com.squareup.orderentry;

import android.os.Bundle;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterTapName;
import com.squareup.librarylist.CheckoutLibraryListState;
import com.squareup.librarylist.LibraryListState;
import com.squareup.librarylist.LibraryListStateManager;
import com.squareup.orderentry.pages.LegacyOrderEntryFilter;
import com.squareup.orderentry.pages.LegacyOrderEntryPage;
import com.squareup.orderentry.pages.LegacyOrderEntryPageKey;
import com.squareup.orderentry.pages.LegacyOrderEntryPageList;
import com.squareup.orderentry.pages.LegacyOrderEntryPages;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.util.Device;
import com.squareup.util.rx2.Rx2Views;

import io.reactivex.Observable;

import kotlin.Pair;

import mortar.Presenter;
import mortar.bundler.BundleService;

abstract class NavigationBarAbstractPresenter extends Presenter<NavigationBarView> {
  private Analytics analytics;
  private TutorialCore tutorialCore;

  private final LegacyOrderEntryPages orderEntryPages;
  private final Device device;
  private final LibraryListStateManager libraryListStateManager;

  /**
   * Null until the first page list arrives; selection updates before then only record currentPage.
   */
  private LegacyOrderEntryPageList latestPages;
  private LegacyOrderEntryPageKey currentPage;

  NavigationBarAbstractPresenter(
      Device device,
      LegacyOrderEntryPages orderEntryPages,
      @LegacyCheckoutLibraryList LibraryListStateManager libraryListStateManager,
      Analytics analytics,
      TutorialCore tutorialCore) {
    this.device = device;
    this.orderEntryPages = orderEntryPages;
    this.libraryListStateManager = libraryListStateManager;
    this.analytics = analytics;
    this.tutorialCore = tutorialCore;
  }

  @Override protected BundleService extractBundleService(NavigationBarView view) {
    return BundleService.getBundleService(view.getContext());
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    // Only the filter of each list state matters here.
    Observable<LibraryListState.Filter> filter =
        libraryListStateManager.holder().map(CheckoutLibraryListState::getFilter);

    // withLatestFrom emits only when the current page emits and only after filter has emitted
    // once, so a page change before any filter is dropped; distinctUntilChanged then skips a
    // repeat of the same page and filter pair.
    Rx2Views.disposeOnDetach(getView(), () -> orderEntryPages.currentPage()
        .withLatestFrom(filter, Pair::new)
        .distinctUntilChanged()
        .subscribe(pair -> updateSelectedTab(pair.getFirst(), pair.getSecond())));

    // Page lists are not de-duplicated, so each emission redraws the tabs.
    Rx2Views.disposeOnDetach(getView(), () -> orderEntryPages.pages()
        .withLatestFrom(filter, Pair::new)
        .subscribe(pair -> updateTabsList(pair.getFirst(), pair.getSecond())));
  }

  LegacyOrderEntryPageKey getCurrentPage() {
    return currentPage;
  }

  boolean isThreeColumn() {
    // Checks the current screen size on each call rather than caching it.
    return device.getCurrentScreenSize().isLandscapeLongTablet();
  }

  void tabSelected(LegacyOrderEntryPageKey tab) {
    if (tab == LegacyOrderEntryPageKey.KEYPAD) {
      analytics.logTap(RegisterTapName.CHECKOUT_KEYPAD_TAB);
    } else if (tab == LegacyOrderEntryPageKey.LIBRARY) {
      analytics.logTap(RegisterTapName.CHECKOUT_LIBRARY_TAB);
    }

    orderEntryPages.setCurrentPage(tab);

    // Excludes only the keypad, so the library tab posts this event too.
    if (tab != LegacyOrderEntryPageKey.KEYPAD) {
      // Posts a tutorial event carrying the selected page key.
      tutorialCore.post("Favorites Tab Displayed", tab);
    }
  }

  private void updateTabs(LibraryListState.Filter filter) {
    NavigationBarView view = getView();
    view.updateTabs(latestPages);
    LegacyOrderEntryFilter legacyOrderEntryFilter = asLegacyOrderEntryFilter(filter);
    // The selected tab depends on the filter as well as the page, since tabForPage takes both.
    view.updateSelectedTab(latestPages.tabForPage(currentPage, legacyOrderEntryFilter));
  }

  private void updateTabsList(LegacyOrderEntryPageList pageList, LibraryListState.Filter filter) {
    latestPages = pageList;

    if (getView() != null) {
      updateTabs(filter);
    }
  }

  private void updateSelectedTab(LegacyOrderEntryPageKey legacyKey,
      LibraryListState.Filter filter) {
    currentPage = legacyKey;
    if (latestPages != null) {
      LegacyOrderEntryFilter legacyOrderEntryFilter = asLegacyOrderEntryFilter(filter);
      getView().updateSelectedTab(latestPages.tabForPage(currentPage, legacyOrderEntryFilter));
    }
  }

  private LegacyOrderEntryFilter asLegacyOrderEntryFilter(LibraryListState.Filter filter) {
    // One-to-one mapping; a Filter constant added without a case here throws
    // IllegalArgumentException inside the stream subscriber, and a null filter throws
    // NullPointerException at the switch.
    switch (filter) {
      case ALL_CATEGORIES:
        return LegacyOrderEntryFilter.ALL_CATEGORIES;
      case ALL_ITEMS:
        return LegacyOrderEntryFilter.ALL_ITEMS;
      case ALL_SERVICES:
        return LegacyOrderEntryFilter.ALL_SERVICES;
      case ALL_DISCOUNTS:
        return LegacyOrderEntryFilter.ALL_DISCOUNTS;
      case ALL_GIFT_CARDS:
        return LegacyOrderEntryFilter.ALL_GIFT_CARDS;
      case SINGLE_CATEGORY:
        return LegacyOrderEntryFilter.SINGLE_CATEGORY;
      default:
        throw new IllegalArgumentException("Unknown filter: " + filter);
    }
  }

  abstract void tabLongClicked(LegacyOrderEntryPage tab);
}
