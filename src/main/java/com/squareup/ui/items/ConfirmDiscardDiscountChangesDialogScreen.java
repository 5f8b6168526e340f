/*
 * Screen key for a dialog that asks whether to throw away unsaved edits to the discount being
 * edited. It holds no state of its own. Its Factory connects the dialog's discard and resume
 * choices to EditDiscountScopeRunner.
 */
package com.squareup.ui.items;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.DialogScreen;
import com.squareup.dagger.Components;
import com.squareup.ui.ConfirmDiscardChangesAlertDialogFactory;
import com.squareup.workflow.pos.DialogFactory;

import io.reactivex.Single;

/** Confirms user's intent to discard changes on the discount currently in edit. */
@DialogScreen(ConfirmDiscardDiscountChangesDialogScreen.Factory.class)
public class ConfirmDiscardDiscountChangesDialogScreen extends InEditDiscountScope {
  /**
   * forSingleton means that reading from a parcel gives back this one shared instance. That works
   * only while the screen has no fields to save.
   */
  public static final Parcelable.Creator<ConfirmDiscardDiscountChangesDialogScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(new ConfirmDiscardDiscountChangesDialogScreen());

  public static class Factory implements DialogFactory {
    @Override public Single<Dialog> create(Context context) {
      // Unlike the category and modifier-set dialogs, this one uses Components.component and not
      // componentInParent. The EditDiscountScope component must be reachable from this context.
      EditDiscountScopeRunner scopeRunner = Components.component(context, EditDiscountScope.Component.class)
          .scopeRunner();
      return Single.just(
          ConfirmDiscardChangesAlertDialogFactory.createConfirmDiscardChangesAlertDialog(context,
              scopeRunner::discardDiscountUnsavedChanges,
              scopeRunner::resumeEditing));
    }
  }
}
