package com.squareup.hardware;

public final class R {
  private R() {}

  public static final class dimen {
    public static final int thermal_bitmap_text_size_big_headline = 2131167068;
    public static final int thermal_bitmap_text_size_big_text = 2131167069;
    public static final int thermal_bitmap_text_size_extra_big_headline = 2131167070;
    public static final int thermal_bitmap_text_size_headline = 2131167071;
    public static final int thermal_bitmap_text_size_minimum = 2131167072;
    public static final int thermal_bitmap_text_size_small = 2131167073;
    public static final int thermal_bitmap_text_size_small_headline = 2131167074;
    public static final int thermal_bitmap_text_size_standard = 2131167075;

    private dimen() {}
  }

  public static final class drawable {
    public static final int icon_scale_connected = 2131231570;
    public static final int icon_scale_disconnected = 2131231571;

    private drawable() {}
  }

  public static final class string {
    public static final int barcode_scanner_connected = 2131886652;
    public static final int barcode_scanner_disconnected = 2131886653;
    public static final int buyer_printed_receipt_title = 2131886922;
    public static final int printer_connected_by_name = 2131893064;
    public static final int printer_disconnected_by_name = 2131893065;
    public static final int printer_stations_role_receipt = 2131893098;
    public static final int printer_stations_role_receipts = 2131893099;
    public static final int printer_stations_role_stub = 2131893100;
    public static final int printer_stations_role_stubs = 2131893101;
    public static final int printer_stations_role_ticket = 2131893102;
    public static final int printer_stations_role_tickets = 2131893103;
    public static final int scale_connected = 2131893849;
    public static final int scale_disconnected = 2131893850;
    public static final int scanner_unknown_product = 2131893864;
    public static final int scanner_unknown_vendor = 2131893865;
    public static final int scanner_vendor_and_product = 2131893866;

    private string() {}
  }

  public static final class xml {
    public static final int usb_device_filter = 2132082698;

    private xml() {}
  }
}
