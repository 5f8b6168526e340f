/*
 * Dialog screen, nested under the cash management scope, that asks the user about an unclosed
 * drawer and reports the answer to the cash management section controller. The screen key is
 * parcelable: doWriteToParcel writes the parent scope after the base data, and CREATOR reads that
 * parent back to rebuild the key. The Factory named in the annotation builds the alert, taking the
 * controller from the settings applet component reached through the context.
 */
package com.squareup.ui.settings.cashmanagement;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.common.strings.R;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.DialogScreen;
import com.squareup.dagger.Components;
import com.squareup.settings.cashmanagement.CashManagementScope;
import com.squareup.settings.cashmanagement.InCashManagementScope;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.settings.RealSettingsAppletScopeComponent;
import com.squareup.widgets.dialog.ThemedAlertDialog;
import com.squareup.workflow.pos.DialogFactory;

import io.reactivex.Single;

@DialogScreen(CloseDrawerConfirmationDialog.Factory.class)
public class CloseDrawerConfirmationDialog extends InCashManagementScope {
  /**
   * Reads back exactly the one parcelable that doWriteToParcel writes, so the two must stay in
   * step.
   */
  public static final Parcelable.Creator<CloseDrawerConfirmationDialog> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(parcel -> {
        CashManagementScope parent = parcel.readParcelable(
            CashManagementScope.class.getClassLoader());

        return new CloseDrawerConfirmationDialog(parent);
      });

  private CloseDrawerConfirmationDialog(CashManagementScope parent) {
    super(parent);
  }

  /**
   * Public entry point that wraps the given parent key in a new cash management scope.
   */
  public CloseDrawerConfirmationDialog(RegisterTreeKey parentKey) {
    this(new CashManagementScope(parentKey));
  }

  @Override protected void doWriteToParcel(Parcel outParcel, int flags) {
    super.doWriteToParcel(outParcel, flags);
    outParcel.writeParcelable(getParentKey(), flags);
  }

  public static class Factory implements DialogFactory {
    @Override public Single<Dialog> create(Context context) {
      // The controller is looked up each time a dialog is created, and both button handlers close
      // over that same instance.
      CashManagementSectionController controller
          = Components.component(context, RealSettingsAppletScopeComponent.class)
            .cashManagementSectionController();

      ThemedAlertDialog.Builder builder = new ThemedAlertDialog.Builder(context)
          .setTitle(com.squareup.settingsapplet.R.string.cash_management_unclosed_drawer_title)
          .setMessage(com.squareup.settingsapplet.R.string.cash_management_unclosed_drawer_message)
          .setPositiveButton(R.string.ok,
              (dialogInterface, whichButton) -> controller.closeConfirmationDialog(true))
          .setNegativeButton(R.string.cancel,
              (dialogInterface, whichButton) -> controller.closeConfirmationDialog(false))
          .setCancelable(false);

      // The dialog is built synchronously and wrapped in an already-completed Single.
      return Single.just(builder.create());
    }
  }
}
