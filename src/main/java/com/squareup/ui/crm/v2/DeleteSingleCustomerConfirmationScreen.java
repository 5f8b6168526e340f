/*
 * Dialog screen key asking for confirmation before one customer profile is deleted, kept under the
 * CRM path it was opened from. Factory gets the Runner from the context's Component and resolves
 * the title and button labels through the context's Resources. The message comes from the Runner,
 * and the red Delete button and the Cancel button each call a Runner method. doWriteToParcel adds
 * crmPath after the superclass data, and CREATOR rebuilds the key from that one parcelable.
 */
package com.squareup.ui.crm.v2;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.DialogScreen;
import com.squareup.crmscreens.R;
import com.squareup.dagger.Components;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.widgets.dialog.ThemedAlertDialog;
import com.squareup.workflow.pos.DialogFactory;

import dagger.Subcomponent;

import io.reactivex.Single;

@DialogScreen(DeleteSingleCustomerConfirmationScreen.Factory.class)
@WithComponent(DeleteSingleCustomerConfirmationScreen.Component.class)
public class DeleteSingleCustomerConfirmationScreen extends InCrmScope {

  /**
   * crmPath is passed to InCrmScope, and doWriteToParcel reads it from there.
   */
  public DeleteSingleCustomerConfirmationScreen(RegisterTreeKey crmPath) {
    super(crmPath);
  }

  @Subcomponent
  public interface Component {
    Runner runner();
  }

  /**
   * Supplies the profile confirmation text and handles both button choices. Closing the dialog by
   * back or an outside tap calls none of these methods.
   */
  public interface Runner {
    void cancelDeleteSingleCustomer();

    void deleteSingleCustomer();

    String getDeleteProfileConfirmationText();
  }

  /**
   * CREATOR reads exactly this one parcelable, so the written and read fields must stay in the
   * same order.
   */
  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    dest.writeParcelable(crmPath, flags);
  }

  public static final class Factory implements DialogFactory {
    /**
     * Built at once and returned through Single.just, so the Single emits this dialog straight
     * away.
     */
    @Override public Single<Dialog> create(Context context) {
      Runner runner = Components.component(context, Component.class).runner();
      Resources res = context.getResources();

      // Strings are resolved through Resources rather than passed as ids, but the message is text
      // the Runner builds when the dialog is made.
      Dialog dialog = new ThemedAlertDialog.Builder(context)
          .setTitle(res.getString(R.string.crm_delete_confirmation_title))
          .setMessage(runner.getDeleteProfileConfirmationText())
          .setPositiveButton(res.getString(R.string.crm_delete),
              ($, __) -> runner.deleteSingleCustomer())
          .setPositiveButtonBackground(com.squareup.marin.R.drawable.marin_selector_red)
          .setPositiveButtonTextColor(com.squareup.marin.R.color.marin_white)
          .setNegativeButton(res.getString(R.string.crm_cancel),
              ($, __) -> runner.cancelDeleteSingleCustomer())
          .setCancelable(true)
          .create();
      return Single.just(dialog);
    }
  }

  /**
   * Reads crmPath with RegisterTreeKey's class loader, so the stored key type can be resolved when
   * unparcelled.
   */
  public static final Parcelable.Creator<DeleteSingleCustomerConfirmationScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(reader -> new DeleteSingleCustomerConfirmationScreen(
          reader.readParcelable(RegisterTreeKey.class.getClassLoader())));
}
