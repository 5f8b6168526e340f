/*
 * Shows an error dialog saying passcode settings are not available, titled with the shared network
 * error string. Factory takes Flow from the Component bound to the context. It builds a themed
 * alert dialog whose one button, a negative one, steps back in Flow's history. The dialog is built
 * at once and wrapped in Single.just.
 */
package com.squareup.ui.settings.passcodes;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.DialogScreen;
import com.squareup.dagger.Components;
import com.squareup.settingsapplet.R;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.InMainActivityScope;
import com.squareup.widgets.dialog.ThemedAlertDialog;
import com.squareup.workflow.pos.DialogFactory;

import dagger.Subcomponent;

import flow.Flow;

import io.reactivex.Single;

@DialogScreen(PasscodesNotAvailableDialogScreen.Factory.class)
@WithComponent(PasscodesNotAvailableDialogScreen.Component.class)
public class PasscodesNotAvailableDialogScreen extends InMainActivityScope {

  public static final PasscodesNotAvailableDialogScreen INSTANCE = new PasscodesNotAvailableDialogScreen();

  /**
   * Unparceling always yields INSTANCE, so a restored screen is the same object as the static one.
   */
  public static final Parcelable.Creator<PasscodesNotAvailableDialogScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  public interface ParentComponent {
    PasscodesNotAvailableDialogScreen.Component passcodesNotAvailableDialogScreenComponent();
  }

  @Subcomponent
  public interface Component {
    Flow flow();
  }

  public static class Factory implements DialogFactory {
    @Override
    public Single<Dialog> create(Context context) {
      Flow flow = Components.<Component>component(context, Component.class).flow();
      // Resource ids go straight to the builder, so unlike the create-passcode dialog this
      // Component needs no Res.
      return Single.just(new ThemedAlertDialog.Builder(context)
          .setTitle(com.squareup.common.strings.R.string.network_error_title)
          .setMessage(R.string.passcode_settings_not_available_dialog_message)
          .setNegativeButton(R.string.passcode_settings_not_available_dialog_button_text,
              (dialogInterface, which) -> {
                flow.goBack();
              })
          .create());
    }
  }
}
