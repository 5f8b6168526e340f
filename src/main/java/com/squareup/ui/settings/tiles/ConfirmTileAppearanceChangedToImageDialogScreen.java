/*
 * Defines the dialog that asks the user to confirm switching item tiles to images, and builds it
 * for the dialog layer. The screen key holds no state, so it writes nothing to its parcel and a
 * fresh instance is made when it is read back. Each button passes the user's answer to the
 * settings applet scope runner: true for yes, false for cancel.
 */
package com.squareup.ui.settings.tiles;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.DialogScreen;
import com.squareup.dagger.Components;
import com.squareup.settingsapplet.R;
import com.squareup.ui.settings.InSettingsAppletScope;
import com.squareup.ui.settings.RealSettingsAppletScopeComponent;
import com.squareup.ui.settings.SettingsAppletScopeRunner;
import com.squareup.widgets.dialog.ThemedAlertDialog;
import com.squareup.workflow.pos.DialogFactory;

import io.reactivex.Single;

@DialogScreen(ConfirmTileAppearanceChangedToImageDialogScreen.Factory.class)
public class ConfirmTileAppearanceChangedToImageDialogScreen extends InSettingsAppletScope {
  /**
   * Ignores the parcel contents and returns a new instance, which is consistent with
   * doWriteToParcel writing nothing.
   */
  public final static Parcelable.Creator<ConfirmTileAppearanceChangedToImageDialogScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> new ConfirmTileAppearanceChangedToImageDialogScreen());

  @Override protected void doWriteToParcel(Parcel out, int flags) {
  }

  public static class Factory implements DialogFactory {

    @Override public Single<Dialog> create(Context context) {
      // Gets the runner from the settings applet scope component reached through the given
      // context, so the context is expected to carry that component.
      final SettingsAppletScopeRunner runner = Components.component(context,
              RealSettingsAppletScopeComponent.class).settingsAppletScopeRunner();
      // The dialog is built as soon as create is called and is wrapped in a Single that already
      // holds it.
      return Single.just(new ThemedAlertDialog.Builder(context)
              .setTitle(R.string.item_appeareance_dialog_confirm_title)
              .setMessage(R.string.item_appeareance_dialog_confirm_message)
              .setPositiveButton(R.string.item_appeareance_dialog_yes,
                      (di, button) -> runner.changeTileAppearanceToImage(true))
              .setCancelable(true)
              .setNegativeButton(R.string.item_appeareance_dialog_cancel,
                      (di, button) -> runner.changeTileAppearanceToImage(false))
              .create());
    }
  }
}
