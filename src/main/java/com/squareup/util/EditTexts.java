package com.squareup.util;

import android.content.Context;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

/** Helpers for text fields. */
public final class EditTexts {
  private EditTexts() {
  }

  /** Focuses {@code view} and shows the soft keyboard for it. */
  public static void requestFocusAndShowKeyboard(View view) {
    view.requestFocus();
    InputMethodManager imm =
        (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    if (imm != null) imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
  }

  /**
   * Leaves paste as the only text selection action of {@code textView}: cut, copy, share and the
   * rest are taken out of the selection menu.
   */
  public static void disableActionsExceptPaste(TextView textView) {
    textView.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
      @Override public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return true;
      }

      @Override public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        for (int i = menu.size() - 1; i >= 0; i--) {
          MenuItem item = menu.getItem(i);
          if (item.getItemId() != android.R.id.paste) menu.removeItem(item.getItemId());
        }
        return true;
      }

      @Override public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
      }

      @Override public void onDestroyActionMode(ActionMode mode) {
      }
    });
  }
}
