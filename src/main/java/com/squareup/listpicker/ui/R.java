package com.squareup.listpicker.ui;

public final class R {

  private R() {}

  public static final class id {

    public static final int list_picker_action_bar = 2131364645;
    public static final int list_picker_container = 2131364646;
    public static final int list_picker_empty_state_container =
        2131364647;
    public static final int list_picker_empty_state_subtitle_section_one =
        2131364648;
    public static final int list_picker_empty_state_subtitle_section_two =
        2131364649;
    public static final int list_picker_empty_state_title =
        2131364650;
    public static final int list_picker_header_container =
        2131364651;
    public static final int list_picker_help_text =
        2131364652;
    public static final int list_picker_item_row =
        2131364653;
    public static final int list_picker_list_header_row =
        2131364654;
    public static final int list_picker_no_items = 2131364655;
    public static final int list_picker_recycler_view =
        2131364656;
    public static final int list_picker_search_bar =
        2131364657;
    public static final int list_picker_section_header_glyph =
        2131364658;
    public static final int list_picker_section_header_label =
        2131364659;
    public static final int list_picker_section_header_row =
        2131364660;
    public static final int list_picker_view_container =
        2131364661;
    public static final int list_picker_view_recycler =
        2131364662;
    public static final int list_picker_view_search =
        2131364663;

    private id() {}
  }

  public static final class layout {

    public static final int empty_state_layout = 2131559052;
    public static final int list_picker_layout = 2131559313;
    public static final int list_picker_section_header =
        2131559314;

    private layout() {}
  }

  public static final class string {

    public static final int list_picker_no_items = 2131890944;
    public static final int list_picker_no_search_results =
        2131890946;

    private string() {}
  }
}
