package com.squareup.packing.slips;

public final class R {
  private R() { }

  public final static class color {
    public static final int packing_slip_background_color = 2131100695;

    public static final int packing_slip_border_color = 2131100696;

    private color() { }
  }

  public final static class dimen {
    public static final int packing_slip_divider_size = 2131166664;

    public static final int packing_slip_icon_button_border_radius = 2131166665;

    public static final int packing_slip_inset_size_fixed = 2131166666;

    public static final int packing_slip_inset_size_responsive = 2131166667;

    public static final int packing_slip_select_items_margin_top = 2131166668;

    private dimen() { }
  }

  public final static class string {
    public static final int packing_slip_item_quantity = 2131892504;

    public static final int packing_slip_labels_created = 2131892505;

    public static final int packing_slip_packages = 2131892506;

    public static final int packing_slip_pending_items = 2131892507;

    public static final int packing_slip_print_header = 2131892508;

    public static final int packing_slip_print_multiple = 2131892509;

    public static final int packing_slip_print_no_items_selected = 2131892510;

    public static final int packing_slip_print_toast_error = 2131892511;

    public static final int packing_slip_print_toast_success = 2131892512;

    public static final int packing_slip_quantity_selected = 2131892513;

    public static final int packing_slip_shipping_label_title_format = 2131892514;

    public static final int packing_slip_unit_priced_item_with_quantity_title_format = 2131892515;

    private string() { }
  }
}
