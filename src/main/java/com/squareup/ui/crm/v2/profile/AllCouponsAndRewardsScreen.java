/*
 * A card screen within the CRM scope that inflates the all-coupons layout and takes its
 * coordinator from a Dagger subcomponent found through the view. The Runner interface is
 * everything the coordinator relies on: the close and manage actions, a stream of loyalty status
 * responses, and an optional coupon holder. The screen reports itself as not persistent.
 */
package com.squareup.ui.crm.v2.profile;

import android.view.View;

import com.squareup.checkout.HoldsCoupons;
import com.squareup.container.LayoutScreen;
import com.squareup.container.MaybePersistent;
import com.squareup.container.layer.CardScreen;
import com.squareup.coordinators.Coordinator;
import com.squareup.coordinators.CoordinatorProvider;
import com.squareup.crmscreens.R;
import com.squareup.dagger.Components;
import com.squareup.protos.client.loyalty.GetLoyaltyStatusForContactResponse;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.ui.main.RegisterTreeKey;

import dagger.Subcomponent;

import io.reactivex.Observable;

@CardScreen
@WithComponent(AllCouponsAndRewardsScreen.Component.class)
public class AllCouponsAndRewardsScreen extends InCrmScope implements LayoutScreen, CoordinatorProvider, MaybePersistent {

  public AllCouponsAndRewardsScreen(RegisterTreeKey crmPath) {
    super(crmPath);
  }

  @Override public int screenLayout() {
    return R.layout.crm_v2_view_all_coupons_and_rewards_screen;
  }

  @Override
  public Coordinator provideCoordinator(View view) {
    // The subcomponent is looked up through the given view, so the view must belong to a context
    // that carries this Component.
    return Components.component(view, AllCouponsAndRewardsScreen.Component.class).coordinator();
  }

  @Override
  public boolean isPersistent() {
    return false;
  }

  @Subcomponent
  public interface Component {

    AllCouponsAndRewardsCoordinator coordinator();

    AllCouponsAndRewardsScreen.Runner runner();
  }

  public interface Runner {

    void closeAllCouponsAndRewardsScreen();

    void showManageCouponsAndRewardsScreen();

    /**
     * The coordinator reads only each response's coupon list and shows it in place of the previous
     * one.
     */
    Observable<GetLoyaltyStatusForContactResponse> loyaltyStatus();

    /**
     * May return null. The coordinator checks for this and then leaves rows without cart toggling
     * or gray highlighting.
     */
    HoldsCoupons getHoldsCoupons();
  }
}
