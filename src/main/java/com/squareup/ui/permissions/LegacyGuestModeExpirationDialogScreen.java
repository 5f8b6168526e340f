/*
 * Shows a dialog that tells the merchant how many days remain until legacy guest mode expires. The
 * screen carries the day count and saves it into a Parcel, and CREATOR reads it back, so the count
 * survives being saved and restored. The Factory gets string resources from the screen's
 * subcomponent and reads the current screen from the context. It fills the count into the message
 * and returns a cancelable alert with one dismiss button.
 */
package com.squareup.ui.permissions;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.DialogScreen;
import com.squareup.dagger.Components;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.InMainActivityScope;
import com.squareup.util.Res;
import com.squareup.widgets.dialog.ThemedAlertDialog;
import com.squareup.workflow.pos.DialogFactory;

import dagger.Subcomponent;

import flow.path.Path;

import io.reactivex.Single;

/**
 * A dialog telling the merchant how many days remain until legacy guest mode expires.
 */
@DialogScreen(LegacyGuestModeExpirationDialogScreen.Factory.class)
@WithComponent(LegacyGuestModeExpirationDialogScreen.Component.class)
public class LegacyGuestModeExpirationDialogScreen extends InMainActivityScope {

  @Subcomponent
  public interface Component {
    Res res();
  }

  public interface ParentComponent {
    Component legacyGuestModeExpirationDialogScreenComponent();
  }

  /**
   * Reads a single long, which must match the one long written by doWriteToParcel.
   */
  public static final Parcelable.Creator<LegacyGuestModeExpirationDialogScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(
          in -> new LegacyGuestModeExpirationDialogScreen(in.readLong()));

  /**
   * The count is stored as given; no range check is made, so zero or a negative value is shown as
   * it is.
   */
  private final long daysUntilExpiration;

  public LegacyGuestModeExpirationDialogScreen(long daysUntilExpiration) {
    this.daysUntilExpiration = daysUntilExpiration;
  }

  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    dest.writeLong(daysUntilExpiration);
  }

  public static class Factory implements DialogFactory {
    @Override public Single<Dialog> create(Context context) {
      Res res = Components.component(context, Component.class).res();
      // Gets the screen instance that owns this dialog's context, which is where the day count
      // comes from.
      LegacyGuestModeExpirationDialogScreen screen = Path.get(context);
      // The count becomes decimal text in the message, for example 3 becomes "3" for the num_days
      // slot. The only button is the negative one, and the dialog can also be cancelled, so
      // nothing here reports which way it was closed.
      return Single.just(new ThemedAlertDialog.Builder(context)
          .setTitle(res.getString(R.string.legacy_guest_mode_expiration_dialog_title))
          .setMessage(res.phrase(R.string.legacy_guest_mode_expiration_dialog_message)
                         .put("num_days", screen.daysUntilExpiration + "")
                         .format())
          .setNegativeButton(res.getString(R.string.legacy_guest_mode_expiration_dialog_button_text))
          .setCancelable(true)
          .create());
    }
  }
}
