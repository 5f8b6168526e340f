package com.squareup.adjustinventory;

public final class R {
  private R() {}

  public static final class drawable {

    public static final int adjust_inventory_background_no_background_edit_row = 0x7f0800b1;

    public static final int adjust_inventory_background_no_border = 0x7f0800b2;

    public static final int adjust_inventory_background_selected_edit_row = 0x7f0800b3;

    private drawable() {
    }
  }

  public static final class id {

    public static final int adjust_inventory_schedule_availability_row = 0x7f0a01eb;

    public static final int adjust_inventory_select_reason_help_text = 0x7f0a01ec;

    public static final int adjust_inventory_sold_out_container = 0x7f0a01ed;

    public static final int adjust_inventory_sold_out_help_text = 0x7f0a01ee;

    public static final int adjust_inventory_sold_out_toggle = 0x7f0a01ef;

    public static final int adjust_stock_container = 0x7f0a01f6;

    public static final int adjust_stock_reason_section = 0x7f0a01f7;

    public static final int adjust_stock_specify_number_field = 0x7f0a01f8;

    public static final int adjust_stock_specify_number_help_text_inventory_tracking = 0x7f0a01f9;

    public static final int adjust_stock_specify_number_help_text_stock_count = 0x7f0a01fa;

    public static final int adjust_stock_unit_cost_field = 0x7f0a01fb;

    public static final int inventory_adjustment_save_spinner = 0x7f0a0a46;

    public static final int inventory_adjustment_save_spinner_text = 0x7f0a0a47;

    public static final int reason_list = 0x7f0a0fea;

    public static final int save_spinner_container = 0x7f0a10e9;

    private id() {
    }
  }

  public static final class layout {

    public static final int adjust_inventory_select_reason = 0x7f0d0058;

    public static final int adjust_inventory_specify_number = 0x7f0d0059;

    private layout() {
    }
  }

  public static final class string {

    public static final int adjust_inventory_saving = 0x7f120135;

    public static final int adjust_inventory_schedule_availability = 0x7f120136;

    public static final int adjust_inventory_schedule_availability_date_time_format = 0x7f120137;

    public static final int adjust_inventory_schedule_availability_none = 0x7f120138;

    public static final int adjust_stock = 0x7f120139;

    public static final int adjust_stock_error_message_add_stock = 0x7f12013a;

    public static final int adjust_stock_error_message_recount_stock = 0x7f12013b;

    public static final int adjust_stock_error_message_remove_stock = 0x7f12013c;

    public static final int adjust_stock_error_title_add_stock = 0x7f12013d;

    public static final int adjust_stock_error_title_recount_stock = 0x7f12013e;

    public static final int adjust_stock_error_title_remove_stock = 0x7f12013f;

    public static final int adjust_stock_help_text = 0x7f120140;

    public static final int adjust_stock_reason_damage = 0x7f120141;

    public static final int adjust_stock_reason_loss = 0x7f120142;

    public static final int adjust_stock_reason_receive = 0x7f120143;

    public static final int adjust_stock_reason_recount = 0x7f120144;

    public static final int adjust_stock_reason_return = 0x7f120145;

    public static final int adjust_stock_reason_theft = 0x7f120146;

    public static final int adjust_stock_select_reason_uppercase = 0x7f120147;

    public static final int adjust_stock_sold_out_setting_help_text = 0x7f120148;

    public static final int adjust_stock_sold_out_setting_label = 0x7f120149;

    public static final int adjust_stock_specify_number_add_stock = 0x7f12014a;

    public static final int adjust_stock_specify_number_help_text_new_stock = 0x7f12014b;

    public static final int adjust_stock_specify_number_help_text_previous_stock = 0x7f12014c;

    public static final int adjust_stock_specify_number_in_stock = 0x7f12014d;

    public static final int adjust_stock_specify_number_remove_stock = 0x7f12014e;

    public static final int adjust_stock_specify_number_unit_cost = 0x7f12014f;

    public static final int manage_stock = 0x7f121408;

    private string() {
    }
  }

  public static final class style {

    public static final int Widget_Noho_EditText_AdjustInventoryField = 0x7f13063d;

    public static final int Widget_Noho_Edit_AdjustInventoryField = 0x7f13063b;

    private style() {
    }
  }
}
