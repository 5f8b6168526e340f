package com.squareup.ui.permissions;

public final class R {
  private R() {}

  public static final class dimen {
    private dimen() {
    }

    public static final int permission_passcode_group_bottom_margin = 2131166718;

    public static final int permission_passcode_group_height = 2131166719;

    public static final int permission_passcode_group_top_margin = 2131166720;

    public static final int permission_passcode_pad_margin = 2131166721;

    public static final int permission_passcode_star_gap = 2131166722;

    public static final int permission_passcode_star_radius = 2131166723;
  }
  public static final class string {
    private string() {
    }

    public static final int access_denied = 2131886125;

    public static final int access_denied_message = 2131886126;

    public static final int employee_management_clock_in_out = 2131889379;

    public static final int employee_management_guest_button = 2131889385;

    public static final int enter_passcode = 2131889485;

    public static final int enter_passcode_account_owner = 2131889486;

    public static final int enter_passcode_account_owner_or_admin = 2131889487;

    public static final int legacy_guest_mode_expiration_dialog_button_text = 2131890890;

    public static final int legacy_guest_mode_expiration_dialog_message = 2131890891;

    public static final int legacy_guest_mode_expiration_dialog_title = 2131890892;
  }
  public static final class id {
    private id() {
    }

    public static final int guest_unlock = 2131364214;

    public static final int passcode_title = 2131365488;

    public static final int permission_passcode_pad = 2131365598;

    public static final int star_group = 2131366502;

    public static final int access_denied_glyph_message = 2131362070;

    public static final int clock_in_out_button = 2131362880;

    public static final int enter_passcode_to_unlock_header = 2131363961;

    public static final int legacy_guest_unlock = 2131364609;

    public static final int legacy_clock_in_out_button = 2131364607;

    public static final int legacy_enter_passcode_to_unlock_header = 2131364608;

    public static final int passcode_unlock = 2131365489;

    public static final int passcode_unlock_merchant_image = 2131365490;

    public static final int passcode_unlock_pad = 2131365491;

    public static final int permission_actionbar = 2131365590;
  }
  public static final class layout {
    private layout() {
    }

    public static final int enter_passcode_to_unlock_view = 2131559066;

    public static final int permission_denied_view = 2131559665;
  }
}
