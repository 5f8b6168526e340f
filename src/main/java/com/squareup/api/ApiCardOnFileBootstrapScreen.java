/*
 * A Flow key whose parent is an API CRM scope built for one contact under the main activity scope.
 * Its layout is a view meant never to be shown, and it is marked as not persistent.
 */
package com.squareup.api;

import com.squareup.container.LayoutScreen;
import com.squareup.container.MaybePersistent;
import com.squareup.container.R;
import com.squareup.container.RegistersInScope;
import com.squareup.dagger.Components;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.ui.crm.flow.CrmScope;
import com.squareup.ui.main.MainActivityScope;
import com.squareup.ui.main.RegisterTreeKey;

import mortar.MortarScope;

/**
 * Starts the Reader SDK CRM runner's save card workflow when registered in its scope.
 */
public class ApiCardOnFileBootstrapScreen extends RegisterTreeKey implements LayoutScreen,
    RegistersInScope, MaybePersistent {
  /**
   * The contact passed in; the same contact is also used to build crmScope.
   */
  public final Contact contact;
  public final CrmScope crmScope;

  public ApiCardOnFileBootstrapScreen(Contact contact) {
    this.contact = contact;
    // Built once in the constructor, so getParentKey returns the same CrmScope instance on every
    // call.
    this.crmScope = CrmScope.newApiCrmScope(MainActivityScope.INSTANCE, contact);
  }

  @Override public CrmScope getParentKey() {
    return crmScope;
  }

  @Override public int screenLayout() {
    return R.layout.assert_never_shown_view;
  }

  @Override public void register(MortarScope scope) {
    // Looks up the bootstrap component from the scope being registered, so the runner comes from
    // this screen's own CRM scope.
    Components.component(scope, CrmScope.ApiCardOnFileBootstrapComponent.class)
        .getReaderSdkCrmRunner()
        .startSaveCardWorkflow();
  }

  @Override public boolean isPersistent() {
    // Returning false marks this launch key as not to be persisted.
    return false;
  }
}
