/*
 * Dialog screen in the item editor that asks the user to confirm a price update and, on confirm,
 * saves the item through the global variation path. The key parcels its EditItemScope and the
 * message text. Factory later reads the key back from the context and gets the scope runner from
 * the EditItemScope component. It then builds a themed alert around that message.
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

@DialogScreen(EditItemConfirmGlobalPriceDialogScreen.Factory.class)
public class EditItemConfirmGlobalPriceDialogScreen extends InEditItemScope {

  /**
   * Reads the scope and then the message, the same order doWriteToParcel writes them.
   */
  public static final Parcelable.Creator<EditItemConfirmGlobalPriceDialogScreen> CREATOR = ContainerTreeKey.PathCreator.fromParcel(
      inputParcel -> new EditItemConfirmGlobalPriceDialogScreen(
          inputParcel.readParcelable(EditItemScope.class.getClassLoader()),
          inputParcel.readString()
      ));

  private final String message;

  EditItemConfirmGlobalPriceDialogScreen(
      EditItemScope editItemPath,
      String message) {
    super(editItemPath);
    this.message = message;
  }

  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    dest.writeParcelable(editItemPath, flags);
    dest.writeString(message);
  }

  static public class Factory implements DialogFactory {
    @Override public Single<Dialog> create(Context context) {
      EditItemScopeRunner scopeRunner = Components.component(context, EditItemScope.Component.class).scopeRunner();
      EditItemConfirmGlobalPriceDialogScreen screen = (EditItemConfirmGlobalPriceDialogScreen) ContainerTreeKey.get(context);

      // Confirm calls saveChanges with SAVE_VARIATIONS_VIA_ITEM_V3_GLOBALLY; the dismiss button is
      // given no action of its own here.
      Dialog dialog = new ThemedAlertDialog.Builder(context)
          .setTitle(com.squareup.edititem.R.string.item_editing_confirm_price_update_dialog_title)
          .setMessage(screen.message)
          .setPositiveButton(com.squareup.common.strings.R.string.confirm, (dialogInterface, which) ->
              scopeRunner.saveChanges(EditItemScopeRunner.VariationSavePath.SAVE_VARIATIONS_VIA_ITEM_V3_GLOBALLY))
          .setNegativeButton(com.squareup.common.strings.R.string.dismiss)
          .create();

      // The dialog is already built, so the Single emits it at once.
      return Single.just(dialog);
    }
  }
}
