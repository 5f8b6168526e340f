package com.squareup.util;

import android.content.DialogInterface;
import android.view.KeyEvent;

/** Dialog helpers. */
public final class Dialogs {
  private Dialogs() {
  }

  /**
   * A key listener that swallows the search key, which would otherwise dismiss a dialog meant to
   * stay up (a spinner, a blocking progress dialog).
   */
  public static DialogInterface.OnKeyListener ignoresSearchKeyListener() {
    return (dialog, keyCode, event) -> keyCode == KeyEvent.KEYCODE_SEARCH;
  }
}
