/*
 * Describes a card screen in the CRM scope that lists every reward tier of a customer's loyalty
 * status. It names the layout to inflate and gets its coordinator from the Dagger subcomponent
 * found from the inflated view. The Runner interface lets the coordinator read the loyalty status,
 * react to a tier being clicked or unredeemed, reach the coupon holder and close the screen.
 * isPersistent returns false.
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
import com.squareup.protos.client.loyalty.RewardTier;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.ui.main.RegisterTreeKey;

import dagger.Subcomponent;

import io.reactivex.Observable;

@CardScreen @WithComponent(SeeAllRewardTiersScreen.Component.class)
public final class SeeAllRewardTiersScreen extends InCrmScope
    implements LayoutScreen, CoordinatorProvider, MaybePersistent {

  public SeeAllRewardTiersScreen(RegisterTreeKey crmPath) {
    super(crmPath);
  }

  /**
   * The subcomponent is looked up from the view, so the coordinator comes from the component of
   * the screen that inflated it.
   */
  @Override public Coordinator provideCoordinator(View view) {
    return Components.component(view, Component.class).coordinator();
  }

  @Override public int screenLayout() {
    return R.layout.crm_v2_see_all_reward_tiers;
  }

  @Override public boolean isPersistent() {
    return false;
  }

  /**
   * Implemented outside this screen; the coordinator reaches it through the subcomponent's runner
   * method.
   */
  public interface Runner {
    Observable<GetLoyaltyStatusForContactResponse> loyaltyStatus();

    void rewardTierClicked(RewardTier rewardTier);

    HoldsCoupons getHoldsCoupons();

    void unredeemRewardTier(RewardTier rewardTier);

    void cancelSeeAllRewardTiersScreen();
  }

  @Subcomponent public interface Component {
    Runner runner();
    SeeAllRewardTiersCoordinator coordinator();
  }
}
