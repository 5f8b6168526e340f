/*
 * Screen key for a dialog that asks whether to throw away unsaved edits to an item. It holds the
 * parent EditItemScope, which it writes to and reads from a parcel, so the item path survives
 * being rebuilt. Its Factory gets EditItemScopeRunner from the parent component and connects the
 * dialog's discard and resume choices to it.
 */
package com.squareup.ui.items;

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

/** Confirms user's intent to discard changes on the item currently in edit. */
@DialogScreen(ConfirmDiscardItemChangesDialogScreen.Factory.class)
public class ConfirmDiscardItemChangesDialogScreen extends InEditItemScope {
  public static final Parcelable.Creator<ConfirmDiscardItemChangesDialogScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> {
        // The parent is read with EditItemScope's own class loader, so the Parcelable class can be
        // found while reading. It pairs with writeParcelable in doWriteToParcel.
        EditItemScope parent = in.readParcelable(EditItemScope.class.getClassLoader());
        return new ConfirmDiscardItemChangesDialogScreen(parent);
      });

  ConfirmDiscardItemChangesDialogScreen(EditItemScope parent) {
    super(parent);
  }

  @Override protected void doWriteToParcel(Parcel out, int flags) {
    // editItemPath is the parent scope given to super in the constructor. It is written whole, so
    // CREATOR can pass it back as the parent.
    out.writeParcelable(editItemPath, flags);
  }

  public static class Factory implements DialogFactory {

    @Override public Single<Dialog> create(Context context) {
      // The runner comes from the parent's EditItemScope component. A Single that has already
      // finished delivers the dialog.
      EditItemScopeRunner scopeRunner = Components.componentInParent(context, EditItemScope.Component.class)
          .scopeRunner();
      return Single.just(
          ConfirmDiscardChangesAlertDialogFactory.createConfirmDiscardChangesAlertDialog(context,
              scopeRunner::discardItemUnsavedChanges,
              scopeRunner::resumeEditing));
    }
  }
}
