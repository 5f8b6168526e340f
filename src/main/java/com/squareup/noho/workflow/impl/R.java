package com.squareup.noho.workflow.impl;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

public final class R {
  private R() {
  }

  public static final class id {
    @IdRes
    public static final int allow_year_check = 2131362333;

    @IdRes
    public static final int date_picker = 2131363458;

    @IdRes
    public static final int time_picker = 2131366726;

    private id() {
    }
  }

  public static final class layout {
    @LayoutRes
    public static final int noho_date_picker_dialog_optional_year = 2131559444;

    @LayoutRes
    public static final int noho_time_picker_dialog = 2131559453;

    private layout() {
    }
  }

  public static final class string {
    @StringRes
    public static final int date_picker_cancel = 2131888675;

    @StringRes
    public static final int date_picker_ok = 2131888678;

    @StringRes
    public static final int date_picker_provide_year = 2131888680;

    @StringRes
    public static final int date_picker_remove = 2131888681;

    @StringRes
    public static final int time_picker_cancel = 2131894676;

    @StringRes
    public static final int time_picker_ok = 2131894678;

    @StringRes
    public static final int time_picker_remove = 2131894679;

    private string() {
    }
  }

  public static final class style {
    @StyleRes
    public static final int Widget_NohoTimePickerDialog = 2131953326;

    private style() {
    }
  }
}
