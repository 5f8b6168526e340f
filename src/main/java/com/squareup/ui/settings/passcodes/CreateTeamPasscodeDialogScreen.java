/*
 * Builds the dialog that offers to create a team passcode. When the container shows this screen,
 * Factory takes Res and Flow from the Component bound to the given context. It builds a themed
 * alert dialog from string resources and wraps it in a Single. The positive button moves
 * navigation to CreateOrEditTeamPasscodeScreen, while the negative button gets only a label and no
 * listener.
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
import com.squareup.util.Res;
import com.squareup.widgets.dialog.ThemedAlertDialog;
import com.squareup.workflow.pos.DialogFactory;

import dagger.Subcomponent;

import flow.Flow;

import io.reactivex.Single;

@DialogScreen(CreateTeamPasscodeDialogScreen.Factory.class)
@WithComponent(CreateTeamPasscodeDialogScreen.Component.class)
public class CreateTeamPasscodeDialogScreen extends InMainActivityScope {
  /**
   * Restores a fresh instance without reading anything from the parcel, since the screen keeps no
   * fields of its own.
   */
  public static final Parcelable.Creator<CreateTeamPasscodeDialogScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(parcel -> new CreateTeamPasscodeDialogScreen());

  public interface ParentComponent {
    Component CreateTeamPasscodeDialogScreenComponent();
  }

  @Subcomponent
  public interface Component {
    Res res();
    Flow flow();
  }

  public static class Factory implements DialogFactory {
    @Override
    public Single<Dialog> create(Context context) {
      Res res = Components.component(context, Component.class).res();
      Flow flow = Components.<Component>component(context, Component.class).flow();
      // The dialog is built right away, before anyone subscribes, and Single.just only hands on
      // that finished dialog.
      return Single.just(new ThemedAlertDialog.Builder(context)
          .setTitle(res.getString(R.string.passcode_settings_create_team_passcode_dialog_title))
          .setMessage(
              res.phrase(R.string.passcode_settings_create_team_passcode_dialog_message).format())
          .setPositiveButton(
              res.getString(R.string.passcode_settings_create_team_passcode_dialog_positive_button_text),
              (dialogInterface, which) -> flow.set(CreateOrEditTeamPasscodeScreen.INSTANCE))
          .setPositiveButtonBackground(com.squareup.noho.R.drawable.noho_selector_primary_button_background)
          .setPositiveButtonTextColor(com.squareup.noho.R.color.noho_color_selector_primary_button_text)
          .setNegativeButton(
              res.getString(R.string.passcode_settings_create_team_passcode_dialog_negative_button_text))
          .create());
    }
  }
}
