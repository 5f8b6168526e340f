package com.squareup.crm.customers.search.legacy.impl;

public final class R {

  public static final class id {
    public static final int crm_choose_customer_screen = 2131363109;

    public static final int crm_choose_customer_progress_bar = 2131363107;

    public static final int crm_choose_customer_recycler_view = 2131363108;

    public static final int crm_choose_customer_search_message = 2131363110;

    public static final int crm_create_new_customer = 2131363123;

    public static final int crm_contact_list_bottom_row_message = 2131363112;

    public static final int crm_contact_list_bottom_row_progress = 2131363113;

    public static final int crm_list_header_row = 2131363180;

    public static final int crm_list_header_row_text = 2131363181;

    public static final int crm_search_box = 2131363309;

    public static final int end_of_list_listener = 2131363951;

    private id() {
    }
  }

  public static final class layout {
    public static final int crm_choose_customer_create_customer_row = 2131558739;

    public static final int crm_choose_customer_error_row = 2131558740;

    public static final int crm_choose_customer_header_row = 2131558741;

    public static final int crm_choose_customer_loading_row = 2131558743;

    public static final int crm_choose_customer_root_view = 2131558744;

    private layout() {
    }
  }

  private R() {
  }
}
