/*
 * Connects the phone library bar to shared order-entry state. onLoad subscribes the view to four
 * streams, each disposed when the view detaches: whether search is active, whether the drop-down
 * is open, whether the library is empty, and the library list state that supplies the title.
 * Clicks and typed text come back through the other methods, which write to the order-entry state,
 * the drop-down presenter or the library list presenter. Turning search on or off reaches the view
 * only when the search stream emits again.
 */
package com.squareup.orderentry;

import android.os.Bundle;

import com.squareup.catalogapi.CatalogIntegrationController;
import com.squareup.librarylist.LibraryListState;
import com.squareup.librarylist.LibraryListStateManager;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.util.rx2.Rx2Views;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import mortar.ViewPresenter;

public class LibraryBarPhonePresenter extends ViewPresenter<LibraryBarPhone> {
  private final CheckoutLibraryListPresenter libraryListPresenter;
  private final LegacyOrderEntryScreenState orderEntryScreenState;
  private final CategoryDropDownPresenter categoryDropDownPresenter;
  private final LibraryListStateManager libraryListStateManager;
  private final Res res;
  private final CatalogIntegrationController catalogIntegrationController;

  @Inject public LibraryBarPhonePresenter(
      CheckoutLibraryListPresenter libraryListPresenter,
      LegacyOrderEntryScreenState orderEntryScreenState,
      CategoryDropDownPresenter categoryDropDownPresenter,
      @LegacyCheckoutLibraryList LibraryListStateManager libraryListStateManager,
      Res res,
      CatalogIntegrationController catalogIntegrationController) {
    this.libraryListPresenter = libraryListPresenter;
    this.orderEntryScreenState = orderEntryScreenState;
    this.categoryDropDownPresenter = categoryDropDownPresenter;
    this.libraryListStateManager = libraryListStateManager;
    this.res = res;
    this.catalogIntegrationController = catalogIntegrationController;
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);

    LibraryBarPhone view = getView();

    Rx2Views.disposeOnDetach(view, () -> {
      // The flag is still false while subscribe runs, so a value emitted during subscription is
      // applied without animation. Later values see true and animate; if nothing arrives during
      // subscription, even the first value animates.
      AtomicBoolean ab = new AtomicBoolean(false);

      Disposable disposable = orderEntryScreenState.librarySearchIsActive()
          .subscribe(isActive -> view.setSearch(isActive, ab.get()));
      ab.set(true);

      return disposable;
    });
    Rx2Views.disposeOnDetach(view, () -> {
      AtomicBoolean ab = new AtomicBoolean(false);

      Disposable disposable = categoryDropDownPresenter.dropDownIsOpen()
          .subscribe(dropDownIsOpen -> view.toggleSearchButton(!dropDownIsOpen, ab.get()));
      ab.set(true);

      return disposable;
    });
    Rx2Views.disposeOnDetach(view, () ->
        categoryDropDownPresenter.libraryIsEmpty()
            .subscribe(isEmpty -> view.setCategoryDropDownEnabled(!isEmpty)));
    Rx2Views.disposeOnDetach(view, () ->
        libraryListStateManager.holder().subscribe(state -> {
          // A single category shows its own name; any other filter shows that filter's string
          // resource.
          String result = state.getFilter() == LibraryListState.Filter.SINGLE_CATEGORY
              ? state.getCurrentCategoryName()
              : res.getString(
                  state.getFilter().getStringResId(catalogIntegrationController, true));
          view.setLibraryBarTitle(result);
        }));
  }

  protected void searchExitClicked() {
    orderEntryScreenState.setLibrarySearchActive(false);
  }

  protected void searchClicked() {
    orderEntryScreenState.setLibrarySearchActive(true);
  }

  public void onTextSearched(String text) {
    // Text that Strings.isBlank rejects clears the has-text flag, but the text is passed to the
    // list search either way.
    orderEntryScreenState.setHasLibrarySearchText(!Strings.isBlank(text));
    libraryListPresenter.newLibrarySearch(text);
  }

  public void categoryDropDownClicked() {
    categoryDropDownPresenter.toggle();
  }
}
