/*
 * A dialog screen tied to one tax id that, when shown, builds a confirm-discard alert whose
 * confirm action calls discardTaxChanges on the TaxScopeRunner from the context's TaxScope
 * component. The id is the only state written to and read back from the parcel.
 */
package com.squareup.ui.settings.taxes.tax;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.DialogScreen;
import com.squareup.dagger.Components;
import com.squareup.ui.ConfirmDiscardChangesAlertDialogFactory;
import com.squareup.workflow.pos.DialogFactory;

import io.reactivex.Single;

@DialogScreen(ConfirmDiscardTaxChangesDialogScreen.Factory.class)
public class ConfirmDiscardTaxChangesDialogScreen extends InTaxScope {

  /**
   * Reads exactly what doWriteToParcel writes: one string, the tax id.
   */
  public final static Parcelable.Creator<ConfirmDiscardTaxChangesDialogScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> {
        String cogsTaxId = in.readString();
        return new ConfirmDiscardTaxChangesDialogScreen(cogsTaxId);
      });

  ConfirmDiscardTaxChangesDialogScreen(String cogsTaxId) {
    super(cogsTaxId);
  }

  @Override protected void doWriteToParcel(Parcel out, int flags) {
    out.writeString(cogsTaxId);
  }

  public static class Factory implements DialogFactory {

    @Override public Single<Dialog> create(final Context context) {
      // The runner is looked up when the dialog is created, so the context must carry a TaxScope
      // component or this lookup fails before any dialog exists.
      return Single.just(ConfirmDiscardChangesAlertDialogFactory.createConfirmDiscardChangesAlertDialog(context,
          Components.component(context, TaxScope.Component.class).taxScopeRunner()::discardTaxChanges));
    }
  }
}
