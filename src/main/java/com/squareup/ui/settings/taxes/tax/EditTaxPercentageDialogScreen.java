/*
 * A dialog screen for editing one tax's percentage: it carries the tax id and an
 * EditTextDialogFactory, and its Factory builds an edit-text dialog whose result goes to
 * TaxScopeRunner.updateTaxPercentage. The screen is found through Path.get on the context, and the
 * runner through the context's TaxScope component. Parcelling writes the id and then the factory,
 * read back by CREATOR in the same order.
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
import com.squareup.text.PercentageScrubber;
import com.squareup.workflow.pos.DialogFactory;

import flow.path.Path;

import io.reactivex.Single;

@DialogScreen(EditTaxPercentageDialogScreen.Factory.class)
public class EditTaxPercentageDialogScreen extends InTaxScope {
  public final static Parcelable.Creator<EditTaxPercentageDialogScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> {
        String cogsTaxId = in.readString();
        EditTextDialogFactory editTextDialogFactory = in.readParcelable(
            EditTextDialogFactory.class.getClassLoader());
        return new EditTaxPercentageDialogScreen(cogsTaxId, editTextDialogFactory);
      });

  private final EditTextDialogFactory editTextDialogFactory;

  EditTaxPercentageDialogScreen(String cogsTaxId, EditTextDialogFactory editTextDialogFactory) {
    super(cogsTaxId);
    this.editTextDialogFactory = editTextDialogFactory;
  }

  @Override protected void doWriteToParcel(Parcel out, int flags) {
    out.writeString(cogsTaxId);
    out.writeParcelable(editTextDialogFactory, flags);
  }

  public static class Factory implements DialogFactory {

    @Override public Single<Dialog> create(Context context) {
      // The cast fails unless the context's current path is an EditTaxPercentageDialogScreen.
      final EditTaxPercentageDialogScreen data = (EditTaxPercentageDialogScreen) Path.get(context);
      final TaxScopeRunner taxScopeRunner =
          Components.component(context, TaxScope.Component.class).taxScopeRunner();
      // The runner builds a new scrubber for each dialog, and it is handed to the edit-text dialog
      // where the name dialog passes null.
      PercentageScrubber scrubber = taxScopeRunner.buildTaxPercentageScrubber();
      return Single.just(
          data.editTextDialogFactory.createEditTextDialog(context, scrubber,
              taxScopeRunner::updateTaxPercentage));
    }
  }
}
