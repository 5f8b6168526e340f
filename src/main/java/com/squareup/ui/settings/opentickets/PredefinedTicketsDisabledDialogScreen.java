/*
 * Defines the dialog screen that tells the user predefined tickets have been turned off. Its
 * Factory builds a themed alert with a title, a message and a single confirm button that goes back
 * in Flow, which removes the dialog screen. CREATOR rebuilds a new instance without reading
 * anything from the parcel, since the screen holds no state.
 */
package com.squareup.ui.settings.opentickets;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.DialogScreen;
import com.squareup.settingsapplet.R;
import com.squareup.ui.settings.InSettingsAppletScope;
import com.squareup.widgets.dialog.ThemedAlertDialog;
import com.squareup.workflow.pos.DialogFactory;

import flow.Flow;

import io.reactivex.Single;

/**
 * Show a message that pre-defined tickets have been disabled to the user.
 */
@DialogScreen(PredefinedTicketsDisabledDialogScreen.Factory.class)
public final class PredefinedTicketsDisabledDialogScreen extends InSettingsAppletScope {

  public static class Factory implements DialogFactory {

    @Override public Single<Dialog> create(Context context) {
      // Flow is looked up from the dialog's context when the dialog is created, and the button's
      // lambda uses it later.
      Flow flow = Flow.get(context);
      return Single.just(new ThemedAlertDialog.Builder(context)
          .setPositiveButton(R.string.predefined_tickets_disabled_dialog_confirmation,
              (dialog, which) -> flow.goBack())
          .setTitle(R.string.predefined_tickets_disabled_dialog_title)
          .setMessage(R.string.predefined_tickets_disabled_dialog_message)
          .create());
    }
  }

  /**
   * Reads nothing from the parcel; every restore yields a fresh, stateless instance.
   */
  public static final Parcelable.Creator<PredefinedTicketsDisabledDialogScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> new PredefinedTicketsDisabledDialogScreen());
}
