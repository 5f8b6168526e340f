package com.squareup.loyalty;

public final class R {
  private R() {}

  public static final class attr {
    public static final int darkMode = 2130968871;
    public static final int numberOfStars = 2130969419;

    private attr() {}
  }

  public static final class color {
    public static final int counter_view_disabled = 2131099840;
    public static final int counter_view_enabled = 2131099841;
    public static final int flying_stars_background_dark_end = 2131099952;
    public static final int flying_stars_background_dark_start = 2131099953;
    public static final int flying_stars_background_light_end = 2131099954;
    public static final int flying_stars_background_light_start = 2131099955;

    private color() {}
  }

  public static final class drawable {
    public static final int background_star = 2131230906;
    public static final int flying_stars_background_gradient_dark = 2131231342;
    public static final int flying_stars_background_gradient_light = 2131231343;
    public static final int icon_loyalty_star_brand_cyan_background = 2131231545;

    private drawable() {}
  }

  public static final class id {
    public static final int background_stars = 2131362410;
    public static final int counter_view_minus_icon = 2131363014;
    public static final int counter_view_number_label = 2131363015;
    public static final int counter_view_plus_icon = 2131363016;

    private id() {}
  }

  public static final class layout {
    public static final int background_star = 2131558517;
    public static final int counter_view = 2131558719;
    public static final int crm_reward_row = 2131558798;
    public static final int flying_stars_background_view_dark = 2131559094;
    public static final int flying_stars_background_view_light = 2131559095;

    private layout() {}
  }

  public static final class string {
    public static final int counter_view_minus_icon_description = 2131887871;
    public static final int counter_view_plus_icon_description = 2131887872;
    public static final int loyalty_points_default_plural = 2131891110;
    public static final int loyalty_points_default_singular = 2131891111;
    public static final int loyalty_points_with_suffix = 2131891112;
    public static final int loyalty_rule_and_redeem_for_rewards = 2131891149;
    public static final int loyalty_rule_item = 2131891150;
    public static final int loyalty_rule_redeem_for_rewards = 2131891151;
    public static final int loyalty_rule_spend = 2131891152;
    public static final int loyalty_rule_visit = 2131891153;
    public static final int loyalty_rule_visit_with_minimum = 2131891154;
    public static final int points_redeem_button = 2131892925;
    public static final int points_redeem_button_applied = 2131892926;
    public static final int points_redeem_button_disabled = 2131892927;

    private string() {}
  }

  public static final class styleable {
    public static final int[] FlyingStarsBackgroundView = {2130968871, 2130969419};

    public static final int FlyingStarsBackgroundView_darkMode = 0;
    public static final int FlyingStarsBackgroundView_numberOfStars = 1;

    private styleable() {}
  }
}
