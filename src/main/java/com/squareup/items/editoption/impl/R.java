package com.squareup.items.editoption.impl;

public final class R {
  private R() {
  }

  public static final class color {
    public static final int edit_option_value_color_picker_black;
    public static final int edit_option_value_color_picker_blue;
    public static final int edit_option_value_color_picker_brown;
    public static final int edit_option_value_color_picker_gold;
    public static final int edit_option_value_color_picker_green;
    public static final int edit_option_value_color_picker_indigo;
    public static final int edit_option_value_color_picker_lime;
    public static final int edit_option_value_color_picker_maroon;
    public static final int edit_option_value_color_picker_orange;
    public static final int edit_option_value_color_picker_pink;
    public static final int edit_option_value_color_picker_plum;
    public static final int edit_option_value_color_picker_purple;
    public static final int edit_option_value_color_picker_teal;
    public static final int edit_option_value_color_picker_white;

    static {
      edit_option_value_color_picker_black = 2131099926;
      edit_option_value_color_picker_blue = 2131099927;
      edit_option_value_color_picker_brown = 2131099928;
      edit_option_value_color_picker_gold = 2131099929;
      edit_option_value_color_picker_green = 2131099930;
      edit_option_value_color_picker_indigo = 2131099931;
      edit_option_value_color_picker_lime = 2131099932;
      edit_option_value_color_picker_maroon = 2131099933;
      edit_option_value_color_picker_orange = 2131099934;
      edit_option_value_color_picker_pink = 2131099935;
      edit_option_value_color_picker_plum = 2131099936;
      edit_option_value_color_picker_purple = 2131099937;
      edit_option_value_color_picker_teal = 2131099938;
      edit_option_value_color_picker_white = 2131099939;
    }

    private color() {
    }
  }
  public final static class id {
    public static final int dragHandle;
    public static final int edit_option_recycler;
    public static final int edit_option_value_color_field;
    public static final int edit_option_value_color_grid;
    public static final int edit_option_value_delete_button;
    public static final int edit_option_value_name_field;
    public static final int edit_option_value_name_label;
    public static final int edit_option_view = 2131363758;
    public static final int save_option_spinner = 2131366119;

    static {
      dragHandle = 2131363647;
      edit_option_recycler = 2131363752;
      edit_option_value_color_field = 2131363753;
      edit_option_value_color_grid = 2131363754;
      edit_option_value_delete_button = 2131363755;
      edit_option_value_name_field = 2131363756;
      edit_option_value_name_label = 2131363757;
    }

    private id() {
    }
  }

  public static final class layout {
    public static final int edit_option;
    public static final int edit_option_value;
    public static final int review_variations_to_delete_globally;
    public static final int save_option;

    static {
      edit_option = 2131558994;
      edit_option_value = 2131558995;
      review_variations_to_delete_globally = 2131559736;
      save_option = 2131559763;
    }

    private layout() {
    }
  }

  public static final class string {
    public static final int edit_option_confirm_delete_value_dialog_button_text;
    public static final int edit_option_confirm_delete_value_dialog_message;
    public static final int edit_option_confirm_delete_value_dialog_title;
    public static final int edit_option_create_screen_title;
    public static final int edit_option_delete_option_set_help_text;
    public static final int edit_option_display_name_section_hint;
    public static final int edit_option_display_name_section_title;
    public static final int edit_option_edit_screen_title;
    public static final int edit_option_invalid_option_duplicate_option_name_message;
    public static final int edit_option_invalid_option_duplicate_option_name_title;
    public static final int edit_option_invalid_option_duplicate_value_name_message;
    public static final int edit_option_invalid_option_duplicate_value_name_title;
    public static final int edit_option_invalid_option_empty_value_name_message;
    public static final int edit_option_invalid_option_empty_value_name_title;
    public static final int edit_option_name_section_hint;
    public static final int edit_option_name_section_title;
    public static final int edit_option_new_value_hint;
    public static final int edit_option_option_list_section_header;
    public static final int edit_option_screen_delete_option_value_talkback_description;
    public static final int edit_option_screen_drag_option_value_talkback_description;
    public static final int edit_option_value_color_field_label = 2131889158;
    public static final int edit_option_value_screen_delete_button_text = 2131889159;
    public static final int edit_option_value_screen_title;
    public static final int edit_option_values_section_header;
    public static final int save_option_failure_alert_message;
    public static final int save_option_failure_alert_title;

    static {
      edit_option_confirm_delete_value_dialog_button_text = 2131889138;
      edit_option_confirm_delete_value_dialog_message = 2131889139;
      edit_option_confirm_delete_value_dialog_title = 2131889140;
      edit_option_create_screen_title = 2131889141;
      edit_option_delete_option_set_help_text = 2131889142;
      edit_option_display_name_section_hint = 2131889143;
      edit_option_display_name_section_title = 2131889144;
      edit_option_edit_screen_title = 2131889145;
      edit_option_invalid_option_duplicate_option_name_message = 2131889146;
      edit_option_invalid_option_duplicate_option_name_title = 2131889147;
      edit_option_invalid_option_duplicate_value_name_message = 2131889148;
      edit_option_invalid_option_duplicate_value_name_title = 2131889149;
      edit_option_invalid_option_empty_value_name_message = 2131889150;
      edit_option_invalid_option_empty_value_name_title = 2131889151;
      edit_option_name_section_hint = 2131889152;
      edit_option_name_section_title = 2131889153;
      edit_option_new_value_hint = 2131889154;
      edit_option_option_list_section_header = 2131889155;
      edit_option_screen_delete_option_value_talkback_description = 2131889156;
      edit_option_screen_drag_option_value_talkback_description = 2131889157;
      edit_option_value_screen_title = 2131889160;
      edit_option_values_section_header = 2131889161;
      save_option_failure_alert_message = 2131893819;
      save_option_failure_alert_title = 2131893820;
    }

    private string() {
    }
  }
}
