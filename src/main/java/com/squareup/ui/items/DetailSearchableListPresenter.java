/*
 * Shows a searchable list of catalog library entries for the items applet and keeps one current
 * cursor plus at most one pending query. A search runs through onTextSearched: it cancels any
 * stale ItemsQueryCallback, and updateCursorFromCogs reads the local catalog. The callback then
 * swaps the new cursor into the view and closes the old one. Subclasses choose the catalog object
 * type, item types, title, header buttons and row clicks. On tablets with a favorites editor, a
 * secondary action-bar button rewrites the navigation history to open the home screen in edit
 * mode.
 */
package com.squareup.ui.items;

import android.os.Bundle;
import android.view.View;

import com.squareup.analytics.Analytics;
import com.squareup.api.items.Item;
import com.squareup.checkout.v2.home.CheckoutAppletConfiguration;
import com.squareup.checkout.v2.home.CheckoutAppletProps;
import com.squareup.checkoutapplet.CheckoutAppletBootstrapScreen;
import com.squareup.cogs.Cogs;
import com.squareup.container.CalculatedKey;
import com.squareup.container.Command;
import com.squareup.itemsapplet.impl.R;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.orderentry.LegacyOrderEntryAppletGateway;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.permissions.Permission;
import com.squareup.rootcontainer.RootContainerConfiguration;
import com.squareup.shared.catalog.Catalog;
import com.squareup.shared.catalog.data.models.CatalogModelObjectType;
import com.squareup.shared.catalog.synthetictables.LibraryCursor;
import com.squareup.shared.catalog.synthetictables.LibraryTableReader;
import com.squareup.ui.items.log.CategorySearchEvent;
import com.squareup.ui.items.log.DiscountSearchEvent;
import com.squareup.ui.items.log.ModifierSearchEvent;
import com.squareup.util.Device;
import com.squareup.util.Preconditions;
import com.squareup.util.Res;
import com.squareup.util.Strings;

import flow.Direction;
import flow.Flow;
import flow.History;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.Stack;

import mortar.ViewPresenter;

import timber.log.Timber;

public abstract class DetailSearchableListPresenter<T extends DetailSearchableListView> extends ViewPresenter<T> {
  private MarinActionBar actionBar;
  /**
   * Cursor now shown by the view. It lives on the presenter, so onLoad can rebind it after the
   * view is recreated. It is closed when a newer cursor replaces it or when the scope exits.
   */
  protected LibraryCursor itemCursor;
  /**
   * The single in-flight query, or null when none is pending. Whether it is null is what
   * hasPendingQuery reports.
   */
  private DetailSearchableListPresenter<T>.ItemsQueryCallback queryCallback;
  protected final EditItemGateway editItemGateway;
  protected final Analytics analytics;
  protected final RealItemsAppletScopeRunner itemsAppletScopeRunner;
  private final EmployeePermissionEnforcer employeePermissionEnforcer;
  protected final Flow flow;
  private final Device device;
  protected final LegacyOrderEntryAppletGateway orderEntryAppletGateway;
  protected final Res res;
  private final RootContainerConfiguration rootContainerConfiguration;
  protected final Cogs cogs;

  DetailSearchableListPresenter(Res res, Cogs cogs, Device device, Flow flow, Analytics analytics,
      EmployeePermissionEnforcer employeePermissionEnforcer,
      RealItemsAppletScopeRunner itemsAppletScopeRunner, EditItemGateway editItemGateway,
      LegacyOrderEntryAppletGateway orderEntryAppletGateway,
      RootContainerConfiguration rootContainerConfiguration) {
    this.res = res;
    this.cogs = cogs;
    this.device = device;
    this.flow = flow;
    this.analytics = analytics;
    this.employeePermissionEnforcer = employeePermissionEnforcer;
    this.itemsAppletScopeRunner = itemsAppletScopeRunner;
    this.editItemGateway = editItemGateway;
    this.orderEntryAppletGateway = orderEntryAppletGateway;
    this.rootContainerConfiguration = rootContainerConfiguration;
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    actionBar = ActionBarView.findIn((View) getView());

    // updateActionBarTitle uses the same condition, so the up button and its title style always
    // agree.
    if (device.isPhoneOrPortraitLessThan10Inches() || isNested()) {
      actionBar.showUpButton(flow::goBack);
    } else {
      actionBar.hideUpButton();
    }

    updateActionBarTitle();

    if (device.isTablet() && orderEntryAppletGateway.hasFavoritesEditor()) {
      actionBar.setSecondaryButtonEnabled(true);
      actionBar.setSecondaryButtonTextNoGlyph(res.getString(R.string.items_applet_setup_item_grid));
      // The edit-mode navigation runs only after the EDIT_ITEMS permission check succeeds.
      actionBar.showSecondaryButton(() -> {
        employeePermissionEnforcer.runWhenAccessGranted(Permission.EDIT_ITEMS,
            new EmployeePermissionEnforcer.When() {
              @Override public void success() {
                showHomeScreenInEditModeFromItemsApplet();
              }
            });
      });
    }

    // A surviving cursor is handed to the new view so earlier results show again without a new
    // query.
    if (hasCursor()) {
      setItemCursor(itemCursor);
    }

    // Only a fresh load starts the initial empty-text query. On restore, the view's
    // onRestoreInstanceState reissues the search with the restored search-bar text.
    if (savedInstanceState == null) {
      onTextSearched("");
    }
  }

  protected void updateActionBarTitle() {
    if (device.isPhoneOrPortraitLessThan10Inches() || isNested()) {
      actionBar.setUpButtonTextBackArrow(getActionBarTitle());
    } else {
      actionBar.setUpButtonGlyphAndText(null, getActionBarTitle());
    }
  }

  @Override protected void onExitScope() {
    // Canceling first means a query result arriving late closes its own cursor instead of being
    // installed after the scope is gone.
    cancelQueryCallback();
    endCursor();
  }

  private void updateCursorFromCogs(final ItemsQueryCallback queryCallback) {
    // The lambda builds and decorates the cursor against Catalog.Local, and the resulting single
    // delivers it to queryCallback.accept.
    cogs.asSingle(local -> decorateCursor(local, buildLibraryCursorInBackground(local, queryCallback)))
        .subscribe(queryCallback);
  }

  protected LibraryCursor buildLibraryCursorInBackground(Catalog.Local cogs,
      ItemsQueryCallback queryCallback) {
    LibraryTableReader libraryTableReader = cogs.getSyntheticTableReader(LibraryTableReader.class);
    LibraryCursor cursor;
    // Blank text reads every object of the type. Any other text runs a word-prefix search and logs
    // a search analytics event, but only for categories, modifier lists and discounts.
    if (Strings.isBlank(queryCallback.searchText)) {
      cursor = libraryTableReader.readAllObjectsOfTypeFromLibraryTable(
          getCatalogModelObjectType(), getItemTypes());
    } else {
      cursor = libraryTableReader.wordPrefixSearchByNameAndTypes(queryCallback.searchText,
          getCatalogModelObjectType(), getItemTypes(), false, false, null);
      switch (getCatalogModelObjectType()) {
        case CATEGORY:
          analytics.logEvent(new CategorySearchEvent(queryCallback.searchText));
          break;
        case ITEM_MODIFIER_LIST:
          analytics.logEvent(new ModifierSearchEvent(queryCallback.searchText));
          break;
        case DISCOUNT:
          analytics.logEvent(new DiscountSearchEvent(queryCallback.searchText));
          break;
      }
    }
    return cursor;
  }

  private void showHomeScreenInEditModeFromItemsApplet() {
    // Rebuild the history with the home screen in edit mode on top of the items applet path.
    CalculatedKey command = new CalculatedKey("showHomeScreenInEditModeFromItemsApplet", history -> {
      History.Builder newHistoryBuilder = history.buildUpon();
      Object keyFound = null;
      Stack<Object> appletPathSubKeys = new Stack<>();
      while (RealItemsAppletGatewayKt.isInItemsAppletScope(newHistoryBuilder.peek())) {
        keyFound = newHistoryBuilder.pop();
        if (keyFound instanceof ItemsAppletMasterScreen) {
          if (RealItemsAppletGatewayKt.isInItemsAppletScope(newHistoryBuilder.peek())) {
            throw new IllegalStateException(
                "There must be nothing in ItemsAppletPath below the ItemsAppletMasterScreen.");
          }
          break;
        }
        appletPathSubKeys.push(keyFound);
      }
      // An empty stack means either the top key was outside the applet scope or the master screen
      // itself was on top.
      if (appletPathSubKeys.isEmpty()) {
        throw new IllegalStateException("The current screen must be in ItemsAppletPath.");
      } else if (keyFound instanceof ItemsAppletMasterScreen) {
        while (!appletPathSubKeys.isEmpty()) {
          newHistoryBuilder.push(appletPathSubKeys.pop());
        }
        History newHistory;
        // With app refresh, a checkout bootstrap screen that starts in edit mode is pushed.
        // Otherwise the order-entry gateway builds the favorites-editor history on top of the
        // rebuilt one.
        if (rootContainerConfiguration.isAppRefreshEnabled()) {
          CheckoutAppletProps startWithEditMode =
              new CheckoutAppletProps(CheckoutAppletConfiguration.StartWithEditModeEnabled.INSTANCE,
                  null);
          newHistory =
              newHistoryBuilder.push(new CheckoutAppletBootstrapScreen(startWithEditMode)).build();
        } else {
          newHistory = orderEntryAppletGateway.historyForFavoritesEditor(newHistoryBuilder.build());
        }

        return Command.setHistory(newHistory, Direction.REPLACE);
      } else {
        throw new IllegalStateException(
            "We expect the ItemsAppletMasterScreen below all keys in ItemsAppletPath.");
      }
    });
    flow.set(command);
  }

  /**
   * The previous cursor is not closed here; ItemsQueryCallback.accept closes it after the swap.
   */
  private void setItemCursor(LibraryCursor itemCursor) {
    this.itemCursor = itemCursor;
    getView().setCursor(itemCursor);
    getView().hideSpinner();
  }

  /**
   * Duplicate searches are skipped. If the text matches the pending query, that query keeps
   * running. If it matches the shown cursor's filter, the pending query for other text is dropped.
   * Example: the cursor shows "ap", "app" is pending, and the user deletes back to "ap"; the "app"
   * query is canceled and the "ap" results stay.
   */
  void onTextSearched(String text) {
    Preconditions.nonNull(text, "filter");

    if (hasPendingQuery()) {
      if (text.equals(queryCallback.searchText)) {
        return;
      }
    }

    if (hasCursor()) {
      if (text.equals(itemCursor.getSearchFilter())) {
        cancelQueryCallback();
        return;
      }
    }

    cancelQueryCallback();

    queryCallback = new ItemsQueryCallback(text);
    updateCursorFromCogs(queryCallback);
  }

  /**
   * Reruns the current cursor's filter, or "" if there is no cursor. It does nothing while a query
   * is pending, so that query's result stands.
   */
  protected void forceRefresh() {
    if (hasPendingQuery()) {
      return;
    }

    final String text = hasCursor() ? itemCursor.getSearchFilter() : "";
    queryCallback = new ItemsQueryCallback(text);
    updateCursorFromCogs(queryCallback);
  }

  /**
   * Called by the view's progress-bar callback once the spinner has hidden.
   */
  void onProgressHidden() {
    getView().showList();
  }

  /**
   * Cancellation only sets a flag; the cursor built by that query is closed when it arrives in
   * accept.
   */
  private void cancelQueryCallback() {
    if (hasPendingQuery()) {
      Timber.tag("DetailSearchableListPresenter").d("[Items_Detail] Query callback canceled.");
      queryCallback.cancel();
      queryCallback = null;
    }
  }

  abstract CatalogModelObjectType getCatalogModelObjectType();

  abstract List<Item.Type> getItemTypes();

  abstract void onRowClicked(int position);

  abstract void onButtonClicked(int buttonIndex);

  abstract int getButtonCount();

  abstract String getButtonText(int buttonIndex);

  /**
   * Return title text to be displayed in the action bar at the top of this screen.
   */
  protected abstract CharSequence getActionBarTitle();

  protected boolean isNested() {
    return false;
  }

  /**
   * Hook for subclasses to filter or wrap the cursor before it is handed to the view.
   */
  LibraryCursor decorateCursor(Catalog.Local catalogLocal, LibraryCursor cursor) {
    return cursor;
  }

  boolean rowsHaveThumbnails() {
    return false;
  }

  private boolean hasPendingQuery() {
    return queryCallback != null;
  }

  /**
   * Receives one query's cursor. It remembers its search text so onTextSearched can compare new
   * text against the pending query.
   */
  public class ItemsQueryCallback implements Consumer<LibraryCursor> {
    final String searchText;
    private boolean canceled;

    ItemsQueryCallback(String searchText) {
      this.searchText = searchText;
    }

    public void cancel() {
      canceled = true;
    }

    @Override public void accept(LibraryCursor cursor) {
      // A result for a canceled query, or one arriving after the view was dropped, is closed at
      // once so the cursor is not left open.
      if (canceled || getView() == null) {
        cursor.close();
      } else {
        LibraryCursor oldCursor = itemCursor;
        setItemCursor(cursor);
        if (oldCursor != null && !oldCursor.isClosed()) {
          oldCursor.close();
        }
      }
      // The reference is cleared only if this callback is still current, because a newer query may
      // already have replaced it.
      if (queryCallback == this) {
        queryCallback = null;
      }
    }
  }

  private boolean hasCursor() {
    return itemCursor != null;
  }

  private void endCursor() {
    // The reference is cleared only when a still-open cursor is closed; an already-closed cursor
    // stays assigned.
    if (hasCursor() && !itemCursor.isClosed()) {
      itemCursor.close();
      itemCursor = null;
    }
  }

  /**
   * DetailSearchableListView checks this during inflation to choose between the plain list and the
   * draggable list stub.
   */
  public boolean usesDraggableListView() {
    return false;
  }
}
