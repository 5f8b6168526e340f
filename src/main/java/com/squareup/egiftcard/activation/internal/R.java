package com.squareup.egiftcard.activation.internal;

public final class R {
  private R() {}

  public static final class id {
    public final static int egiftcard_custom_amount_hint = 2131363851;
    public final static int egiftcard_custom_amount_edit_text = 2131363850;
    public final static int egiftcard_design_image = 2131363854;
    public final static int egiftcard_progress_bar = 2131363864;
    public final static int egiftcard_amount_0 = 2131363843;
    public final static int egiftcard_amount_1 = 2131363844;
    public final static int egiftcard_amount_2 = 2131363845;
    public final static int egiftcard_amount_3 = 2131363846;
    public final static int egiftcard_amount_custom = 2131363847;
    public final static int egiftcard_return_to_cart_actionbar = 2131363867;
    public final static int egiftcard_actionbarbutton = 2131363842;
    public final static int egiftcard_choosedesign_recyclerview = 2131363849;
    public final static int egiftcard_registered_title = 2131363866;
    public final static int egiftcard_registered_body = 2131363865;
    public final static int egiftcard_done = 2131363863;
    public final static int egiftcard_choose_email_edit_text = 2131363848;

    private id() {}
  }

  public static final class layout {
    public final static int egiftcard_choose_amount_presets = 2131559028;  // layout/egiftcard_choose_amount_presets
    public final static int egiftcard_choose_amount_view = 2131559029;  // layout/egiftcard_choose_amount_view
    public final static int egiftcard_choose_custom_amount_view = 2131559030;  // layout/egiftcard_choose_custom_amount_view
    public final static int egiftcard_choose_design_header = 2131559031;  // layout/egiftcard_choose_design_header
    public final static int egiftcard_choose_design_image = 2131559032;  // layout/egiftcard_choose_design_image
    public final static int egiftcard_choose_design_view = 2131559033;  // layout/egiftcard_choose_design_view
    public final static int egiftcard_choose_email_view = 2131559034;  // layout/egiftcard_choose_email_view
    public final static int egiftcard_actionbar = 2131559026;  // layout/egiftcard_actionbar
    public final static int egiftcard_registering_view = 2131559036;  // layout/egiftcard_registering_view

    private layout() {}
  }

  public static final class string {
    public final static int egiftcard_custom_amount_hint = 2131889276;  // string/egiftcard_custom_amount_hint
    public final static int egiftcard_return_to_cart_actionbar = 2131889282;  // string/egiftcard_return_to_cart_actionbar
    public final static int egiftcard_choose_design = 2131889272;  // string/egiftcard_choose_design
    public final static int egiftcard_done = 2131889278;  // string/egiftcard_done
    public final static int egiftcard_registered_body = 2131889279;  // string/egiftcard_registered_body
    public final static int egiftcard_registered_title = 2131889281;  // string/egiftcard_registered_title
    public final static int egiftcard_custom_amount_title = 2131889277;  // string/egiftcard_custom_amount_title
    public final static int egiftcard_choose_email = 2131889273;  // string/egiftcard_choose_email
    public final static int egiftcard_registered_error = 2131889280;  // string/egiftcard_registered_error
    public final static int egiftcard_choose_email_hint = 2131889274;  // string/egiftcard_choose_email_hint
    public final static int egiftcard_choose_amount = 2131889271;  // string/egiftcard_choose_amount
    public final static int egiftcard_custom_amount = 2131889275;  // string/egiftcard_custom_amount

    private string() {}
  }
}
