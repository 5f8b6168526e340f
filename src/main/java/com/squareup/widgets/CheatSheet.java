package com.squareup.widgets;

import android.view.View;
import android.widget.Toast;

/**
 * A "cheat sheet" for views that show only an icon: a long press shows the view's content
 * description (or the given text) in a toast near it.
 */
public final class CheatSheet {
  private CheatSheet() {
  }

  /** A long press on {@code view} shows its content description, when it has one. */
  public static void setup(View view) {
    view.setOnLongClickListener(v -> show(v, v.getContentDescription()));
  }

  /** A long press on {@code view} shows {@code text}. */
  public static void setup(View view, CharSequence text) {
    view.setOnLongClickListener(v -> show(v, text));
  }

  /** Long presses on {@code view} no longer show anything. */
  public static void remove(View view) {
    view.setOnLongClickListener(null);
    view.setLongClickable(false);
  }

  private static boolean show(View view, CharSequence text) {
    if (text == null || text.length() == 0) return false;
    Toast.makeText(view.getContext(), text, Toast.LENGTH_SHORT).show();
    return true;
  }
}
