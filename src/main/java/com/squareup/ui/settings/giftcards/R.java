package com.squareup.ui.settings.giftcards;

public final class R {
  private R() {}

  public static final class array {
    public static final int gift_cards_settings_add_on_category_search_tags_all_regions=0x7f030028;

    private array() {}
  }

  public static final class color {
    public static final int egiftcard_design_border_color_selected=0x7f060126;

    private color() {}
  }

  public static final class dimen {
    public static final int egiftcard_design_crop_margin=0x7f0701fe;

    private dimen() {}
  }

  public static final class drawable {
    public static final int addons_settings_gift_cards=0x7f0800ad;

    private drawable() {}
  }

  public static final class id {
    public static final int egiftcard_design_checkmark=0x7f0a080c;

    public static final int egiftcard_design_delete_button=0x7f0a080d;

    public static final int egiftcard_design_image=0x7f0a080e;

    public static final int egiftcard_design_image_frame=0x7f0a080f;

    public static final int egiftcard_design_settings_add=0x7f0a0810;

    public static final int egiftcard_designs_image=0x7f0a0811;

    public static final int egiftcard_designs_image_frame=0x7f0a0812;

    public static final int egiftcard_designs_image_loading=0x7f0a0813;

    public static final int egiftcard_designs_not_valid_image=0x7f0a0814;

    public static final int egiftcard_designs_upload_custom=0x7f0a0815;

    public static final int egiftcard_designs_upload_custom_not_available=0x7f0a0816;

    public static final int egiftcard_settings_design_recyclerview=0x7f0a081c;

    public static final int giftcards_settings_custom_policy=0x7f0a094c;

    public static final int giftcards_settings_designs_row=0x7f0a094d;

    public static final int giftcards_settings_egift_max=0x7f0a094e;

    public static final int giftcards_settings_egift_min=0x7f0a094f;

    public static final int giftcards_settings_egiftcard_content=0x7f0a0950;

    public static final int giftcards_settings_enable_sell_egift_in_pos=0x7f0a0951;

    public static final int giftcards_settings_loading=0x7f0a0952;

    public static final int giftcards_settings_plastic_description=0x7f0a0953;

    public static final int giftcards_settings_scroll_view=0x7f0a0954;

    private id() {}
  }

  public static final class layout {
    public static final int egiftcard_add_design_settings_screen=0x7f0d0273;

    public static final int egiftcard_crop_custom_design_settings_screen=0x7f0d027b;

    public static final int egiftcard_settings_design_image=0x7f0d027d;

    public static final int egiftcard_view_design_settings_screen=0x7f0d027e;

    public static final int giftcards_settings_screen=0x7f0d02cc;

    private layout() {}
  }

  public static final class string {
    public static final int giftcards_settings_description_no_plastic=0x7f130e93;

    public static final int giftcards_settings_egift_enable_in_pos=0x7f130e94;

    public static final int giftcards_settings_egiftcard_custom_policy_hint=0x7f130e95;

    public static final int giftcards_settings_egiftcard_custom_policy_uppercase=0x7f130e96;

    public static final int giftcards_settings_egiftcard_designs=0x7f130e97;

    public static final int giftcards_settings_egiftcard_designs_add=0x7f130e98;

    public static final int giftcards_settings_egiftcard_designs_add_action_button=0x7f130e99;

    public static final int giftcards_settings_egiftcard_designs_amount_plural=0x7f130e9a;

    public static final int giftcards_settings_egiftcard_designs_amount_singular=0x7f130e9b;

    public static final int giftcards_settings_egiftcard_designs_crop_photo_action=0x7f130e9c;

    public static final int giftcards_settings_egiftcard_designs_crop_photo_error=0x7f130e9d;

    public static final int giftcards_settings_egiftcard_designs_crop_photo_title=0x7f130e9e;

    public static final int giftcards_settings_egiftcard_designs_upload_custom=0x7f130e9f;

    public static final int giftcards_settings_egiftcard_designs_upload_custom_failed=0x7f130ea0;

    public static final int giftcards_settings_egiftcard_designs_upload_custom_not_available=0x7f130ea1;

    public static final int giftcards_settings_egiftcard_designs_upload_custom_success=0x7f130ea2;

    public static final int giftcards_settings_egiftcard_min_max_load_uppercase=0x7f130ea3;

    public static final int giftcards_settings_egiftcard_section_title_uppercase=0x7f130ea4;

    public static final int giftcards_settings_load_error=0x7f130ea5;

    public static final int giftcards_settings_plastic_description=0x7f130ea6;

    public static final int giftcards_settings_plastic_description_link_text=0x7f130ea7;

    public static final int giftcards_settings_save_error=0x7f130ea8;

    public static final int giftcards_settings_title=0x7f130ea9;

    public static final int giftcards_url=0x7f130eaa;

    private string() {}
  }
}
