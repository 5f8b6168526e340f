/*
 * Shows a progress dialog for a PopupPresenter. One DialogState holds the dialog, its container
 * and its coordinator from the first show until dismiss. Each show sets either the running state
 * or the complete state. In the complete state the coordinator's auto-dismiss signal triggers
 * dismiss. Whenever the dialog is dismissed, DialogState reports a null result to the presenter.
 * Progress is the parcelable config that picks the state and message.
 */
package com.squareup.caller;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.squareup.coordinators.CoordinatorProvider;
import com.squareup.coordinators.Coordinators;
import com.squareup.dagger.Components;
import com.squareup.mortar.Popup;
import com.squareup.mortar.PopupPresenter;
import com.squareup.ui.DialogDestroyer;
import com.squareup.util.rx2.Rx2Views;

import io.reactivex.Completable;

import javax.inject.Inject;

/**
 * Shows a progress bar while something is loading.
 */
public class ProgressPopup implements Popup<ProgressPopup.Progress, Void> {
  public static class Progress implements Parcelable {
    public final String message;
    public final boolean complete;

    public Progress(String message) {
      this(message, false);
    }

    public Progress(String message, boolean complete) {
      this.message = message;
      this.complete = complete;
    }

    @Override public int describeContents() {
      return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
      dest.writeString(message);
      // The boolean is written as 1 or 0. createFromParcel reads the fields in the same order and
      // treats only 1 as true.
      dest.writeInt(complete ? 1 : 0);
    }

    public static final Creator<Progress> CREATOR = new Creator<Progress>() {
      @Override public Progress createFromParcel(Parcel source) {
        String message = source.readString();
        boolean complete = source.readInt() == 1;
        return new Progress(message, complete);
      }

      @Override public Progress[] newArray(int size) {
        return new Progress[size];
      }
    };
  }

  private final Context context;

  @Inject ProgressDialogCoordinator.Provider coordinatorProvider;

  public interface Component {
    void inject(ProgressPopup progressPopup);
  }

  private DialogState dialogState;

  public ProgressPopup(Context context) {
    this.context = context;

    // Injection fills coordinatorProvider here, before show needs it to build the first
    // DialogState.
    Components.componentInParent(context, Component.class).inject(this);
  }

  @Override
  public void show(final Progress progress, boolean animate, PopupPresenter<Progress, Void> presenter) {
    if (dialogState == null) {
      View container = ProgressDialogCoordinator.inflate(context);
      Dialog dialog = ProgressDialogCoordinator.createDialog(container);

      dialogState = new DialogState(presenter, dialog, container, coordinatorProvider);
    }

    if (progress.complete) {
      Completable factory = dialogState.showComplete(progress.message);
      // When the auto-dismiss signal completes, dismiss closes the dialog and clears dialogState.
      // disposeOnDetach ties this subscription to the container.
      Rx2Views.disposeOnDetach(dialogState.container, () -> factory.subscribe(this::dismiss));
    } else {
      dialogState.showProgress(progress.message);
    }

    Dialog dialog = dialogState.dialog;
    // Repeat shows only update the content; the destroyer shows the dialog only when it is not
    // already visible.
    if (!dialog.isShowing()) {
      DialogDestroyer.get(context).show(dialog);
    }
  }

  @Override public boolean isShowing() {
    // True from the first show until dismiss, whether or not the window is visible.
    return dialogState != null;
  }

  @Override
  public void dismiss() {
    // Cancelling first stops a pending auto-dismiss from calling dismiss again once dialogState is
    // gone.
    dialogState.cancelAutoDismiss();

    DialogDestroyer.get(context).dismiss(dialogState.dialog);
    dialogState = null;
  }

  @Override public Context getContext() {
    return context;
  }

  Dialog getDialog() {
    return dialogState.dialog;
  }

  /**
   * Links one dialog to its presenter. Because it registers itself as the dialog's dismiss
   * listener, each dismissal of the dialog reports a null result through presenter.onDismissed.
   */
  private static class DialogState implements DialogInterface.OnDismissListener {
    final View container;

    /**
     * Assigned inside the Coordinators.bind callback, when the coordinator provider is called, not
     * from a constructor argument.
     */
    private ProgressDialogCoordinator coordinator;
    private final Dialog dialog;
    private final PopupPresenter<Progress, Void> presenter;

    DialogState(PopupPresenter<Progress, Void> presenter, Dialog dialog, View container,
        CoordinatorProvider coordinatorProvider) {
      this.presenter = presenter;
      this.dialog = dialog;
      this.container = container;
      Coordinators.bind(container, view -> {
        return coordinator = (ProgressDialogCoordinator) coordinatorProvider.provideCoordinator(
            view);
      });

      dialog.setOnDismissListener(this);
    }

    void showProgress(String message) {
      coordinator.showProgress(message);
    }

    Completable showComplete(String message) {
      return coordinator.showComplete(message);
    }

    public void cancelAutoDismiss() {
      coordinator.cancelAutoDismiss();
    }

    @Override public void onDismiss(DialogInterface dialog) {
      presenter.onDismissed(null);
    }
  }
}
