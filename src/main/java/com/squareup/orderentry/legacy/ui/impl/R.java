package com.squareup.orderentry.legacy.ui.impl;

public final class R {
  private R() {
  }

  public static final class dimen {
    public static final int legacy_order_nav_column_landscape_width = 2131165876;

    public static final int switch_employee_tool_tip_dialog_top_nav_offset = 2131167029;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int switch_employee_tooltip_left_down_arrow = 2131232402;

    public static final int switch_employee_tooltip_right_up_arrow = 2131232403;

    private drawable() {
    }
  }

  public static final class id {
    public static final int hide_button = 2131364242;

    public static final int message = 2131364893;

    public static final int title = 2131366747;

    private id() {
    }
  }

  public static final class layout {
    public static final int order_entry_education_popup = 2131559514;

    private layout() {
    }
  }

  public static final class string {
    public static final int legacy_order_switch_employee_tooltip = 2131890903;

    public static final int legacy_order_switch_employee_tooltip_passcode = 2131890904;

    public static final int legacy_order_switch_employee_tooltip_restricted = 2131890905;

    public static final int legacy_order_switch_employee_tooltip_title = 2131890906;

    private string() {
    }
  }

  public static final class style {
    public static final int Theme_Dialog_Tooltip = 2131952518;

    public static final int Tooltip_Dialog_Animation = 2131952661;

    private style() {
    }
  }
}
