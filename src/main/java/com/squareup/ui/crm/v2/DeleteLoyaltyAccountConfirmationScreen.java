/*
 * Dialog screen key asking for confirmation before a loyalty account is deleted, kept under the
 * CRM path it was opened from. Factory gets the Runner from the context's Component and builds a
 * themed alert. The Runner supplies the message, and the red Delete button and the Cancel button
 * each call a Runner method. doWriteToParcel adds crmPath after the superclass data, and CREATOR
 * rebuilds the key from that one parcelable.
 */
package com.squareup.ui.crm.v2;

import android.app.Dialog;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.DialogScreen;
import com.squareup.dagger.Components;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.widgets.dialog.ThemedAlertDialog;
import com.squareup.workflow.pos.DialogFactory;

import dagger.Subcomponent;

import io.reactivex.Single;

@DialogScreen(DeleteLoyaltyAccountConfirmationScreen.Factory.class)
@WithComponent(DeleteLoyaltyAccountConfirmationScreen.Component.class)
public class DeleteLoyaltyAccountConfirmationScreen extends InCrmScope {
  /**
   * crmPath is passed to InCrmScope, and doWriteToParcel reads it from there.
   */
  public DeleteLoyaltyAccountConfirmationScreen(RegisterTreeKey crmPath) {
    super(crmPath);
  }

  @Subcomponent
  public interface Component {
    Runner runner();
  }

  /**
   * Supplies the confirmation text and handles both button choices. Closing the dialog by back or
   * an outside tap calls none of these methods.
   */
  public interface Runner {
    void cancelDeleteLoyaltyAccount();

    void deleteLoyaltyAccount();

    String getDeleteLoyaltyAccountConfirmationText();
  }

  /**
   * CREATOR reads exactly this one parcelable, so anything added here must also be read there in
   * the same order.
   */
  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    dest.writeParcelable(crmPath, flags);
  }

  public static final class Factory implements DialogFactory {
    /**
     * The dialog is built at once and wrapped in Single.just, so the Single never waits or fails
     * on its own.
     */
    @Override public Single<? extends Dialog> create(Context context) {
      Runner runner = Components.component(context, Component.class).runner();
      // The message comes from the Runner at build time and does not change while the dialog is
      // open.
      Dialog dialog = new ThemedAlertDialog.Builder(context)
          .setTitle(com.squareup.crmscreens.R.string.crm_loyalty_delete_account_title)
          .setMessage(runner.getDeleteLoyaltyAccountConfirmationText())
          .setPositiveButton(com.squareup.crmscreens.R.string.crm_delete,
              ($, __) -> runner.deleteLoyaltyAccount())
          .setPositiveButtonBackground(com.squareup.marin.R.drawable.marin_selector_red)
          .setPositiveButtonTextColor(com.squareup.marin.R.color.marin_white)
          .setNegativeButton(com.squareup.common.strings.R.string.cancel,
              ($, __) -> runner.cancelDeleteLoyaltyAccount())
          .setCancelable(true)
          .create();
      return Single.just(dialog);
    }
  }

  /**
   * Reads crmPath with RegisterTreeKey's class loader, so the stored key type can be resolved when
   * unparcelled.
   */
  public static final Parcelable.Creator<DeleteLoyaltyAccountConfirmationScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(reader -> new DeleteLoyaltyAccountConfirmationScreen(
          reader.readParcelable(RegisterTreeKey.class.getClassLoader())));
}
