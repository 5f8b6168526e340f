/*
 * Defines the confirmation dialog shown before a bulk customer delete. The screen key carries only
 * its parent key, which it writes to a parcel and reads back through CREATOR. Its Component
 * exposes a Controller that supplies the contact set, the message text and the delete and cancel
 * actions. Factory builds the dialog from that controller, so confirming deletes whatever set the
 * controller returns when the button is pressed.
 */
package com.squareup.ui.crm.cards;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.layer.DialogScreen;
import com.squareup.crmscreens.R;
import com.squareup.dagger.Components;
import com.squareup.protos.client.rolodex.ContactSet;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.widgets.dialog.ThemedAlertDialog;
import com.squareup.workflow.pos.DialogFactory;

import dagger.Subcomponent;

import io.reactivex.Single;

@WithComponent(DeleteCustomersConfirmationScreen.Component.class)
@DialogScreen(DeleteCustomersConfirmationScreen.Factory.class)
public class DeleteCustomersConfirmationScreen extends RegisterTreeKey {

  /**
   * Restores the screen from a parcel by reading back the parent key written in doWriteToParcel,
   * using RegisterTreeKey's class loader.
   */
  public static final Parcelable.Creator<DeleteCustomersConfirmationScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(parcel -> {
        RegisterTreeKey parentKey = parcel.readParcelable(
            RegisterTreeKey.class.getClassLoader());
        return new DeleteCustomersConfirmationScreen(parentKey);
      });

  @Override public Object getParentKey() {
    return parentKey;
  }

  private final RegisterTreeKey parentKey;

  public DeleteCustomersConfirmationScreen(RegisterTreeKey parentKey) {
    this.parentKey = parentKey;
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.CRM_V2_DIRECTORY_BULK_DELETE_CONFIRM;
  }

  /**
   * Writes the parent key after the superclass data; the CREATOR above reads back this same parent
   * key.
   */
  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    dest.writeParcelable(parentKey, flags);
  }

  @Subcomponent
  public interface Component {
    Controller controller();
  }

  public interface Controller {
    ContactSet getContactSet();
    String getDeleteCustomersConfirmationText();
    void deleteCustomers(ContactSet contactSet);
    void cancelDeleteCustomersConfirmationScreen();
  }

  public static final class Factory implements DialogFactory {
    @Override public Single<Dialog> create(Context context) {
      Controller controller = Components.component(context, Component.class).controller();
      Resources res = context.getResources();
      // The red positive button passes controller.getContactSet() to deleteCustomers, and that set
      // is read when the button is pressed, not when the dialog is built. The negative button
      // routes to the controller's cancel action. Because the dialog is cancelable, it can also be
      // dismissed without pressing either button.
      Dialog alertDialog = new ThemedAlertDialog.Builder(context)
          .setTitle(res.getString(
              com.squareup.crm.applet.R.string.crm_confirm_customer_deletion_loyalty_title))
          .setMessage(controller.getDeleteCustomersConfirmationText())
          .setPositiveButton(res.getString(R.string.crm_delete),
              (dialog, which) -> controller.deleteCustomers(controller.getContactSet()))
          .setPositiveButtonBackground(com.squareup.marin.R.drawable.marin_selector_red)
          .setPositiveButtonTextColor(com.squareup.marin.R.color.marin_white)
          .setNegativeButton(res.getString(R.string.crm_cancel),
              (dialog, which) -> controller.cancelDeleteCustomersConfirmationScreen())
          .setCancelable(true)
          .create();
      // The dialog is built synchronously, so the Single emits it immediately.
      return Single.just(alertDialog);
    }
  }
}
