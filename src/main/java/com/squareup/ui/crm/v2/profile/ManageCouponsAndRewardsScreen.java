/*
 * Declares the card screen for managing a customer's coupons and rewards: its layout, its Dagger
 * subcomponent, the data it shows and the Runner contract its coordinator calls. The component
 * bound to the view supplies the coordinator, which reads ScreenData from the Runner and reports
 * clicks, void and cancel back to it.
 */
package com.squareup.ui.crm.v2.profile;

import com.squareup.ui.ErrorsBarPresenter;
import android.view.View;

import com.squareup.checkout.HoldsCoupons;
import com.squareup.container.LayoutScreen;
import com.squareup.container.MaybePersistent;
import com.squareup.container.layer.CardScreen;
import com.squareup.coordinators.Coordinator;
import com.squareup.coordinators.CoordinatorProvider;
import com.squareup.crmscreens.R;
import com.squareup.dagger.Components;
import com.squareup.protos.client.coupons.Coupon;
import com.squareup.ui.ErrorsBarView;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.flow.InCrmScope;
import com.squareup.ui.main.RegisterTreeKey;

import dagger.Subcomponent;

import io.reactivex.Observable;

import java.util.List;

@CardScreen @WithComponent(ManageCouponsAndRewardsScreen.Component.class)
public final class ManageCouponsAndRewardsScreen extends InCrmScope
    implements LayoutScreen, CoordinatorProvider, MaybePersistent { public ManageCouponsAndRewardsScreen(RegisterTreeKey regTreeKey) { super(regTreeKey); } @Override
  public Coordinator provideCoordinator(View view) {
    // Looks up the Component bound to this view, so the view has to be inflated inside this
    // screen's scope.
    return Components.component(view, ManageCouponsAndRewardsScreen.Component.class).coordinator();
  }

  @Override public int screenLayout() { return R.layout.crm_v2_manage_coupons_and_rewards_screen; }

  @Override public boolean isPersistent() { return false; }

  static public final class ScreenData {
    public final List<CouponItem> coupons;

    public ScreenData(List<CouponItem> coupons) {
      this.coupons = coupons;
    }
  }

  /**
   * Fields are public and mutable; the coordinator reads checked both to tick the row's checkbox
   * and to enable the void button.
   */
  public static class CouponItem {
    public Coupon coupon;
    public boolean checked;

    public CouponItem(Coupon coupon, boolean checked) {
      this.coupon = coupon;
      this.checked = checked;
    }
  }

  /**
   * showConfirmVoid backs the action bar's primary button, and cancelManageCouponsAndRewards
   * serves both up and back. getHoldsCoupons may return null, and then every coupon stays
   * selectable.
   */
  public interface Runner {
    Observable<ScreenData> manageCouponsAndRewardsScreenData();
    void confirmVoid();
    void couponClicked(CouponItem item);
    void showConfirmVoid();
    void cancelManageCouponsAndRewards();
    HoldsCoupons getHoldsCoupons();
    String getConfirmCopy();
  }

  @ErrorsBarPresenter.SharedScope
  @Subcomponent
  public interface Component extends ErrorsBarView.Component {
    /**
     * Entry point that provideCoordinator uses to get this screen's coordinator.
     */
    ManageCouponsAndRewardsCoordinator coordinator();
    ManageCouponsAndRewardsScreen.Runner runner();
  }
}
