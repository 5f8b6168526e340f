/*
 * Dialog screen inside a PrinterStationScope that shows an alert with confirm and cancel buttons,
 * with its text taken from a Confirmation. It writes the scope and then the Confirmation to a
 * parcel, and CREATOR reads them back in the same order. Its Factory gets the current screen from
 * the context and finds the scope runner through the PrinterStationScope component. It then
 * reports the choice to onDialogResponse: true for confirm, and false for the cancel button or for
 * cancelling the dialog.
 */
package com.squareup.ui.settings.printerstations.station;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.DialogScreen;
import com.squareup.dagger.Components;
import com.squareup.register.widgets.Confirmation;
import com.squareup.widgets.dialog.ThemedAlertDialog;
import com.squareup.workflow.pos.DialogFactory;

import io.reactivex.Single;

/**
 * Displays a dialog with two choices, confirm and cancel.
 */
@DialogScreen(ConfirmNameOptionDialogScreen.Factory.class)
public class ConfirmNameOptionDialogScreen extends InPrinterStationScope {
  /**
   * Gives the title, body and button labels, resolved against the context's resources when the
   * dialog is built.
   */
  private final Confirmation confirmation;

  protected ConfirmNameOptionDialogScreen(PrinterStationScope printerStationScope,
      Confirmation confirmation) {
    super(printerStationScope);
    this.confirmation = confirmation;
  }

  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    // The write order must match CREATOR, which reads the scope first and then the confirmation;
    // swapping either side would restore the wrong types.
    dest.writeParcelable(printerStationFlow, flags);
    dest.writeParcelable(confirmation, flags);
  }

  public static final Parcelable.Creator<ConfirmNameOptionDialogScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(
      inBuilder -> {
        // Each value is read with its own type's class loader, in the order
        // doDispatchWriteToParcel wrote them.
        PrinterStationScope creatorScope =
            inBuilder.readParcelable(PrinterStationScope.class.getClassLoader());
        Confirmation creatorConfirmation =
            inBuilder.readParcelable(Confirmation.class.getClassLoader());

        return new ConfirmNameOptionDialogScreen(creatorScope, creatorConfirmation);
      });

  public static class Factory implements DialogFactory {
    @Override public Single<Dialog> create(Context context) {
      // The cast relies on this factory being used only for this screen's key, as the DialogScreen
      // annotation pairs them; any other key would throw ClassCastException.
      ConfirmNameOptionDialogScreen screen = (ConfirmNameOptionDialogScreen) ContainerTreeKey.get(context);
      PrinterStationScopeRunner scopeRunner =
          Components.component(context, PrinterStationScope.Component.class)
              .printerStationScopeRunner();

      // Resolves the Confirmation's strings once, when the dialog is created.
      Confirmation.Strings strings = screen.confirmation.getStrings(context.getResources());

      // The dialog can be cancelled, and the cancel listener also reports false, so dismissing it
      // with back or outside touch has the same effect as the cancel button.
      Dialog dialog = new ThemedAlertDialog.Builder(context)
          .setTitle(strings.title)
          .setMessage(strings.body)
          .setPositiveButton(strings.confirm,
              (d, i) -> scopeRunner.onDialogResponse(/* positive */ true))
          .setNegativeButton(strings.cancel,
              (d, i) -> scopeRunner.onDialogResponse(/* positive */ false))
          .setCancelable(true)
          .setOnCancelListener(dialog1 -> scopeRunner.onDialogResponse(/* positive */ false))
          .create();

      // The dialog is built synchronously, so the Single just wraps the ready instance.
      return Single.just(dialog);
    }
  }
}
