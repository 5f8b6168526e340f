/*
 * A dialog screen that carries a tax id and an EditTextDialogFactory, and shows an edit-text
 * dialog whose result goes to TaxScopeRunner.updateTaxName. The Factory does not hold the screen;
 * it finds it through Path.get on the context, so this screen must be that context's path.
 * Parcelling writes the id and then the factory, and CREATOR reads them back in that order.
 */
package com.squareup.ui.settings.taxes.tax;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.DialogScreen;
import com.squareup.dagger.Components;
import com.squareup.register.widgets.EditTextDialogFactory;
import com.squareup.workflow.pos.DialogFactory;

import flow.path.Path;

import io.reactivex.Single;

@DialogScreen(EditTaxNameDialogScreen.Factory.class)
public class EditTaxNameDialogScreen extends InTaxScope {
  public final static Parcelable.Creator<EditTaxNameDialogScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> {
        String cogsTaxId = in.readString();
        // The read order has to match doWriteToParcel, string first and then the parcelable;
        // changing one side without the other breaks restore.
        EditTextDialogFactory editTextDialogFactory = in.readParcelable(
            EditTextDialogFactory.class.getClassLoader());
        return new EditTaxNameDialogScreen(cogsTaxId, editTextDialogFactory);
      });

  private final EditTextDialogFactory editTextDialogFactory;

  EditTaxNameDialogScreen(String cogsTaxId, EditTextDialogFactory editTextDialogFactory) {
    super(cogsTaxId);
    this.editTextDialogFactory = editTextDialogFactory;
  }

  @Override protected void doWriteToParcel(Parcel out, int flags) {
    out.writeString(cogsTaxId);
    out.writeParcelable(editTextDialogFactory, flags);
  }

  public static class Factory implements DialogFactory {

    @Override public Single<Dialog> create(Context context) {
      TaxScopeRunner taxScopeRunner =
          Components.component(context, TaxScope.Component.class).taxScopeRunner();
      // The cast assumes the context's path is this screen type, and the null argument means no
      // scrubber is given to the dialog, unlike the percentage dialog.
      return Single.just(((EditTaxNameDialogScreen) Path.get(context))
          .editTextDialogFactory.createEditTextDialog(context, null,
              taxScopeRunner::updateTaxName));
    }
  }
}
