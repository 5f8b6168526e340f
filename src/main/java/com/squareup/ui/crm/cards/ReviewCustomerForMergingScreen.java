/*
 * Defines a card screen key for reviewing a customer before a merge, naming its layout and
 * analytics view and keeping a parent key that round-trips through a Parcel. The coordinator uses
 * the Runner interface to fetch the contact to show, to ask for the merge, or to cancel.
 * ComponentFactory opens this screen's Component from the parent scope's
 * SharedCustomerProfileComponent with PersonalInformationSectionModuleV2 installed.
 * provideCoordinator later finds that Component on the view and asks it for the coordinator.
 */
package com.squareup.ui.crm.cards;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.coordinators.Coordinator;
import com.squareup.coordinators.CoordinatorProvider;
import com.squareup.crmviewcustomer.R;
import com.squareup.dagger.Components;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.ui.WithComponent;
import com.squareup.ui.buyer.PaymentExempt;
import com.squareup.ui.crm.flow.CrmScope;
import com.squareup.ui.crm.v2.profile.PersonalInformationSectionModuleV2;
import com.squareup.ui.main.RegisterTreeKey;

import dagger.Subcomponent;

import mortar.MortarScope;

@WithComponent.FromFactory(ReviewCustomerForMergingScreen.ComponentFactory.class)
@CardScreen
public class ReviewCustomerForMergingScreen extends RegisterTreeKey implements
    LayoutScreen, CoordinatorProvider, PaymentExempt {

  /**
   * The coordinator receives an implementation of this interface, so the review card never talks
   * to its host flow except through these three calls.
   */
  public interface Runner {
    Contact getContactForReviewCustomerForMergingScreen();
    void mergeContact(Contact contact);
    void cancelReviewCustomerForMergingScreen();
  }

  private final RegisterTreeKey parentKey;

  public ReviewCustomerForMergingScreen(RegisterTreeKey parentKey) {
    this.parentKey = parentKey;
  }

  @Override public RegisterTreeKey getParentKey() {
    return parentKey;
  }

  @Override public int screenLayout() {
    return R.layout.crm_review_customer_for_merging_view;
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.CRM_REVIEW_CUSTOMER;
  }

  /**
   * The Component looked up here is the one ComponentFactory created for this screen; the
   * coordinator is built by it, so its dependencies come from that subcomponent.
   */
  @Override public Coordinator provideCoordinator(View view) {
    Component component = Components.component(view, Component.class);
    return component.coordinator();
  }

  /**
   * CREATOR reads back exactly this one parcelable after the superclass data, so any field added
   * here must be written and read in the same order.
   */
  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    dest.writeParcelable(parentKey, flags);
  }

  public static final Parcelable.Creator<ReviewCustomerForMergingScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(inBuyer -> {
        // RegisterTreeKey's class loader is passed so the concrete subclass of the parent key can
        // be resolved while unparceling.
        RegisterTreeKey parentKey = inBuyer.readParcelable(
            RegisterTreeKey.class.getClassLoader());
        return new ReviewCustomerForMergingScreen(parentKey);
      });

  @Subcomponent(modules = { PersonalInformationSectionModuleV2.class })
  public interface Component {
    ReviewCustomerForMergingCoordinator coordinator();
  }

  public static class ComponentFactory implements WithComponent.Factory {
    @Override
    public Object create(MortarScope parentScope, ContainerTreeKey path) {
      // The parent scope must already hold a SharedCustomerProfileComponent; this screen's
      // component is its child and shares its bindings.
      return Components.componentInParent(parentScope, CrmScope.SharedCustomerProfileComponent.class)
          .reviewCustomerForMergingScreen();
    }
  }
}
