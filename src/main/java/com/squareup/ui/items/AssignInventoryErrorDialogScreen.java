/*
 * A dialog screen in the edit-item scope that reports a failed stock assignment. The screen
 * parcels the enclosing EditItemScope so it can be restored. Its Factory gets the scope runner
 * from the context and builds a retry-style failure alert. The alert's two actions call back into
 * that runner, either to finish saving the item or to save the inventory assignment and
 * availability state again.
 */
package com.squareup.ui.items;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.DialogScreen;
import com.squareup.dagger.Components;
import com.squareup.edititem.R;
import com.squareup.register.widgets.FailureAlertDialogFactory;
import com.squareup.workflow.pos.DialogFactory;

import io.reactivex.Single;

@DialogScreen(AssignInventoryErrorDialogScreen.Factory.class)
public class AssignInventoryErrorDialogScreen extends InEditItemScope {
  /**
   * This reads back the single EditItemScope that doWriteToParcel writes, so the two must stay in
   * step.
   */
  public static final Parcelable.Creator<AssignInventoryErrorDialogScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(parcel -> {
        EditItemScope path = parcel.readParcelable(EditItemScope.class.getClassLoader());
        return new AssignInventoryErrorDialogScreen(path);
      });

  AssignInventoryErrorDialogScreen(EditItemScope path) {
    super(path);
  }

  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    dest.writeParcelable(editItemPath, flags);
  }

  public static class Factory implements DialogFactory {
    @Override public Single<Dialog> create(Context context) {
      EditItemScopeRunner scope =
          Components.component(context, EditItemScope.Component.class).scopeRunner();
      Resources res = context.getResources();
      String title = res.getString(R.string.assign_stock_error_title);
      String body = res.getString(R.string.assign_stock_error_message);
      String ok = res.getString(com.squareup.common.strings.R.string.ok);
      String retry = res.getString(com.squareup.cardreader.ui.R.string.try_again);
      Dialog dialog =
          FailureAlertDialogFactory.retry(title, body, ok, retry)
              .createFailureAlertDialog(
                  context, scope::finishSavingItem, scope::saveInventoryAssignmentAndAvailabilityState);
      // The dialog is not cancelable, so the back key cannot dismiss it and one of the two actions
      // must be chosen.
      dialog.setCancelable(false);
      // The dialog is built synchronously, so it is wrapped in an already-completed Single.
      return Single.just(dialog);
    }
  }
}
