/*
 * Describes the adding-to-group dialog as a non-persistent child of the key it was given. The
 * DialogScreen annotation names Factory, which builds a new AddingCustomersToGroupDialog on each
 * create call. The WithComponent annotation names Component, through which that dialog gets its
 * presenter injected. Controller is what the presenter uses to read the contact set and the target
 * group, and to report success and request closing.
 */
package com.squareup.ui.crm.cards;

import android.app.Dialog;
import android.content.Context;

import com.squareup.analytics.RegisterViewName;
import com.squareup.container.MaybePersistent;
import com.squareup.container.layer.DialogScreen;
import com.squareup.protos.client.rolodex.ContactSet;
import com.squareup.protos.client.rolodex.Group;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.workflow.pos.DialogFactory;

import dagger.Subcomponent;

import io.reactivex.Single;

@DialogScreen(AddingCustomersToGroupScreen.Factory.class)
@WithComponent(AddingCustomersToGroupScreen.Component.class)
public class AddingCustomersToGroupScreen extends RegisterTreeKey implements MaybePersistent {
  private final RegisterTreeKey parentKey;
  public AddingCustomersToGroupScreen(RegisterTreeKey parentKey) {
    this.parentKey = parentKey;
  }

  @Override public Object getParentKey() {
    return parentKey;
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.CRM_ADDING_CUSTOMERS_TO_GROUP;
  }

  @Override public boolean isPersistent() {
    return false;
  }

  @Subcomponent
  public interface Component {
    void inject(AddingCustomersToGroupDialog dialog);
  }

  static public interface Controller {
    ContactSet getContactSet();

    Group getGroupToAddTo();
    void success();
    void closeAddingCustomersToGroupScreen();
  }

  public static final class Factory implements DialogFactory {
      @Override public Single<Dialog> create(Context context) {
        return Single.just(new AddingCustomersToGroupDialog(context));
      }
  }
}
