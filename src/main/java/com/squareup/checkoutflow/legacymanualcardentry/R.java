package com.squareup.checkoutflow.legacymanualcardentry;

public final class R {
  public static final class id {
      public static final int card_brand = 2131362674;

      public static final int card_editor = 2131362679;

      public static final int gift_card_on_file = 2131364154;

      public static final int gift_card_on_file_container = 2131364155;

      public static final int pay_card_screen_helper_text = 2131365522;

      public static final int pay_card_screen_pan_warning = 2131365523;

      public static final int pay_credit_card_tender_button = 2131365526;

      public static final int pay_gift_card_legacy_layout = 2131365527;

      public static final int pay_gift_card_workflow_layout = 2131365528;

      public static final int swiped_card = 2131366557;

      public static final int swiped_card_container = 2131366558;

      private id() {} }

  public static final class layout {

        public static final int pay_credit_card_screen_view = 2131559634;

        public static final int pay_gift_card_screen_view = 2131559635;

        private layout() {} }

  public static final class string {

        public static final int gift_card_on_file = 2131889784;
        public static final int invalid_16_digit_pan = 2131890110;
        public static final int pay_card_charge_button = 2131892685;
        public static final int pay_gift_card_cnp_hint2 = 2131892697;
        public static final int pay_gift_card_hint = 2131892698;
        public static final int pay_gift_card_hint_no_swipe = 2131892699;
        public static final int pay_gift_card_title = 2131892701;
        public static final int payment_type_below_minimum_gift_card = 2131892796;

        private string() {} }

  private R() {} }
