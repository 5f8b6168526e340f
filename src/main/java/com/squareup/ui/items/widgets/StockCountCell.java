package com.squareup.ui.items.widgets;

import com.squareup.debounce.DebouncedOnClickListener;

/** a StockCountCell displays the stock count of an item variation or a info text. */
public interface StockCountCell {

  /**
   * Implementations are views: DraggableItemVariationRow casts the cell to View to show it.
   */
  void showLoadingStockCount();

  void showViewStockCountField(String stockCount, boolean isHighlightedRed,
      DebouncedOnClickListener onStockCountClick);

  void showViewStockCountSoldOutField(DebouncedOnClickListener onStockCountClick,
      boolean isCalendarIconVisible);

  void hideStockCountField();

}
