/*
 * Screen key for a dialog that asks whether to throw away unsaved edits to a category. The key
 * holds only the category id. doWriteToParcel writes that id and CREATOR reads it back, so the
 * screen can be rebuilt after being saved. Its Factory gets ItemsAppletScopeRunner from the parent
 * component and connects the dialog's two choices to it.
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

/** Confirms user's intent to discard changes on the category currently in edit. */
@DialogScreen(ConfirmDiscardCategoryChangesDialogScreen.Factory.class)
public class ConfirmDiscardCategoryChangesDialogScreen extends InEditCategoryScope {
  public static final Parcelable.Creator<ConfirmDiscardCategoryChangesDialogScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> {
        // CREATOR reads one string because doWriteToParcel writes only categoryId. Adding a field
        // means changing both, in the same order.
        String categoryId = in.readString();
        return new ConfirmDiscardCategoryChangesDialogScreen(categoryId);
      });

  ConfirmDiscardCategoryChangesDialogScreen(String categoryId) {
    super(categoryId);
  }

  @Override protected void doWriteToParcel(Parcel out, int flags) {
    out.writeString(categoryId);
  }

  public static class Factory implements DialogFactory {

    @Override public Single<Dialog> create(Context context) {
      // The runner is looked up in the parent's component, not in a component of this dialog's
      // own.
      ItemsAppletScopeRunner scopeRunner = Components.componentInParent(context, ItemsAppletScope.Component.class)
          .scopeRunner();
      // Confirming calls discardCategoryUnsavedChanges and the other choice calls resumeEditing.
      // The dialog is built at once and wrapped in an already-finished Single.
      return Single.just(
          ConfirmDiscardChangesAlertDialogFactory.createConfirmDiscardChangesAlertDialog(context,
              scopeRunner::discardCategoryUnsavedChanges,
              scopeRunner::resumeEditing));

    }
  }
}
