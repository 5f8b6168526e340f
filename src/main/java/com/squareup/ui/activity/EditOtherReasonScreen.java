/*
 * Defines a dialog screen in the issue refund scope for editing a free-text "other" reason. The
 * screen parcels its EditTextDialogFactory together with its IssueRefundScope parent. Factory
 * rebuilds the edit-text dialog from the current path screen and sends the entered text to
 * IssueRefundScopeRunner.updateOtherReason.
 */
package com.squareup.ui.activity;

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

@DialogScreen(EditOtherReasonScreen.Factory.class)
public class EditOtherReasonScreen extends InIssueRefundScope {

  /**
   * The values must be read in the order doWriteToParcel writes them, factory first and then
   * parent. Swapping the order would hand each readParcelable the wrong type.
   */
  public static final Parcelable.Creator<EditOtherReasonScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(parcel -> {
        ClassLoader loader = EditOtherReasonScreen.class.getClassLoader();
        EditTextDialogFactory editTextDialogFactory = parcel.readParcelable(loader);
        IssueRefundScope parent = parcel.readParcelable(loader);
        return new EditOtherReasonScreen(editTextDialogFactory, parent);
      });

  private final EditTextDialogFactory editTextDialogFactory;

  public EditOtherReasonScreen(EditTextDialogFactory editTextDialogFactory, IssueRefundScope parentKey
  ) {
    super(parentKey);
    this.editTextDialogFactory = editTextDialogFactory;
  }

  /**
   * Does not call super, so the parcel holds exactly these two values; CREATOR depends on this
   * layout.
   */
  @Override protected void doWriteToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(editTextDialogFactory, flags);
    parcel.writeParcelable(parentKey, flags);
  }

  public static class Factory implements DialogFactory {

    @Override public Single<Dialog> create(Context context) {
      IssueRefundScopeRunner issueRefundRunner = Components.component(context, IssueRefundScope.Component.class)
          .issueRefundScopeRunner();
      // The cast assumes the screen at the current path is this screen, which holds because
      // DialogScreen binds this Factory to it.
      return Single.just(((EditOtherReasonScreen) Path.get(context)).editTextDialogFactory
          .createEditTextDialog(context, null, issueRefundRunner::updateOtherReason));
    }
  }
}
