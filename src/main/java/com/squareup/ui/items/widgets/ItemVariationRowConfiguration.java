package com.squareup.ui.items.widgets;

import com.squareup.marketfont.MarketFont;

/**
 * Settings read by DraggableItemVariationRow.configureItemVariationRow. The visibilities are View
 * constants, and stockCountCellResId must name a view implementing StockCountCell.
 */
public class ItemVariationRowConfiguration {

  final int dragHandleVisibility;

  final int topDividerVisibility;

  final MarketFont.Weight nameFieldWeight;

  final int stockCountCellResId;

  /**
   * Creates the configuration of the item variation row.
   * @param dragHandleVisibility The visibility of the drag handle
   * @param topDividerVisibility The visibility of the top divider
   * @param nameFieldWeight The Font weight of the variation name
   * @param stockCountCellResId The id presenting which stock count cell should be used
   */
  public ItemVariationRowConfiguration(int dragHandleVisibility, int topDividerVisibility,
      MarketFont.Weight nameFieldWeight, int stockCountCellResId) {
    this.dragHandleVisibility = dragHandleVisibility;
    this.topDividerVisibility = topDividerVisibility;
    this.nameFieldWeight = nameFieldWeight;
    this.stockCountCellResId = stockCountCellResId;
  }
}
