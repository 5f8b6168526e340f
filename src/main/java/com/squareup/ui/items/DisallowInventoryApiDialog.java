/*
 * A dialog screen that lives inside an edit-item scope and tells the user an app update is
 * required. Its only saved state is the enclosing EditItemScope, which it writes to the parcel and
 * reads back. When shown, Factory builds the alert from string resources and wires the update
 * button to the edit-item scope runner.
 */
package com.squareup.ui.items;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.common.strings.R;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.DialogScreen;
import com.squareup.dagger.Components;
import com.squareup.register.widgets.FailureAlertDialogFactory;
import com.squareup.workflow.pos.DialogFactory;

import io.reactivex.Single;

/** Tells the user that an app update is required, offering to dismiss or update. */
@DialogScreen(DisallowInventoryApiDialog.Factory.class)
public class DisallowInventoryApiDialog extends InEditItemScope {

  /**
   * Hands the enclosing EditItemScope to the parent class, which keeps it as editItemPath, the one
   * value written to the parcel.
   */
  DisallowInventoryApiDialog(EditItemScope canClose) {
    super(canClose);
  }

  /**
   * Reads back the single parcelable written by doWriteToParcel, using EditItemScope's class
   * loader so the nested scope can be rebuilt.
   */
  public static final Parcelable.Creator<DisallowInventoryApiDialog> CREATOR //
      = ContainerTreeKey.PathCreator.fromParcel(parcel -> new DisallowInventoryApiDialog(
      (EditItemScope) parcel.readParcelable(EditItemScope.class.getClassLoader())));

  /**
   * Must stay in step with CREATOR: exactly one parcelable is written here, and exactly one is
   * read there.
   */
  @Override protected void doWriteToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(editItemPath, flags);
  }

  public static class Factory implements DialogFactory {
    @Override public Single<Dialog> create(Context context) {
      // The runner comes from the EditItemScope component reachable from this context, so the
      // dialog has to be shown inside that scope.
      EditItemScopeRunner runner = Components.component(context, EditItemScope.Component.class)
          .scopeRunner();

      Resources resources = context.getResources();

      // The dialog is built right away and wrapped in Single.just, so the Single emits at once.
      // The update action calls the runner's onUpdateAppClicked.
      return Single.just(FailureAlertDialogFactory.retry(
          resources.getString(R.string.inventory_update_required_title),
          resources.getString(R.string.inventory_update_required_message),
          resources.getString(R.string.dismiss),
          resources.getString(R.string.update))
          .createFailureAlertDialog(context, null, runner::onUpdateAppClicked));
    }
  }
}
