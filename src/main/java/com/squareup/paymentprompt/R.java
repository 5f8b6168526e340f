package com.squareup.paymentprompt;

public final class R {
  private R() {}

  public static final class animator {
    private animator() {}

    public static final int payment_prompt_card = 2130837530;
    public static final int payment_prompt_card_market = 2130837531;
  }
  public static final class color {
    private color() {}

    public static final int payment_prompt_blue = 2131100697;
    public static final int payment_prompt_blue_button_color = 2131100698;
    public static final int payment_prompt_blue_button_color_no_pressed_state = 2131100699;
    public static final int payment_prompt_blue_pressed = 2131100700;
  }
  public static final class dimen {
    private dimen() {}

    public static final int payment_prompt_card_inserted_offset = 2131166696;
    public static final int payment_prompt_card_market_inserted_offset = 2131166697;
    public static final int payment_prompt_card_market_removed_offset = 2131166698;
    public static final int payment_prompt_card_removed_offset = 2131166699;
    public static final int payment_prompt_card_slot_padding_top = 2131166700;
    public static final int payment_prompt_charge_text_size = 2131166701;
    public static final int payment_prompt_header_buttons_margin = 2131166702;
    public static final int payment_prompt_nfc_icon_top_offset = 2131166703;
    public static final int payment_prompt_payment_language_switcher_textSize = 2131166704;
    public static final int payment_prompt_payment_type_margin_top = 2131166705;
    public static final int payment_prompt_payment_type_margin_top_no_transaction_type = 2131166706;
    public static final int payment_prompt_transaction_total_margin_top = 2131166707;
    public static final int payment_prompt_transaction_total_text_size = 2131166708;
    public static final int payment_prompt_transaction_type_text_size = 2131166709;
  }
  public static final class drawable {
    private drawable() {}

    public static final int card_slot = 2131230999;
    public static final int card_swipe_icon = 2131231000;
    public static final int nfc_card_perspective = 2131231978;
    public static final int nfc_card_perspective_market = 2131231979;
    public static final int nfc_icon = 2131231984;
  }
  public static final class id {
    private id() {}

    public static final int buyer_language_button = 2131362623;
    public static final int buyer_up_button = 2131362635;
    public static final int card = 2131362672;
    public static final int card_slot = 2131362698;
    public static final int payment_prompt_view = 2131365548;
    public static final int payment_type_icon = 2131365557;
    public static final int payment_type_text = 2131365563;
    public static final int transaction_total = 2131366804;
    public static final int transaction_type_text = 2131366805;
  }
  public static final class layout {
    private layout() {}

    public static final int payment_prompt_view_contents = 2131559652;
    public static final int simple_payment_prompt_view = 2131559815;
  }
  public static final class string {
    private string() {}

    public static final int close = 2131887585;
    public static final int payment_prompt_charge_text = 2131892735;
  }
  public static final class style {
    private style() {}

    public static final int PaymentPromptLayout = 2131952027;
    public static final int PaymentPromptLayout_Card = 2131952028;
    public static final int PaymentPromptLayout_CardSlot = 2131952029;
    public static final int PaymentPromptLayout_Content = 2131952030;
    public static final int PaymentPromptLayout_Content_Icon = 2131952031;
    public static final int PaymentPromptLayout_Content_PaymentType = 2131952032;
    public static final int PaymentPromptLayout_Content_Total = 2131952033;
    public static final int PaymentPromptLayout_Content_TransactionType = 2131952034;
    public static final int PaymentPromptLayout_Header = 2131952035;
    public static final int PaymentPromptLayout_Header_BuyerLanguageButton = 2131952036;
    public static final int PaymentPromptLayout_Header_UpButton = 2131952037;
  }
}
