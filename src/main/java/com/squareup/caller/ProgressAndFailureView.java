package com.squareup.caller;

import android.content.Context;
import com.squareup.mortar.Popup;
import com.squareup.register.widgets.FailureAlertDialogFactory;

/**
 * The plain {@link ProgressAndFailurePresenter.View} of a screen: a progress popup while a server
 * call runs and a failure dialog when it fails, both shown over {@code context}.
 */
public class ProgressAndFailureView implements ProgressAndFailurePresenter.View {
  private final Context context;
  private final ProgressPopup progressPopup;
  private final FailurePopup failurePopup;

  public ProgressAndFailureView(Context context) {
    this.context = context;
    this.progressPopup = new ProgressPopup(context);
    this.failurePopup = new FailurePopup(context);
  }

  @Override public Context getContext() {
    return context;
  }

  @Override public Popup<ProgressPopup.Progress, Void> getProgressPopup() {
    return progressPopup;
  }

  @Override public Popup<FailureAlertDialogFactory, Boolean> getFailurePopup() {
    return failurePopup;
  }
}
