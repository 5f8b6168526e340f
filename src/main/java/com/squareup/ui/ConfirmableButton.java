package com.squareup.ui;

/**
 * A button that asks to be pressed twice: the first press shows its confirm text (and tells the
 * {@link OnInitialClickListener}), the second confirms (and tells the {@link OnConfirmListener}).
 */
public interface ConfirmableButton {
  void setEnabled(boolean enabled);

  void setInitialText(CharSequence text);

  void setConfirmText(CharSequence text);

  void setOnInitialClickListener(OnInitialClickListener listener);

  void setOnConfirmListener(OnConfirmListener listener);

  interface OnInitialClickListener {
    void onInitialClick();
  }

  interface OnConfirmListener {
    void onConfirm();
  }
}
