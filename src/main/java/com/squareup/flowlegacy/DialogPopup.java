/*
 * Base for popups that wrap one Android Dialog. show() builds the dialog through the subclass's
 * createDialog and shows it through the DialogDestroyer for the context, and dismiss() hands it
 * back to that same DialogDestroyer. At most one dialog is held, so showing again first dismisses
 * the current one. Saved state is forwarded to and from the current dialog, if there is one.
 */
package com.squareup.flowlegacy;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.view.Window;

import com.squareup.mortar.Popup;
import com.squareup.mortar.PopupPresenter;
import com.squareup.ui.DialogDestroyer;

/**
 * A base class that handles the {@link Popup} boilerplate for simple dialog popups.
 */
@Deprecated
public abstract class DialogPopup<D extends Parcelable, R> implements Popup<D, R> {
  private final Context context;
  /**
   * Null before the first show and after dismiss. It can stay set after the dialog has closed
   * itself, which is why isShowing also checks dialog.isShowing().
   */
  private Dialog dialog;

  public DialogPopup(Context context) {
    this.context = context;
  }

  @Override public void show(final D info, boolean withFlourish,
      final PopupPresenter<D, R> presenter) {
    if (isShowing()) {
      getFragileDialogs().dismiss(dialog);
      dialog = null;
    }

    dialog = createDialog(info, withFlourish, presenter);
    getFragileDialogs().show(dialog);
  }

  /**
   * Builds the dialog that {@link #show} displays.
   */
  protected abstract Dialog createDialog(final D info, boolean withFlourish,
      final PopupPresenter<D, R> presenter);

  @Override public boolean isShowing() {
    return dialog != null && dialog.isShowing();
  }

  @Override public void dismiss() {
    if (!isShowing()) return;
    getFragileDialogs().dismiss(dialog);
    dialog = null;
  }

  @Override public Context getContext() {
    return context;
  }

  /**
   * peekDecorView does not create the decor, so this returns null until the window has one.
   */
  protected View getDialogDecorViewOrNull() {
    if (dialog == null) return null;
    Window window = dialog.getWindow();
    if (window == null) return null;
    return window.peekDecorView();
  }

  public Bundle onSaveInstanceState() {
    if (dialog != null) {
      return dialog.onSaveInstanceState();
    }

    return null;
  }

  public void onRestoreInstanceState(Bundle savedInstanceState) {
    if (dialog != null) {
      dialog.onRestoreInstanceState(savedInstanceState);
    }
  }

  private DialogDestroyer getFragileDialogs() {
    return DialogDestroyer.get(context);
  }
}
