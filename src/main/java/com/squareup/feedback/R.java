package com.squareup.feedback;

public final class R {
  private R() {}
  public static final class attr {
    public static final int starsCount = 2130969685;
    private attr() {}
  }
  public static final class drawable {
    public static final int blue_star_empty = 2131230959;
    public static final int blue_star_filled = 2131230960;
    public static final int blue_star_selector = 2131230961;
    public static final int feedback_applet_icon = 2131231163;
    private drawable() {}
  }
  public static final class id {
    public static final int feedback_title = 2131364039;
    public static final int invoices_app_feedback = 2131364500;
    public static final int no_thanks_button = 2131365017;
    public static final int prompt_rate_on_play_store = 2131365748;
    public static final int rate_on_play_store_button = 2131365836;
    public static final int stars = 2131366504;
    private id() {}
  }
  public static final class layout {
    public static final int app_feedback_confirmation_view = 2131558494;
    public static final int app_feedback_view = 2131558495;
    public static final int star_view = 2131559876;
    private layout() {}
  }
  public static final class string {
    public static final int feedback_and_more = 2131889689;
    public static final int feedback_error = 2131889690;
    public static final int feedback_success = 2131889691;
    public static final int have_feedback = 2131889849;
    public static final int no_thanks = 2131891592;
    public static final int rate_on_play_store_prompt = 2131893183;
    public static final int rate_on_the_play_store = 2131893184;
    public static final int submit_feedback = 2131894463;
    public static final int what_do_you_think_of_app = 2131895270;
    private string() {}
  }
  public static final class styleable {
    public static final int[] StarsView = { 0x7f040455 };

    public static final int StarsView_starsCount = 0;
    private styleable() {}
  }
}
