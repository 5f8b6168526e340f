package com.squareup.noho.workflow;

import androidx.annotation.StringRes;

public final class R {
  private R() {
  }

  public static final class string {
    @StringRes
    public static final int time_picker_default_title = 2131894677;

    private string() {
    }
  }
}
