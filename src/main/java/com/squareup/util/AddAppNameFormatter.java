package com.squareup.util;

import javax.inject.Inject;

/** The {@link AppNameFormatter} that puts the app's displayed name from the resources. */
public final class AddAppNameFormatter implements AppNameFormatter {
  private final Res res;

  @Inject public AddAppNameFormatter(Res res) {
    this.res = res;
  }

  @Override public CharSequence getStringWithAppName(int stringId) {
    return AppNameFormatterKt.putAppName(res.phrase(stringId), res).format();
  }
}
