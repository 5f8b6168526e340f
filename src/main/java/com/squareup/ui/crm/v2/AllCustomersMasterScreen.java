/*
 * Defines a single master-layer screen in the customers applet that names its layout, its
 * analytics view name and how its coordinator is obtained. The coordinator comes from the Dagger
 * subcomponent attached to the view.
 */
package com.squareup.ui.crm.v2;

import android.os.Parcelable;
import android.view.View;

import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.Master;
import com.squareup.coordinators.Coordinator;
import com.squareup.coordinators.CoordinatorProvider;
import com.squareup.crm.applet.R;
import com.squareup.dagger.Components;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.applet.CustomersApplet;
import com.squareup.ui.crm.applet.InCustomersAppletScope;
import com.squareup.ui.crm.cards.contact.ContactListViewV2;
import com.squareup.ui.crm.cards.lookup.CustomerLookupView;

import dagger.Subcomponent;

/**
 * Shows a list of the sellers' customers.  Will show controls to create customers, filter the
 * list,
 * merge customers, or delete them, depending on permissions.
 */
@Master(applet = CustomersApplet.class)
@WithComponent(AllCustomersMasterScreen.Component.class)
public final class AllCustomersMasterScreen extends InCustomersAppletScope
    implements LayoutScreen, CoordinatorProvider {
  /**
   * The only instance; CREATOR is built from it so parceling yields this same object.
   */
  public static final AllCustomersMasterScreen INSTANCE = new AllCustomersMasterScreen();

  public static final Parcelable.Creator<AllCustomersMasterScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  @Override public int screenLayout() {
    return R.layout.crm_v2_all_customers_list;
  }

  /**
   * Looks up Component on the given view, so the view must carry that subcomponent for this to
   * work.
   */
  @Override public Coordinator provideCoordinator(final View view) {
    return Components.component(view, Component.class).coordinator();
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.CRM_V2_DIRECTORY_CONTACTS_LIST;
  }

  /**
   * Extends the lookup, contact-list and filters view components, so one subcomponent also serves
   * those views inside this layout.
   */
  @Subcomponent
  public interface Component
      extends CustomerLookupView.Component, ContactListViewV2.Component,
      FiltersLayout.Component {
    AllCustomersMasterCoordinator coordinator();
  }
}
