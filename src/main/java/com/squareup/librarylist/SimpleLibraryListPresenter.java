/*
 * Runs catalog queries for the checkout library list and feeds the results, along with
 * placeholders and item suggestions, into a CheckoutLibraryListAdapter, while routing row taps to
 * the entry handler or to the library state. onEnterScope subscribes to library state changes and
 * catalog update events and builds the adapter, and onLoad binds the view and starts or restores a
 * query. Each query is keyed by a string id from buildQueryId, so a search whose id is already
 * pending or already on screen is skipped. The asynchronous callbacks hand their cursor to
 * setLibraryQueryResults or setCategoryQueryResults, which refresh the adapter and pick the list
 * or empty view. onExitScope cancels any pending callback and closes the current cursor.
 */
package com.squareup.librarylist;

import android.os.Bundle;
import android.view.View;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterTapName;
import com.squareup.badbus.BadBus;
import com.squareup.catalogapi.CatalogIntegrationController;
import com.squareup.checkout.v2.analytics.CheckoutAppletAnalytics;
import com.squareup.cogs.CatalogUpdateEvent;
import com.squareup.cogs.Cogs;
import com.squareup.librarylist.itemsuggestions.ItemSuggestion;
import com.squareup.librarylist.log.CheckoutLibrarySearchEvent;
import com.squareup.mortar.MortarScopes;
import com.squareup.prices.DiscountRulesLibraryCursor;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.quantity.PerUnitFormatter;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.shared.catalog.CatalogCallback;
import com.squareup.shared.catalog.CatalogResult;
import com.squareup.shared.catalog.synthetictables.CategoriesAndEmpty;
import com.squareup.shared.catalog.synthetictables.LibraryCursor;
import com.squareup.shared.catalog.synthetictables.LibraryEntry;
import com.squareup.shared.catalog.synthetictables.LibraryTableReader;
import com.squareup.shared.catalog.utils.DiscountBundle;
import com.squareup.shared.i18n.Localizer;
import com.squareup.text.Formatter;
import com.squareup.text.durationformatter.DurationFormatter;
import com.squareup.ui.photo.ItemPhoto;
import com.squareup.ui.settings.tiles.TileAppearanceSettings;
import com.squareup.util.Clock;
import com.squareup.util.Device;
import com.squareup.util.Percentage;
import com.squareup.util.Preconditions;
import com.squareup.util.Res;
import com.squareup.util.Strings;

import flow.Flow;

import java.util.List;
import java.util.Set;
import java.util.TimeZone;

import javax.inject.Provider;

import mortar.MortarScope;
import mortar.ViewPresenter;

import static com.squareup.api.items.Item.Type.GIFT_CARD;
import static com.squareup.glyph.GlyphTypeface.Glyph.CIRCLE_GIFT_CARD;
import static com.squareup.glyph.GlyphTypeface.Glyph.CIRCLE_STACK;
import static com.squareup.glyph.GlyphTypeface.Glyph.CIRCLE_TAG;
import static com.squareup.librarylist.LibraryListState.Filter.ALL_CATEGORIES;
import static com.squareup.settings.server.Features.Feature.USE_PRICING_ENGINE;
import static com.squareup.shared.catalog.data.models.CatalogModelObjectType.CATEGORY;
import static com.squareup.shared.catalog.data.models.CatalogModelObjectType.DISCOUNT;
import static com.squareup.shared.catalog.data.models.CatalogModelObjectType.ITEM;
import static com.squareup.shared.catalog.data.models.CatalogModelObjectType.ITEM_IMAGE;
import static com.squareup.shared.catalog.data.models.CatalogModelObjectType.ITEM_VARIATION;
import static com.squareup.util.SquareCollections.asSet;
import static com.squareup.util.rx2.Rx2Views.disposeOnDetach;
import static java.util.Collections.emptyList;

public class SimpleLibraryListPresenter extends ViewPresenter<LibraryListView>
    implements LibraryListPresenter {

  /**
   * Ids checked by canShowItemSuggestions; since filterQueryId returns the filter name, these
   * equal the query ids of blank searches under those three filters.
   */
  private static final Set<String> TOP_LEVEL_FILTERS = asSet(
      LibraryListState.Filter.ALL_CATEGORIES.name(),
      LibraryListState.Filter.ALL_ITEMS.name(),
      LibraryListState.Filter.ALL_SERVICES.name());

  private final Res res;
  private final ItemPhoto.Factory itemPhotos;
  private final PerUnitFormatter priceFormatter;
  private final Formatter<Percentage> percentageFormatter;
  private final DurationFormatter durationFormatter;
  private final CurrencyCode currencyCode;
  private final Features features;
  private final AccountStatusSettings settings;
  private final TileAppearanceSettings tileAppearanceSettings;
  protected final LibraryListStateManager libraryState;
  private final Flow flow;
  private final Device device;
  private final Provider<Cogs> cogsProvider;
  private final DiscountRulesLibraryCursor.Factory discountCursorFactory;
  private final DiscountBundle.Factory discountBundleFactory;
  private final TimeZone timeZone;
  protected final BadBus bus;
  protected final LegacyLibraryListEntryHandler entryHandler;
  protected final LegacyLibraryListConfiguration configuration;
  protected final LegacyLibraryListAssistant libraryListAssistant;
  private final Localizer catalogLocalizer;
  private final Analytics analytics;
  private final CatalogIntegrationController catalogIntegrationController;
  private final CheckoutAppletAnalytics checkoutAppletAnalytics;

  /**
   * Pending non-category query; set by searchLibrary and cleared by cancelQueryCallback or by the
   * callback itself once it delivers.
   */
  private LibraryQueryCallback queryCallback;
  /**
   * Pending category query, used only for ALL_CATEGORIES with blank search text; at most one of
   * the two callback fields is set after searchLibrary runs.
   */
  private LibraryCategoriesQueryCallback categoryQueryCallback;

  /**
   * Built in onEnterScope; setListAdapter can replace it.
   */
  protected CheckoutLibraryListAdapter adapter;
  /**
   * Id of the query that produced the current cursor, compared by newLibrarySearch to skip repeat
   * searches.
   */
  private String currentCursorQueryId;
  /**
   * Owned by this presenter until closeCursor or updateList closes it.
   */
  protected LibraryCursor cursor;
  /**
   * Null means the cursor came from LibraryQueryCallback; non-null means it came from the category
   * query, which is what updateList and canShowItemSuggestions branch on.
   */
  private Boolean isLibraryEmpty; // transient field to pass from categoryQueryCallback -> updateList

  /**
   * Suggestions appear when the cursor holds at most this many rows: a count of 2 shows them, a
   * count of 3 hides them.
   */
  private static final int ITEM_THRESHOLD_FOR_ITEM_SUGGESTIONS_VISIBILITY = 2;

  public SimpleLibraryListPresenter(Res res, Provider<Cogs> cogsProvider,
      ItemPhoto.Factory itemPhotos, PerUnitFormatter priceFormatter,
      Formatter<Percentage> percentageFormatter, DurationFormatter durationFormatter,
      CurrencyCode currencyCode, Features features, AccountStatusSettings accountStatusSettings,
      TileAppearanceSettings tileAppearanceSettings, LibraryListStateManager libraryState,
      Flow flow, Device device, DiscountRulesLibraryCursor.Factory discountCursorFactory,
      DiscountBundle.Factory discountBundleFactory, Clock clock, BadBus bus,
      LegacyLibraryListEntryHandler entryHandler, LegacyLibraryListConfiguration configuration,
      LegacyLibraryListAssistant libraryListAssistant, Localizer catalogLocalizer,
      Analytics analytics, CatalogIntegrationController catalogIntegrationController,
      CheckoutAppletAnalytics checkoutAppletAnalytics) {
    this.res = res;
    this.itemPhotos = itemPhotos;
    this.priceFormatter = priceFormatter;
    this.percentageFormatter = percentageFormatter;
    this.durationFormatter = durationFormatter;
    this.currencyCode = currencyCode;
    this.features = features;
    this.settings = accountStatusSettings;
    this.tileAppearanceSettings = tileAppearanceSettings;
    this.libraryState = libraryState;
    this.flow = flow;
    this.device = device;
    this.cogsProvider = cogsProvider;
    this.discountCursorFactory = discountCursorFactory;
    this.discountBundleFactory = discountBundleFactory;

    // The time zone is read once here and reused for every discounts cursor built while the
    // pricing engine is enabled.
    this.timeZone = clock.getTimeZone();
    this.bus = bus;

    this.entryHandler = entryHandler;
    this.configuration = configuration;
    this.libraryListAssistant = libraryListAssistant;
    this.catalogLocalizer = catalogLocalizer;
    this.analytics = analytics;
    this.catalogIntegrationController = catalogIntegrationController;
    this.checkoutAppletAnalytics = checkoutAppletAnalytics;
  }

  // ViewPresenter

  @Override protected void onEnterScope(MortarScope scope) {
    // Any emission from the state holder starts a blank search under the current filter;
    // newLibrarySearch drops it if that query id is already pending or shown.
    MortarScopes.disposeOnExit(scope,
        libraryState.holder().subscribe(ignored -> { newLibrarySearch(""); }));

    MortarScopes.disposeOnExit(scope,
        bus.events(CatalogUpdateEvent.class).subscribe(event -> onCatalogUpdate(event))
    );

    // The adapter takes a disabled-row predicate, so it is the negation of isLibraryEntryEnabled;
    // text tile mode is read once, when the scope is entered.
    adapter =
        new CheckoutLibraryListAdapter(itemPhotos, priceFormatter, percentageFormatter,
            durationFormatter, currencyCode, tileAppearanceSettings.isTextTileMode(),
            entry -> !isLibraryEntryEnabled(entry), res, catalogIntegrationController, settings);
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    getView().setListAdapter(adapter);

    // The subscription lives only while the view is attached; an action of any other type throws.
    disposeOnDetach(getView(), () -> getView().getAction().subscribe(action -> {
      if (action instanceof LibraryListView.Action.OpenItemsApplet) {
        openItemsApplet();
      } else if (action instanceof LibraryListView.Action.LibraryItemClicked) {
        LibraryListView.Action.LibraryItemClicked libraryItemClicked = ((LibraryListView.Action.LibraryItemClicked) action);
        libraryListItemClicked(libraryItemClicked.getView(), libraryItemClicked.getPosition());
      } else if (action instanceof LibraryListView.Action.LibraryItemLongClicked) {
        LibraryListView.Action.LibraryItemLongClicked libraryItemLongClicked = ((LibraryListView.Action.LibraryItemLongClicked) action);
        libraryListItemLongClicked(libraryItemLongClicked.getView(), libraryItemLongClicked.getPosition());
      } else {
        throw new IllegalArgumentException("Unknown state: " + action);
      }
    }));

    // A fresh load always queries; a restored load redisplays an existing cursor, waits if a query
    // is still pending so its callback delivers the result, and otherwise starts a new blank
    // search.
    if (savedInstanceState == null) {
      newLibrarySearch("");
    } else {
      if (hasCursor()) {
        // Restored with a cursor already in place: redisplay it without querying again.
        updateList();
        showLibrary();
      } else if (!hasPendingQuery()) {
        newLibrarySearch("");
      }
    }
  }

  @Override protected void onExitScope() {
    // Canceling first makes a callback that arrives later close its own cursor instead of
    // installing it after this one is closed.
    cancelQueryCallback();
    closeCursor();
  }

  /**
   * Deduplicates by query id before searching: with filter ALL_ITEMS and empty text the id is
   * "ALL_ITEMS", so the call returns if that id is pending in either callback or already backs the
   * current cursor.
   */
  public void newLibrarySearch(String searchText) {
    Preconditions.nonNull(searchText, "searchText");
    String queryId = buildQueryId(searchText);

    if (queryCallback != null && queryId.equals(queryCallback.queryId)) {
      return;
    }

    if (categoryQueryCallback != null && queryId.equals(categoryQueryCallback.queryId)) {
      return;
    }

    if (hasCursor() && queryId.equals(currentCursorQueryId)) {
      return;
    }

    // Reset the scroll position of the list.
    if (hasView()) {
      getView().resetListPosition();
    }

    // searchLibrary builds the same id again and cancels whichever query is pending.
    searchLibrary(searchText);
  }

  /**
   * Picks placeholders and suggestions for the current cursor, then pushes everything to the
   * adapter; the cursor must already be set, as the gift card branch closes it directly.
   */
  public void updateList() {
    List<LegacyLibraryListConfiguration.Placeholder> placeholders = emptyList();
    List<ItemSuggestion> itemSuggestions = emptyList();
    boolean hasSearchText = hasSearchText();
    boolean canShowCategoryPlaceholders;

    // A non-category result decides placeholders from the filter: blank ALL_ITEMS gets the
    // all-items placeholders, blank ALL_GIFT_CARDS gets only the gift card placeholder, and
    // anything else gets none.
    if (isLibraryEmpty == null) {
      // we don't get telled the answer, so...
      if (libraryState.getLibraryFilter() == LibraryListState.Filter.ALL_ITEMS && !hasSearchText) {
        placeholders = libraryState.buildAllItemsPlaceholders(shouldHideGiftCardsAndRewards());
      } else if (libraryState.getLibraryFilter() == LibraryListState.Filter.ALL_GIFT_CARDS
          && !hasSearchText) {
        cursor.close(); // we know it's the right cursor, never going to be displayed
        // With the cursor closed just above, getSafeCursorCount returns 0, so
        // shouldHideGiftCardsAndRewards here reduces to the feature flag.
        placeholders = libraryState.buildGiftCardPlaceholder(shouldHideGiftCardsAndRewards());
      }
    } else {
      // Category placeholders show when the configuration always allows them, or else when the
      // library has content and the device isn't a landscape long tablet.
      canShowCategoryPlaceholders =
          configuration.getCanAlwaysShowCategoryPlaceholders() || (
              !isLibraryEmpty && !device.isLandscapeLongTablet());
      if (canShowCategoryPlaceholders) {
        placeholders = libraryState.buildCategoryPlaceholders();
      }
    }

    // Suggestions need no search text and a small cursor; for category results they also need a
    // top-level query id.
    if (canShowItemSuggestions() && !hasSearchText
        && getSafeCursorCount() <= ITEM_THRESHOLD_FOR_ITEM_SUGGESTIONS_VISIBILITY) {
      itemSuggestions = configuration.getTopLevelItemSuggestions();
    }

    if (hasView()) {
      // Re-sets the adapter so the view shows the refreshed data even if it was attached after
      // onLoad.
      getView().setListAdapter(adapter);
    }

    boolean canAlwaysShowCreateNewItemButton =
        features.isEnabled(Features.Feature.ORDER_ENTRY_LIBRARY_CREATE_NEW_ITEM);

    adapter.update(cursor, placeholders, itemSuggestions, canAlwaysShowCreateNewItemButton);
  }

  /**
   * True only when the feature is on and the cursor is null, closed or has no rows.
   */
  private boolean shouldHideGiftCardsAndRewards() {
    return features.isEnabled(
        Features.Feature.ORDER_ENTRY_LIBRARY_HIDE_GIFTCARDS_REWARDS_IF_NO_ITEMS)
        && getSafeCursorCount() == 0;
  }

  /**
   * Guards against reading the count of a missing or closed cursor, counting both as 0.
   */
  private int getSafeCursorCount() {
    return cursor != null && !cursor.isClosed() ? cursor.getCount() : 0;
  }

  /**
   * Clearing isLibraryEmpty makes updateList and canShowItemSuggestions take the non-category path
   * for this cursor.
   */
  public void setLibraryQueryResults(LibraryCursor cursor, String queryId) {
    this.cursor = cursor;
    isLibraryEmpty = null;
    this.currentCursorQueryId = queryId;

    updateList();
    showLibrary();
  }

  /**
   * Stores the category cursor with the empty-library flag so updateList can decide on category
   * placeholders.
   */
  public void setCategoryQueryResults(LibraryCursor cursor, String queryId,
      boolean isLibraryEmpty) {
    this.currentCursorQueryId = queryId;
    this.cursor = cursor;
    this.isLibraryEmpty = isLibraryEmpty;

    updateList();
    showLibrary();
  }

  public void setListAdapter(CheckoutLibraryListAdapter adapter) {
    this.adapter = adapter;
  }

  /**
   * Logs every click, then ignores disabled rows; a null entry is a create-new, suggestion or
   * placeholder row, while categories switch the state to that category and discounts or items go
   * to the entry handler with the row's thumbnail.
   */
  public void libraryListItemClicked(View view, int pos) {
    libraryListAssistant.logLibraryListItemClicked();

    if (!adapter.isEnabled(pos)) {
      // Ignore clicks in disabled rows. (e.g. "Your library is empty").
      return;
    }

    // The cast runs before the entry check, so every enabled row clicked here is expected to be
    // this row type.
    LibraryItemListNohoRow nohoRow = (LibraryItemListNohoRow) view;
    LibraryEntry entry = adapter.getItem(pos);
    if (entry == null) {
      onCreateNewOrSuggestionOrPlaceholderClicked(pos);
      return;
    }

    CheckoutAppletAnalyticsUtil.logLibraryEntryTapped(checkoutAppletAnalytics, entry);

    if (entry.getType() == CATEGORY) {
      libraryState.setModeToSingleCategory(entry);
    } else if (entry.getType() == DISCOUNT) {
      entryHandler.discountClicked(nohoRow.getItemThumbnail(), entry, true);
      getView().hideKeyboard();
    } else if (entry.getType() == ITEM) {
      // The cursor's search filter travels with the item so the handler knows what text found it.
      entryHandler.itemClicked(nohoRow.getItemThumbnail(), entry, cursor.getSearchFilter());
      getView().hideKeyboard();
    }
  }

  /**
   * The adapter's position checks go in this order: create-new button first, then item suggestion,
   * and any other position is read as a placeholder.
   */
  private void onCreateNewOrSuggestionOrPlaceholderClicked(int pos) {
    if (isCreateNewItemButton(pos)) {
      entryHandler.createNewLibraryItemClicked();
      checkoutAppletAnalytics.quickAddCreateItem();
    } else if (isItemSuggestion(pos)) {
      ItemSuggestion clickedSuggestion = adapter.getItemSuggestion(pos);
      entryHandler.itemSuggestionClicked(clickedSuggestion);
    } else {
      LegacyLibraryListConfiguration.Placeholder placeholder = adapter.getPlaceholder(pos);
      // Custom amount goes straight to the handler; every other placeholder is logged and handed
      // to the library state together with flow.
      if (placeholder == LegacyLibraryListConfiguration.Placeholder.CUSTOM_AMOUNT) {
        entryHandler.customAmountClicked();

      } else {
        // Rewards gets an extra tap log on top of the placeholder log below.
        if (placeholder == LegacyLibraryListConfiguration.Placeholder.REWARDS_FLOW) {
          analytics.logTap(RegisterTapName.CHECKOUT_REDEEM_REWARDS);
        }
        CheckoutAppletAnalyticsUtil.logPlaceholderTapped(checkoutAppletAnalytics, placeholder);
        libraryState.placeholderClicked(placeholder, flow);
      }
    }
  }

  private boolean isCreateNewItemButton(int pos) {
    return adapter.isCreateNewItemButton(pos);
  }

  private boolean isItemSuggestion(int pos) {
    return adapter.isItemSuggestion(pos);
  }

  /**
   * For category results, suggestions depend on the query id being one of the top-level filters.
   */
  private boolean canShowItemSuggestions() {
    if (isLibraryEmpty == null) {
      // movements inside the tree are not governed by this
      return true;
    }
    return TOP_LEVEL_FILTERS.contains(currentCursorQueryId);
  }

  /**
   * Only regular, non-gift-card items take the long-click path; anything else, including rows with
   * no entry, falls back to libraryListItemClicked, which does its own enabled check.
   */
  public void libraryListItemLongClicked(View view, int position) {
    libraryListAssistant.logLibraryListItemLongClicked();

    // When long clicks are turned off, the click is only logged and nothing else happens.
    if (!configuration.getCanLongClickOnItem()) return;

    LibraryEntry entry = adapter.getItem(position);

    if (entry == null || entry.getType() != ITEM || entry.getItemType() == GIFT_CARD) {
      // "LIBRARY ENTRY" header row can get a long click (and discount rows...), just treat it
      // as a normal click.
      // Also, just defer long-clicks for gift cards to normal clicks
      libraryListItemClicked(view, position);
      return;
    }
    LibraryItemListNohoRow nohoRow = (LibraryItemListNohoRow) view;
    entryHandler.itemLongClicked(nohoRow.getItemThumbnail(), entry, cursor.getSearchFilter());

    getView().hideKeyboard();
  }

  private void openItemsApplet() {
    libraryListAssistant.openItemsApplet();
  }

  private boolean hasSearchText() {
    return libraryListAssistant.getHasSearchText();
  }

  /**
   * Starts the asynchronous catalog read for the current filter and text; the mode and category id
   * are captured before the lambda runs, so the query reflects the state at call time.
   */
  private void searchLibrary(final String searchText) {
    if (!searchText.isEmpty()) {
      analytics.logEvent(new CheckoutLibrarySearchEvent(searchText));
    }
    // Only the newest query is tracked; any older callback is marked canceled and closes its
    // cursor when it arrives.
    cancelQueryCallback();

    final LibraryListState.Filter mode = libraryState.getLibraryFilter();
    final String currentCategoryId = libraryState.getCurrentCategoryId();
    final String queryId = buildQueryId(searchText);

    // Categories with empty search text get a separate query and callback.
    if (mode == ALL_CATEGORIES && Strings.isBlank(searchText)) {
      categoryQueryCallback = new LibraryCategoriesQueryCallback(queryId);
      cogsProvider.get().execute(
          local -> local.getSyntheticTableReader(LibraryTableReader.class)
              .readAllUsedCategoriesAndEmpty(settings.supportedCatalogItemTypesExcluding()),
          categoryQueryCallback);
    } else {
      queryCallback = new LibraryQueryCallback(queryId);
      cogsProvider.get().execute(local -> {
        LibraryTableReader libraryReader = local.getSyntheticTableReader(LibraryTableReader.class);
        // A blank search reads by filter, while non-blank text ignores the filter and runs a
        // word-prefix search over items, discounts and surcharges, leaving out gift cards.
        if (Strings.isBlank(searchText)) {
          switch (mode) {
            case ALL_CATEGORIES:
              // This case has been handled above.
              throw new IllegalStateException(
                  "This case (ALL_CATEGORIES with blank search text) has been handled above.");
            case SINGLE_CATEGORY:
              return libraryReader.findCatalogItemsForCategoryId(currentCategoryId,
                  settings.supportedCatalogItemTypesExcluding(GIFT_CARD));
            case ALL_SERVICES:
              return libraryReader.readAllServices();
            case ALL_ITEMS:
              return libraryReader.readItemsWithTypes(
                  settings.supportedCatalogItemTypesExcluding(GIFT_CARD));
            case ALL_GIFT_CARDS:
              return libraryReader.readAllGiftCards();
            case ALL_DISCOUNTS:
              final LibraryCursor discountsCursor = libraryReader.readAllDiscounts();
              // With the pricing engine on, the raw discounts cursor is wrapped by the discount
              // rules factory; otherwise it is returned as read.
              return features.isEnabled(USE_PRICING_ENGINE)
                  ? discountCursorFactory.fromDiscountsCursor(local, discountsCursor, timeZone,
                  discountBundleFactory, catalogLocalizer)
                  : discountsCursor;
            default:
              throw new IllegalStateException("Unknown mode: " + mode);
          }
        } else {
          return libraryReader.wordPrefixSearchForItemsDiscountsSurchargesByName(searchText,
              settings.supportedCatalogItemTypesExcluding(GIFT_CARD), false, false, null);
        }
      }, queryCallback);
    }
  }

  /**
   * Refreshes the list after a change within Cogs (e.g. an item is being deleted).
   * Does nothing while a query is pending. With a current cursor, re-searches with the
   * adapter's current filter; otherwise starts a new search with empty search text.
   */
  protected void forceRefreshLibrary() {
    // Skipping while pending keeps the in-flight query, which already reads the updated catalog
    // state.
    if (hasPendingQuery()) {
      return;
    }
    if (hasCursor()) {
      cacheListPosition();
      // Calls searchLibrary directly because newLibrarySearch would drop a query id that already
      // backs the current cursor.
      searchLibrary(adapter.getCurrentFilter());
    } else {
      newLibrarySearch("");
    }
  }

  protected boolean hasCursor() {
    return cursor != null;
  }

  /**
   * True while either callback is waiting for its result.
   */
  private boolean hasPendingQuery() {
    return queryCallback != null || categoryQueryCallback != null;
  }

  /**
   * Sets the view to the appropriate empty view, or restore the listView if the list isn't empty.
   */
  private void showLibrary() {
    // The adapter count includes placeholders and suggestions, so an empty view appears only when
    // none of them are present either.
    if (adapter.getCount() == 0 && hasSearchText()) {
      getView().showNoResults();
    } else if (adapter.getCount() == 0 && !hasSearchText()) {
      showEmptyLibrary();
    } else {
      getView().showLibrary();
    }
  }

  /**
   * Shows the stack glyph with a header and body, plus the edit-items button when the
   * configuration allows it.
   */
  private void showNoContent(String header, String body) {
    getView().showEmptyLibraryView(CIRCLE_STACK, header, body,
        configuration.getCanShowEditItemsButton());
  }

  /**
   * Sets the empty view to an appropriate message based on the current library filter.
   */
  private void showEmptyLibrary() {
    // Each filter has its own message; phones and landscape long tablets get the header-and-body
    // form for items and services, and other devices get a single title.
    final LibraryListState.Filter mode = libraryState.getLibraryFilter();
    final String categoryName = libraryState.getCurrentCategoryName();

    switch (mode) {
      case ALL_CATEGORIES:
        if (device.isLandscapeLongTablet()) {
          getView().showEmptyLibraryView(CIRCLE_STACK, res.getString(
              R.string.item_library_empty_categories));
        } else {
          showNoContent(res.getString(R.string.item_library_empty_note_title),
              res.getString(R.string.item_library_empty_note_message_items_applet));
        }
        break;
      case ALL_DISCOUNTS:
        getView().showEmptyLibraryView(CIRCLE_TAG, res.getString(
            R.string.item_library_empty_discounts_note_title));
        break;
      case SINGLE_CATEGORY:
        // The current category name fills the title's placeholder.
        getView().showEmptyLibraryView(CIRCLE_STACK,
            res.phrase(R.string.item_library_empty_category_note_title)
                .put("category_name", categoryName)
                .format().toString());
        break;
      case ALL_ITEMS:
        if (device.isPhone() || device.isLandscapeLongTablet()) {
          showNoContent(res.getString(R.string.item_library_empty_note_title),
              res.getString(R.string.item_library_empty_note_message_items_applet));
        } else {
          getView().showEmptyLibraryView(CIRCLE_STACK,
              res.getString(R.string.item_library_empty_items_title));
        }
        break;
      case ALL_SERVICES:
        if (device.isPhone() || device.isLandscapeLongTablet()) {
          showNoContent(res.getString(R.string.item_library_empty_note_services_title),
              res.getString(R.string.item_library_empty_note_services_message_items_applet));
        } else {
          getView().showEmptyLibraryView(CIRCLE_STACK,
              res.getString(R.string.item_library_empty_services_title));
        }
        break;
      case ALL_GIFT_CARDS:
        getView().showEmptyLibraryView(CIRCLE_GIFT_CARD,
            res.getString(R.string.item_library_empty_gift_cards_note_title));
        break;
      default:
        throw new IllegalArgumentException("Unknown library mode: " + mode);
    }
  }

  /**
   * Decides the adapter's disabled state per row; entries other than categories ask the entry
   * handler using their type and object id.
   */
  private boolean isLibraryEntryEnabled(LibraryEntry entry) {
    if (entry == null) {
      // When entry==null, it's because we're not showing a library entry, but rather a controlling
      // element like "create new item" or a library item suggestion.
      // Or, it's a placeholder row.
      return true;
    }

    // Categories rows are always enabled.
    if (entry.getType() == CATEGORY) {
      return true;
    }

    return entryHandler.isEntryEnabled(entry.getType(), entry.getObjectId());
  }

  /**
   * Maps the current state to the key used for deduplication: text "tea" gives "SEARCH-tea",
   * category id "abc" gives "SINGLE_CATEGORYabc", and a blank ALL_ITEMS search gives "ALL_ITEMS";
   * search ids leave out the filter, because non-blank searches ignore it.
   */
  private String buildQueryId(String searchText) {
    LibraryListState.Filter mode = libraryState.getLibraryFilter();
    String queryId;
    if (!Strings.isBlank(searchText)) {
      queryId = searchQueryId(searchText);
    } else {
      switch (mode) {
        case SINGLE_CATEGORY:
          queryId = singleCategoryQueryId(libraryState.getCurrentCategoryId());
          break;
        default:
          queryId = filterQueryId(mode);
          break;
      }
    }

    return queryId;
  }

  private String searchQueryId(String searchText) {
    return "SEARCH-" + searchText;
  }

  private String singleCategoryQueryId(String categoryId) {
    return LibraryListState.Filter.SINGLE_CATEGORY.name() + categoryId;
  }

  private String filterQueryId(LibraryListState.Filter filter) {
    return filter.name();
  }

  // do whatever we can to clean up
  private void cancelQueryCallback() {
    // Canceling only sets a flag; the catalog read still finishes and its callback then closes the
    // unused cursor.
    if (queryCallback != null) {
      queryCallback.cancel();
      queryCallback = null;
    }
    if (categoryQueryCallback != null) {
      categoryQueryCallback.cancel();
      categoryQueryCallback = null;
    }
  }

  // This method may get called in some circumstances where a cursor hasn't been opened.
  // It needs to take care to close the cursor if it isn't closed.
  private void closeCursor() {
    // The closed check avoids closing twice, since updateList may already have closed a gift card
    // cursor.
    if (cursor != null && !cursor.isClosed()) {
      cursor.close();
    }
  }

  private void cacheListPosition() {
    // No view means no list position to save.
    if (getView() == null) {
      return;
    }

    // Save the list position as a last convenience to the user.
    getView().cacheListPosition();
  }

  /**
   * The state manager sees every update first; the list re-queries only when a suggestion was
   * deleted or the update touches discounts, items, item images, variations or categories.
   */
  private void onCatalogUpdate(CatalogUpdateEvent event) {
    libraryState.onCatalogUpdate(event);

    if (event == CatalogUpdateEvent.ItemSuggestionDeleted
        || event.hasOneOf(DISCOUNT, ITEM, ITEM_IMAGE, ITEM_VARIATION, CATEGORY)) {
      forceRefreshLibrary();
    }
  }

  /**
   * Receives a non-category query result and either installs it or closes it.
   */
  public class LibraryQueryCallback implements CatalogCallback<LibraryCursor> {

    private boolean canceled;

    private final String queryId;

    LibraryQueryCallback(String queryId) {
      // The ALL_CATEGORIES id belongs to the category query, whose result also carries the
      // empty-library flag.
      if (queryId.equals(LibraryListState.Filter.ALL_CATEGORIES.name())) {
        throw new UnsupportedOperationException("Use LibraryCategoriesQueryCallback instead");
      }
      this.queryId = queryId;
    }

    @Override public void call(CatalogResult<LibraryCursor> result) {
      // The cursor is read before the cancel check so it can always be closed when it goes unused.
      LibraryCursor cursor = result.get();

      // A canceled query or a missing view leaves the cursor without an owner, so it is closed
      // here.
      if (canceled || getView() == null) {
        cursor.close();
      } else {
        setLibraryQueryResults(cursor, queryId);
      }

      // Cleared after delivery so later searches and forced refreshes no longer see a pending
      // query; a canceled callback leaves the newer query's in place.
      if (queryCallback == this) {
        queryCallback = null;
      }
    }

    public void cancel() {
      canceled = true;
    }
  }

  /**
   * Receives the used-categories cursor together with the empty-library flag for the
   * ALL_CATEGORIES blank search.
   */
  public class LibraryCategoriesQueryCallback
      implements CatalogCallback<CategoriesAndEmpty> {
    private boolean canceled;

    private final String queryId;

    LibraryCategoriesQueryCallback(String queryId) {
      this.queryId = queryId;
    }

    @Override public void call(CatalogResult<CategoriesAndEmpty> result) {
      CategoriesAndEmpty categoriesAndEmpty = result.get();
      LibraryCursor cursor = categoriesAndEmpty.categoryCursor;

      // A canceled query or missing view closes the cursor here, so it is not leaked.
      if (canceled || getView() == null) {
        cursor.close();
      } else {
        setCategoryQueryResults(cursor, queryId, categoriesAndEmpty.isLibraryEmpty);
      }

      // The identity check leaves a newer pending category query in place, for the same reason as
      // in LibraryQueryCallback.
      if (categoryQueryCallback == this) {
        categoryQueryCallback = null;
      }
    }

    public void cancel() {
      canceled = true;
    }
  }

}
