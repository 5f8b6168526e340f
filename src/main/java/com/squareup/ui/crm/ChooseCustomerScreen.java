/*
 * Card screen that shows the customer list inside a ChooseCustomerScope. Its parent key is that
 * scope, and it reads the scope's first-card flag and result key. The view's coordinator comes
 * from the screen's subcomponent, which also exposes the Runner interface the coordinator uses for
 * list items, loading state, search term, scroll position and leaving or creating a customer.
 */
package com.squareup.ui.crm;

import android.content.Context;
import android.view.View;

import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerKt;
import com.squareup.container.LayoutScreen;
import com.squareup.container.MaybePersistent;
import com.squareup.container.layer.CardScreen;
import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.container.spot.Spots;
import com.squareup.coordinators.Coordinator;
import com.squareup.coordinators.CoordinatorProvider;
import com.squareup.crm.RolodexContactLoaderHelper;
import com.squareup.dagger.Components;
import com.squareup.ui.WithComponent;
import com.squareup.ui.buyer.PaymentExempt;
import com.squareup.ui.main.RegisterTreeKey;

import dagger.Subcomponent;

import io.reactivex.Observable;

import java.util.List;

@CardScreen
@WithComponent(ChooseCustomerScreen.Component.class)
public class ChooseCustomerScreen extends RegisterTreeKey
    implements LayoutScreen, CoordinatorProvider,
    HasSpot, MaybePersistent, PaymentExempt {

  public final ChooseCustomerScope parentPath;

  public ChooseCustomerScreen(ChooseCustomerScope parentPath) {
    this.parentPath = parentPath;
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.CRM_CHOOSE_CUSTOMER;
  }

  @Override public int screenLayout() {
    return com.squareup.crmchoosecustomer.R.layout.crm_choose_customer_screen;
  }

  @Override public Object getParentKey() {
    return parentPath;
  }

  /**
   * As the first card it uses GROW_OVER on a tablet and BELOW on other devices; any later card
   * uses RIGHT_STABLE_ACTION_BAR, whatever the device.
   */
  @Override public Spot getSpot(Context context) {
    return parentPath.isFirstCardScreen ?
        ContainerKt.getDevice(context).isTablet() ? Spots.GROW_OVER : Spots.BELOW :
        Spots.RIGHT_STABLE_ACTION_BAR;
  }

  /**
   * Takes the Component from the view rather than from a field, so the coordinator comes from the
   * scope the view was inflated in.
   */
  @Override public Coordinator provideCoordinator(View view) {
    return Components.component(view, Component.class).coordinator();
  }

  /**
   * Uses the same suffix scheme as the scope, so screens under different result keys get distinct
   * names.
   */
  @Override public String getName() {
    return super.getName() + "/" + parentPath.chooseCustomerResultKey;
  }

  @Override public boolean isPersistent() {
    return false;
  }

  /**
   * In ChooseCustomerScope's module this is bound to ChooseCustomerScopeRunner. The observables
   * feed the list, the loading state and the scroll position, and the other methods carry user
   * actions and the search term.
   */
  public interface Runner {
    void onNearEndOfListChanged(Boolean nearEndOfList);

    Observable<RolodexContactLoaderHelper.VisualState> getScreenLoadingState();

    Observable<List<BaseCustomerListItem>> getCustomerListItems();

    void showCreateCustomerScreen();

    Boolean actionBarGlyphIsX();

    void cancelChooseCustomer();

    Observable<Integer> getScrollPosition();

    void setContactListScrollPosition(int position);

    String getSearchTerm();

    void setSearchTerm(String searchTerm);

    String getTitle();
  }

  @Subcomponent
  public interface Component {
    ChooseCustomerCoordinator coordinator();

    ChooseCustomerScreen.Runner runner();
  }
}
