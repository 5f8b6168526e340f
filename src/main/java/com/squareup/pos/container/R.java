package com.squareup.pos.container;

public final class R {
  public static final class id {
    public static final int applet_sections_list = 2131362358;
    public static final int blank_layout = 2131362513;
    public static final int section_button_subtitle = 2131366203;
    public static final int section_button_text = 2131366204;
    public static final int settings_section_banner = 2131366268;

    private id() { }
  }

  public static final class layout {
    public static final int applet_banner_list = 2131558496;
    public static final int applet_banner_sidebar = 2131558497;
    public static final int applet_header_sidebar = 2131558499;
    public static final int applet_list_row = 2131558500;
    public static final int applet_master_view = 2131558501;
    public static final int applet_sidebar_row = 2131558502;
    public static final int transparent_container = 2131559981;

    private layout() { }
  }

  public static final class string {
    public static final int new_message_one = 2131891543;
    public static final int new_message_two_or_more = 2131891544;

    private string() { }
  }

  private R() { }
}
