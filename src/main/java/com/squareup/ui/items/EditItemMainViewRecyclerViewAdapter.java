/*
 * Supplies the rows of the edit-item recycler view: two static rows at the top, one row per
 * variation, and one static row at the bottom. updateScreenData chooses which variations fill the
 * middle. onCreateViewHolder and onBindViewHolder then pick service or item layouts from the same
 * screen data, and the ViewHolder fills each row. An item variation row is a container rebuilt on
 * every bind: one stock-by row plus nested sell-by rows when there are several. Subscriptions made
 * while binding go into the holder's composite, which is cleared on rebind and also kept in an
 * adapter-wide composite disposed on detach. Reordering is forwarded to the presenter.
 */
package com.squareup.ui.items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.debounce.Debouncers;
import com.squareup.edititem.R;
import com.squareup.marketfont.MarketFont;
import com.squareup.protos.common.Money;
import com.squareup.quantity.ItemQuantities;
import com.squareup.quantity.PerUnitFormatter;
import com.squareup.quantity.UnitDisplayData;
import com.squareup.shared.catalog.connectv2.models.CatalogMeasurementUnit;
import com.squareup.shared.catalog.models.CatalogItemVariation;
import com.squareup.text.durationformatter.DurationFormatter;
import com.squareup.ui.items.widgets.DraggableItemVariationRow;
import com.squareup.ui.items.widgets.DraggableServiceVariationRow;
import com.squareup.ui.items.widgets.DraggableVariationContainerRow;
import com.squareup.ui.items.widgets.ItemVariationRowConfiguration;
import com.squareup.util.Res;
import com.squareup.util.Strings;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Collections;
import java.util.List;

import org.threeten.bp.Duration;

public class EditItemMainViewRecyclerViewAdapter
    extends LegacyReorderableRecyclerViewAdapter<EditItemMainViewRecyclerViewAdapter.ViewHolder,
    CatalogItemVariation> {

  /**
   * These constants double as positions: getItemViewType returns position 0 or 1 as its own type,
   * so TOP_STATIC_ROW and SINGLE_VARIATION_ROW must stay 0 and 1.
   */
  private static final int TOP_STATIC_ROW = 0;
  private static final int SINGLE_VARIATION_ROW = 1;

  /** Variation Rows */
  private static final int VARIATION_ROW = 2;

  private static final int BOTTOM_STATIC_ROW = 3;
  /**
   * Receives each holder's composite on every bind and is disposed once, when the adapter leaves
   * the recycler view.
   */
  private final CompositeDisposable allDisposablesOnRecyclerView = new CompositeDisposable();
  private final PerUnitFormatter moneyFormatter;
  private final EditItemMainPresenter presenter;
  private final Res res;
  private final DurationFormatter durationFormatter;

  /**
   * Also read by onCreateViewHolder and onBindViewHolder to choose service or item layouts, so
   * updateScreenData must run before the adapter is attached.
   */
  private EditItemMainPresenter.EditItemMainScreenData screenData;

  public EditItemMainViewRecyclerViewAdapter(PerUnitFormatter moneyFormatter,
      EditItemMainPresenter presenter,
      Res res,
      DurationFormatter durationFormatter) {
    this.moneyFormatter = moneyFormatter;
    this.presenter = presenter;
    this.res = res;
    this.durationFormatter = durationFormatter;
  }

  /**
   * For example, with shouldShowInlineVariation true the list is empty, so only the two top rows
   * and the bottom row remain; otherwise there is one middle row per stock-by variation.
   */
  void updateScreenData(EditItemMainPresenter.EditItemMainScreenData screenData) {
    this.screenData = screenData;
    final List<CatalogItemVariation> variations;
    if (!screenData.shouldShowInlineVariation) {
      variations = screenData.stockByVariations;
    } else {
      variations = Collections.emptyList();
    }
    // list is the base class field that the variation rows and the stable ids index into.
    list = variations;
  }

  /**
   * Example: if getItemCount() is 6, positions 0 and 1 return themselves, position 5 is the bottom
   * row, and positions 2 to 4 are variation rows.
   */
  @Override public int getItemViewType(int position) {
    if (position < getStaticTopRowsCount()) {
      return position;
    }
    if (position == getItemCount() - 1) {
      return BOTTOM_STATIC_ROW;
    }
    return VARIATION_ROW;
  }

  /**
   * The index counts into list, not into adapter positions, and the id is the hash code of the
   * variation's id string.
   */
  @Override public long getStableIdForIndex(int index) {
    return list.get(index).getId().hashCode();
  }

  @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View row;
    switch (viewType) {
      case TOP_STATIC_ROW:
        row = inflater.inflate(R.layout.edit_item_main_view_static_top, parent, false);
        break;
      case SINGLE_VARIATION_ROW:
        // The layout depends on screenData.isService at creation time, and the bind methods cast
        // the row to that mode's class.
        if (screenData.isService) {
          row = inflater.inflate(
              R.layout.edit_service_main_view_single_variation_static_row, parent, false);
        } else {
          row = inflater.inflate(
              R.layout.edit_item_main_view_single_variation_static_row, parent, false);
        }
        break;
      case VARIATION_ROW:
        if (screenData.isService) {
          row = inflater.inflate(R.layout.draggable_service_variation_row, parent, false);
        } else {
          // Create a layout to contain the row, we can put nested rows in this layout.
          DraggableVariationContainerRow variationContainerRow =
              new DraggableVariationContainerRow(parent.getContext(), null);
          variationContainerRow.setOrientation(LinearLayout.VERTICAL);
          variationContainerRow.setLayoutParams(
              new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                  ViewGroup.LayoutParams.WRAP_CONTENT));
          row = variationContainerRow;
        }
        break;
      case BOTTOM_STATIC_ROW:
        row = inflater.inflate(R.layout.edit_item_main_view_static_bottom, parent, false);
        break;
      default:
        throw new IllegalArgumentException("viewType not supported");
    }
    return new ViewHolder(row, moneyFormatter, presenter, res, durationFormatter);
  }

  @Override public void onBindViewHolder(ViewHolder holder, int position) {
    // Disposes the subscriptions from this recycled holder's previous binding before the new ones
    // are added.
    holder.disposablesOnViewHolder.clear();
    switch (holder.getItemViewType()) {
      case TOP_STATIC_ROW:
        holder.bindStaticTopRowContent(screenData);
        break;
      case SINGLE_VARIATION_ROW:
        holder.bindSingleVariationRowContent(screenData);
        break;
      case VARIATION_ROW:
        CatalogItemVariation variation = getItemAtPosition(position);
        // Example: position 2 gives variationIndex 0, the first variation, which is the only one
        // that gets a visible top divider.
        int variationIndex = position - getStaticTopRowsCount();
        if (screenData.isService) {
          holder.bindServiceVariation(variation, variationIndex, screenData);
        } else {
          holder.bindItemVariation(variation, variationIndex, screenData);
        }
        // A rebound row for the variation being dragged stays invisible and becomes the tracked
        // dragging view. Every other row is made visible again, since a recycled holder may have
        // been hidden before.
        if (draggingRowId == getStableIdForIndex(variationIndex)) {
          draggingRowView = holder.row;
          holder.row.setVisibility(View.INVISIBLE);
        } else {
          holder.row.setVisibility(View.VISIBLE);
        }
        break;
      case BOTTOM_STATIC_ROW:
        holder.bindStaticBottomRowContent(screenData);
        break;
      default:
        throw new IllegalArgumentException("viewType not supported");
    }
    // The adapter-wide composite keeps a reference to each holder's composite, so a detach
    // disposes the rows that are still bound.
    allDisposablesOnRecyclerView.add(holder.disposablesOnViewHolder);
  }

  @Override public void reorderItems(int originalPosition, int newPosition) {
    // The base class moves the entry in list first, and then the presenter is told the same two
    // positions.
    super.reorderItems(originalPosition, newPosition);
    presenter.variationOrderChanged(originalPosition, newPosition);
  }

  /**
   * Must agree with getItemViewType: the top and single-variation rows.
   */
  @Override public int getStaticTopRowsCount() {
    return 2;
  }

  /**
   * The single bottom row, which getItemViewType assigns to the last position.
   */
  @Override public int getStaticBottomRowsCount() {
    return 1;
  }

  @Override public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
    // Disposing instead of clearing leaves the composite disposed, so any holder composite added
    // by a later bind is disposed at once.
    allDisposablesOnRecyclerView.dispose();
  }

  /**
   * Wraps one row view together with the shared formatters and presenter. disposablesOnViewHolder
   * holds the subscriptions of the current binding only.
   */
  public static class ViewHolder extends RecyclerView.ViewHolder {
    private final View row;
    private final PerUnitFormatter moneyFormatter;
    private final EditItemMainPresenter presenter;
    private final Res res;
    private final DurationFormatter durationFormatter;
    private final CompositeDisposable disposablesOnViewHolder = new CompositeDisposable();

    ViewHolder(View row, PerUnitFormatter moneyFormatter, EditItemMainPresenter presenter, Res res,
        DurationFormatter durationFormatter) {
      super(row);
      this.row = row;
      this.moneyFormatter = moneyFormatter;
      this.presenter = presenter;
      this.res = res;
      this.durationFormatter = durationFormatter;
    }

    void bindStaticTopRowContent(EditItemMainPresenter.EditItemMainScreenData data) {
      EditItemMainViewStaticTopView view = (EditItemMainViewStaticTopView) row;
      view.showContent(data);
    }

    void bindStaticBottomRowContent(EditItemMainPresenter.EditItemMainScreenData data) {
      EditItemMainViewStaticBottomView view = (EditItemMainViewStaticBottomView) row;
      view.showContent(data);
      // The bottom row's subscriptions are tied to this holder, so they end when the holder is
      // rebound or the adapter detaches.
      disposablesOnViewHolder.add(view.getAllSubscriptionsOnTheRow());
    }

    void bindSingleVariationRowContent(EditItemMainPresenter.EditItemMainScreenData data) {
      // The service single-variation row adds no subscriptions here, unlike the item version
      // below.
      if (data.isService) {
        ((EditServiceMainViewSingleVariationStaticRow) row).showContent(data);
      } else {
        EditItemMainViewSingleVariationStaticRow view =
            (EditItemMainViewSingleVariationStaticRow) row;
        view.showContent(data);
        disposablesOnViewHolder.add(view.getAllSubscriptionsOnTheRow());
      }
    }

    void bindServiceVariation(CatalogItemVariation variation,
        final int variationIndex,
        EditItemMainPresenter.EditItemMainScreenData data) {
      DraggableServiceVariationRow serviceVariationRow = (DraggableServiceVariationRow) row;
      // Only the first variation shows a top divider.
      serviceVariationRow.configureTopDivider(variationIndex == 0);
      if (!data.variationsAreDraggable) {
        serviceVariationRow.hideDragHandle();
      }
      serviceVariationRow.setName(variation.getName());
      // The measurement unit may be null, in which case the abbreviation is empty.
      final CatalogMeasurementUnit unit = data.getMeasurementUnit(variation);
      final String unitAbbreviation;
      if (unit != null) {
        unitAbbreviation =
            UnitDisplayData.fromCatalogMeasurementUnit(res, unit).getUnitAbbreviation();
      } else {
        unitAbbreviation = "";
      }
      // The variable-price text, with the unit appended, is the fallback that valueOrDefault
      // returns when the formatted price has no value.
      String variablePriceString = ItemQuantities.formatWithUnit(
          serviceVariationRow.getResources().getString(R.string.edit_item_price_variable),
          unitAbbreviation);
      final String priceText = Strings.valueOrDefault(
          moneyFormatter.format(variation.getPrice(), unitAbbreviation).toString(),
          variablePriceString);
      serviceVariationRow.setPrice(priceText);
      // The variation stores its duration in milliseconds.
      serviceVariationRow.setDuration(durationFormatter.format(
          Duration.ofMillis(variation.getDuration()), true));
      // Debounced so that rapid taps open the variation only once, passing along the unit looked
      // up above.
      serviceVariationRow.getDetailsContainer().setOnClickListener(Debouncers.debounce(__ -> {
        presenter.existingVariationClicked(variation, unit);
      }));
    }

    private void bindItemVariation(CatalogItemVariation stockByVariation,
        final int variationIndex,
        EditItemMainPresenter.EditItemMainScreenData data) {
      final DraggableVariationContainerRow variationContainerRow =
          (DraggableVariationContainerRow) row;
      // A recycled container still holds the previous variation's rows, so it is emptied and
      // refilled on each bind.
      variationContainerRow.removeAllViews();
      LayoutInflater inflater = LayoutInflater.from(row.getContext());
      DraggableItemVariationRow stockByItemVariationRow =
          (DraggableItemVariationRow) inflater.inflate(R.layout.draggable_item_variation_row,
              variationContainerRow, false);
      final List<CatalogItemVariation> sellByVariations =
          data.sellByVariationsByStockByVariationIds.get(stockByVariation.getId());
      // Example: one sell-by variation gives a single aggregate row showing that variation's price
      // and SKU; three give an aggregate row with counts plus three nested rows; null or empty
      // gives a not-for-sale row.
      boolean hasNestedVariations = sellByVariations != null && sellByVariations.size() > 1;
      // The drag handle is shown only when reordering is allowed. Rows after the first keep the
      // divider INVISIBLE, so it still takes up space.
      ItemVariationRowConfiguration config = new ItemVariationRowConfiguration(
          data.variationsAreDraggable ? View.VISIBLE : View.GONE,
          variationIndex == 0 ? View.VISIBLE : View.INVISIBLE,
          MarketFont.Weight.MEDIUM, R.id.draggable_item_variation_row_stock_count);

      if (sellByVariations != null && !sellByVariations.isEmpty()) {
        configureAggregateDraggableItemVariationRow(stockByItemVariationRow, stockByVariation,
            data, sellByVariations, config);
      } else {
        // Without sell-by variations, the row is shown as not for sale.
        configureDanglingStockByItemVariationRow(stockByItemVariationRow, stockByVariation, data,
            config);
      }
      variationContainerRow.addView(stockByItemVariationRow);

      if (hasNestedVariations) {
        addNestedItemVariationRowsToContainerRow(variationContainerRow, sellByVariations, data,
            inflater);
      }
    }

    private void configureAggregateDraggableItemVariationRow(
        DraggableItemVariationRow draggableItemVariationRow,
        CatalogItemVariation stockByVariation,
        EditItemMainPresenter.EditItemMainScreenData data,
        List<CatalogItemVariation> sellByVariations,
        ItemVariationRowConfiguration config) {
      String rowName = stockByVariation.getName();
      String rowPriceText, rowSkuText;
      String unitAbbreviation = getUnitAbbreviationFromMeasurementUnit(
          data.getMeasurementUnit(stockByVariation)
      );
      // With exactly one sell-by variation, its own price, unit and SKU stand in for the stock-by
      // row. The stock-by unit abbreviation is still what goes to the stock count cell.
      if (sellByVariations.size() == 1) {
        String sellByVariationUnitAbbreviation = getUnitAbbreviationFromMeasurementUnit(
            data.getMeasurementUnit(sellByVariations.get(0))
        );
        rowPriceText = getPriceTextWithUnitAbbreviation(sellByVariations.get(0).getPrice(),
            sellByVariationUnitAbbreviation);
        rowSkuText = sellByVariations.get(0).getSku();
      } else {
        rowPriceText =
            res.phrase(R.string.edit_item_draggable_variation_row_price_count)
                .put("count", sellByVariations.size())
                .format()
                .toString();
        // Counts only non-empty SKUs. For example, SKUs "A", "" and "B" give 2 for the count
        // phrase, and all empty gives the none string.
        int skuCount = 0;
        for (CatalogItemVariation v : sellByVariations) {
          if (!v.getSku().isEmpty()) {
            skuCount++;
          }
        }
        if (skuCount == 0) {
          rowSkuText = res.getString(R.string.edit_item_sku_none);
        } else {
          rowSkuText = res.phrase(R.string.edit_item_draggable_variation_row_sku_count)
              .put("count", skuCount)
              .format()
              .toString();
        }
      }
      boolean isNestedRow = false;
      boolean isDanglingItem = false;
      configureItemVariationRow(draggableItemVariationRow, data, stockByVariation, config, rowName,
          rowPriceText, rowSkuText, unitAbbreviation, isNestedRow, isDanglingItem);
    }

    private void configureDanglingStockByItemVariationRow(
        DraggableItemVariationRow draggableItemVariationRow,
        CatalogItemVariation stockByVariation,
        EditItemMainPresenter.EditItemMainScreenData data,
        ItemVariationRowConfiguration config) {
      String unitAbbreviation = getUnitAbbreviationFromMeasurementUnit(
          data.getMeasurementUnit(stockByVariation)
      );
      String rowName = stockByVariation.getName();
      // The price slot shows the not-for-sale text, and isDanglingItem true below passes that
      // state on to setPriceAndSkuText.
      String rowPriceText = res.getString(com.squareup.catalog.R.string.not_for_sale);
      String rowSkuText = stockByVariation.getSku();
      boolean isNestedRow = false;
      boolean isDanglingItem = true;

      configureItemVariationRow(draggableItemVariationRow, data, stockByVariation, config, rowName,
          rowPriceText, rowSkuText, unitAbbreviation, isNestedRow, isDanglingItem);
    }

    private void configureNestedDraggableItemVariationRow(
        DraggableItemVariationRow nestedItemVariationRow,
        CatalogItemVariation sellByVariation,
        EditItemMainPresenter.EditItemMainScreenData data,
        boolean isTopRow) {

      // Nested rows keep the handle and divider INVISIBLE so they stay aligned with the parent
      // row, and they use their own stock count view id.
      ItemVariationRowConfiguration config = new ItemVariationRowConfiguration(
          View.INVISIBLE, // dragHandle
          View.INVISIBLE, // Top divider.
          MarketFont.Weight.REGULAR, // Use regular font for nested variations.
          R.id.nested_item_variation_row_stock_count);
      String unitAbbreviation =
          getUnitAbbreviationFromMeasurementUnit(data.getMeasurementUnit(sellByVariation));

      String priceText = getPriceTextWithUnitAbbreviation(sellByVariation.getPrice(),
          unitAbbreviation);
      String rowSkuText = sellByVariation.getSku();
      // Only the first nested row is named through the default sell-by phrase.
      String rowName = getSellByItemVariationRowNameFromScreenData(data, sellByVariation, isTopRow);
      boolean isNestedRow = true;
      boolean isDanglingItem = false;
      configureItemVariationRow(nestedItemVariationRow, data, sellByVariation, config, rowName,
          priceText, rowSkuText, unitAbbreviation, isNestedRow, isDanglingItem);
    }

    /**
     * @param isDanglingItem Whether this row is a stock-by variation without sell-by variations.
     */
    private void configureItemVariationRow(DraggableItemVariationRow draggableItemVariationRow,
        EditItemMainPresenter.EditItemMainScreenData data,
        CatalogItemVariation variation,
        ItemVariationRowConfiguration config,
        String rowName,
        String rowPriceText,
        String rowSkuText,
        String unitAbbreviation,
        boolean isNestedRow, boolean isDanglingItem) {

      draggableItemVariationRow.configureItemVariationRow(config);
      draggableItemVariationRow.setName(rowName);

      // shouldNameTakeExtraSpaceOnEmptySku and isDanglingItem are passed through, so the row can
      // lay out the name and text for those cases.
      draggableItemVariationRow.setPriceAndSkuText(rowPriceText, rowSkuText,
          data.shouldNameTakeExtraSpaceOnEmptySku, isDanglingItem);

      // The presenter wires the stock count cell using this variation's precision and unit. The
      // returned disposable is tied to the holder, so it ends on rebind.
      int precision = data.getPrecision(variation);
      disposablesOnViewHolder.add(
          presenter.attachStockCountCellActionToStockCountCell(
              draggableItemVariationRow.getStockCountCell(), variation, precision,
              unitAbbreviation, isNestedRow));

      // Nested sell-by rows get no click listener, so only top-level rows open the variation
      // editor.
      if (!isNestedRow) {
        // Sell-by variations are un-editable.
        final CatalogMeasurementUnit unit = data.getMeasurementUnit(variation);
        draggableItemVariationRow.getDetailsContainer().setOnClickListener(
            Debouncers.debounce(__ -> {
              presenter.existingVariationClicked(variation, unit);
            }));
      }
      // The SKU color follows the presenter's stream for this variation id until the holder is
      // rebound.
      disposablesOnViewHolder.add(
          presenter.shouldShowRedSkuForVariation(variation.getId())
              .subscribe(draggableItemVariationRow::setSkuTextColor));
    }

    private void addNestedItemVariationRowsToContainerRow(
        DraggableVariationContainerRow variationContainerRow,
        List<CatalogItemVariation> sellByVariations,
        EditItemMainPresenter.EditItemMainScreenData data, LayoutInflater inflater) {
      // The post-increment makes the isTopRow argument true only on the first pass through the
      // loop.
      int sellVariationIdx = 0;
      for (CatalogItemVariation sellByVariation : sellByVariations) {
        DraggableItemVariationRow sellByItemVariationRow =
            (DraggableItemVariationRow) inflater.inflate(R.layout.draggable_item_variation_row,
                variationContainerRow, false);

        configureNestedDraggableItemVariationRow(sellByItemVariationRow, sellByVariation, data,
            sellVariationIdx++ == 0);
        variationContainerRow.addView(sellByItemVariationRow);
      }
    }

    /**
     * The variable-price string with the unit is the fallback when the formatted money has no
     * value, just as in bindServiceVariation.
     */
    private String getPriceTextWithUnitAbbreviation(Money money, String unitAbbreviation) {
      String variablePriceString = ItemQuantities.formatWithUnit(
          res.getResources().getString(R.string.edit_item_price_variable),
          unitAbbreviation);
      return Strings.valueOrDefault(
          moneyFormatter.format(money, unitAbbreviation).toString(),
          variablePriceString);
    }

    /**
     * A null unit gives an empty abbreviation.
     */
    private String getUnitAbbreviationFromMeasurementUnit(CatalogMeasurementUnit unit) {
      String unitAbbreviation;
      if (unit != null) {
        unitAbbreviation =
            UnitDisplayData.fromCatalogMeasurementUnit(res, unit).getUnitAbbreviation();
      } else {
        unitAbbreviation = "";
      }
      return unitAbbreviation;
    }

    /**
     * Falls back to the default unit-name string when the variation has no measurement unit. For
     * the first sell-by variation, that name goes into the phrase's variation_name key; other rows
     * show the plain unit name.
     */
    private String getSellByItemVariationRowNameFromScreenData(
        EditItemMainPresenter.EditItemMainScreenData data, CatalogItemVariation sellByVariation,
        boolean isDefaultSellByVariation) {
      final CatalogMeasurementUnit measurementUnit = data.getMeasurementUnit(sellByVariation);
      String unitName = res.getString(R.string.edit_item_unit_name_default);
      if (measurementUnit != null) {
        unitName = UnitDisplayData.fromCatalogMeasurementUnit(res, measurementUnit).getUnitName();
      }
      if (isDefaultSellByVariation) {
        return res.phrase(R.string.edit_item_sell_by_variation_row_default_name)
            .put("variation_name", unitName)
            .format()
            .toString();
      }
      return unitName;
    }
  }
}
