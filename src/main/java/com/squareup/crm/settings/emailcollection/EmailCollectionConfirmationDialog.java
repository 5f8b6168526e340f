/*
 * Asks the user to confirm turning email collection on, as a settings dialog screen. The
 * DialogScreen annotation names Factory, which finds the Component through the context, takes its
 * Controller and maps the dialog's three outcomes onto it: the positive button passes true, the
 * negative button passes false, and cancelling calls the no-argument method. The screen key holds
 * no fields, so CREATOR rebuilds it from a parcel without reading anything.
 */
package com.squareup.crm.settings.emailcollection;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.DialogScreen;
import com.squareup.dagger.Components;
import com.squareup.ui.WithComponent;
import com.squareup.ui.settings.InSettingsAppletScope;
import com.squareup.widgets.dialog.ThemedAlertDialog;
import com.squareup.workflow.pos.DialogFactory;

import dagger.Subcomponent;

import io.reactivex.Single;

@WithComponent(EmailCollectionConfirmationDialog.Component.class)
@DialogScreen(EmailCollectionConfirmationDialog.Factory.class)
public final class EmailCollectionConfirmationDialog extends InSettingsAppletScope {
  @Subcomponent
  public interface Component {
    Controller controller();
  }

  /**
   * In EmailCollectionSectionController the boolean form records the choice and navigates back,
   * while the no-argument form only resets the toggle to off.
   */
  public interface Controller {
    void closeEmailCollectionConfirmationDialog(boolean confirm);

    void closeEmailCollectionConfirmationDialog();
  }

  public static class Factory implements DialogFactory {
    /**
     * The dialog is built at once and wrapped with Single.just, so subscribers get the same
     * finished instance with no deferred work.
     */
    @Override public Single<Dialog> create(final Context context) {
      Component component = Components.component(context, Component.class);
      final Controller controller = component.controller();

      Dialog dialog = new ThemedAlertDialog.Builder(context)
          .setPositiveButton(R.string.crm_email_collection_settings_screen_dialog_confirmation,
              (dialog1, which) -> controller.closeEmailCollectionConfirmationDialog(true))
          .setNegativeButton(R.string.crm_email_collection_settings_screen_dialog_decline,
              (dialog1, which) -> controller.closeEmailCollectionConfirmationDialog(false))
          .setOnCancelListener(dialog1 -> controller.closeEmailCollectionConfirmationDialog())
          .setTitle(R.string.crm_email_collection_settings_screen_dialog_title)
          .setMessage(R.string.crm_email_collection_settings_screen_dialog_message)
          .create();
      return Single.just(dialog);
    }
  }

  /**
   * Nothing is read from the parcel because the key has no state to restore.
   */
  public static final Parcelable.Creator<EmailCollectionConfirmationDialog> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(p -> new EmailCollectionConfirmationDialog());

  EmailCollectionConfirmationDialog() {
  }
}
