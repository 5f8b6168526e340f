/*
 * Dialog screen in the issue-refund scope that covers the UI during refund work. It shows a
 * progress spinner, or, when showSpinner is false, a dialog with no background and no dim. The
 * parent key and the flag are written to a Parcel, and CREATOR reads them back in that same order.
 * The Factory reads the flag from the current path's screen to choose which dialog to build.
 */
package com.squareup.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.analytics.RegisterViewName;
import com.squareup.caller.ProgressDialogCoordinator;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.DialogScreen;
import com.squareup.dialog.GlassDialog;
import com.squareup.noho.R;
import com.squareup.workflow.pos.DialogFactory;

import flow.path.Path;

import io.reactivex.Single;

/**
 * Displays a progress spinner while something is in progress, or an empty glass dialog when
 * the spinner is turned off.
 */
@DialogScreen(RefundProgressSpinnerScreen.Factory.class)
public class RefundProgressSpinnerScreen extends InIssueRefundScope {

  /**
   * Chooses the dialog kind only; both kinds are reported under the ISSUE_REFUND analytics name.
   */
  private final boolean showSpinner;

  public RefundProgressSpinnerScreen(IssueRefundScope parentKey) {
    // The one-argument form always shows the spinner.
    this(parentKey, /*showSpinner*/ true);
  }

  public RefundProgressSpinnerScreen(IssueRefundScope parentKey, boolean showSpinner) {
    super(parentKey);
    this.showSpinner = showSpinner;
  }

  @Override
  public RegisterViewName getAnalyticsName() {
    return RegisterViewName.ISSUE_REFUND;
  }

  @Override
  protected void doWriteToParcel(Parcel dest, int flags) {
    dest.writeParcelable(parentKey, flags);
    // The flag is stored as 1 or 0 after the parent key, and CREATOR reads it second with readInt,
    // treating only 1 as true.
    dest.writeInt(showSpinner ? 1 : 0);
  }

  public static final Parcelable.Creator<RefundProgressSpinnerScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(
          source -> {
            IssueRefundScope parent =
                source.readParcelable(RefundProgressSpinnerScreen.class.getClassLoader());
            boolean showSpinner = source.readInt() == 1;
            return new RefundProgressSpinnerScreen(parent, showSpinner);
          });

  static public class Factory implements DialogFactory {

    @Override
    public Single<Dialog> create(Context context) {
      // The current path is assigned straight to this type, so any other screen on the path fails
      // here with ClassCastException.
      RefundProgressSpinnerScreen screen = Path.get(context);

      Dialog dialog;
      if (!screen.showSpinner) {
        // The GlassDialog uses the no-background, no-dim theme, so it occupies the dialog layer
        // without visibly covering the screen. The other branch inflates the progress view and
        // wraps it in a dialog.
        dialog = new GlassDialog(context, R.style.Theme_Noho_Dialog_NoBackground_NoDim);
      } else {
        dialog = ProgressDialogCoordinator.createDialog(ProgressDialogCoordinator.inflate(context));
      }

      return Single.just(dialog);
    }
  }
}
