/*
 * A dialog key that lives inside an Adjust Inventory scope. Its Factory builds the actual Android
 * dialog. To do so it fetches the scope's controller from the context, waits for the controller's
 * first error-dialog data and turns that data into a dismiss-or-retry failure alert. Dismiss and
 * retry both call back into the same controller, and retry resends the batch request carried by
 * the data. Parceling saves only the enclosing scope key.
 */
package com.squareup.ui.inventory;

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

/**
 * Shown when an error is encountered making inventory updates.
 */
@DialogScreen(AdjustInventoryErrorDialogScreen.Factory.class)
public class AdjustInventoryErrorDialogScreen extends InAdjustInventoryScope {

  /**
   * Reads back the single parcelable that doWriteToParcel writes, the enclosing
   * AdjustInventoryScope, and rebuilds the dialog key around it.
   */
  public static final Parcelable.Creator<AdjustInventoryErrorDialogScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> {
        AdjustInventoryScope error =
            in.readParcelable(AdjustInventoryScope.class.getClassLoader());
        return new AdjustInventoryErrorDialogScreen(error);
      });

  AdjustInventoryErrorDialogScreen(AdjustInventoryScope parentKey) {
    super(parentKey);
  }

  @Override protected void doWriteToParcel(Parcel outParcel, int flags) {
    // The only state this key writes, so CREATOR must read exactly one parcelable to stay in step.
    outParcel.writeParcelable(adjustInventoryScope, flags);
  }

  public static class Factory implements DialogFactory {

    /**
     * The context must belong to a view tree that carries AdjustInventoryScope.Component, or the
     * component lookup cannot find the controller. The title and message come from resource ids in
     * the data. The button labels come from fixed strings.
     */
    @Override public Single<Dialog> create(final Context context) {
      AdjustInventoryController adjustInventoryController =
          Components.component(context, AdjustInventoryScope.Component.class)
              .adjustInventoryController();
      final Resources resources = context.getResources();

      // firstOrError takes only the first emission. If the stream completes without emitting, the
      // returned Single fails with an error and no dialog is produced.
      return adjustInventoryController.adjustInventoryErrorDialogScreenData()
          .<Dialog>map(data -> FailureAlertDialogFactory.retry(
              resources.getString(data.titleResId),
              resources.getString(data.messageResId),
              resources.getString(R.string.dismiss),
              resources.getString(com.squareup.cardreader.ui.R.string.try_again))
              .createFailureAlertDialog(context,
                  adjustInventoryController::onDismissInErrorDialog,
                  () -> adjustInventoryController.onRetryInErrorDialog(data.batchRequest)))
          .firstOrError();
    }
  }
}
