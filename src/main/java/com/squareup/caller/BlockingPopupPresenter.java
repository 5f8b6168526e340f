/*
 * Shows the blocking popup and can run an action on the main thread 500 ms later, cancelling that
 * action if the popup is dismissed first.
 */
package com.squareup.caller;

import com.squareup.mortar.PopupPresenter;
import com.squareup.thread.executor.MainThread;
import com.squareup.ui.Showing;

public class BlockingPopupPresenter extends PopupPresenter<Showing, Void> {

  private static final int DELAY_MS = 500;
  private final MainThread mainThread;
  private Runnable delayedRunnnable;

  public BlockingPopupPresenter(MainThread mainThread) {
    this.mainThread = mainThread;
  }

  public void show(Runnable afterDelayAction) {
    super.show(new Showing());
    if (afterDelayAction != null) {
      // Wrapping the action in a new lambda gives this show its own Runnable, which dismiss passes
      // to cancel.
      delayedRunnnable = afterDelayAction::run;
      mainThread.executeDelayed(delayedRunnnable, DELAY_MS);
    }
  }

  @Override public void dismiss() {
    if (delayedRunnnable != null) mainThread.cancel(delayedRunnnable);
    super.dismiss();
  }

  /**
   * The blocking popup yields no result, so there is nothing to handle.
   */
  @Override protected void onPopupResult(Void result) {
  }
}
