/*
 * Controls the progress dialog's content view. It swaps between a progress view and a completion
 * view, sets the message, and after completion signals when to close. showComplete returns a
 * Completable that finishes on the first of a container click or a 2-second watchdog timeout.
 * showProgress or cancelAutoDismiss clears that pending signal. Static helpers inflate the layout
 * and wrap it in a full-screen, non-cancelable glass dialog, and the Provider creates a
 * coordinator for each view.
 */
package com.squareup.caller;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.squareup.coordinators.Coordinator;
import com.squareup.coordinators.CoordinatorProvider;
import com.squareup.dialog.GlassDialog;
import com.squareup.thread.Main;
import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Dialogs;
import com.squareup.util.Preconditions;
import com.squareup.util.RxWatchdog;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;
import com.squareup.widgets.pos.R;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observables.ConnectableObservable;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Unit;

public class ProgressDialogCoordinator extends Coordinator {
  public static View inflate(Context context) {
    return View.inflate(context, R.layout.smoked_glass_dialog, null);
  }

  public static Dialog createDialog(View view) {
    Dialog dialog = new GlassDialog(view.getContext(), com.squareup.noho.R.style.Theme_Noho_Dialog_NoBackground);
    // Ignore the search key while the progress dialog is displayed.
    dialog.setOnKeyListener(Dialogs.ignoresSearchKeyListener());
    dialog.setContentView(view);
    dialog.setCancelable(false);
    // Matching the parent in both directions makes the dialog fill the window, so the clickable
    // container spans the whole screen.
    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    return dialog;
  }

  public static class Provider implements CoordinatorProvider {
    private final Scheduler mainScheduler;
    private final ThreadEnforcer threadEnforcer;

    @Inject public Provider(@Main Scheduler mainScheduler, @Main ThreadEnforcer threadEnforcer) {
      this.mainScheduler = mainScheduler;
      this.threadEnforcer = threadEnforcer;
    }

    @Override public ProgressDialogCoordinator provideCoordinator(View view) {
      return new ProgressDialogCoordinator(view, mainScheduler, threadEnforcer);
    }
  }

  /**
   * How long the complete state stays up before the auto-dismiss signal fires, unless the
   * container is clicked first.
   */
  private static final int AUTO_DISMISS_TIMEOUT_MS = 2_000;

  /**
   * Holds at most one live auto-dismiss subscription; scheduleAutoDismiss requires it to be empty.
   */
  private final CompositeDisposable autoDismissDisposable = new CompositeDisposable();
  private final RxWatchdog<Unit> autoDismiss;
  private final Observable<Unit> onContainerClicked;

  private View container;
  private View progress;
  private View complete;
  private TextView message;

  private ProgressDialogCoordinator(
      View container, @Main Scheduler mainScheduler, @Main ThreadEnforcer mainThreadEnforcer) {
    this.autoDismiss = new RxWatchdog<>(mainScheduler, mainThreadEnforcer);

    bindViews(container);

    // Created after bindViews because it needs the container field that bindViews sets.
    this.onContainerClicked = Rx2Views.debouncedOnClicked(this.container);
  }

  @Override public void attach(View view) {
    // A coordinator works only with the view it was built for; attaching it to another view fails
    // this check.
    Preconditions.checkState(view == container, "Attached to the wrong view");
    super.attach(view);
  }

  public void showProgress(int message) {
    // Resolves the string resource through the container's resources, then uses the String
    // overload.
    showProgress(this.container.getResources().getString(message));
  }

  public void showProgress(String message) {
    progress.setVisibility(View.VISIBLE);
    // INVISIBLE rather than GONE keeps the hidden view's space, so the layout does not shift when
    // the two views swap.
    complete.setVisibility(View.INVISIBLE);

    showMessage(message);

    // Returning to progress cancels any auto-dismiss still pending from an earlier completion.
    cancelAutoDismiss();
  }

  public Completable showComplete(int message) {
    return showComplete(container.getResources().getString(message));
  }

  public Completable showComplete(String message) {
    progress.setVisibility(View.INVISIBLE);
    complete.setVisibility(View.VISIBLE);

    showMessage(message);

    return scheduleAutoDismiss();
  }

  public void cancelAutoDismiss() {
    autoDismissDisposable.clear();
  }

  private void bindViews(View container) {
    this.container = container;
    this.progress = Views.findById(container, R.id.progress);
    this.complete = Views.findById(container, R.id.complete);
    this.message = Views.findById(container, com.squareup.noho.R.id.message);
  }

  private void showMessage(String message) {
    this.message.setText(message);
  }

  private Completable scheduleAutoDismiss() {
    // Calling showComplete twice without showProgress or cancelAutoDismiss in between fails this
    // check.
    Preconditions.checkState(autoDismissDisposable.size() == 0, "Auto-dismiss cannot be scheduled twice");

    // Wait for the auto-dismiss timeout OR a click (whichever happens first)
    autoDismiss.restart(Unit.INSTANCE, AUTO_DISMISS_TIMEOUT_MS, TimeUnit.MILLISECONDS);
    // ambArray mirrors whichever source emits first, and take(1) ends the stream after that single
    // item.
    ConnectableObservable<Unit> autoDismissSignal = Observable.ambArray(onContainerClicked, autoDismiss.timeout())
        .take(1)
        .publish();

    // connect starts the race now, before anyone subscribes to the returned Completable, and
    // publish shares this one race with every later subscriber.
    Disposable disposable = autoDismissSignal.connect();
    autoDismissDisposable.add(disposable);

    // Release the subscription when the container is detached.
    Rx2Views.disposeOnDetach(container, () -> disposable);

    // The Completable completes when the signal fires and carries no value.
    return autoDismissSignal.ignoreElements();
  }
}
