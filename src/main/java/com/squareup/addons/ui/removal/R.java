package com.squareup.addons.ui.removal;

public final class R {
  private R() {
  }

  public static final class color {
    public static final int removing_addon_progress_bar_color = 2131100731;

    private color() {
    }
  }

  public static final class dimen {
    public static final int removing_addon_progress_bar_padding = 2131166787;

    private dimen() {
    }
  }

  public static final class id {
    public static final int addon_dialog_cancel_button = 2131362227;
    public static final int addon_dialog_description = 2131362229;
    public static final int addon_dialog_remove_button = 2131362231;
    public static final int addon_dialog_title = 2131362232;
    public static final int uninstall_from_pos_dialog = 2131366912;
    public static final int uninstalling_progress_bar = 2131366913;

    private id() {
    }
  }

  public static final class layout {
    public static final int uninstall_from_pos_dialog = 2131559992;

    private layout() {
    }
  }

  public static final class string {
    public static final int confirm_unsubscribe_from_dashboard_dialog_description = 2131887743;
    public static final int confirm_unsubscribe_from_dashboard_dialog_title = 2131887744;
    public static final int uninstall_from_pos_dialog_description = 2131895010;
    public static final int uninstall_from_pos_dialog_remove_button = 2131895011;
    public static final int uninstall_from_pos_dialog_title = 2131895012;

    private string() {
    }
  }
}
