package com.squareup.cdx.printerstations;

public final class R {

  public static final class drawable {
    public static final int ic_in_person_order_ticket = 2131231447;

    public static final int ic_in_store_order_ticket = 2131231448;

    public static final int ic_job_type_receipt = 2131231449;

    public static final int ic_job_type_stub = 2131231450;

    public static final int ic_job_type_void_ticket = 2131231451;

    public static final int ic_online_order_ticket = 2131231459;

    public static final int ic_receipt_printer = 2131231464;

    public static final int ic_receipt_printer_mini = 2131231465;

    private drawable() {
    }
  }

  public static final class string {
    public static final int in_store_order_tickets_label = 2131890036;

    public static final int order_settings_automatically_print_ticket_description = 2131891987;

    public static final int order_settings_automatically_print_ticket_description_for_orders_with_fulfillment = 2131891988;

    public static final int order_settings_automatically_print_ticket_label = 2131891989;

    public static final int order_settings_categories_description = 2131891990;

    public static final int order_settings_categories_description_all = 2131891991;

    public static final int order_settings_categories_description_plural = 2131891992;

    public static final int order_settings_categories_description_single = 2131891993;

    public static final int order_settings_categories_none_selected_warning_body = 2131891994;

    public static final int order_settings_categories_none_selected_warning_title = 2131891995;

    public static final int order_settings_categories_title = 2131891996;

    public static final int order_settings_compact_ticket_description = 2131891997;

    public static final int order_settings_compact_ticket_label = 2131891998;

    public static final int order_settings_print_uncategorized_items = 2131891999;

    public static final int order_settings_single_item_toggle_label = 2131892000;

    public static final int order_settings_title_in_person = 2131892001;

    public static final int order_settings_title_in_store = 2131892002;

    public static final int order_settings_title_online = 2131892003;

    public static final int order_settings_title_order_with_fulfillment = 2131892004;

    public static final int order_settings_toggle_description_in_person = 2131892005;

    public static final int order_settings_toggle_description_in_store = 2131892006;

    public static final int order_settings_toggle_description_online = 2131892007;

    public static final int order_settings_toggle_description_order_with_fulfillment = 2131892008;

    public static final int order_settings_toggle_label_in_person = 2131892009;

    public static final int order_settings_toggle_label_in_store = 2131892010;

    public static final int order_settings_toggle_label_online = 2131892011;

    public static final int order_settings_toggle_label_order_tickets_with_fulfillment = 2131892012;

    public static final int order_tickets_with_fulfillment_label = 2131892033;

    public static final int printer_station_detail_job_type_disabled = 2131893068;

    public static final int printer_station_detail_job_type_enabled = 2131893069;

    public static final int printer_station_detail_job_type_unsupported = 2131893070;

    public static final int printer_stations_order_ticket_stub_label = 2131893091;

    public static final int printer_stations_order_ticket_stub_toggle_description = 2131893092;

    public static final int printer_stations_order_ticket_stub_toggle_retail_description = 2131893093;

    public static final int printer_stations_order_ticket_stub_toggle_title = 2131893094;

    public static final int printer_stations_void_ticket_label = 2131893109;

    public static final int printer_stations_void_ticket_toggle_title = 2131893110;

    public static final int receipt_settings_automatically = 2131893374;

    public static final int receipt_settings_automatically_description = 2131893375;

    public static final int receipt_settings_configuration_title = 2131893376;

    public static final int receipt_settings_description = 2131893377;

    public static final int receipt_settings_manually = 2131893378;

    public static final int receipt_settings_title = 2131893379;

    public static final int receipt_settings_toggle_label = 2131893380;

    private string() {
    }
  }

  public static final class style {
    public static final int TextAppearance_JobTypeStatus_Enabled = 2131952303;

    private style() {
    }
  }

  private R() {
  }
}
