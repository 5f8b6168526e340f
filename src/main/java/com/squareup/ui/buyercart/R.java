package com.squareup.ui.buyercart;

public final class R {
  private R() {}

  public static final class color {
    public static final int cart_diff_highlight_background = 2131099770;

    public static final int header_background = 2131099975;

    public static final int register_blue = 2131100729;

    public static final int register_blue_pressed = 2131100730;

    public static final int sq_dark_gray = 2131100817;

    public static final int sq_dark_gray_pressed = 2131100818;

    public static final int sq_light_gray = 2131100819;

    public static final int sq_light_gray_pressed = 2131100820;

    public static final int title_color = 2131100865;

    public static final int title_color_default = 2131100866;

    public static final int title_color_disabled = 2131100867;

    public static final int title_color_purchase = 2131100868;

    public static final int title_color_refund = 2131100869;

    private color() {}
  }

  public static final class dimen {
    public static final int buyer_cart_default_padding = 2131165379;

    public static final int buyer_cart_header_text_padding = 2131165380;

    public static final int buyer_cart_item_description_right_padding = 2131165381;

    public static final int buyer_cart_item_description_top_padding = 2131165382;

    public static final int buyer_cart_item_padding_bottom = 2131165383;

    public static final int buyer_cart_label_text = 2131165384;

    public static final int buyer_cart_label_text_enlarged = 2131165385;

    public static final int buyer_cart_title_text = 2131165386;

    public static final int buyer_cart_title_text_default_bottom_padding = 2131165387;

    public static final int buyer_cart_title_text_default_top_padding = 2131165388;

    public static final int buyer_cart_title_text_enlarged = 2131165389;

    public static final int buyer_cart_title_text_medium = 2131165390;

    public static final int buyer_prompt_message = 2131165404;

    public static final int buyer_scan_qr_frame_padding = 2131165405;

    public static final int buyer_scan_qr_text_padding = 2131165406;

    public static final int cart_item_description_right_padding = 2131165424;

    public static final int cart_item_description_top_padding = 2131165425;

    public static final int cart_item_diff_highlight_height = 2131165426;

    public static final int cart_item_diff_highlight_width = 2131165427;

    public static final int cart_item_padding_bottom = 2131165428;

    public static final int cart_total_bottom_padding = 2131165431;

    public static final int cart_total_top_padding = 2131165432;

    public static final int confirm_and_pay_button_height = 2131165505;

    public static final int confirm_and_pay_button_text_size = 2131165506;

    public static final int default_padding = 2131165603;

    public static final int display_text = 2131165684;

    public static final int label_text = 2131165874;

    public static final int receipt_button_padding = 2131166769;

    public static final int receipt_title_text_size = 2131166777;

    public static final int title_text = 2131167083;

    public static final int title_text_default_bottom_padding = 2131167084;

    public static final int title_text_default_top_padding = 2131167085;

    private dimen() {}
  }

  public static final class drawable {
    public static final int sq_buyer_button_selector = 2131232348;

    private drawable() {}
  }

  public static final class id {
    public static final int cart_diff_highlight = 2131362709;

    public static final int cart_title = 2131362736;

    public static final int item = 2131364509;

    public static final int item_description = 2131364518;

    public static final int item_name = 2131364530;

    public static final int item_per_unit_price_and_quantity = 2131364531;

    public static final int item_price = 2131364532;

    public static final int item_quantity = 2131364534;

    public static final int per_item_discounts = 2131365582;

    public static final int price = 2131365676;

    public static final int section_title = 2131366211;

    public static final int tax_breakdown = 2131366607;

    public static final int total = 2131366791;

    private id() {}
  }

  public static final class layout {
    public static final int bran_cart_list_footer = 2131558570;

    public static final int bran_cart_list_header = 2131558571;

    public static final int bran_cart_list_item = 2131558572;

    public static final int bran_cart_section_header = 2131558573;

    public static final int buyer_cart_list_header = 2131558583;

    public static final int buyer_cart_list_header_enlarged = 2131558584;

    public static final int buyer_cart_list_item = 2131558585;

    public static final int buyer_cart_list_item_enlarged = 2131558586;

    private layout() {}
  }

  public static final class string {
    public static final int buyer_cart_list_total = 2131886840;

    public static final int buyer_cart_quantity = 2131886841;

    public static final int buyer_cart_tax_additive_row = 2131886844;

    public static final int buyer_cart_title_exchange_even = 2131886845;

    public static final int buyer_cart_title_offline = 2131886846;

    private string() {}
  }

  public static final class style {
    public static final int Display = 2131951895;

    public static final int Label = 2131951966;

    public static final int Label_LightGray = 2131951967;

    public static final int Label_LightGray_BuyerCart = 2131951968;

    public static final int Label_LightGray_BuyerCart_Enlarged = 2131951969;

    public static final int Label_White = 2131951970;

    public static final int LightDisplay = 2131951974;

    public static final int LightDisplay_DarkGray = 2131951975;

    public static final int LightDisplay_LightGray = 2131951976;

    public static final int LightDisplay_White = 2131951977;

    public static final int LightDisplay_White_Light = 2131951978;

    public static final int LightDisplay_White_Light_Medium = 2131951979;

    public static final int LightTitle = 2131951980;

    public static final int LightTitle_DarkGray = 2131951981;

    public static final int LightTitle_White = 2131951982;

    public static final int MediumTitle = 2131952000;

    public static final int MediumTitle_Blue = 2131952001;

    public static final int MediumTitle_DarkGray = 2131952002;

    public static final int MediumTitle_DarkGray_LightGrayHint = 2131952003;

    public static final int MediumTitle_LightGray = 2131952004;

    public static final int MediumTitle_White = 2131952005;

    public static final int RegularDisplay = 2131952076;

    public static final int RegularDisplay_DarkGray = 2131952077;

    public static final int RegularDisplay_LightGray = 2131952078;

    public static final int RegularDisplay_White = 2131952079;

    public static final int RegularTitle = 2131952080;

    public static final int RegularTitle_DarkGray = 2131952081;

    public static final int RegularTitle_DarkGray_LightGrayHint = 2131952082;

    public static final int RegularTitle_LightGray = 2131952083;

    public static final int RegularTitle_White = 2131952084;

    public static final int RegularTitle_White_BuyerCart = 2131952085;

    public static final int RegularTitle_White_BuyerCart_Enlarged = 2131952086;

    public static final int RegularTitle_White_BuyerCart_TransactionType = 2131952087;

    public static final int Title = 2131952655;

    private style() {}
  }
}
