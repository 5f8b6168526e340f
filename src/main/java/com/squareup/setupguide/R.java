package com.squareup.setupguide;

public final class R {
  private R() {}

  public static final class attr {
    public static final int headerBottomMargin = 0x7f0401c9;
    public static final int headerTopMargin = 0x7f0401cc;
    public static final int learnMore = 0x7f0402a1;
    public static final int overlay = 0x7f040350;
    public static final int subtitle = 0x7f04047c;
    public static final int title = 0x7f0404e1;
    public static final int toolBarHeight = 0x7f0404f1;

    private attr() {}
  }

  public static final class color {
    public static final int setup_dialog_primary_end_color = 0x7f060477;
    public static final int setup_dialog_primary_pressed_end_color = 0x7f060478;
    public static final int setup_dialog_primary_pressed_start_color = 0x7f060479;
    public static final int setup_dialog_primary_start_color = 0x7f06047a;
    public static final int setup_dialog_secondary_color = 0x7f06047b;
    public static final int setup_guide_gradient_end = 0x7f06047c;
    public static final int setup_guide_gradient_start = 0x7f06047d;
    public static final int setup_guide_header_gradient_end = 0x7f06047e;
    public static final int setup_guide_header_gradient_start = 0x7f06047f;
    public static final int setup_guide_subscription_upgrade_background = 0x7f060483;
    public static final int setup_guide_subscription_upgrade_background_pressed = 0x7f060484;
    public static final int setup_guide_subscription_upgrade_text = 0x7f060485;

    private color() {}
  }

  public static final class dimen {
    public static final int overlay_on_collapsing_header = 0x7f0705c5;
    public static final int overlay_when_no_cards_present = 0x7f0705c7;
    public static final int setup_guide_elevation = 0x7f0706b4;
    public static final int setup_guide_intro_card_icon_side = 0x7f0706b7;
    public static final int setup_guide_intro_card_subtitle_margin_top = 0x7f0706b8;
    public static final int setup_guide_rectangle_radius = 0x7f0706ba;

    private dimen() {}
  }

  public static final class drawable {
    public static final int setup_dialog_gradient = 0x7f08063c;
    public static final int setup_dialog_gradient_pressed = 0x7f08063d;
    public static final int setup_dialog_primary_background = 0x7f08063e;
    public static final int setup_guide_card_reader = 0x7f08063f;
    public static final int setup_guide_gradient_rounded_rectangle = 0x7f080642;
    public static final int setup_guide_header_background = 0x7f080643;
    public static final int setup_guide_overflow_icon = 0x7f080645;
    public static final int setup_guide_subscription_upgrade_rounded_rectangle = 0x7f080647;
    public static final int setup_guide_subscription_upgrade_rounded_rectangle_pressed = 0x7f080648;
    public static final int setup_guide_subscription_upgrade_selector = 0x7f080649;
    public static final int setup_guide_wand = 0x7f08064a;
    public static final int white_rounded_rectangle = 0x7f08070c;

    private drawable() {}
  }

  public static final class id {
    public static final int action_bar_title = 0x7f0a0161;
    public static final int action_button = 0x7f0a0163;
    public static final int bottom_text_view = 0x7f0a02e5;
    public static final int collapse_toolbar = 0x7f0a044a;
    public static final int header_container = 0x7f0a0983;
    public static final int icon = 0x7f0a0a00;
    public static final int learn_more = 0x7f0a0af6;
    public static final int setup_guide_dialog_icon = 0x7f0a117d;
    public static final int setup_guide_dialog_message = 0x7f0a117e;
    public static final int setup_guide_dialog_primary = 0x7f0a117f;
    public static final int setup_guide_dialog_secondary = 0x7f0a1180;
    public static final int setup_guide_dialog_title = 0x7f0a1181;
    public static final int setup_guide_intro_card = 0x7f0a1182;
    public static final int subtitle = 0x7f0a1293;
    public static final int title = 0x7f0a135b;
    public static final int title_and_glyph = 0x7f0a1360;
    public static final int toolbar = 0x7f0a1371;
    public static final int top_text_view = 0x7f0a1386;
    public static final int up_button_glyph = 0x7f0a140f;

    private id() {}
  }

  public static final class integer {
    public static final int setup_dialog_primary_angle = 0x7f0b0058;
    public static final int setup_guide_gradient_angle = 0x7f0b0059;

    private integer() {}
  }

  public static final class layout {
    public static final int collapsing_header_view = 0x7f0d0114;
    public static final int setup_guide_card = 0x7f0d0577;
    public static final int setup_guide_dialog_layout = 0x7f0d0578;
    public static final int setup_guide_intro_card_contents = 0x7f0d0579;
    public static final int setup_guide_order_reader_card_contents = 0x7f0d057b;
    public static final int setup_guide_subscription_upgrade_card_contents = 0x7f0d057e;

    private layout() {}
  }

  public static final class string {
    public static final int default_setup_guide_intro_card_subtitle = 0x7f120a3e;
    public static final int get_set_up = 0x7f120e51;
    public static final int onboarding_modal_button_later = 0x7f12162a;
    public static final int onboarding_modal_button_setup_payments = 0x7f12162b;
    public static final int onboarding_modal_idv_estimate_error_message = 0x7f12162c;
    public static final int onboarding_modal_idv_estimate_error_title = 0x7f12162d;
    public static final int onboarding_modal_idv_invoice_error_message = 0x7f12162e;
    public static final int onboarding_modal_idv_invoice_error_title = 0x7f12162f;
    public static final int onboarding_modal_idv_invoice_reminder_message = 0x7f121630;
    public static final int onboarding_modal_idv_invoice_reminder_title = 0x7f121631;
    public static final int onboarding_modal_send_with_no_idv_message = 0x7f121632;
    public static final int onboarding_modal_send_with_no_idv_title = 0x7f121633;
    public static final int onboarding_subscription_upgrade_learn_more = 0x7f12164b;
    public static final int onboarding_subscription_upgrade_subtitle = 0x7f12164c;
    public static final int onboarding_subscription_upgrade_title = 0x7f12164d;
    public static final int primary_setup = 0x7f121b1b;
    public static final int send_anyways = 0x7f121ec9;
    public static final int setup_guide = 0x7f121f03;
    public static final int setup_guide_free_reader_card_message = 0x7f121f0a;
    public static final int setup_guide_free_reader_card_title = 0x7f121f0b;

    private string() {}
  }

  public static final class style {
    public static final int ElevatedWhiteRoundedRectangle = 0x7f13011f;
    public static final int SetupGuideIntroCard = 0x7f1301fa;
    public static final int SetupGuideOrderReaderCard = 0x7f1301fb;
    public static final int SetupGuideSubscriptionUpgradeCard = 0x7f1301fc;

    private style() {}
  }

  public static final class styleable {
    public static final int CollapsingHeaderView_headerBottomMargin = 0x00000000;
    public static final int CollapsingHeaderView_headerTopMargin = 0x00000001;
    public static final int CollapsingHeaderView_overlay = 0x00000002;
    public static final int CollapsingHeaderView_toolBarHeight = 0x00000003;
    public static final int LabeledProgressBar_title = 0x00000000;
    public static final int SetupGuideIntroCard_learnMore = 0x00000000;
    public static final int SetupGuideIntroCard_subtitle = 0x00000001;
    public static final int SetupGuideIntroCard_title = 0x00000002;
    public static final int[] CollapsingHeaderView = {
      0x7f0401c9, 0x7f0401cc, 0x7f040350, 0x7f0404f1
    };
    public static final int[] LabeledProgressBar = {
      0x7f0404e1
    };
    public static final int[] SetupGuideIntroCard = {
      0x7f0402a1, 0x7f04047c, 0x7f0404e1
    };

    private styleable() {}
  }
}
