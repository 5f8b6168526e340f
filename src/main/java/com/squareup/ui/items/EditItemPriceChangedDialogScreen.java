/*
 * Dialog key offering a choice of how a price change should be applied. It carries a message for
 * the body. Its Factory builds an alert with three buttons: update all locations asks the runner
 * for a global price confirmation, update this location only saves through the location-override
 * path, and the third cancels. The dialog is built synchronously and wrapped in Single.just. It is
 * parcelled as the parent scope followed by the message.
 */
package com.squareup.ui.items;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.common.strings.R;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.DialogScreen;
import com.squareup.dagger.Components;
import com.squareup.widgets.dialog.ThemedAlertDialog;
import com.squareup.workflow.pos.DialogFactory;

import io.reactivex.Single;

@DialogScreen(EditItemPriceChangedDialogScreen.Factory.class)
public class EditItemPriceChangedDialogScreen extends InEditItemScope {

  /**
   * Body text of the dialog, supplied by whoever creates the screen and parcelled so it is kept
   * across restores.
   */
  private final String message;

  EditItemPriceChangedDialogScreen(EditItemScope editItemPath, String message) {
    super(editItemPath);
    this.message = message;
  }

  /**
   * Write order is scope, then message; CREATOR reads them back in that same order.
   */
  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    dest.writeParcelable(editItemPath, flags);
    dest.writeString(message);
  }

  public static class Factory implements DialogFactory {

    @Override public Single<Dialog> create(final Context context) {
      // The runner comes from the EditItemScope component found on the dialog's context, and the
      // screen, with its message, comes from the same context.
      EditItemScope.Component component = Components.component(context, EditItemScope.Component.class);
      EditItemScopeRunner runner = component.scopeRunner();
      EditItemPriceChangedDialogScreen screen = ContainerTreeKey.get(context);
      // Button roles do not follow meaning: the negative button updates all locations, the neutral
      // one updates this location only, and the positive one is cancel with no click handler of
      // its own.
      Dialog dialog = new ThemedAlertDialog.Builder(context)
          .setTitle(com.squareup.edititem.R.string.item_editing_select_location_update_price_dialog_title)
          .setMessage(screen.message)
          .setVerticalButtonOrientation()
          .setNegativeButton(com.squareup.edititem.R.string.item_editing_update_all_locations,
              (dialog1, which) -> runner.showConfirmGlobalPriceDialog())
          .setNeutralButton(com.squareup.edititem.R.string.item_editing_update_this_location_only,
              (dialog12, which) -> runner.saveChanges(
                  EditItemScopeRunner.VariationSavePath.SAVE_VARIATIONS_VIA_ITEM_V3_WITH_LOCATION_OVERRIDE))
          .setPositiveButton(R.string.cancel)
          .create();
      return Single.just(dialog);
    }
  }

  public static final Parcelable.Creator<EditItemPriceChangedDialogScreen> CREATOR = ContainerTreeKey.PathCreator.fromParcel(
      inBuffer -> {
        EditItemScope path = inBuffer.readParcelable(EditItemScope.class.getClassLoader());
        // Returns null if a null message was written.
        String message = inBuffer.readString();
        return new EditItemPriceChangedDialogScreen(path, message);
      });
}
