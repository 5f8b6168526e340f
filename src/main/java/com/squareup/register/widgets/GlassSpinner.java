/*
 * Shows a full-screen glass dialog with a spinner while work is running, driven by a stream of
 * Show and Hide states. The transformers push states into the showing relay from the main thread,
 * and the subscription made by showOrHideSpinner turns each state into dialog changes through
 * setSpinnerState. A debounced Show first puts up a clear blocking dialog and, after
 * DEBOUNCED_DELAY_IN_MILLIS, posts a plain Show that swaps in the spinner. The mode actually on
 * screen is republished on displayState, and every state change goes through the main-thread
 * enforcer.
 */
package com.squareup.register.widgets;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.dialog.GlassDialog;
import com.squareup.noho.R;
import com.squareup.sqwidgets.DialogType;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.thread.executor.MainThread;
import com.squareup.ui.DialogDestroyer;
import com.squareup.util.Dialogs;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2TransformersKt;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.jvm.functions.Function1;

/**
 * Handles displaying the glass-smoking spinner dialog when there's work happening. Provides
 * transformers that show the spinner while an observable is running, optionally debounced.
 */
public class GlassSpinner {
  /**
   * Starts as Hide; as a behavior relay it replays the latest state, so a new subscriber in
   * showOrHideSpinner acts on the current state at once.
   */
  private final BehaviorRelay<GlassSpinnerState> showing =
      BehaviorRelay.createDefault(GlassSpinnerState.Hide.INSTANCE);
  private final MainThread mainThread;
  private final Scheduler mainScheduler;
  private final ThreadEnforcer threadEnforcer;

  /**
   * The clear, undimmed dialog shown during the debounce wait; built lazily and kept until
   * hideSpinner dismisses it.
   */
  private Dialog debounceDialog;
  /**
   * Also set back to null when its decor view detaches, so the next Show builds a new dialog.
   */
  private Dialog spinnerDialog;

  /**
   * The pending swap from the debounce dialog to the spinner; non-null only while scheduled, so
   * cancelShowingSpinner can remove it.
   */
  private Runnable delayedRunnable;

  // The minimum time that the spinner will be shown.
  public static final long MIN_SPINNER_TIME = 800;
  public static final TimeUnit MIN_SPINNER_TIME_UNIT = TimeUnit.MILLISECONDS;

  // Display the debounce dialog, then after this amount of time, the spinner.
  public static final long DEBOUNCED_DELAY_IN_MILLIS = 500;

  /**
   * Starts as DISMISSED and replays the latest mode to each new subscriber of displayState().
   */
  private BehaviorSubject<GlassSpinnerDisplayState> displayState =
      BehaviorSubject.createDefault(GlassSpinnerDisplayState.DISMISSED);

  @Inject public GlassSpinner(
      MainThread mainThread,
      @Main Scheduler mainScheduler,
      @Main ThreadEnforcer threadEnforcer) {

    this.mainThread = mainThread;
    this.mainScheduler = mainScheduler;
    this.threadEnforcer = threadEnforcer;
  }

  /**
   * The dialog cannot be cancelled and ignores the search key, so it stays up until code dismisses
   * it; its window fills the screen.
   */
  public static GlassDialog createGlassSpinnerDialog(Context context) {
    GlassDialog spinnerDialog = new GlassDialog(context, R.style.Theme_Noho_Dialog_NoBackground);
    spinnerDialog.setOnKeyListener(Dialogs.ignoresSearchKeyListener());
    spinnerDialog.setContentView(
        View.inflate(context, com.squareup.widgets.pos.R.layout.smoked_glass_dialog, null));
    spinnerDialog.setCancelable(false);
    spinnerDialog.getWindow().setLayout(MATCH_PARENT, MATCH_PARENT);
    return spinnerDialog;
  }

  public static GlassDialog createGlassSpinnerDialog(Context context, int messageId) {
    GlassDialog spinnerDialog = createGlassSpinnerDialog(context);
    // A messageId of -1 leaves the message empty.
    setTextInDialog(spinnerDialog.getWindow().getDecorView(), messageId);

    return spinnerDialog;
  }

  public <T> ObservableTransformer<T, T> spinnerTransform() {
    // -1 is the value setTextInDialog treats as no message.
    return spinnerTransform(/* messageId= */ -1);
  }

  public <T> ObservableTransformer<T, T> spinnerTransform(int messageId) {
    return spinnerTransform(
        messageId,
        /* delayMillis= */ 0,
        /* unit= */ TimeUnit.MILLISECONDS);
  }

  public <T> ObservableTransformer<T, T> spinnerTransform(
      int messageId, long delayMillis, TimeUnit unit) {
    // The spinner shows on subscribe. It hides on the first item as well as on termination or
    // disposal, so it covers only the wait for the first result. The hides come after the delayed
    // emission.
    return (o) -> o.doOnSubscribe(
            disposable -> updateShowingFromMainThread(new GlassSpinnerState.Show(false, messageId)))
        .compose(Rx2TransformersKt.delayEmission(delayMillis, unit, mainScheduler))
        .doFinally(() -> updateShowingFromMainThread(GlassSpinnerState.Hide.INSTANCE))
        .doOnNext(next -> updateShowingFromMainThread(GlassSpinnerState.Hide.INSTANCE));
  }

  /**
   * Each item chooses the next state, so the stream itself can switch between Show and Hide; each
   * item is checked against the main-thread enforcer before its state is applied.
   */
  public <T> ObservableTransformer<T, T> spinnerTransform(
      Function1<T, GlassSpinnerState> spinnerState) {
    return (o) -> o
        //  Each time we receive an item, update the state it provides.
        .doOnNext(next -> {
          threadEnforcer.confine();
          updateShowingFromMainThread(spinnerState.invoke(next));
        })
        //  When the chain terminates (or is terminated), hide the spinner.
        .doFinally(() -> updateShowingFromMainThread(GlassSpinnerState.Hide.INSTANCE));
  }

  /**
   * Replays the current state straight away and then follows each change; disposing the result
   * clears the dialogs and any pending swap for this context, which must be the one the dialogs
   * were shown with.
   */
  public Disposable showOrHideSpinner(final Context context) {
    return showing.doOnDispose(() -> clearSpinnerState(context))
        .subscribe(spinnerState -> setSpinnerState(context, spinnerState));
  }

  /**
   * Hide clears everything; a debounced Show puts up the blocking dialog and schedules the
   * spinner; a plain Show puts up the spinner at once.
   */
  public void setSpinnerState(Context context, GlassSpinnerState spinnerState) {
    threadEnforcer.confine();
    if (spinnerState instanceof GlassSpinnerState.Hide) {
      clearSpinnerState(context);
    } else if (spinnerState instanceof GlassSpinnerState.Show) {
      GlassSpinnerState.Show show = (GlassSpinnerState.Show) spinnerState;
      int messageId = show.getTextId();
      if (show.getDebounced()) {
        showDebouncedDialog(context);
        // Example: at 0 ms the blocking dialog appears; at 500 ms the runnable hides it and pushes
        // a plain Show, which the subscriber turns into the spinner. A Hide before 500 ms cancels
        // the runnable, so the spinner never appears.
        scheduleSpinner(messageId, context);
      } else {
        showSpinnerDialog(messageId, context);
      }
    }
  }

  /**
   * With nothing showing this only publishes DISMISSED.
   */
  public void clearSpinnerState(Context context) {
    threadEnforcer.confine();
    hideSpinner(context);
    cancelShowingSpinner();
  }

  // Replaces the debounce dialog with the spinner once the debounce delay has passed.
  private void scheduleSpinner(final int messageId, final Context context) {
    // Cancelling first keeps at most one pending swap, so a repeated debounced Show restarts the
    // 500 ms wait.
    cancelShowingSpinner();
    delayedRunnable = () -> {
      // Removing the blocking dialog first, then sending the plain Show through the relay, lets
      // the normal subscriber path show the spinner.
      hideSpinner(context);
      updateShowingFromMainThread(new GlassSpinnerState.Show(false, messageId));
    };

    mainThread.executeDelayed(delayedRunnable, DEBOUNCED_DELAY_IN_MILLIS);
  }

  private void hideSpinner(Context context) {
    if (spinnerDialog != null) {
      DialogDestroyer.get(context).dismiss(spinnerDialog);
      spinnerDialog = null;
    }
    if (debounceDialog != null) {
      DialogDestroyer.get(context).dismiss(debounceDialog);
      debounceDialog = null;
    }
    // Published even when no dialog was up.
    displayState.onNext(GlassSpinnerDisplayState.DISMISSED);
  }

  private void cancelShowingSpinner() {
    if (delayedRunnable != null) {
      mainThread.cancel(delayedRunnable);
      delayedRunnable = null;
    }
  }

  private void updateShowingFromMainThread(GlassSpinnerState glassSpinnerState) {
    threadEnforcer.confine();
    // Every relay write passes the enforcer, so setSpinnerState runs on the main thread when
    // reached through showOrHideSpinner.
    showing.accept(glassSpinnerState);
  }

  private void showDebouncedDialog(Context context) {
    // Reuses one dialog across debounced Shows until hideSpinner clears it.
    if (debounceDialog == null) {
      debounceDialog =
          new GlassDialog(context, R.style.Theme_Noho_Dialog_NoBackground_NoDim);
      debounceDialog.setOnKeyListener(Dialogs.ignoresSearchKeyListener());
      debounceDialog.setCancelable(false);
      debounceDialog.getWindow().setLayout(MATCH_PARENT, MATCH_PARENT);
    }
    DialogDestroyer.get(context).show(debounceDialog);
    displayState.onNext(GlassSpinnerDisplayState.BLOCKING);
  }

  private void showSpinnerDialog(int messageId, Context context) {
    // The message text is set only when the dialog is first built; a later Show with another
    // messageId keeps the earlier text while this dialog lives.
    if (spinnerDialog == null) {
      spinnerDialog = createGlassSpinnerDialog(context);

      DialogType.forContext(context).applyTypeForWindow(spinnerDialog.getWindow());

      View rootView = spinnerDialog.getWindow().getDecorView();
      setTextInDialog(rootView, messageId);

      // Dropping the reference on detach means a dialog whose window went away without hideSpinner
      // is rebuilt on the next Show.
      Views.onDetach(rootView, () -> {
        spinnerDialog = null;
      });
    }

    DialogDestroyer.get(context).show(spinnerDialog);
    displayState.onNext(GlassSpinnerDisplayState.SPINNING);
  }

  private static void setTextInDialog(View dialogRootView, int messageId) {
    TextView message =
        (TextView) Views.findById(dialogRootView, com.squareup.widgets.pos.R.id.message);
    // -1 means no message; any other value is used as a string resource id.
    if (messageId == -1) {
      message.setText("");
    } else {
      message.setText(messageId);
    }
  }

  public Observable<GlassSpinnerDisplayState> displayState() {
    // Typed as Observable so callers can only observe the mode, not push one.
    return displayState;
  }

  public enum GlassSpinnerDisplayState {
    // Spinner isn't showing
    DISMISSED,

    // Clear fullscreen debounce dialog is showing, without the spinner.
    BLOCKING,

    // The spinner dialog is showing.
    SPINNING
  }
}
