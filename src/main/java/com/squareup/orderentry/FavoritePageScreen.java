/*
 * Shows one favorites grid page during order entry and manages what taps and edits on it do. The
 * presenter loads the page's tiles and placeholder counts from the local catalog on a Cogs task,
 * then builds a full grid of tile views, one per cell, with empty views filling the gaps. It
 * reloads the page when a catalog update touches something on it. In sale mode, taps add items or
 * discounts through the checkout entry handler or open item lists and other flows. In edit mode,
 * tiles can be created, deleted or moved by writing page memberships and then syncing. The loaded
 * model, the placeholder counts and the grid size are shared state set by the load callback and
 * showModelLoaded, and the click, delete and move handlers read it afterwards.
 */
package com.squareup.orderentry;

import android.graphics.Point;
import android.os.Bundle;
import android.view.View;

import com.squareup.analytics.RegisterViewName;
import com.squareup.api.items.Placeholder;
import com.squareup.badbus.BadBus;
import com.squareup.checkout.v2.analytics.CheckoutAppletAnalytics;
import com.squareup.checkout.v2.analytics.LibraryListElementType;
import com.squareup.checkout.v2.analytics.SourcePageIdentifier;
import com.squareup.cogs.CatalogUpdateEvent;
import com.squareup.cogs.Cogs;
import com.squareup.cogs.CogsTasks;
import com.squareup.container.LayoutScreen;
import com.squareup.container.MaybePersistent;
import com.squareup.giftcardactivation.GiftCardActivationFlow;
import com.squareup.log.cart.TransactionInteractionsLogger;
import com.squareup.mortar.MortarScopes;
import com.squareup.orderentry.category.ItemListScreen;
import com.squareup.orderentry.pages.LegacyOrderEntryPageKey;
import com.squareup.orderentry.pages.LegacyOrderEntryPages;
import com.squareup.payment.OrderEntryEvents;
import com.squareup.permissions.EmployeePermissionEnforcer;
import com.squareup.permissions.Permission;
import com.squareup.phrase.Phrase;
import com.squareup.protos.common.Money;
import com.squareup.redeemrewardsapi.RedeemRewardsFlow;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.shared.catalog.CatalogCallback;
import com.squareup.shared.catalog.CatalogTask;
import com.squareup.shared.catalog.CatalogTasks;
import com.squareup.shared.catalog.data.models.CatalogModelCategory;
import com.squareup.shared.catalog.data.models.CatalogModelObject;
import com.squareup.shared.catalog.data.models.CatalogModelObjectType;
import com.squareup.shared.catalog.models.CatalogDiscount;
import com.squareup.shared.catalog.models.CatalogItem;
import com.squareup.shared.catalog.models.CatalogItemImage;
import com.squareup.shared.catalog.models.CatalogItemPageMembership;
import com.squareup.shared.catalog.models.CatalogObject;
import com.squareup.shared.catalog.models.CatalogPlaceholder;
import com.squareup.shared.catalog.models.PageTiles;
import com.squareup.shared.catalog.models.Tile;
import com.squareup.text.Formatter;
import com.squareup.tutorialv2.TutorialCore;
import com.squareup.ui.WithComponent;
import com.squareup.ui.cart.TagDiscountFormatter;
import com.squareup.ui.main.CheckoutEntryHandler;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.seller.InSellerScope;
import com.squareup.ui.settings.tiles.TileAppearanceSettings;
import com.squareup.util.Preconditions;
import com.squareup.util.Res;
import com.squareup.util.rx2.Rx2Views;

import dagger.Subcomponent;

import flow.Flow;
import flow.path.Path;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import mortar.MortarScope;
import mortar.ViewPresenter;

import timber.log.Timber;

@WithComponent(FavoritePageScreen.Component.class)
public final class FavoritePageScreen extends InSellerScope
    implements LayoutScreen, MaybePersistent {
  /**
   * Compared with the current page to decide whether mode changes animate, and mapped to a
   * zero-based page index for analytics.
   */
  private final LegacyOrderEntryPageKey orderEntryPageKey;
  /**
   * Catalog id of the page whose tiles are loaded; it also makes the screen name unique per page.
   */
  private final String pageId;
  /**
   * Total number of favorite pages, passed through unchanged to analytics.
   */
  private final int pageCount;

  FavoritePageScreen(String pageId, LegacyOrderEntryPageKey orderEntryPageKey, int pageCount) {
    this.orderEntryPageKey = orderEntryPageKey;
    // The page id is checked by Preconditions.nonBlank before it is stored; the key and count are
    // stored as given.
    this.pageId = Preconditions.nonBlank(pageId, "pageId");
    this.pageCount = pageCount;
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.SELLER_FLOW_FAVORITE_PAGE;
  }

  @Override public String getName() {
    // Appending the page id gives each favorites page its own screen name even though they share
    // this class.
    return super.getName() + "-" + pageId;
  }

  @Override public int screenLayout() {
    return R.layout.favorite_page;
  }

  @Override public boolean isPersistent() {
    // Never persisted, so the screen is not kept as persistent state.
    return false;
  }

  @Subcomponent
  @SuppressWarnings("unused")
  public interface Component extends GridTileView.Component {
    /**
     * Lets FavoritePageView receive its injected fields, including the presenter below.
     */
    void inject(FavoritePageView view);
  }

  @SuppressWarnings("WeakerAccess") static class Presenter extends ViewPresenter<FavoritePageView> {

    /**
     * Phrase template whose {x}, {y} and {page_id} keys are filled by buildGridTileTag; the result
     * tags item tiles and is sent with tutorial events.
     */
    private static final String FAVORITES_GRID_TILE_TAG =
        "FAVORITE GRID TILE: {x},{y},{page_id}";

    private final Provider<Cogs> cogsProvider;
    private final CheckoutEntryHandler entryHandler;
    private final BadBus badBus;
    private final Flow flow;
    private final LegacyOrderEntryPages orderEntryPages;
    private final LegacyOrderEntryScreenState orderEntryScreenState;
    private final TagDiscountFormatter tagDiscountFormatter;
    private final Formatter<Money> shortMoneyFormatter;
    private final AccountStatusSettings settings;
    private final TransactionInteractionsLogger transactionInteractionsLogger;
    private final EmployeePermissionEnforcer employeePermissionEnforcer;
    private final TileAppearanceSettings itemSettings;
    private final Res res;
    private final RedeemRewardsFlow redeemRewardsFlow;
    private final FavoritesTileItemSelectionEvents favoritesTileItemSelectionEvents;
    private final TutorialCore tutorialCore;
    private final GiftCardActivationFlow giftCardActivationFlow;
    private final CheckoutAppletAnalytics checkoutAppletAnalytics;

    /**
     * Grid width and height in cells; zero until showModelLoaded sets them from the tile
     * appearance mode, and every coordinate lookup below relies on them.
     */
    private int columnCount;
    private int rowCount;
    /**
     * Holds the loaded PageTiles together with the counts shown on the All Items and All Discounts
     * tiles.
     */
    private PlaceholderCounts placeholderCounts;

    // Not set until the model is loaded asynchronously from Cogs.
    private PageTiles model;

    /**
     * The screen key taken from the Mortar scope on entry; its pageId and orderEntryPageKey drive
     * loading, refresh checks and analytics.
     */
    private FavoritePageScreen screen;

    @Inject Presenter(
        Provider<Cogs> cogsProvider,
        CheckoutEntryHandler entryHandler,
        BadBus badBus,
        Flow flow,
        LegacyOrderEntryPages orderEntryPages,
        LegacyOrderEntryScreenState orderEntryScreenState,
        TagDiscountFormatter tagDiscountFormatter,
        Formatter<Money> shortMoneyFormatter,
        AccountStatusSettings settings,
        TransactionInteractionsLogger transactionInteractionsLogger,
        EmployeePermissionEnforcer employeePermissionEnforcer,
        TileAppearanceSettings itemSettings,
        Res res,
        RedeemRewardsFlow redeemRewardsFlow,
        FavoritesTileItemSelectionEvents favoritesTileItemSelectionEvents,
        TutorialCore tutorialCore,
        GiftCardActivationFlow giftCardActivationFlow,
        CheckoutAppletAnalytics checkoutAppletAnalytics
    ) {
      this.cogsProvider = cogsProvider;
      this.entryHandler = entryHandler;
      this.badBus = badBus;
      this.flow = flow;
      this.orderEntryPages = orderEntryPages;
      this.orderEntryScreenState = orderEntryScreenState;
      this.tagDiscountFormatter = tagDiscountFormatter;
      this.shortMoneyFormatter = shortMoneyFormatter;
      this.settings = settings;
      this.transactionInteractionsLogger = transactionInteractionsLogger;
      this.employeePermissionEnforcer = employeePermissionEnforcer;
      this.itemSettings = itemSettings;
      this.res = res;
      this.redeemRewardsFlow = redeemRewardsFlow;
      this.favoritesTileItemSelectionEvents = favoritesTileItemSelectionEvents;
      this.tutorialCore = tutorialCore;
      this.giftCardActivationFlow = giftCardActivationFlow;
      this.checkoutAppletAnalytics = checkoutAppletAnalytics;
    }

    @Override protected void onEnterScope(final MortarScope scope) {
      // The screen must be set before loading starts, because the load task reads screen.pageId.
      screen = RegisterTreeKey.get(scope);
      // Both bus subscriptions are disposed when the scope exits, so no refreshes run after the
      // screen is gone.
      MortarScopes.disposeOnExit(scope,
          badBus.events(OrderEntryEvents.CartChanged.class)
              .subscribe(changed -> onCartChanged()));
      MortarScopes.disposeOnExit(scope,
          badBus.events(CatalogUpdateEvent.class)
              .subscribe(this::onCatalogUpdate));
      // Catalog events that arrive before this first load finishes are ignored by onCatalogUpdate
      // because model is still null.
      loadTilesInBackground();
    }

    private void loadTilesInBackground() {
      // Each call starts a new task, and every completed load replaces model and placeholderCounts
      // in onTilesLoaded.
      cogsProvider.get().execute(loadTiles(), onTilesLoaded());
    }

    void onItemClicked(View flySourceView, CatalogItem item) {
      // Item taps count only in sale mode; in edit mode the same tiles are dragged or deleted
      // instead.
      if (!inSaleMode()) {
        return;
      }
      // The interaction log is started before the entry handler runs, so the logger records the
      // tap from the start.
      transactionInteractionsLogger.start(RegisterViewName.SELLER_FLOW_FAVORITE_PAGE);
      entryHandler.itemClicked(flySourceView, item.getId(), item.getItemType());
      checkoutAppletAnalytics.tapItemInPage(
          LibraryListElementType.ItemType.Item.INSTANCE,
          analyticsSourcePageId(),
          item.getId());
    }

    void onDiscountClicked(View sourceView, CatalogDiscount discount) {
      if (!inSaleMode()) {
        return;
      }
      transactionInteractionsLogger.start(RegisterViewName.SELLER_FLOW_FAVORITE_PAGE);
      entryHandler.discountClicked(sourceView, discount.getId(), false);
      checkoutAppletAnalytics.tapItemInPage(
          LibraryListElementType.ItemType.Discount.INSTANCE,
          analyticsSourcePageId(),
          discount.getId());
    }

    private void onCartChanged() {
      // No view means nothing to update, and no model means there are no tiles yet; both cases are
      // skipped.
      if (hasView() && model != null) {
        updateEnabledState(getView());
      }
    }

    @SuppressWarnings("WeakerAccess") void onCatalogUpdate(CatalogUpdateEvent event) {
      // Not initialized yet, so we'll ignore this.
      if (model == null) {
        return;
      }

      // Decides whether this page must reload. A multi-batch event always reloads. A single batch
      // reloads only if it has one of the listed types and one of its objects touches this page.
      boolean shouldRefresh = false;

      if (event == CatalogUpdateEvent.MultipleBatches.INSTANCE) {
        shouldRefresh = true;
      } else if (event.hasOneOf(CatalogModelObjectType.PLACEHOLDER, CatalogModelObjectType.DISCOUNT,
          CatalogModelObjectType.ITEM, CatalogModelObjectType.ITEM_IMAGE,
          CatalogModelObjectType.CATEGORY, CatalogModelObjectType.ITEM_PAGE_MEMBERSHIP)
          && event instanceof CatalogUpdateEvent.Batch) {
        CatalogUpdateEvent.Batch batch = (CatalogUpdateEvent.Batch) event;

        // Updated and deleted objects are checked the same way, since either kind can change what
        // the page shows.
        List<CatalogModelObject> updated = new ArrayList<>();
        updated.addAll(batch.getUpdated());
        updated.addAll(batch.getDeleted());
        for (CatalogModelObject object : updated) {
          String objectId = object.getId();
          switch (object.getModelObjectType()) {
            case DISCOUNT:
            case ITEM:
            case CATEGORY:
            case PLACEHOLDER:
              // A changed item/category/discount/placeholder associated with this page.
              if (model.objectIds.contains(objectId)) {
                shouldRefresh = true;
              }
              break;
            case ITEM_PAGE_MEMBERSHIP:
              if (object instanceof CatalogObject) {
                CatalogItemPageMembership membership = (CatalogItemPageMembership) object;
                // The page-id check catches a membership newly placed on this page. The tileIds
                // check catches memberships already here, for example ones moved elsewhere or
                // deleted.
                if ((membership.hasObjectExtension() && membership.getPageId()
                    .equals(screen.pageId)) || model.tileIds.contains(objectId)) {
                  // Either this is a new item on this page, or this item was already on this page.
                  shouldRefresh = true;
                }
              }
              break;
            case ITEM_IMAGE:
              // imagesById holds the images of the items on this page, so a change to one of them
              // alters a tile.
              if (model.imagesById.containsKey(objectId)) {
                // This is an image for an item on this tile.
                shouldRefresh = true;
              }
              break;
            default:
              break;
          }
          // One match is enough to reload, so the scan stops early.
          if (shouldRefresh) {
            break;
          }
        }
      }

      if (shouldRefresh) {
        Timber.tag("FavoritePageScreen").d("Refreshing page %s", screen.pageId);
        // The reload runs the same task as the first load and rebuilds the whole grid when it
        // finishes.
        loadTilesInBackground();
      }
    }

    // Loads the page tiles and the placeholder counts together.
    private CatalogTask<PlaceholderCounts> loadTiles() {
      // Runs against the local catalog, so the tiles and the placeholder counts come from one read
      // and reach onTilesLoaded as one result.
      return local -> {
        PageTiles pageTiles = local.findPageTiles(screen.pageId);
        return PlaceholderCounts.from(settings, local, res, pageTiles);
      };
    }

    private CatalogCallback<PlaceholderCounts> onTilesLoaded() {
      return result -> {
        // model is taken from the counts object, so the two always match. With no view attached,
        // onLoad shows the model later.
        placeholderCounts = result.get();
        model = placeholderCounts.getPageTiles();
        if (hasView()) {
          showModelLoaded(getView());
        }
      };
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);
      FavoritePageView view = getView();
      // Covers a model that finished loading before the view was attached; otherwise onTilesLoaded
      // draws it when it arrives.
      if (model != null) {
        showModelLoaded(view);
      }
      Rx2Views.disposeOnDetach(view,
          () -> orderEntryScreenState.interactionMode().subscribe(mode -> {
            // Mode changes animate only on the page currently shown; other pages switch without
            // animation.
            updateMode(view, mode, orderEntryPages.getCurrentPage().equals(screen.orderEntryPageKey));
            updateEnabledState(view);
          }));
    }

    private void updateEnabledState(FavoritePageView view) {
      if (model == null) return;
      // Uses the same bounds checks as showModelLoaded, so every cell index it passes matches a
      // view built there. Tiles outside the current grid are skipped.
      for (Tile tile : model.tiles) {
        CatalogItemPageMembership pageMembership = tile.pageMembership;
        CatalogModelObject<?> object = tile.object;
        int rowIndex = pageMembership.getRowIndex(columnCount);
        int columnIndex = pageMembership.getColumnIndex(columnCount);
        if (columnIndex < 0 || columnIndex >= columnCount) {
          continue;
        }
        if (rowIndex < 0 || rowIndex >= rowCount) {
          continue;
        }
        boolean isEntryEnabled =
            entryHandler.isEntryEnabled(object.getModelObjectType(), object.getId());
        view.updateChildEnabled(columnIndex, rowIndex, isEntryEnabled);
      }
    }

    private void showModelLoaded(FavoritePageView view) {
      view.setTextTile(itemSettings.isTextTileMode());
      if (itemSettings.isTextTileMode()) {
        // Text tiles use 3 columns by 9 rows (27 cells). Image tiles use 5 by 5 (25 cells).
        columnCount = 3;
        rowCount = 9;
      } else {
        columnCount = 5;
        rowCount = 5;
      }
      int viewCount = columnCount * rowCount;
      // One slot per cell, filled by position. Two tiles that map to the same cell leave only the
      // later one in the slot.
      View[] views = new View[viewCount];
      // Iterate over all the tiles in the grid, and create their views
      for (Tile tile : model.tiles) {
        CatalogItemPageMembership pageMembership = tile.pageMembership;
        // A tile whose row or column falls outside the current grid size gets no view and is left
        // out.
        CatalogModelObject object = tile.object;

        int rowIndex = pageMembership.getRowIndex(columnCount);
        int columnIndex = pageMembership.getColumnIndex(columnCount);

        if (columnIndex < 0 || columnIndex >= columnCount) {
          continue;
        }
        if (rowIndex < 0 || rowIndex >= rowCount) {
          continue;
        }

        View tileView;
        switch (object.getModelObjectType()) {
          case DISCOUNT:
            CatalogDiscount discount = (CatalogDiscount) object;
            tileView = view.createDiscountView(discount,
                tagDiscountFormatter.format(discount));
            break;
          case ITEM:
            CatalogItem item = (CatalogItem) object;
            // Items of a type not in the supported list are shown as unknown tiles rather than
            // sellable ones.
            if (settings.supportedCatalogItemTypesExcluding()
                .contains(item.getItemType())) {
              String imageUrl = null;
              // The URL stays null when the item has no image or its image was not loaded with the
              // page.
              if (item.hasImage()) {
                CatalogItemImage itemImage = model.imagesById.get(item.getImageId());
                if (itemImage != null) {
                  imageUrl = itemImage.getUrl();
                }
              }
              tileView = view.createItemView(item, imageUrl,
                  shortMoneyFormatter.format(tile.price).toString());
              // Only sellable item tiles get this coordinate tag.
              tileView.setTag(buildGridTileTag(columnIndex, rowIndex, pageMembership.getPageId()));
            } else {
              tileView = view.createUnknownView();
            }
            break;
          case CATEGORY:
            CatalogModelCategory category = (CatalogModelCategory) object;
            tileView = view.createMenuCategoryView(category);
            break;

          case PLACEHOLDER:
            CatalogPlaceholder placeholder = (CatalogPlaceholder) object;
            switch (placeholder.getPlaceholderType()) {
              case ALL_ITEMS:
                tileView = view.createAllItemsView(
                    placeholderCounts.getItemCountString(Placeholder.PlaceholderType.ALL_ITEMS));
                break;
              case GIFT_CARDS_CATEGORY:
                tileView = view.createAllGiftCardsView();
                break;
              case DISCOUNTS_CATEGORY:
                tileView = view.createAllDiscountsView(placeholderCounts.getItemCountString(
                    Placeholder.PlaceholderType.DISCOUNTS_CATEGORY));
                break;
              case REWARDS_FINDER:
                // The rewards search tile appears only when the account can use rewards; otherwise
                // the cell shows an unknown view.
                if (settings.canUseRewards()) {
                  tileView = view.createRewardsSearchView();
                } else {
                  tileView = view.createUnknownView();
                }
                break;
              default:
                tileView = view.createUnknownView();
            }
            break;
          default:
            tileView = view.createUnknownView();
        }
        // The cell index comes from coordinatesToPosition with the same columnCount used to read
        // the coordinates.
        views[CatalogItemPageMembership.coordinatesToPosition(columnIndex, rowIndex, columnCount)] =
            tileView;
      }

      // Fill any gaps in the grid
      for (int i = 0; i < viewCount; i++) {
        if (views[i] == null) {
          views[i] = view.createEmptyView();
          views[i].setTag(com.squareup.orderentry.applet.R.id.favorite_grid_empty_tile);
        }
      }

      view.setViews(rowCount, columnCount, views);

      // Enabled state and mode are set only after the views exist, and without animation because
      // this is a fresh build.
      updateEnabledState(view);
      updateMode(view, orderEntryScreenState.getInteractionMode(), false);
      // Tells the tutorial the grid is ready; requestLayoutsForTutorial then lays the tiles out
      // again.
      tutorialCore.post("Favorites Grid Tiles Loaded");
      view.requestLayoutsForTutorial();
    }

    void onAllItemsClicked() {
      // Like the item tap, this navigation happens only in sale mode; analytics gets a null id
      // because this tile is not a catalog object.
      if (inSaleMode()) {
        flow.set(ItemListScreen.allItems());
        checkoutAppletAnalytics.tapItemInPage(
            LibraryListElementType.LibraryType.AllItems.INSTANCE,
            analyticsSourcePageId(),
            null);
      }
    }

    void onCategoryClicked(CatalogModelCategory category) {
      if (inSaleMode()) {
        // Opens the item list filtered to this category, passing its id and name.
        flow.set(ItemListScreen.category(category.getId(), category.getName()));
        checkoutAppletAnalytics.tapItemInPage(
            LibraryListElementType.ItemType.Category.INSTANCE,
            analyticsSourcePageId(),
            category.getId());
      }
    }

    void onAllDiscountsClicked() {
      if (inSaleMode()) {
        flow.set(ItemListScreen.allDiscounts());
        checkoutAppletAnalytics.tapItemInPage(
            LibraryListElementType.LibraryType.AllDiscounts.INSTANCE,
            analyticsSourcePageId(),
            null);
      }
    }

    void onAllGiftCardsClicked() {
      if (inSaleMode()) {
        // Goes to the gift card activation screen supplied by that flow.
        flow.set(giftCardActivationFlow.activationScreen());
        checkoutAppletAnalytics.tapItemInPage(
            LibraryListElementType.LibraryType.AllGiftCards.INSTANCE,
            analyticsSourcePageId(),
            null);
      }
    }

    void onRewardsSearchCardClicked() {
      if (inSaleMode()) {
        // Goes to the first screen of the rewards redemption flow.
        flow.set(redeemRewardsFlow.getFirstScreen());
        checkoutAppletAnalytics.tapItemInPage(
            LibraryListElementType.LibraryType.RedeemRewards.INSTANCE,
            analyticsSourcePageId(),
            null);
      }
    }

    boolean canGoToEditMode() {
      // Editing can start only from sale mode.
      return inSaleMode();
    }

    void startEditing() {
      // Edit mode starts only if the employee is granted EDIT_ITEMS. Without access, success is
      // not called and the mode stays as it was.
      employeePermissionEnforcer.runWhenAccessGranted(Permission.EDIT_ITEMS,
          new EmployeePermissionEnforcer.When() {
            @Override public void success() {
              orderEntryScreenState.startEditing();
            }
          });
    }

    void endItemDrag() {
      // Only posts a tutorial event; the move itself is done in moveTile.
      tutorialCore.post("Favorites Grid Drag and Drop Item");
    }

    boolean inSaleMode() {
      return orderEntryScreenState.getInteractionMode()
          == LegacyOrderEntryScreenState.InteractionMode.SALE;
    }

    boolean canDragTiles() {
      return orderEntryScreenState.getInteractionMode()
          == LegacyOrderEntryScreenState.InteractionMode.EDIT;
    }

    void onEmptyViewClicked(int x, int y) {
      // Empty tiles are clickable only in edit mode, so a click in any other mode throws and
      // reports the coordinates.
      if (orderEntryScreenState.getInteractionMode() != LegacyOrderEntryScreenState.InteractionMode.EDIT) {
        throw new IllegalStateException(
            "Should only be able to click in edit mode: x=" + x + ", y=" + y);
      }
      // This local screen is read from the view's context path rather than from the field set on
      // scope entry.
      FavoritePageScreen screen =
          Path.get(getView().getContext());
      FavoritesTileItemSelectionEvents.TilePosition position =
          new FavoritesTileItemSelectionEvents.TilePosition(screen.pageId,
              new Point(x, y), columnCount);
      // Records the chosen empty cell, with the page id and current column count, before going to
      // the list used to pick what fills it.
      favoritesTileItemSelectionEvents.selectTile(position);
      tutorialCore.post("Favorites Grid Empty Tile Selected", buildGridTileTag(x, y,
          position.pageId()));
      flow.set(ItemListScreen.createTile(screen.pageId, x, y));
    }

    void onDeleteTile(int x, int y) {
      CatalogItemPageMembership tileToDelete = null;
      // Finds the tile at column x and row y with a linear scan using the current column count. If
      // none is there the call does nothing.
      for (Tile tile : model.tiles) {
        if (tile.pageMembership.getColumnIndex(columnCount) == x
            && tile.pageMembership.getRowIndex(columnCount) == y) {
          tileToDelete = tile.pageMembership;
          break;
        }
      }
      if (tileToDelete == null) return;
      Cogs cogs = cogsProvider.get();
      // Deletes the tile's page membership and then syncs the catalog when the write finishes.
      cogs.execute(CogsTasks.write().delete(tileToDelete),
          CatalogTasks.syncWhenFinished(cogs));
    }

    @SuppressWarnings("WeakerAccess") void moveTile(int fromX, int fromY, int toX, int toY) {
      CatalogItemPageMembership tileToMove = null;
      // Uses the same coordinate scan as onDeleteTile, but a missing source tile throws instead of
      // being ignored.
      for (Tile tile : model.tiles) {
        if (tile.pageMembership.getColumnIndex(columnCount) == fromX
            && tile.pageMembership.getRowIndex(columnCount) == fromY) {
          tileToMove = tile.pageMembership;
          break;
        }
      }
      if (tileToMove == null) {
        throw new IllegalStateException("No tile to move at x:" + fromX + ", y" + fromY);
      }
      // The new membership clears row and column and sets only a position computed with the
      // current column count, so the target cell is stored in position form.
      final CatalogItemPageMembership newPositionTile =
          tileToMove.copy(tileToMove.object()
              .newBuilder()
              .row(null)
              .column(null)
              .position(CatalogItemPageMembership.coordinatesToPosition(toX, toY, columnCount))
              .build());

      Cogs cogs = cogsProvider.get();
      // The updated membership is written and then synced, like a delete.
      cogs.execute(CogsTasks.write().update(newPositionTile),
          CatalogTasks.syncWhenFinished(cogs));
    }

    private void updateMode(FavoritePageView view,
        LegacyOrderEntryScreenState.InteractionMode mode, boolean animate) {
      // Any mode other than EDIT shows the sale layout.
      if (mode == LegacyOrderEntryScreenState.InteractionMode.EDIT) {
        view.showEditMode();
      } else {
        view.showSaleMode(animate);
      }
    }

    private SourcePageIdentifier analyticsSourcePageId() {
      int pageIndex;
      // FAV1 through FAV7 map to indexes 0 to 6; any other key gives -1.
      switch (screen.orderEntryPageKey) {
        case FAV1:
          pageIndex = 0;
          break;
        case FAV2:
          pageIndex = 1;
          break;
        case FAV3:
          pageIndex = 2;
          break;
        case FAV4:
          pageIndex = 3;
          break;
        case FAV5:
          pageIndex = 4;
          break;
        case FAV6:
          pageIndex = 5;
          break;
        case FAV7:
          pageIndex = 6;
          break;
        default:
          pageIndex = -1;
          break;
      }

      boolean isEditMode = orderEntryScreenState.getInteractionMode()
          == LegacyOrderEntryScreenState.InteractionMode.EDIT;

      // Combines the page index, the total page count and whether edit mode is active.
      return new SourcePageIdentifier.FromFavorites(pageIndex, screen.pageCount, isEditMode);
    }
    private static String buildGridTileTag(int xPos,
        int yPos,
        String pageId) {
      // For example x=2, y=1 and page id "p" give "FAVORITE GRID TILE: 2,1,p".
      return Phrase.from(FAVORITES_GRID_TILE_TAG).put("x", xPos)
          .put("y", yPos)
          .put("page_id", pageId)
          .format()
          .toString();
    }
  }
}
