package com.squareup.ui.items.unit.impl;

public final class R {

  private R() {}

  public static final class id {
    private id() {}
    public static final int edit_item_unit_type_selection = 2131363734;
    public static final int selectable_unit_list = 2131366247;
    public static final int unit_number_limit_help_text = 2131366914;
    public static final int unit_selection_create_unit_button = 2131366915;
    public static final int unit_selection_help_text = 2131366916;
  }

  public static final class layout {
    private layout() {}
    public static final int edit_item_unit_selection_card = 2131558987;
    public static final int edit_item_unit_selection_create_unit_row = 2131558988;
    public static final int edit_item_unit_selection_recycler = 2131558989;
    public static final int edit_item_unit_selection_sheet = 2131558990;
  }

  public static final class string {
    private string() {}
    public static final int assign_unit_inventory_not_updated_alert_message = 2131886465;
    public static final int assign_unit_inventory_not_updated_alert_title = 2131886466;
    public static final int assign_unit_item_unit_type_default = 2131886467;
    public static final int assign_unit_service_unit_type_default = 2131886468;
    public static final int assign_unit_unit_selection_create_unit_button_text = 2131886469;
    public static final int assign_unit_unit_selection_help_text = 2131886470;
    public static final int assign_unit_unit_selection_help_text_legacy = 2131886471;
    public static final int assign_unit_unit_type = 2131886472;
    public static final int assign_unit_unit_type_default_standard_unit_value = 2131886473;
    public static final int assign_unit_unit_type_value = 2131886474;
  }
}
