/*
 * Covers the window with a full-screen, non-cancelable, undimmed glass dialog that a
 * PopupPresenter shows and dismisses. The dialog is built on the first show and kept until
 * dismiss. Later show calls reuse it and only hand it to the destroyer when it is not already
 * visible. dismiss passes it to the destroyer and drops the reference, so the next show builds a
 * fresh one.
 */
package com.squareup.caller;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;

import com.squareup.dialog.GlassDialog;
import com.squareup.mortar.Popup;
import com.squareup.mortar.PopupPresenter;
import com.squareup.ui.DialogDestroyer;
import com.squareup.ui.Showing;
import com.squareup.util.Dialogs;

/**
 * Suppresses input to the main UI window by covering it with a full-screen,
 * non-cancelable dialog.
 */
public class BlockingPopup implements Popup<Showing, Void> {
  private final Context context;
  private Dialog dialog;

  public BlockingPopup(Context layoutInflaterContext) {
    this.context = layoutInflaterContext;
  }

  @Override public void show(Showing noConfig, boolean animate, PopupPresenter<Showing, Void> presenter) {
    if (dialog == null) {
      dialog = new GlassDialog(context, com.squareup.noho.R.style.Theme_Noho_Dialog_NoBackground_NoDim);
      dialog.setOnKeyListener(Dialogs.ignoresSearchKeyListener());
      dialog.setCancelable(false);
      // Matching the parent in both directions is what makes the dialog cover the whole window.
      dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    if (!dialog.isShowing()) {
      DialogDestroyer.get(context).show(dialog);
    }
  }

  @Override public boolean isShowing() {
    // Reports whether a dialog has been created and not yet dismissed, not whether its window is
    // currently visible.
    return dialog != null;
  }

  @Override public void dismiss() {
    DialogDestroyer.get(context).dismiss(dialog);
    dialog = null;
  }

  @Override public Context getContext() {
    return context;
  }
}
