package com.squareup.checkout.v2.cart.servicecharge.impl;

public final class R {
  private R() {}

  public static final class color {
    public static final int entry_value_display_active_text_color;

    public static final int entry_value_display_inactive_text_color;

    public static final int entry_value_display_text_color;

    private color() {
    }

    static {
      entry_value_display_active_text_color = 2131099944;
      entry_value_display_inactive_text_color = 2131099945;
      entry_value_display_text_color = 2131099946;
    }
  }

  public static final class dimen {
    public static final int entry_value_display_view_min_height = 2131165698;

    private dimen() {
    }
  }

  public static final class id {
    public static final int entry_value_display;

    public static final int keypad;

    public static final int keypad_value_label;

    public static final int quantity_label;

    public static final int quantity_stepper_row;

    public static final int remove_service_charge_button;

    public static final int sales_tax_checkable_group;

    public static final int sales_tax_container;

    public static final int sales_tax_label;

    public static final int service_charge_root_layout = 2131366263;

    public static final int stable_action_bar;

    private id() {
    }

    static {
      entry_value_display = 2131363963;
      keypad = 2131364564;
      keypad_value_label = 2131364584;
      quantity_label = 2131365781;
      quantity_stepper_row = 2131365783;
      remove_service_charge_button = 2131365964;
      sales_tax_checkable_group = 2131366109;
      sales_tax_container = 2131366110;
      sales_tax_label = 2131366112;
      stable_action_bar = 2131366490;
    }
  }

  public static final class integer {
    public static final int percent_amount_submit_type = 2131427409;

    private integer() {
    }
  }

  public static final class layout {
    public static final int amount_entry_view;

    public static final int entry_value_display_view;

    public static final int percent_entry_view;

    public static final int service_charge_view;

    private layout() {
    }

    static {
      amount_entry_view = 2131558493;
      entry_value_display_view = 2131559069;
      percent_entry_view = 2131559664;
      service_charge_view = 2131559795;
    }
  }

  public static final class string {
    public static final int action_remove_service_charge = 2131886197;

    public static final int action_remove_service_charge_confirm = 2131886198;

    public static final int label_sales_tax = 2131890874;

    public static final int money_service_charge_title;

    public static final int percent_service_charge;

    public static final int percentage_service_charge_percentage;

    public static final int percentage_service_charge_title;

    private string() {
    }

    static {
      money_service_charge_title = 2131891453;
      percent_service_charge = 2131892853;
      percentage_service_charge_percentage = 2131892856;
      percentage_service_charge_title = 2131892857;
    }
  }

  public static final class style {
    public static final int EntryValueDisplay_Value = 2131951905;

    private style() {
    }
  }
}
