package com.squareup.register.widgets;

import android.content.res.Resources;
import android.os.Parcelable;

/** A question to confirm in a dialog: title, body and the texts of its two buttons. */
public interface Confirmation extends Parcelable {

  Strings getStrings(Resources resources);

  /** The resolved texts of a {@link Confirmation}. */
  final class Strings {
    public final String title;
    public final String body;
    public final String confirm;
    public final String cancel;

    public Strings(String title, String body, String confirm, String cancel) {
      this.title = title;
      this.body = body;
      this.confirm = confirm;
      this.cancel = cancel;
    }
  }
}
