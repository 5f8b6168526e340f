package com.squareup.ordermanagerdata;

public final class R {

  private R() {
  }

  public final static class string {
    public static final int orderhub_order_cancelation_reason_customer_request = 2131892194;
    public static final int orderhub_order_cancelation_reason_customer_request_note = 2131892195;
    public static final int orderhub_order_cancelation_reason_items_out_of_stock = 2131892196;
    public static final int orderhub_order_cancelation_reason_items_out_of_stock_note = 2131892197;
    public static final int orderhub_order_cancelation_reason_other = 2131892198;
    public static final int orderhub_order_cancelation_reason_other_note = 2131892199;

    private string() {
    }
  }
}
