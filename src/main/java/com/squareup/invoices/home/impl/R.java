package com.squareup.invoices.home.impl;

public final class R {
  private R() {
  }

  public static final class color {
    public static final int action_bar_text;

    public static final int card_action_blue = 2131099762;

    public static final int ipos_home_header_background;

    public static final int ipos_home_header_text;

    public static final int metric_title_gray = 2131100409;

    private color() {
    }

    static {
      action_bar_text = 2131099676;

      ipos_home_header_background = 2131100163;

      ipos_home_header_text = 2131100164;

    }
  }

  public static final class dimen {
    public static final int metric_card_elevation = 2131166178;

    public static final int metric_card_icon = 2131166179;

    public static final int metric_card_link_margin_top = 2131166180;

    public static final int metric_card_link_text_margin_left = 2131166181;

    public static final int metric_card_value_margin_top = 2131166182;

    public static final int metric_card_value_text = 2131166183;

    public static final int overlay_on_collapsing_header_home = 2131166662;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int home_applet_icon;

    public static final int market_plus_button;

    public static final int metric_arrow_default = 2131231938;

    public static final int metric_arrow_up = 2131231939;

    public static final int metric_link_accepted;

    public static final int metric_link_outstanding;

    public static final int metric_link_paid;

    public static final int metric_link_pending;

    public static final int rating_card_frown;

    public static final int rating_card_smile;

    private drawable() {
    }

    static {
      home_applet_icon = 2131231364;

      market_plus_button = 2131231913;

      metric_link_accepted = 2131231940;

      metric_link_outstanding = 2131231941;

      metric_link_paid = 2131231942;

      metric_link_pending = 2131231943;

      rating_card_frown = 2131232273;

      rating_card_smile = 2131232274;

    }
  }

  public static final class id {
    public static final int cardsRecyclerView;

    public static final int collapsing_header;

    public static final int link = 2131364637;

    public static final int link_icon;

    public static final int link_row;

    public static final int link_text;

    public static final int primary_button;

    public static final int secondary_button;

    public static final int subtitle = 2131366547;

    public static final int title;

    public static final int value;

    private id() {
    }

    static {
      cardsRecyclerView = 2131362700;

      collapsing_header = 2131362892;

      link_icon = 2131364638;

      link_row = 2131364639;

      link_text = 2131364640;

      primary_button = 2131365688;

      secondary_button = 2131366196;

      title = 2131366747;

      value = 2131366978;

    }
  }

  public static final class layout {
    public static final int home_tab_layout;

    public static final int metric_card;

    public static final int metric_card_contents;

    public static final int rating_card_contents;

    public static final int rating_prompt_card;

    private layout() {
    }

    static {
      home_tab_layout = 2131559133;

      metric_card = 2131559384;

      metric_card_contents = 2131559385;

      rating_card_contents = 2131559705;

      rating_prompt_card = 2131559706;

    }
  }

  public static final class string {
    public static final int header_good_afternoon = 2131889850;

    public static final int header_good_evening = 2131889851;

    public static final int header_good_morning = 2131889852;

    public static final int header_welcome;

    public static final int metric_card_accepted_link;

    public static final int metric_card_accepted_title;

    public static final int metric_card_outstanding_link;

    public static final int metric_card_outstanding_title;

    public static final int metric_card_paid_link;

    public static final int metric_card_paid_title;

    public static final int metric_card_pending_link;

    public static final int metric_card_pending_title;

    public static final int ratings_card_message = 2131893251;

    public static final int ratings_card_primary_button = 2131893252;

    public static final int ratings_card_secondary_button = 2131893253;

    public static final int ratings_card_title;

    public static final int setup_intro_card_subtitle;

    public static final int setup_intro_card_title;

    private string() {
    }

    static {
      header_welcome = 2131889853;

      metric_card_accepted_link = 2131891394;

      metric_card_accepted_title = 2131891395;

      metric_card_outstanding_link = 2131891396;

      metric_card_outstanding_title = 2131891397;

      metric_card_paid_link = 2131891398;

      metric_card_paid_title = 2131891399;

      metric_card_pending_link = 2131891400;

      metric_card_pending_title = 2131891401;

      ratings_card_title = 2131893254;

      setup_intro_card_subtitle = 2131894032;

      setup_intro_card_title = 2131894033;

    }
  }

  public static final class style {
    public static final int Invoices_Home_Card = 2131951954;

    public static final int Invoices_Home_Card_NoPadding = 2131951955;

    private style() {
    }
  }
}
