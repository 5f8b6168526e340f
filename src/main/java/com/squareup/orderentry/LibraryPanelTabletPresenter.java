/*
 * Drives LibraryPanelTablet from two shared sources: the search-active flag in
 * LegacyOrderEntryScreenState and the library list state from the qualified
 * LibraryListStateManager. The view reports taps, focus and typed text here; these write the flag
 * or the list presenter's query, and flag changes come back through the subscription to show or
 * tear down search mode. Each new list state also ends search mode and re-lays out the title bar.
 */
package com.squareup.orderentry;

import android.os.Bundle;

import com.squareup.catalogapi.CatalogIntegrationController;
import com.squareup.librarylist.CheckoutLibraryListState;
import com.squareup.librarylist.LibraryListState;
import com.squareup.librarylist.LibraryListStateManager;
import com.squareup.util.Device;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.util.rx2.Rx2Views;

import javax.inject.Inject;

import mortar.ViewPresenter;

public class LibraryPanelTabletPresenter extends ViewPresenter<LibraryPanelTablet> {
  /**
   * Readable names for setSearchState's animate argument.
   */
  private static final boolean ANIMATE = true;
  private static final boolean IMMEDIATELY = false;

  private final Device device;
  private final LegacyOrderEntryScreenState orderEntryScreenState;
  private final CheckoutLibraryListPresenter libraryListPresenter;
  private final LibraryListStateManager libraryListStateManager;
  private final Res res;
  private final CatalogIntegrationController catalogIntegrationController;

  @Inject public LibraryPanelTabletPresenter(
      Device device,
      LegacyOrderEntryScreenState orderEntryScreenState,
      CheckoutLibraryListPresenter libraryListPresenter,
      @LegacyCheckoutLibraryList LibraryListStateManager libraryListStateManager,
      Res res,
      CatalogIntegrationController catalogIntegrationController) {
    this.device = device;
    this.orderEntryScreenState = orderEntryScreenState;
    this.libraryListPresenter = libraryListPresenter;
    this.libraryListStateManager = libraryListStateManager;
    this.res = res;
    this.catalogIntegrationController = catalogIntegrationController;
  }

  @Override
  protected void onLoad(Bundle savedInstanceState) {
    // Apply the current search state without animation so the view starts out matching it; later
    // changes animate.
    setSearchState(getView(), isSearching(), IMMEDIATELY);

    Rx2Views.disposeOnDetach(getView(), () -> orderEntryScreenState.librarySearchIsActive()
        .subscribe(searching -> {
          // Emissions arriving after dropView are skipped.
          if (hasView()) {
            setSearchState(getView(), searching, ANIMATE);
          }
        }));

    Rx2Views.disposeOnDetach(getView(), () -> libraryListStateManager.holder().subscribe(v -> {
      // Each new list state turns search off before the bar is updated.
      orderEntryScreenState.setLibrarySearchActive(false);
      if (hasView()) {
        updateViewMode(getView(), v);
      }
    }));
  }

  /**
   * Bar rules, traced: a single category always shows the bar titled with the category name; on a
   * landscape long tablet any other filter hides the bar and leaves its title as it was; elsewhere
   * the bar shows the filter's string. The back arrow shows on landscape long tablets, or
   * elsewhere once the list is below top level, so portrait ALL_ITEMS at top level shows the title
   * with no arrow.
   */
  private void updateViewMode(LibraryPanelTablet view, CheckoutLibraryListState state) {
    view.setLibraryBarVisible(
        state.getFilter() == LibraryListState.Filter.SINGLE_CATEGORY
            || !device.isLandscapeLongTablet());

    if (state.getFilter() == LibraryListState.Filter.SINGLE_CATEGORY) {
      view.setLibraryBarTitle(state.getCurrentCategoryName());
    } else if (!device.isLandscapeLongTablet()) {
      view.setLibraryBarTitle(
          res.getString(state.getFilter().getStringResId(catalogIntegrationController, true)));
    }

    view.setBackButtonVisible(device.isLandscapeLongTablet() || !libraryListStateManager.isTopLevel());
  }

  /**
   * search is boxed, so a null value throws on unboxing.
   */
  private void setSearchState(LibraryPanelTablet view, Boolean search, boolean animate) {
    if (search) {
      view.showSearchExit(animate);
    } else {
      // Leaving search hides the exit, empties the field, drops the keyboard and resets the list
      // to an empty query.
      view.hideSearchExit(animate);
      view.clearSearchText();
      view.hideKeyboard();
      libraryListPresenter.newLibrarySearch("");
    }
  }

  public void backButtonClicked() {
    libraryListStateManager.goBack();
  }

  public void searchExitClicked() {
    stopSearching();
  }

  public void onTextSearched(String text) {
    // Blank text, such as "  ", records no search text but is still passed on as the query.
    orderEntryScreenState.setHasLibrarySearchText(!Strings.isBlank(text));
    libraryListPresenter.newLibrarySearch(text);
  }

  public boolean isSearching() {
    return orderEntryScreenState.isLibrarySearchActive();
  }

  public void stopSearching() {
    orderEntryScreenState.setLibrarySearchActive(false);
  }

  public void startSearching() {
    orderEntryScreenState.setLibrarySearchActive(true);
  }
}
