package com.squareup.linkutilities.impl.pos;

public final class R {
  private R() {
  }

  public static final class id {
    public static final int title_text_view = 2131366758;

    public static final int web_back_button = 2131367075;

    public static final int web_close_button = 2131367076;

    public static final int web_forward_button = 2131367077;

    public static final int web_progress_bar = 2131367078;

    public static final int web_reload_button = 2131367079;

    public static final int webview = 2131367082;

    private id() {
    }
  }

  public static final class layout {
    public static final int browser = 2131558574;

    private layout() {
    }
  }

  public static final class string {
    public static final int back_button_content_description = 2131886565;

    public static final int browser_chooser_title = 2131886717;

    public static final int close_button_content_description = 2131887586;

    public static final int forward_button_content_description = 2131889725;

    public static final int please_visit_url = 2131892917;

    public static final int reload_button_content_description = 2131893533;

    private string() {
    }
  }
}
