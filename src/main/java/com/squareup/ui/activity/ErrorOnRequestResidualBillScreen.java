/*
 * Defines a modal error dialog screen in the issue refund scope, shown when requesting the
 * residual bill fails. Only the parent scope is parceled. Factory takes the runner's first
 * FailureMessage and turns it into a no-retry alert with a dismiss button. Dismissing calls back
 * into the runner, and the dialog cannot be cancelled any other way.
 */
package com.squareup.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.DialogScreen;
import com.squareup.dagger.Components;
import com.squareup.receiving.FailureMessage;
import com.squareup.register.widgets.FailureAlertDialogFactory;
import com.squareup.sqwidgets.R;
import com.squareup.workflow.pos.DialogFactory;

import io.reactivex.Observable;
import io.reactivex.Single;

@DialogScreen(ErrorOnRequestResidualBillScreen.Factory.class)
public class ErrorOnRequestResidualBillScreen extends InIssueRefundScope {

  /**
   * Reads only the parent scope, matching the single value that doWriteToParcel writes.
   */
  public static final Parcelable.Creator<ErrorOnRequestResidualBillScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(parcel -> {
        IssueRefundScope parent = parcel.readParcelable(ErrorOnRequestResidualBillScreen.class.getClassLoader());
        return new ErrorOnRequestResidualBillScreen(parent);
      });

  ErrorOnRequestResidualBillScreen(IssueRefundScope parentKey) {
    super(parentKey);
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.ISSUE_REFUND;
  }

  @Override protected void doWriteToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(parentKey, flags);
  }

  public static class Factory implements DialogFactory {
    @Override public Single<Dialog> create(Context context) {
      // The issue refund runner is assigned to ResidualBillClientErrorRunner, so it must implement
      // that interface for this line to compile.
      ResidualBillClientErrorRunner runner = Components.component(context, IssueRefundScope.Component.class)
          .issueRefundScopeRunner();

      Resources resources = context.getResources();
      // Only the first emitted message is used. If the stream completes without emitting,
      // firstOrError makes the Single fail and no dialog is produced.
      return runner.failureMessage()
          .map(failureMessage -> {
            FailureAlertDialogFactory factory = FailureAlertDialogFactory.noRetry(
                failureMessage.getTitle(),
                failureMessage.getBody(),
                resources.getString(R.string.dialog_dismiss));
            // The dismiss action calls dismissAfterResidualBillClientError; no second callback is
            // given.
            Dialog dialog = factory.createFailureAlertDialog(
                context,
                runner::dismissAfterResidualBillClientError,
                null);
            // Not cancelable, so back or an outside tap cannot close the dialog without running
            // the dismiss callback.
            dialog.setCancelable(false);
            return dialog;
          })
          .firstOrError();
    }
  }

  /**
   * Source of the failure to display and handler for dismissing it. Factory expects the issue
   * refund runner to provide both.
   */
  public interface ResidualBillClientErrorRunner {
    Observable<FailureMessage> failureMessage();
    void dismissAfterResidualBillClientError();
  }
}
