/*
 * Screen key that shows one customer's profile as a card. It uses the same layout, coordinator
 * type and component shape as ViewCustomerDetailScreen, but carries the CardScreen annotation and
 * its own analytics name. The Component bound to the view supplies the ViewCustomerCoordinator,
 * and the section views in the layout draw their dependencies from that same component.
 */
package com.squareup.ui.crm.v2;

import com.squareup.ui.ErrorsBarPresenter;
import android.view.View;

import com.squareup.analytics.RegisterViewName;
import com.squareup.container.LayoutScreen;
import com.squareup.container.MaybePersistent;
import com.squareup.container.layer.CardScreen;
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
 * Shows a single customer profile as a modal card screen.
 */
@CardScreen @WithComponent(ViewCustomerCardScreen.Component.class)
public final class ViewCustomerCardScreen extends InCrmScope
    implements LayoutScreen, CoordinatorProvider, MaybePersistent {
    /**
     * Nests this screen under the given CrmScope.
     */
    public ViewCustomerCardScreen(CrmScope path) {
      super(path);
    }

    /**
     * Fetches this screen's Component from the view and takes its coordinator, so every dependency
     * of the coordinator comes from that component's graph.
     */
    @Override public Coordinator provideCoordinator(View view) {
      return Components.<Component>component(view, Component.class).coordinator();
    }

    @Override public int screenLayout() {
      return R.layout.crm_v2_view_customer;
    }

    /**
     * Card-specific name; the detail-pane screen reports CRM_V2_DIRECTORY_CUSTOMER_PROFILE
     * instead.
     */
    @Override public RegisterViewName getAnalyticsName() {
      return RegisterViewName.CRM_V2_DIRECTORY_CUSTOMER_PROFILE_CARD;
    }

    /**
     * Extends each profile section view's component so those views can be injected from this one.
     * It adds the bindings from PersonalInformationSectionModuleV2 and exposes both the
     * coordinator and its Runner.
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
