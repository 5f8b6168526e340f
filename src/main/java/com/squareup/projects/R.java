package com.squareup.projects;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static final int dead_fish = 0x7f08018b;

    public static final int ok_hand_sign = 0x7f080579;

    private drawable() {
    }
  }

  public static final class id {
    public static final int filter_button = 0x7f0a08d2;

    public static final int filter_cancel_button = 0x7f0a08d3;

    public static final int no_projects_label = 0x7f0a0c97;

    public static final int projects_detail_back_button = 0x7f0a0f6c;

    public static final int projects_detail_header = 0x7f0a0f6d;

    public static final int projects_detail_tab_container = 0x7f0a0f6e;

    public static final int projects_detail_tab_files = 0x7f0a0f6f;

    public static final int projects_detail_tab_notes = 0x7f0a0f70;

    public static final int projects_header = 0x7f0a0f71;

    public static final int projects_recycler = 0x7f0a0f72;

    public static final int projects_search_bar = 0x7f0a0f73;

    private id() {
    }
  }

  public static final class string {
    public static final int add_files_suggestion = 0x7f1200c4;

    public static final int add_notes_suggestion = 0x7f1200df;

    public static final int details_date_prefix = 0x7f120a8b;

    public static final int details_date_prefix_complete = 0x7f120a8c;

    public static final int details_tab_files = 0x7f120a8e;

    public static final int details_tab_notes = 0x7f120a8f;

    public static final int filter_button = 0x7f120e24;

    public static final int filter_by = 0x7f120e25;

    public static final int network_error = 0x7f121549;

    public static final int no_files_text = 0x7f121576;

    public static final int no_projects_header_text = 0x7f12157b;

    public static final int no_projects_subtext = 0x7f12157c;

    public static final int projects_applet_title = 0x7f121b93;

    public static final int start_and_end_date = 0x7f12209f;

    public static final int start_and_no_end_date = 0x7f1220a0;

    private string() {
    }
  }
}
