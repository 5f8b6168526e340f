/*
 * Shows a card screen whose single string id selects one of four modes: all items, all discounts,
 * one category, or picking an entry for a new favorites-grid tile at a page and an x/y position.
 * The id is parceled together with an optional category name. The nested Presenter reads the
 * screen from its Mortar scope and loads a LibraryCursor through Cogs.execute, where the first
 * lambda queries the catalog and the second receives the result. It then hands the cursor to the
 * view and reloads it on catalog update events. The cursor is shared state: each reload closes the
 * previous one, scope exit closes the current one, and a result that arrives after scope exit is
 * closed instead of shown. In create-tile mode, clicks, placeholder buttons and scanned barcodes
 * go back past this screen and report the choice to favoritesTileItemSelectionEvents; in the other
 * modes, clicks go to the checkout entry handler.
 */
package com.squareup.orderentry.category;

import android.graphics.Point;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.squareup.analytics.RegisterViewName;
import com.squareup.api.items.Item;
import com.squareup.api.items.Placeholder;
import com.squareup.badbus.BadBus;
import com.squareup.barcodescanners.BarcodeScannerTracker;
import com.squareup.cogs.CatalogUpdateEvent;
import com.squareup.cogs.Cogs;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.Flows;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.librarylist.LibraryListState;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.mortar.MortarScopes;
import com.squareup.orderentry.FavoritesTileItemSelectionEvents;
import com.squareup.orderentry.LegacyOrderEntryScreenState;
import com.squareup.orderentry.PlaceholderCounts;
import com.squareup.orderentry.R;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.shared.catalog.data.models.CatalogModelObjectType;
import com.squareup.shared.catalog.models.CatalogObjectType;
import com.squareup.shared.catalog.synthetictables.ItemVariationLookupTableReader;
import com.squareup.shared.catalog.synthetictables.LibraryCursor;
import com.squareup.shared.catalog.synthetictables.LibraryEntry;
import com.squareup.shared.catalog.synthetictables.LibraryTableReader;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.ui.BarcodeNotFoundScreen;
import com.squareup.ui.WithComponent;
import com.squareup.ui.items.EditItemGateway;
import com.squareup.ui.items.ItemsAppletGateway;
import com.squareup.ui.main.CheckoutEntryHandler;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.seller.InSellerScope;
import com.squareup.util.Res;

import dagger.Subcomponent;

import flow.Flow;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import kotlin.Pair;

import mortar.MortarScope;
import mortar.ViewPresenter;

/**
 * Lists all items, all discounts, the items of a single category, or the entries that can be
 * added as a new tile to the favorites grid.
 */
@CardScreen @WithComponent(ItemListScreen.Component.class)
public final class ItemListScreen extends InSellerScope implements LayoutScreen {

  /**
   * Reads id and then categoryName, the same order in which doWriteToParcel writes them, so the
   * two methods must change together; categoryName comes back null for every mode except a
   * category.
   */
  public static final Parcelable.Creator<ItemListScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(parcel -> {
        String id = parcel.readString();
        String categoryName = parcel.readString();
        return new ItemListScreen(id, categoryName);
      });

  /**
   * isAllItems and isAllDiscounts compare the whole id, while isCategory and isCreateTile test
   * only its prefix.
   */
  private static final String ALL_ITEMS_ID = "all-items";
  private static final String ALL_DISCOUNTS_ID = "all-discounts";
  private static final String CATEGORY_ID_PREFIX = "category-";
  /**
   * No separator follows this prefix; the page id is appended directly, and getCreateTilePageId
   * finds its end at the first TILE_ID_SEPARATOR.
   */
  private static final String CREATE_TILE_PREFIX = "create-tile";
  private static final char TILE_ID_SEPARATOR = '/';
  private static final char TILE_POSITION_SEPARATOR = '_';

  public static ItemListScreen allItems() {
    return new ItemListScreen(ALL_ITEMS_ID, null);
  }

  public static ItemListScreen allDiscounts() {
    return new ItemListScreen(ALL_DISCOUNTS_ID, null);
  }

  /**
   * getCategoryId strips the prefix again, so category("42", "Drinks") gives id "category-42" and
   * category id "42".
   */
  public static ItemListScreen category(String categoryId, String categoryName) {
    return new ItemListScreen(CATEGORY_ID_PREFIX + categoryId, categoryName);
  }

  /**
   * For example, createTile("p1", 3, 2) builds "create-tilep1/3_2", which getCreateTilePageId
   * parses back to "p1" and getCreateTilePosition to (3, 2); the page id must not contain '/' for
   * this to round-trip.
   */
  public static ItemListScreen createTile(String pageId, int x, int y) {
    return new ItemListScreen(CREATE_TILE_PREFIX + pageId + TILE_ID_SEPARATOR
        + x + TILE_POSITION_SEPARATOR + y, null);
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.SELLER_FLOW_ITEM_LIST;
  }

  /**
   * Screen ID.
   * <ul>
   *   <li>{@link #ALL_ITEMS_ID} if this screen lists all items</li>
   *   <li>{@link #ALL_DISCOUNTS_ID} if this screen lists all discounts</li>
   *   <li>{@link #CATEGORY_ID_PREFIX} + id if this is screen lists category items. See {@link
   *   #getCategoryId()}</li>
   *   <li>{@link #CREATE_TILE_PREFIX} + pageId + {@link #TILE_ID_SEPARATOR} + x + {@link
   *   #TILE_POSITION_SEPARATOR} + y when creating a tile. See {@link #getCreateTilePosition()}
   *   and {@link #getCreateTilePageId()}</li>
   * </ul>
   */
  final String id;

  /**
   * Name of this screen's category, or null if this screen doesn't correspond to a specific
   * category.
   */
  final String categoryName;

  /**
   * Private, so only the four factory methods and CREATOR create instances, which keeps id in one
   * of the forms listed above.
   */
  private ItemListScreen(String id, String categoryName) {
    this.id = id;
    this.categoryName = categoryName;
  }

  boolean isAllItems() {
    return id.equals(ALL_ITEMS_ID);
  }

  boolean isAllDiscounts() {
    return id.equals(ALL_DISCOUNTS_ID);
  }

  boolean isCategory() {
    return id.startsWith(CATEGORY_ID_PREFIX);
  }

  /**
   * Meaningful only when isCategory is true; for any other id it returns an arbitrary tail of that
   * id.
   */
  String getCategoryId() {
    return id.substring(CATEGORY_ID_PREFIX.length());
  }

  boolean isCreateTile() {
    return id.startsWith(CREATE_TILE_PREFIX);
  }

  /**
   * Call only when isCreateTile is true. Trace for "create-tilep1/3_2": tileId "p1/3_2",
   * positionString "3_2", separator index 1, xString "3", yString "2", result Point(3, 2).
   */
  Point getCreateTilePosition() {
    final String tileId = id.substring(CREATE_TILE_PREFIX.length());
    final String positionString = tileId.substring(tileId.indexOf(TILE_ID_SEPARATOR) + 1);
    final int tilePositionSeparator = positionString.indexOf(TILE_POSITION_SEPARATOR);
    final String xString = positionString.substring(0, tilePositionSeparator);
    final String yString = positionString.substring(tilePositionSeparator + 1);
    return new Point(Integer.parseInt(xString), Integer.parseInt(yString));
  }

  /**
   * For tileId "p1/3_2" this returns the text before the first '/', that is "p1".
   */
  String getCreateTilePageId() {
    final String tileId = id.substring(CREATE_TILE_PREFIX.length());
    return tileId.substring(0, tileId.indexOf(TILE_ID_SEPARATOR));
  }

  /**
   * The write order must match the read order in CREATOR.
   */
  @Override public void doWriteToParcel(Parcel dest, int flags) {
    dest.writeString(id);
    dest.writeString(categoryName);
  }

  @Override public int screenLayout() {
    return R.layout.favorite_item_list_view;
  }

  /**
   * Bound to this screen through the WithComponent annotation; it injects the ItemListView that
   * the layout inflates.
   */
  @Subcomponent
  public interface Component {
    void inject(ItemListView view);
  }

  /**
   * Drives one ItemListView for the screen found in its scope; it also listens for barcodes, but
   * registers only in create-tile mode.
   */
  static class Presenter extends ViewPresenter<ItemListView>
      implements BarcodeScannerTracker.BarcodeScannedListener {

    /**
     * screen is set in onEnterScope; cursor holds the latest query result and is null once
     * closeCursor has closed it; scopeExited lets late Cogs callbacks detect that the scope has
     * gone.
     */
    private ItemListScreen screen;
    private LibraryCursor cursor;
    private boolean scopeExited;

    private final Res res;
    private final Flow flow;
    private final CheckoutEntryHandler entryHandler;
    /**
     * Held as a Provider, so a Cogs instance is resolved on every execute call rather than once at
     * construction.
     */
    private final Provider<Cogs> cogsProvider;
    private final BadBus badBus;
    private final LegacyOrderEntryScreenState orderEntryScreenState;
    private final BarcodeScannerTracker barcodeScannerTracker;
    private final AccountStatusSettings settings;
    private final FavoritesTileItemSelectionEvents favoritesTileItemSelectionEvents;
    private final ItemsAppletGateway itemsAppletGateway;
    private final EditItemGateway editItemGateway;
    private final TutorialCore tutorialCore;

    @Inject
    Presenter(Res res, Flow flow, CheckoutEntryHandler entryHandler,
        Provider<Cogs> cogsProvider, BadBus badBus,
        LegacyOrderEntryScreenState orderEntryScreenState,
        BarcodeScannerTracker barcodeScannerTracker, AccountStatusSettings settings,
        FavoritesTileItemSelectionEvents favoritesTileItemSelectionEvents,
        ItemsAppletGateway itemsAppletGateway, EditItemGateway editItemGateway,
        TutorialCore tutorialCore) {
      this.res = res;
      this.flow = flow;
      this.entryHandler = entryHandler;
      this.cogsProvider = cogsProvider;
      this.badBus = badBus;
      this.orderEntryScreenState = orderEntryScreenState;
      this.barcodeScannerTracker = barcodeScannerTracker;
      this.settings = settings;
      this.favoritesTileItemSelectionEvents = favoritesTileItemSelectionEvents;
      this.itemsAppletGateway = itemsAppletGateway;
      this.editItemGateway = editItemGateway;
      this.tutorialCore = tutorialCore;
    }

    /**
     * The subscription is tied to the scope, so catalog updates stop reaching onCatalogUpdate once
     * the scope exits.
     */
    @Override protected void onEnterScope(MortarScope scope) {
      this.screen = RegisterTreeKey.get(scope);
      scopeExited = false;

      // Refresh whenever the catalog is updated.
      MortarScopes.disposeOnExit(scope,
          badBus.events(CatalogUpdateEvent.class)
              .subscribe(this::onCatalogUpdate));
    }

    /**
     * Set before closing, so any reload callback that arrives later closes its own cursor instead
     * of keeping it.
     */
    @Override protected void onExitScope() {
      scopeExited = true;
      closeCursor();
    }

    /**
     * The field is cleared only when this call closes the cursor; a cursor that is already closed
     * is left in place.
     */
    private void closeCursor() {
      if (cursor != null && !cursor.isClosed()) {
        cursor.close();
        cursor = null;
      }
    }

    /**
     * A reload starts here on every load. If an earlier cursor is still held, it is shown at the
     * end of this method while the new query runs.
     */
    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);

      MarinActionBar actionBar = getView().getActionBar();
      actionBar.showUpButton(this::finish);

      reloadCursor();

      String actionBarTitle;
      String emptyCardViewTitle = null;
      LibraryListState.Filter filter;
      ItemListView view = getView();

      // Only the category branch passes a title to the empty-card view; every other mode passes
      // null.
      if (screen.isAllItems()) {
        actionBarTitle = res.getString(R.string.favorite_tile_all_items);
        filter = LibraryListState.Filter.ALL_ITEMS;
      } else if (screen.isAllDiscounts()) {
        actionBarTitle = res.getString(R.string.favorite_tile_all_discounts);
        filter = LibraryListState.Filter.ALL_DISCOUNTS;
      } else if (screen.isCategory()) {
        emptyCardViewTitle = screen.categoryName;
        actionBarTitle = emptyCardViewTitle;
        filter = LibraryListState.Filter.SINGLE_CATEGORY;
      } else if (screen.isCreateTile()) {
        actionBarTitle = res.getString(R.string.item_list_add_to_grid_title);
        filter = LibraryListState.Filter.ALL_CATEGORIES;
        barcodeScannerTracker.addBarcodeScannedListener(this);
      } else {
        // Unreachable for ids built by this class's factories, because each of the four forms
        // matches one branch.
        throw new IllegalStateException("Unknown: " + screen.id);
      }
      actionBar.setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, actionBarTitle);
      view.setEmptyItemCardViewCategory(filter, emptyCardViewTitle);

      // On a first load the cursor is usually still null; the reload callback calls
      // updateViewCursor once the query finishes.
      if (cursor != null) {
        updateViewCursor();
      }
    }

    /**
     * The listener is removed only when the view being dropped is the current one, which mirrors
     * its registration in onLoad.
     */
    @Override public void dropView(ItemListView view) {
      if (view == getView() && screen.isCreateTile()) {
        barcodeScannerTracker.removeBarcodeScannedListener(this);
      }
      super.dropView(view);
    }

    /**
     * Going back past this screen comes first, then any pending favorites selection is discarded
     * and the tutorial is told that the screen was dismissed.
     */
    protected void finish() {
      Flows.goBackPast(flow, ItemListScreen.class);

      favoritesTileItemSelectionEvents.discardChanges();
      tutorialCore.post("Item List Screen Dismissed");
    }

    /**
     * In create-tile mode any entry can be chosen as a tile; otherwise the checkout entry handler
     * decides per entry type and id.
     */
    public boolean isEnabled(LibraryEntry entry) {
      if (screen.isCreateTile()) {
        return true;
      }
      return entryHandler.isEntryEnabled(entry.getType(), entry.getObjectId());
    }

    /**
     * Catalog changes to other object types do not trigger a reload.
     */
    private void onCatalogUpdate(CatalogUpdateEvent event) {
      if (event.hasOneOf(CatalogModelObjectType.DISCOUNT,
          CatalogModelObjectType.ITEM,
          CatalogModelObjectType.ITEM_IMAGE,
          CatalogModelObjectType.ITEM_VARIATION,
          CatalogModelObjectType.CATEGORY)) {
        reloadCursor();
      }
    }

    /**
     * Create-tile mode also needs placeholder counts, so it takes its own path. The other modes
     * pick one reader query by mode, and the item queries exclude gift cards.
     */
    private void reloadCursor() {
      // On create tile on home screen we need to show the placeholders
      if (screen.isCreateTile()) {
        reloadAllItemsWithCount();
      } else {
        cogsProvider.get().execute(catalog -> {
              LibraryTableReader library = catalog.getSyntheticTableReader(LibraryTableReader.class);

              if (screen.isAllItems()) {
                return library.readItemsWithTypes(
                        settings.supportedCatalogItemTypesExcluding(Item.Type.GIFT_CARD));
              }

              if (screen.isAllDiscounts()) {
                return library.readAllDiscounts();
              }

              if (screen.isCategory()) {
                return library.findCatalogItemsForCategoryId(screen.getCategoryId(),
                        settings.supportedCatalogItemTypesExcluding(Item.Type.GIFT_CARD));
              }

              throw new IllegalStateException("Unknown: " + screen.id);
            }
            , result -> {
              // The previous cursor is closed before it is replaced, so repeated reloads do not
              // leave cursors open.
              closeCursor();

              cursor = result.get();

              // With no view attached, the cursor is still kept. onLoad shows it later, and
              // onExitScope closes it, or it is closed here once the scope has exited.
              if (!hasView()) {
                // The result came after onExitScope, which has already run closeCursor, so this
                // cursor would otherwise never be closed.
                if (scopeExited) {
                  closeCursor();
                }
                return;
              }

              updateViewCursor();
            }
        );
      }
    }

    /**
     * Computes placeholder counts together with a cursor of categories, discounts and items
     * ordered by type, passing no excluded item types. Both are returned as one Pair so they reach
     * the callback together. The local cursor shadows the field; the field is assigned only in the
     * callback.
     */
    private void reloadAllItemsWithCount() {
      cogsProvider.get().execute(catalog -> {
        PlaceholderCounts tileCounts = PlaceholderCounts.from(settings, catalog, res, null);
        LibraryTableReader library = catalog.getSyntheticTableReader(LibraryTableReader.class);
        LibraryCursor cursor = library.readAllCategoryDiscountItemOrderByType(
            settings.supportedCatalogItemTypesExcluding());
        return new Pair<>(tileCounts, cursor);
      }, result -> {
        closeCursor();
        Pair<PlaceholderCounts, LibraryCursor> cursorResultCountPair = result.get();
        PlaceholderCounts placeholderCounts = cursorResultCountPair.getFirst();
        cursor = cursorResultCountPair.getSecond();
        // Same handling as in reloadCursor: keep the cursor for a later load, or close it if the
        // scope has already exited.
        if (!hasView()) {
          if (scopeExited) {
            closeCursor();
          }
          return;
        }
        updateViewCursorWithPlaceholders(placeholderCounts);
      });
    }

    /**
     * Assumes a view is attached; callers check hasView first or run inside onLoad.
     */
    private void updateViewCursor() {
      getView().updateCursor(cursor);
    }

    private void updateViewCursorWithPlaceholders(PlaceholderCounts placeholderCounts) {
      getView().updateCursorWithPlaceholders(cursor, placeholderCounts);
    }

    /**
     * Order-entry editing ends before the Items applet is activated.
     */
    void openItemsApplet() {
      orderEntryScreenState.endEditing();
      itemsAppletGateway.activateItemsApplet();
    }

    /**
     * Outside create-tile mode, discounts and items each go to their own handler, and entries of
     * any other type are ignored. The click source ItemListScreen is passed to both handlers.
     */
    void onEntryClicked(View v, final LibraryEntry libraryEntry) {
      if (screen.isCreateTile()) {
        // Converts the library entry's model type to a CatalogObjectType for the selection event.
        createTile(CatalogObjectType.Adapter.typeFromModelType(libraryEntry.getType()),
            libraryEntry.getObjectId());
        return;
      }

      if (libraryEntry.getType() == CatalogModelObjectType.DISCOUNT) {
        entryHandler.discountClicked(v, libraryEntry.getObjectId(), true, ItemListScreen.class);
        return;
      }

      if (libraryEntry.getType() == CatalogModelObjectType.ITEM) {
        entryHandler.itemClicked(v, libraryEntry.getObjectId(), libraryEntry.getItemType(), null,
            ItemListScreen.class);
      }
    }

    /**
     * Navigation happens first, so the selection is reported after this screen has left the flow.
     */
    private void createTile(final CatalogObjectType tileType, final String tileObjectId) {
      Flows.goBackPast(flow, ItemListScreen.class);
      favoritesTileItemSelectionEvents.selectCatalogItem(tileType, tileObjectId);
    }

    void onItemListScreenShown() {
      tutorialCore.post("Item List Screen Shown");
    }

    /**
     * The placeholder handlers below pass a placeholder type together with the display name taken
     * from resources.
     */
    void onCreateAllItemsClicked() {
      String allItems = res.getString(R.string.favorite_tile_all_items);
      createPlaceholderClicked(
          Placeholder.PlaceholderType.ALL_ITEMS,
          allItems);
    }

    void onCreateAllDiscountsClicked() {
      String allDiscounts = res.getString(R.string.favorite_tile_all_discounts);
      createPlaceholderClicked(
          Placeholder.PlaceholderType.DISCOUNTS_CATEGORY,
          allDiscounts);
    }

    void onCreateRewardsClicked() {
      String rewardSearch = res.getString(R.string.favorite_tile_rewards_search);
      createPlaceholderClicked(
          Placeholder.PlaceholderType.REWARDS_FINDER,
          rewardSearch);
    }

    /**
     * The gift-card name comes from the librarylist module's resources rather than this module's.
     */
    void onCreateAllGiftCardsClicked() {
      String allGiftCards =
          res.getString(com.squareup.librarylist.R.string.item_library_all_gift_cards);
      createPlaceholderClicked(
          Placeholder.PlaceholderType.GIFT_CARDS_CATEGORY,
          allGiftCards);
    }

    /**
     * Goes back a single step with flow.goBack, unlike the placeholder and tile paths, and then
     * starts a new regular item.
     */
    public void onCreateItemClicked() {
      tutorialCore.post("Item Create Clicked");
      flow.goBack();
      editItemGateway.startEditNewItemFlow(Item.Type.REGULAR);
    }

    public void onCreateDiscountClicked() {
      flow.goBack();
      editItemGateway.startNewDiscount();
    }

    /**
     * Shared by every onCreate…Clicked placeholder handler: leave this screen, then report the
     * placeholder selection.
     */
    private void createPlaceholderClicked(final Placeholder.PlaceholderType placeholderType,
        final String placeholderName) {
      Flows.goBackPast(flow, ItemListScreen.class);
      favoritesTileItemSelectionEvents.selectPlaceholderItem(
          placeholderType,
          placeholderName);
    }

    /**
     * Listens only while a create-tile view is attached. Looks the barcode up as a SKU, excluding
     * gift cards, and creates an item tile from the first match; an empty result replaces the flow
     * with the barcode-not-found screen.
     */
    @Override public void barcodeScanned(final String barcode) {
      cogsProvider.get().execute(catalog -> {
            ItemVariationLookupTableReader lookupTables =
                catalog.getSyntheticTableReader(ItemVariationLookupTableReader.class);
            return lookupTables.getInfoForIdentifier(barcode,
                new HashSet<>(Arrays.asList(ItemVariationLookupTableReader.IdentifierType.SKU)),
                settings.supportedCatalogItemTypesExcluding(Item.Type.GIFT_CARD));
          }, result -> {
            List<ItemVariationLookupTableReader.IdentifierLookupInfo> info = result.get();
            if (!info.isEmpty()) {
              createTile(CatalogObjectType.ITEM, info.get(0).itemId);
            } else {
              //the code was not found so we launch the Generic Barcode Not Found Screen
              flow.set(new BarcodeNotFoundScreen(barcode));
            }
          }
      );

    }
  }
}
