/*
 * Wraps a FailureAlertDialogFactory in a dialog screen so that the failure can be saved to a
 * Parcel and shown again as a dialog. The Factory finds the current screen through Path.get on the
 * context and asks the stored failure object to build the alert. This screen must therefore be the
 * current path when create runs.
 */
package com.squareup.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.DialogScreen;
import com.squareup.register.widgets.FailureAlertDialogFactory;
import com.squareup.workflow.pos.DialogFactory;

import flow.path.Path;

import io.reactivex.Single;

@DialogScreen(RefundFailureDialogScreen.Factory.class)
public class RefundFailureDialogScreen extends InActivityAppletScope {

  public static final Parcelable.Creator<RefundFailureDialogScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(
          source ->
              new RefundFailureDialogScreen(
                  source.readParcelable(FailureAlertDialogFactory.class.getClassLoader())));

  private final FailureAlertDialogFactory failure;

  RefundFailureDialogScreen(FailureAlertDialogFactory failure) {
    this.failure = failure;
  }

  FailureAlertDialogFactory getFailure() {
    return failure;
  }

  @Override
  protected void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    dest.writeParcelable(failure, flags);
  }

  public static class Factory implements DialogFactory {

    @Override
    public Single<Dialog> create(Context context) {
      // The cast assumes the screen on the context's path is this class; any other screen type
      // makes create throw ClassCastException.
      Dialog dialog =
          ((RefundFailureDialogScreen) Path.get(context))
              .failure.createFailureAlertDialog(context);
      return Single.just(dialog);
    }
  }
}
