/*
 * Screen key for a dialog that asks whether to throw away unsaved edits to a modifier set. The key
 * holds only the modifier set id. doWriteToParcel writes that id and CREATOR reads it back. Its
 * Factory gets ItemsAppletScopeRunner from the parent component and connects the dialog's choices
 * to discardModifierSetChanges and resumeEditing.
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

/** Confirms user's intent to discard changes on the modifier set currently in edit. */
@DialogScreen(ConfirmDiscardModifierSetChangesDialogScreen.Factory.class)
public class ConfirmDiscardModifierSetChangesDialogScreen extends InEditModifierSetScope {
  public static final Parcelable.Creator<ConfirmDiscardModifierSetChangesDialogScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> {
        // CREATOR reads the one string that doWriteToParcel writes. Both sides must change
        // together.
        String modifierSetId = in.readString();
        return new ConfirmDiscardModifierSetChangesDialogScreen(modifierSetId);
      });

  ConfirmDiscardModifierSetChangesDialogScreen(String modifierSetId) {
    super(modifierSetId);
  }

  @Override protected void doWriteToParcel(Parcel out, int flags) {
    // modifierSetId is the value given to super by the constructor.
    out.writeString(modifierSetId);
  }

  public static class Factory implements DialogFactory {

    @Override public Single<Dialog> create(Context context) {
      ItemsAppletScopeRunner scopeRunner = Components.componentInParent(context, ItemsAppletScope.Component.class)
          .scopeRunner();
      // The discard choice here calls discardModifierSetChanges, not a method named for unsaved
      // changes as in the category and item dialogs.
      return Single.just(
          ConfirmDiscardChangesAlertDialogFactory.createConfirmDiscardChangesAlertDialog(context,
              scopeRunner::discardModifierSetChanges,
              scopeRunner::resumeEditing));
    }
  }
}
