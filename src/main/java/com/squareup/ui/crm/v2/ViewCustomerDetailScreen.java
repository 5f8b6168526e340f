/*
 * Screen key that shows one customer's profile inside the customers applet's detail pane. It
 * shares the crm_v2_view_customer layout and the ViewCustomerCoordinator with
 * ViewCustomerCardScreen. It differs in being a CustomersAppletDetailScreen without the CardScreen
 * annotation and in its analytics name.
 */
package com.squareup.ui.crm.v2;

import com.squareup.ui.ErrorsBarPresenter;
import android.view.View;

import com.squareup.analytics.RegisterViewName;
import com.squareup.container.LayoutScreen;
import com.squareup.container.MaybePersistent;
import com.squareup.coordinators.Coordinator;
import com.squareup.coordinators.CoordinatorProvider;
import com.squareup.crmviewcustomer.R;
import com.squareup.dagger.Components;
import com.squareup.ui.ErrorsBarView;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.flow.CrmScope;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.ui.crm.v2.profile.ActivityListSectionView;
import com.squareup.ui.crm.v2.profile.FrequentItemsSectionView;
import com.squareup.ui.crm.v2.profile.LoyaltySectionView;
import com.squareup.ui.crm.v2.profile.PersonalInformationSectionModuleV2;
import com.squareup.ui.crm.v2.profile.ProfileAttachmentsSectionView;
import com.squareup.ui.crm.v2.profile.RewardsSectionView;

import dagger.Subcomponent;

/**
 * Shows a single customer profile as part of the detail pane.
 */
@WithComponent(ViewCustomerDetailScreen.Component.class)
public final class ViewCustomerDetailScreen extends InCrmScope
    implements CustomersAppletDetailScreen, LayoutScreen, CoordinatorProvider, MaybePersistent {

  /**
   * Places the screen under the given CrmScope.
   */
  public ViewCustomerDetailScreen(CrmScope path) {
    super(path);
  }
  /**
   * Takes the coordinator from the Component bound to the view, so its dependencies, the Runner
   * included, come from that component.
   */
  @Override public Coordinator provideCoordinator(View view) {
    return Components.<Component>component(view, Component.class).coordinator();
  }

  @Override public int screenLayout() {
    return R.layout.crm_v2_view_customer;
  }

  /**
   * The card screen reports CRM_V2_DIRECTORY_CUSTOMER_PROFILE_CARD; this one reports the pane
   * name.
   */
  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.CRM_V2_DIRECTORY_CUSTOMER_PROFILE;
  }

  /**
   * Same declaration as the card screen's Component: the SharedScope,
   * PersonalInformationSectionModuleV2 and the section view components. Both screens inflate the
   * same layout, so keep the two components in step when a section view is added or removed.
   */
  @ErrorsBarPresenter.SharedScope
  @Subcomponent(modules = PersonalInformationSectionModuleV2.class)
  public interface Component extends ErrorsBarView.Component,
                                     ActivityListSectionView.Component,
                                     ProfileAttachmentsSectionView.Component,
                                     LoyaltySectionView.Component,
                                     RewardsSectionView.Component,
                                     FrequentItemsSectionView.Component {
    ViewCustomerCoordinator coordinator();
    ViewCustomerCoordinator.Runner runner();
  }

  @Override public boolean isPersistent() {
    return false;
  }
}
