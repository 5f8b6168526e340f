package com.squareup.mortar;

import android.content.Context;

/** A popup (usually a dialog) that a {@link PopupPresenter} shows and hides. */
public interface Popup<D, R> {
  /**
   * Shows {@code info}; {@code withFlourish} is false when the popup is restored after a
   * configuration change. When the user closes it, the popup calls
   * {@link PopupPresenter#onDismissed} with the result.
   */
  void show(D info, boolean withFlourish, PopupPresenter<D, R> presenter);

  boolean isShowing();

  /** Closes the popup without a result. */
  void dismiss();

  Context getContext();
}
