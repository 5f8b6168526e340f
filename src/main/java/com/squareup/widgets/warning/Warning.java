package com.squareup.widgets.warning;

import android.content.res.Resources;
import android.os.Parcelable;

/** A warning to show in a dialog: a title and a body, resolved when shown. */
public interface Warning extends Parcelable {

  Strings getStrings(Resources res);

  /** The resolved title and body of a {@link Warning}. */
  final class Strings {
    public final String title;
    public final String body;

    public Strings(String title, String body) {
      this.title = title;
      this.body = body;
    }
  }
}
