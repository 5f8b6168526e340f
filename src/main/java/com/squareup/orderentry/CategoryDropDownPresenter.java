/*
 * Keeps a category drop-down view supplied with catalog categories and tracks whether it is open.
 * On entering scope it queries the catalog for used categories and for whether the library is
 * empty, and it queries again on every CatalogUpdateEvent from the bus. Each result replaces the
 * held cursor and is pushed to the view if one is attached. The open and empty flags are
 * BehaviorRelays, so a new subscriber gets the current value at once. Category and placeholder
 * clicks close the drop-down and hand off to the library list state. Exiting scope closes the held
 * cursor and any cursor that arrives later.
 */
package com.squareup.orderentry;

import android.os.Bundle;
import android.view.View;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.badbus.BadBus;
import com.squareup.cogs.CatalogUpdateEvent;
import com.squareup.cogs.Cogs;
import com.squareup.container.DropDownContainer;
import com.squareup.librarylist.LegacyLibraryListConfiguration;
import com.squareup.librarylist.LibraryListStateManager;
import com.squareup.mortar.MortarScopes;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.shared.catalog.CatalogResult;
import com.squareup.shared.catalog.synthetictables.CategoriesAndEmpty;
import com.squareup.shared.catalog.synthetictables.LibraryEntry;
import com.squareup.shared.catalog.synthetictables.LibraryTableReader;
import com.squareup.util.rx2.Rx2Views;

import flow.Flow;

import io.reactivex.Observable;

import javax.inject.Inject;
import javax.inject.Provider;

import mortar.MortarScope;
import mortar.ViewPresenter;

public class CategoryDropDownPresenter extends ViewPresenter<CategoryDropDownView> {

  private final BadBus bus;
  private final Provider<Cogs> cogsProvider;
  private final Flow flow;
  private final AccountStatusSettings settings;
  private final LibraryListStateManager libraryState;

  /**
   * Both relays start at false, so a subscriber sees false before any drop-down event or query
   * result.
   */
  private final BehaviorRelay<Boolean> dropDownIsOpen = BehaviorRelay.createDefault(false);
  private final BehaviorRelay<Boolean> libraryIsEmpty = BehaviorRelay.createDefault(false);

  /**
   * Latest query result. Its cursor stays owned here until it is passed to the view, whose adapter
   * closes any cursor it replaces.
   */
  private CategoriesAndEmpty queryResult;

  /** Set once {@link #onExitScope()} has run; late query results are closed instead of shown. */
  private boolean scopeExited;

  @Inject public CategoryDropDownPresenter(@LegacyCheckoutLibraryList LibraryListStateManager libraryState,
      BadBus bus, Provider<Cogs> cogsProvider, Flow flow,
      AccountStatusSettings settings) {
    this.libraryState = libraryState;
    this.bus = bus;
    this.cogsProvider = cogsProvider;
    this.flow = flow;
    this.settings = settings;
  }

  @Override protected void onEnterScope(MortarScope scope) {
    MortarScopes.disposeOnExit(scope, bus.events(CatalogUpdateEvent.class)
        .subscribe(event -> loadCursor()));

    loadCursor();
  }

  /**
   * The callback checks scopeExited first because a result can arrive after onExitScope has run;
   * such a cursor is closed and dropped.
   */
  private void loadCursor() {
    cogsProvider.get()
        .execute(
            catalog -> catalog.getSyntheticTableReader(LibraryTableReader.class) //
                .readAllUsedCategoriesAndEmpty(settings.supportedCatalogItemTypesExcluding()),
            (CatalogResult<CategoriesAndEmpty> result) -> {
              CategoriesAndEmpty newCursor = result.get();

              if (scopeExited) {
                newCursor.categoryCursor.close();
                return;
              }

              // Emits only for the first result or when emptiness changes. For example, a first
              // result of false emits false even though the relay already holds false; later false
              // results emit nothing until a true arrives.
              if (queryResult == null || queryResult.isLibraryEmpty != newCursor.isLibraryEmpty) {
                libraryIsEmpty.accept(newCursor.isLibraryEmpty);
              }

              CategoriesAndEmpty oldResult = queryResult;
              queryResult = newCursor;
              // With a view attached, the adapter's update closes the replaced cursor. Without a
              // view nothing else would close it, so the old cursor is closed here.
              if (hasView()) {
                updateView(getView());
              } else if (oldResult != null && !oldResult.categoryCursor.isClosed()) {
                oldResult.categoryCursor.close();
              }
            });
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    //noinspection ConstantConditions
    final CategoryDropDownView view = getView();

    // Re-renders the current result each time settingsAvailable emits. The subscription is
    // disposed when the view detaches, so each later load subscribes again.
    Rx2Views //
        .disposeOnDetach(view, () -> //
            settings.settingsAvailable().subscribe(ignored -> updateView(view)));

    view.setDropDownListener(new DropDownContainer.DropDownListenerAdapter() {
      @Override public void onDropDownOpening(View dropDownContent) {
        dropDownIsOpen.accept(true);
      }

      @Override public void onDropDownHiding(View dropDownContent) {
        dropDownIsOpen.accept(false);
      }
    });
  }

  /**
   * The flag is set before closing, so any query callback that arrives afterward closes its own
   * cursor instead of storing it.
   */
  @Override protected void onExitScope() {
    scopeExited = true;

    if (queryResult != null && !queryResult.categoryCursor.isClosed()) {
      queryResult.categoryCursor.close();
    }
  }

  public Observable<Boolean> dropDownIsOpen() {
    return dropDownIsOpen;
  }

  public Observable<Boolean> libraryIsEmpty() {
    return libraryIsEmpty;
  }

  public void toggle() {
    //noinspection ConstantConditions
    getView().toggleDropDown();
  }

  /**
   * Reads the relay's current value, which is never null because the relay starts at false.
   */
  @Deprecated
  public boolean isDropDownOpen() {
    return dropDownIsOpen.getValue();
  }

  /**
   * Closes the drop-down before switching library mode. getView assumes a view is attached, since
   * this method is reached from the view's item click listener.
   */
  void categoryClicked(LibraryEntry category) {
    //noinspection ConstantConditions
    getView().closeDropDown();

    libraryState.setModeToSingleCategory(category);
  }

  void placeholderClicked(LegacyLibraryListConfiguration.Placeholder placeholder) {
    //noinspection ConstantConditions
    getView().closeDropDown();

    libraryState.placeholderClicked(placeholder, flow);
  }

  /**
   * Updates the view's adapter from {@link #queryResult} and
   * {@link LibraryListStateManager#buildCategoryPlaceholders()}.
   */
  private void updateView(CategoryDropDownView view) {
    if (queryResult != null) {
      view.updateRows(queryResult.categoryCursor, libraryState.buildCategoryPlaceholders());
    }
  }
}
