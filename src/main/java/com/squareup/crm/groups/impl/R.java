package com.squareup.crm.groups.impl;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

public final class R {
  private R() { }

  public static final class id {
    @IdRes public static final int choose_groups_root_view = 0x7f0a0432;
    @IdRes public static final int create_group_button = 0x7f0a04df;
    @IdRes public static final int edit_group_root_view = 0x7f0a0771;
    @IdRes public static final int group_name_input = 0x7f0a096c;
    @IdRes public static final int groups_recycler = 0x7f0a0975;
    @IdRes public static final int no_groups_label = 0x7f0a0c96;
    @IdRes public static final int progress = 0x7f0a0f61;
    @IdRes public static final int stable_action_bar = 0x7f0a125a;

    private id() { }
  }

  public static final class layout {
    @LayoutRes public static final int choose_groups_view = 0x7f0d0110;
    @LayoutRes public static final int edit_group_view = 0x7f0d0235;

    private layout() { }
  }

  public static final class string {
    @StringRes public static final int crm_groups_choose_groups_title = 0x7f120905;
    @StringRes public static final int crm_groups_create_group_label = 0x7f120906;
    @StringRes public static final int crm_groups_group_name_label = 0x7f120907;
    @StringRes public static final int crm_groups_group_saving_error = 0x7f120908;
    @StringRes public static final int crm_groups_no_groups_exist_message = 0x7f12090b;

    private string() { }
  }
}
