/*
 * Screen key for the bulk-deletion progress dialog, nested under a parent key. Its Component
 * injects DeletingCustomersDialog. Its Controller gives the presenter the contact set to delete
 * plus the success and close callbacks, and Factory creates the dialog synchronously.
 */
package com.squareup.ui.crm.cards;

import android.app.Dialog;
import android.content.Context;

import com.squareup.analytics.RegisterViewName;
import com.squareup.container.MaybePersistent;
import com.squareup.container.layer.DialogScreen;
import com.squareup.protos.client.rolodex.ContactSet;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.workflow.pos.DialogFactory;

import dagger.Subcomponent;

import io.reactivex.Single;

@DialogScreen(DeletingCustomersScreen.Factory.class)
@WithComponent(DeletingCustomersScreen.Component.class)
public class DeletingCustomersScreen extends RegisterTreeKey implements MaybePersistent {

  @Override public Object getParentKey() {
    return parentKey;
  }

  private final RegisterTreeKey parentKey;

  public DeletingCustomersScreen(RegisterTreeKey parentKey) {
    this.parentKey = parentKey;
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.CRM_DELETING_CUSTOMERS;
  }

  /**
   * Reports this key as not persistent through MaybePersistent.
   */
  @Override public boolean isPersistent() {
    return false;
  }

  @Subcomponent
  public interface Component {
    void inject(DeletingCustomersDialog dialog);
  }

  public interface Controller {
    ContactSet getContactSet();
    void success();
    void closeDeletingCustomersScreen();
  }

  public static final class Factory implements DialogFactory {
    @Override public Single<Dialog> create(Context context) {
      // A new dialog is created for each call, and the Single emits it immediately.
      return Single.just(new DeletingCustomersDialog(context));
    }
  }
}
