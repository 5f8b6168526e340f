package com.squareup.editinventory;

public final class R {
  private R() { }

  public static final class string {
    private string() { }

    public static final int stock_count_row_manage_stock = 2131894454;

    public static final int stock_count_row_receive_stock = 2131894455;

    public static final int stock_count_row_reload_stock_count = 2131894456;

    public static final int stock_count_row_stock_count = 2131894457;

    public static final int stock_count_row_view_stock = 2131894458;
  }
}
