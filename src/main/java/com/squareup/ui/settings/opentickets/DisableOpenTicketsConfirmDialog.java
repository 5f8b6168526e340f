/*
 * Settings screen that shows a confirmation dialog before open tickets are turned off and carries
 * its Confirmation text through parcelling. When the screen is shown, Factory finds this screen in
 * the context's path, resolves the Confirmation strings against the context's resources and gets
 * the open tickets runner from the settings applet scope component. Each dialog button reports a
 * choice to that runner. The dialog cannot be dismissed without choosing.
 */
package com.squareup.ui.settings.opentickets;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.DialogScreen;
import com.squareup.dagger.Components;
import com.squareup.register.widgets.Confirmation;
import com.squareup.register.widgets.ConfirmationStrings;
import com.squareup.ui.settings.InSettingsAppletScope;
import com.squareup.ui.settings.RealSettingsAppletScopeComponent;
import com.squareup.widgets.dialog.ThemedAlertDialog;
import com.squareup.workflow.pos.DialogFactory;

import flow.path.Path;

import io.reactivex.Single;

@DialogScreen(DisableOpenTicketsConfirmDialog.Factory.class)
public class DisableOpenTicketsConfirmDialog extends InSettingsAppletScope {

  /**
   * Rebuilds the screen from the Confirmation parcelable written by doWriteToParcel, loading it
   * with the ConfirmationStrings class loader.
   */
  public static final Parcelable.Creator<DisableOpenTicketsConfirmDialog> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(
          (Parcel inParcel) -> new DisableOpenTicketsConfirmDialog(
              inParcel.readParcelable(ConfirmationStrings.class.getClassLoader())));

  private final Confirmation confirmation;

  public DisableOpenTicketsConfirmDialog(Confirmation confirmation) {
    this.confirmation = confirmation;
  }

  @Override protected void doWriteToParcel(Parcel outParcel, int flags) {
    super.doWriteToParcel(outParcel, flags);
    // The confirmation is written after the superclass data, so the read in CREATOR must stay in
    // step with this write.
    outParcel.writeParcelable(confirmation, flags);
  }

  public static class Factory implements DialogFactory {
    @Override public Single<Dialog> create(Context context) {
      // The screen is taken from the context's path, so this factory only works for a context
      // whose path holds this screen.
      DisableOpenTicketsConfirmDialog screen = Path.get(context);
      Confirmation.Strings strings = screen.confirmation.getStrings(context.getResources());

      OpenTicketsSettingsRunner runner =
          Components.component(context, RealSettingsAppletScopeComponent.class)
              .openTicketsSettingsRunner();

      // Confirm calls setTicketsEnabled(false) and cancel calls setTicketsEnabled(true). Because
      // the dialog is not cancelable, the runner always receives one of these two calls.
      return Single.just(new ThemedAlertDialog.Builder(context)
          .setTitle(strings.title)
          .setMessage(strings.body)
          .setPositiveButton(strings.confirm, (dialog, which) -> runner.setTicketsEnabled(false))
          .setNegativeButton(strings.cancel, (dialog, which) -> runner.setTicketsEnabled(true))
          .setCancelable(false)
          .create());
    }
  }
}
