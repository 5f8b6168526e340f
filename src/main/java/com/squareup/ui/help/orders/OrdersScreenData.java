/*
 * Immutable pair of flags that tells the orders page whether to show its order-reader row and its
 * order-history row, built through the Builder. Any flag not set on the Builder stays false, so a
 * bare build() hides both rows.
 */
package com.squareup.ui.help.orders;

public class OrdersScreenData {
  public final boolean showOrderReader;
  public final boolean showOrderHistory;

  private OrdersScreenData(boolean showOrderReader, boolean showOrderHistory) {
    this.showOrderReader = showOrderReader;
    this.showOrderHistory = showOrderHistory;
  }

  public static class Builder {
    private boolean showOrderReader;
    private boolean showOrderHistory;

    public Builder showOrderReader(boolean showOrderReader) {
      this.showOrderReader = showOrderReader;
      return this;
    }

    public Builder showOrderHistory(boolean showOrderHistory) {
      this.showOrderHistory = showOrderHistory;
      return this;
    }

    public OrdersScreenData build() {
      return new OrdersScreenData(showOrderReader, showOrderHistory);
    }
  }
}
