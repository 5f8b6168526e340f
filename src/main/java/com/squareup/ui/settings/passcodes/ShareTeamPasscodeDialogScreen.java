/*
 * Describes a dialog screen about sharing the team passcode. Its Factory builds a
 * ThemedAlertDialog from resources and the settings applet, both obtained through the screen's own
 * subcomponent. The dialog's one button activates the settings applet. The screen holds no state,
 * so restoring from a Parcel just creates an empty instance.
 */
package com.squareup.ui.settings.passcodes;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcelable;

import com.squareup.applet.Applet;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.DialogScreen;
import com.squareup.dagger.Components;
import com.squareup.settingsapplet.R;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.InMainActivityScope;
import com.squareup.ui.settings.SettingsAppletFactory;
import com.squareup.util.Res;
import com.squareup.widgets.dialog.ThemedAlertDialog;
import com.squareup.workflow.pos.DialogFactory;

import dagger.Subcomponent;

import io.reactivex.Single;

@DialogScreen(ShareTeamPasscodeDialogScreen.Factory.class) //
@WithComponent(ShareTeamPasscodeDialogScreen.Component.class) //
public class ShareTeamPasscodeDialogScreen extends InMainActivityScope {
  /**
   * Inserted as the num_days value of the dialog message phrase, so the message shows 30.
   */
  private static final int DAYS_UNTIL_EXPIRATION = 30;
  public static final Parcelable.Creator<ShareTeamPasscodeDialogScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> new ShareTeamPasscodeDialogScreen());

  public ShareTeamPasscodeDialogScreen() {
  }

  @Subcomponent
  public interface Component {
    Res res();

    SettingsAppletFactory settingsAppletFactory();
  }

  public interface ParentComponent {
    Component shareTeamPasscodeDialogScreenComponent();
  }

  public static class Factory implements DialogFactory {
    /**
     * Looks up the component twice from the dialog's context, so that context must carry this
     * screen's Component. The dialog is built before Single.just wraps it, so it is created even
     * if nothing subscribes.
     */
    @Override public Single<Dialog> create(Context context) {
      final Res res = Components.component(context, Component.class).res();
      final Applet settingsApplet =
          Components.component(context, Component.class).settingsAppletFactory()
              .getSettingsApplet();
      return Single.just(new ThemedAlertDialog.Builder(context) //
          .setTitle(res.getString(
              R.string.passcode_settings_share_team_passcode_dialog_title)) //
          .setMessage(res.phrase(
              R.string.passcode_settings_share_team_passcode_dialog_message) //
              .put("num_days", String.valueOf(DAYS_UNTIL_EXPIRATION)) //
              .format()) //
          .setNegativeButton(
              res.getString(R.string.passcode_settings_share_team_passcode_dialog_button_text),
              (dialogInterface, i) -> settingsApplet.activate()) //
          .create());
    }
  }
}
