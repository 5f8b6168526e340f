package com.squareup.inventory.componentinventory.impl;

public final class R {
  private R() {
  }

  public static final class id {
    public static final int edit_item_variation_name_readonly_field=0x7f0a079b;
    public static final int edit_item_variation_not_for_sale_price_field=0x7f0a079c;
    public static final int edit_stock_by_variation=0x7f0a07e9;
    public static final int edit_stock_by_variation_confirm_remove_button=0x7f0a07ea;
    public static final int edit_stock_by_variation_errors_bar=0x7f0a07eb;
    public static final int edit_stock_by_variation_recycler=0x7f0a07ec;
    public static final int noho_spinner_row_progress_spinner=0x7f0a0cab;

    private id() {}
  }

  public static final class layout {
    public static final int edit_stock_by_variation=0x7f0d0261;
    public static final int edit_stock_by_variation_confirm_remove_button_row=0x7f0d0262;
    public static final int edit_stock_by_variation_not_for_sale_price_row=0x7f0d0263;
    public static final int edit_stock_by_variation_readonly_name_row=0x7f0d0264;
    public static final int noho_spinner_row=0x7f0d041b;

    private layout() {}
  }

  public static final class string {
    public static final int edit_stock_by_variation_confirm_remove_variation=0x7f120c46;
    public static final int edit_stock_by_variation_create_screen_title=0x7f120c47;
    public static final int edit_stock_by_variation_disallow_unit_update_message=0x7f120c48;
    public static final int edit_stock_by_variation_disallow_unit_update_title=0x7f120c49;
    public static final int edit_stock_by_variation_edit_screen_title=0x7f120c4a;
    public static final int edit_stock_by_variation_generate_sku=0x7f120c4b;
    public static final int edit_stock_by_variation_gtin_field_hint=0x7f120c4c;
    public static final int edit_stock_by_variation_gtin_field_label=0x7f120c4d;
    public static final int edit_stock_by_variation_measurement_unit_field_label=0x7f120c4e;
    public static final int edit_stock_by_variation_name_field_hint=0x7f120c4f;
    public static final int edit_stock_by_variation_no_sell_by_unit_help_text=0x7f120c50;
    public static final int edit_stock_by_variation_ongoing_sku_generation_continue=0x7f120c51;
    public static final int edit_stock_by_variation_ongoing_sku_generation_message=0x7f120c52;
    public static final int edit_stock_by_variation_ongoing_sku_generation_save=0x7f120c53;
    public static final int edit_stock_by_variation_ongoing_sku_generation_title=0x7f120c54;
    public static final int edit_stock_by_variation_price_field_label=0x7f120c55;
    public static final int edit_stock_by_variation_remove_variation=0x7f120c56;
    public static final int edit_stock_by_variation_sales_information_section_header=0x7f120c57;
    public static final int edit_stock_by_variation_sell_by_unit_default_text=0x7f120c58;
    public static final int edit_stock_by_variation_sku_field_hint=0x7f120c59;
    public static final int edit_stock_by_variation_sku_field_label=0x7f120c5a;
    public static final int edit_stock_by_variation_sku_generation_error_title=0x7f120c5b;
    public static final int edit_stock_by_variation_stock_field_label=0x7f120c5c;
    public static final int edit_stock_by_variation_try_again=0x7f120c5d;
    public static final int edit_stock_by_variation_unit_type=0x7f120c5e;
    public static final int edit_stock_by_variation_unit_type_default=0x7f120c5f;
    public static final int edit_stock_by_variation_unit_type_default_standard_unit_value=0x7f120c60;
    public static final int edit_stock_by_variation_unit_type_value=0x7f120c61;
    public static final int edit_stock_by_variation_units_and_sales_information_help_text=0x7f120c62;

    private string() {}
  }

  public static final class style {
    public static final int TextAppearance_ComponentInventory_Row_ClickableValue=0x7f13027e;
    public static final int TextAppearance_ComponentInventory_Row_ClickableValue_Red=0x7f13027f;

    private style() {}
  }
}
