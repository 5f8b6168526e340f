/*
 * Keeps one variation's StockCountCell in step with the inventory editing state. Each
 * EditInventoryState passed to accept is turned into a StockCountState by getStockCountState. That
 * method also refreshes the sold-out and tracking flags from the item's variation and, for a
 * nested cell, converts the stock of the variation it is stocked by. accept then picks a display
 * by state type: loading, reload on error, sold out, a stock count, or a disallowed message. Each
 * clickable display gets a debounced handler that reloads counts, opens the disallow dialog, or
 * reports the current values to CellClickedCallback.
 */
package com.squareup.ui.items;

import com.squareup.debounce.Debouncers;
import com.squareup.inventory.EditInventoryState;
import com.squareup.inventory.EditInventoryStateController;
import com.squareup.protos.common.Money;
import com.squareup.quantity.PerUnitFormatter;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.shared.catalog.engines.ItemStockConversionEngine;
import com.squareup.shared.catalog.models.CatalogItemVariation;
import com.squareup.ui.inventory.StockCountState;
import com.squareup.ui.inventory.StockCountStateKt;
import com.squareup.ui.items.widgets.StockCountCell;
import com.squareup.util.Res;
import com.squareup.util.Strings;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.Locale;
import java.util.Map;

import javax.inject.Provider;

import org.threeten.bp.Instant;

/**
 * Updates a StockCountCell for one variation from the current EditInventoryState.
 */
public class StockCountCellAction implements Consumer<EditInventoryState> {

  /**
   * Receives the values shown when the cell is tapped. For a sold-out cell, stockCount and
   * unitCost are null and hasServerStockCount is false.
   */
  interface CellClickedCallback {
    void viewStockCountFieldClicked(
        boolean isSoldOut,
        Instant soldOutExpirationTime,
        boolean isInventoryTracked,
        boolean hasServerStockCount,
        BigDecimal stockCount,
        Money unitCost);
  }

  private final String variationId;
  private final EditItemState editItemState;
  private final StockCountCell stockCountCell;
  private final EditItemScopeRunner scopeRunner;
  private final EditInventoryStateController editInventoryStateController;
  private final CellClickedCallback cellClickedCallback;
  private final Res res;
  /**
   * A variation without a merchant catalog token is treated as new when the state is compiled.
   */
  private final boolean isNewVariation;
  private final int precision;
  private final String unitAbbreviation;
  private final boolean isNestedVariationCell;
  /**
   * These three start from the constructor and are replaced in getStockCountState whenever the
   * item data holds this variation, so click handlers made afterwards use the newer values.
   */
  private boolean isSoldOut;
  private Instant soldOutExpirationTime;
  private boolean isInventoryTracked;
  private final Provider<Locale> localeProvider;
  private final ItemStockConversionEngine itemStockConversionEngine;
  private final PerUnitFormatter perUnitFormatter;
  private final AccountStatusSettings settings;

  StockCountCellAction(
      String variationId,
      String variationMerchantCatalogToken,
      EditItemState editItemState,
      StockCountCell stockCountCell,
      EditItemScopeRunner scopeRunner,
      EditInventoryStateController editInventoryStateController,
      CellClickedCallback cellClickedCallback,
      Res res,
      Provider<Locale> localeProvider,
      int precision,
      ItemStockConversionEngine itemStockConversionEngine,
      String unitAbbreviation,
      PerUnitFormatter perUnitFormatter,
      boolean isNestedVariationCell,
      boolean isSoldOut,
      Instant soldOutExpirationTime,
      boolean isInventoryTracked,
      AccountStatusSettings settings) {
    this.variationId = variationId;
    this.editItemState = editItemState;
    this.stockCountCell = stockCountCell;
    this.scopeRunner = scopeRunner;
    this.editInventoryStateController = editInventoryStateController;
    this.cellClickedCallback = cellClickedCallback;
    this.res = res;
    // Only a null token makes the variation new; an empty string does not.
    this.isNewVariation = variationMerchantCatalogToken == null;
    this.precision = precision;
    this.localeProvider = localeProvider;
    this.itemStockConversionEngine = itemStockConversionEngine;
    this.unitAbbreviation = unitAbbreviation;
    this.perUnitFormatter = perUnitFormatter;
    this.isNestedVariationCell = isNestedVariationCell;
    this.isSoldOut = isSoldOut;
    this.soldOutExpirationTime = soldOutExpirationTime;
    this.isInventoryTracked = isInventoryTracked;
    this.settings = settings;
  }

  /**
   * Any state type other than Loading, Loaded or Disallow ends in an IllegalStateException rather
   * than leaving the cell unchanged.
   */
  @Override public void accept(EditInventoryState editInventoryState) {
    StockCountState stockCountState = getStockCountState(editInventoryState);

    if (stockCountState instanceof StockCountState.Loading) {
      stockCountCell.showLoadingStockCount();
    } else if (stockCountState instanceof StockCountState.Loaded) {
      showStockStatus((StockCountState.Loaded) stockCountState, editInventoryState);
    } else if (stockCountState instanceof StockCountState.Disallow) {
      showDisallowInventoryApi((StockCountState.Disallow) stockCountState);
    } else {
      throw new IllegalStateException("Illegal StockCountState: " + stockCountState);
    }
  }

  private void showStockStatus(StockCountState.Loaded stockCountState,
      EditInventoryState editInventoryState) {
    // Computed before the branch, though only the plain stock-count display passes it on.
    boolean hasServerStockCount =
        editInventoryState.hasServerStockCountForVariation(variationId);
    // Error and SoldOut are tested before the fallback, so any other Loaded state goes to the
    // plain stock-count display.
    if (stockCountState instanceof StockCountState.Loaded.Error) {
      showReloadStockCount((StockCountState.Loaded.Error) stockCountState);
    } else if (stockCountState instanceof StockCountState.Loaded.SoldOut) {
      showViewStockCountSoldOut((StockCountState.Loaded.SoldOut) stockCountState);
    } else {
      showViewStockCount(stockCountState, hasServerStockCount);
    }
  }

  private void showReloadStockCount(StockCountState.Loaded.Error stockCountState) {
    if (isNestedVariationCell) {
      // Don't show anything instead of a reload button.
      stockCountCell.hideStockCountField();
    } else {
      // Tapping reloads stock counts for every variation of the item, not only this one, using the
      // item's token-to-id map.
      stockCountCell.showViewStockCountField(stockCountState.getLabel(),
          /* stockCountNonPositive= */ false,
          Debouncers.debounce(__ -> editInventoryStateController.loadInventoryStockCountsData(
              editItemState.isNewItem,
              editItemState.getItemData().getVariationIdsByMerchantCatalogTokens()
          )));
    }
  }

  private void showViewStockCountSoldOut(StockCountState.Loaded.SoldOut stockCountState) {
    // The reported sold-out flag is always true here, whatever isSoldOut holds, and no stock
    // figures are passed.
    stockCountCell.showViewStockCountSoldOutField(
        Debouncers.debounce(__ -> cellClickedCallback.viewStockCountFieldClicked(
            /* isSoldOut= */ true,
            soldOutExpirationTime,
            isInventoryTracked,
            /* hasServerStockCount= */ false,
            /* stockCount= */ null,
            /* unitCost= */ null)),
        /* hasExpirationTime= */ stockCountState.getHasExpirationTime()
    );
  }

  private void showViewStockCount(StockCountState.Loaded stockCountState,
      boolean hasServerStockCount) {
    // These stay null and false unless the state is HasStock, so other Loaded states report no
    // count or cost on click.
    BigDecimal stockCount = null;
    Money unitCost = null;
    boolean stockCountNonPositive = false;

    if (stockCountState instanceof StockCountState.Loaded.HasStock) {
      StockCountState.Loaded.HasStock hasStock = (StockCountState.Loaded.HasStock) stockCountState;
      stockCount = hasStock.getCurrentStockCount();
      unitCost = hasStock.getCurrentUnitCost();
      stockCountNonPositive = hasStock.isCurrentStockCountNonPositive();
    }

    // Copies that the lambda below can capture, since the variables above are reassigned.
    BigDecimal finalStockCount = stockCount;
    Money finalUnitCost = unitCost;

    stockCountCell.showViewStockCountField(
        stockCountState.getLabel(),
        /* stockCountNonPositive= */stockCountNonPositive,
        Debouncers.debounce(__ -> cellClickedCallback.viewStockCountFieldClicked(
            isSoldOut,
            soldOutExpirationTime,
            isInventoryTracked,
            hasServerStockCount,
            finalStockCount,
            finalUnitCost
        )));
  }

  /**
   * Reads this variation's own count first. For a nested cell, that count is replaced by a share
   * converted from the stock-by variation's count, when that count exists.
   */
  private StockCountState getStockCountState(EditInventoryState editInventoryState) {
    BigDecimal stockCount =
        editInventoryState.getCurrentStockCountForVariation(variationId);

    if (isNestedVariationCell) {
      // A nested variation cell shows the stock of the variation it is stocked by,
      // converted into this variation's count.
      CatalogItemVariation stockByVariation =
          itemStockConversionEngine.stockByVariationForSellByVariationId(variationId);
      BigDecimal stockAtCount =
          editInventoryState.getCurrentStockCountForVariation(stockByVariation.getId());

      // If the stock-by variation has no count, the nested cell keeps this variation's own count.
      if (stockAtCount != null) {
        Map<String, BigDecimal> nestedVariationsStockCount =
            itemStockConversionEngine.stockCountsBySellByVariationIds(
                stockByVariation.getId(),
                stockAtCount);
        // Null when the conversion map has no entry for this variation.
        stockCount = nestedVariationsStockCount.get(variationId);
      }
    }

    Money unitCost = editInventoryState.getCurrentUnitCostForVariation(variationId);

    CatalogItemVariation.Builder variation =
        editItemState.getItemData().getVariationById(variationId);
    // When the item data no longer has this variation, the flags from the constructor or an
    // earlier call are kept.
    if (variation != null) {
      CatalogItemVariation catalogVariation = variation.build();
      isSoldOut = catalogVariation.isSoldOut();
      soldOutExpirationTime =
          getSoldOutExpirationInstant(catalogVariation.getSoldOutExpirationTime());
      isInventoryTracked = catalogVariation.isInventoryTracked();
    }

    // The expiration counts only through its presence; the instant itself is used only in the
    // click callbacks.
    boolean hasExpirationTime = soldOutExpirationTime != null;
    return StockCountStateKt.compileStockCountState(
        editInventoryState.getInventoryStockCountsLoadStatus(),
        stockCount,
        unitCost,
        isSoldOut,
        hasExpirationTime,
        isNewVariation,
        precision,
        unitAbbreviation,
        res,
        localeProvider,
        settings);
  }

  /**
   * Nested cells hide the field; other cells show the disallow label, and tapping it opens the
   * dialog through the scope runner.
   */
  private void showDisallowInventoryApi(StockCountState.Disallow stockCountState) {
    if (isNestedVariationCell) {
      // Don't show anything in a nested variation cell.
      stockCountCell.hideStockCountField();
    } else {
      stockCountCell.showViewStockCountField(stockCountState.getLabel(),
          /* stockCountNonPositive= */ false, Debouncers.debounce(
              __ -> scopeRunner.goToDisallowInventoryApiDialog()));
    }
  }

  /**
   * Null or empty text gives null. Anything else must be an ISO-8601 instant such as
   * 2000-01-01T00:00:00Z, or Instant.parse throws DateTimeParseException.
   */
  private Instant getSoldOutExpirationInstant(String soldOutExpirationTime) {
    if (!Strings.isEmpty(soldOutExpirationTime)) {
      return Instant.parse(soldOutExpirationTime);
    }

    return null;
  }
}
