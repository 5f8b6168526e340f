/*
 * Drives the customer flow for reviewing a contact's loyalty coupons, letting the user check some
 * and void them. showFirstScreen must come after onEnterScope, because onEnterScope reads the
 * CrmScope that every screen key here is built from. A loyalty status pushed into loyaltyStatus is
 * rebuilt into an unchecked CouponItem list in couponItems, which backs the screen data, the
 * confirm text and the list of IDs to void. complete() clears that list and the active flag, so
 * onSave only writes coupon state while the flow is in progress.
 */
package com.squareup.ui.crm.v2.flow;

import android.os.Bundle;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.checkout.HoldsCoupons;
import com.squareup.container.Flows;
import com.squareup.crm.RolodexEventLoader;
import com.squareup.crmviewcustomer.R;
import com.squareup.mortar.MortarScopes;
import com.squareup.protos.client.coupons.Coupon;
import com.squareup.protos.client.loyalty.GetLoyaltyStatusForContactResponse;
import com.squareup.ui.crm.cards.loyalty.ConfirmVoidCouponDialogScreen;
import com.squareup.ui.crm.cards.loyalty.VoidingCouponsScreen;
import com.squareup.ui.crm.flow.CrmScope;
import com.squareup.ui.crm.v2.profile.ManageCouponsAndRewardsScreen;
import com.squareup.ui.crm.v2.profile.ManageCouponsAndRewardsScreen.CouponItem;
import com.squareup.ui.crm.v2.profile.ManageCouponsAndRewardsScreen.ScreenData;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Protos;
import com.squareup.util.ProtosPure;
import com.squareup.util.Res;

import flow.Flow;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

import mortar.MortarScope;
import mortar.bundler.Bundler;

@RolodexEventLoader.SharedScope
public class ManageCouponsAndRewardsFlow
    implements Bundler, ManageCouponsAndRewardsScreen.Runner, VoidingCouponsScreen.Runner {
  private final Flow flow;
  private final Res res;

  private CrmScope crmPath;
  /**
   * Starts as an empty list so getValue() is never null before any status arrives, and the
   * screen-data stream emits at once.
   */
  private BehaviorSubject<List<CouponItem>> couponItems = BehaviorSubject.createDefault(Collections.emptyList());
  private BehaviorRelay<GetLoyaltyStatusForContactResponse> loyaltyStatus = BehaviorRelay.create();
  /**
   * Only true between showFirstScreen and complete(), and it decides whether onSave writes
   * anything.
   */
  private boolean active;
  /**
   * Emits once each time voiding succeeds; onResult exposes it to callers.
   */
  private final PublishRelay<Unit> result = PublishRelay.create();

  @Inject public ManageCouponsAndRewardsFlow(Flow flow, Res res) {
    this.flow = flow;
    this.res = res;
  }

  @Override public void onEnterScope(MortarScope scope) {
    crmPath = (CrmScope) RegisterTreeKey.get(scope);

    // Each new status replaces the whole list with unchecked items, so any earlier check marks are
    // lost.
    MortarScopes.disposeOnExit(scope,
        loyaltyStatus.subscribe(status -> {
          List<CouponItem> result = new ArrayList<>();
          for (Coupon coupon : status.coupon) {
            result.add(new CouponItem(coupon, false));
          }
          couponItems.onNext(result);
        }));
  }

  @Override public String getMortarBundleKey() {
    return getClass().getName();
  }

  public void showFirstScreen(GetLoyaltyStatusForContactResponse status) {
    active = true;
    // If the scope has been entered, the BehaviorRelay subscriber rebuilds couponItems before the
    // screen is set, so the first render already has the coupons.
    loyaltyStatus.accept(status);
    flow.set(new ManageCouponsAndRewardsScreen(crmPath));
  }

  private void complete() {
    active = false;
    couponItems.onNext(Collections.emptyList());
  }

  public Observable<Unit> onResult() {
    return result;
  }

  @Override
  public Observable<ScreenData> manageCouponsAndRewardsScreenData() {
    // Every emission of couponItems, including the re-emission after a click, produces a fresh
    // ScreenData for the screen.
    return couponItems.map(ScreenData::new);
  }

  @Override public void cancelManageCouponsAndRewards() {
    Flows.goBackFrom(flow, ManageCouponsAndRewardsScreen.class);
    complete();
  }

  @Override
  public void couponClicked(CouponItem clickedItem) {
    // Flips the item in place and then emits the same list again, so subscribers redraw from the
    // mutated objects.
    clickedItem.checked = !clickedItem.checked;
    couponItems.onNext(couponItems.getValue());
  }

  @Override public void showConfirmVoid() {
    flow.set(new ConfirmVoidCouponDialogScreen(crmPath));
  }

  @Override public void confirmVoid() {
    // Shows the voiding screen, passing both the dialog and the manage screen classes to the
    // helper.
    Flows.goBackPastAndAdd(flow, new VoidingCouponsScreen(crmPath),
        ConfirmVoidCouponDialogScreen.class,
        ManageCouponsAndRewardsScreen.class);
  }

  @Override public String getConfirmCopy() {
    int coupons = getCouponsToBeVoided().size();
    // Only exactly one checked coupon uses the single form; for example, 3 checked gives the
    // plural text with number 3, and 0 checked also takes the plural branch.
    if (coupons == 1) {
      return res.getString(R.string.crm_coupons_and_rewards_void_confirm_single);
    } else {
      return res.phrase(R.string.crm_coupons_and_rewards_void_confirm_plural)
          .put("number", coupons)
          .format()
          .toString();
    }
  }

  @Override public HoldsCoupons getHoldsCoupons() {
    return crmPath.holdsCoupons;
  }

  /**
   * Collects coupon_id of each checked item, in list order.
   */
  @Override public List<String> getCouponsToBeVoided() {
      List<String> result = new ArrayList<>();
      for (CouponItem couponItem: couponItems.getValue()) {
        if (couponItem.checked) {
          result.add(couponItem.coupon.coupon_id);
        }
      }
      return result;
    }

  @Override public void success() {
    result.accept(Unit.INSTANCE);
    // Emits the result before clearing state.
    complete();
  }

  @Override public void closeVoidingCouponsScreen() {
    Flows.goBackPast(flow, VoidingCouponsScreen.class);
  }

  @SuppressWarnings("unchecked") @Override public void onLoad(Bundle savedInstanceState) {
    if (savedInstanceState == null) {
      return;
    }
    active = savedInstanceState.getBoolean("active");
    // Coupons and their flags are stored as parallel lists; for example, coupons [A, B] with
    // couponsChecked [0, 1] restores A unchecked and B checked.
    if (active) {
      List<Coupon> coupons = Protos.loadProtos(Coupon.ADAPTER, savedInstanceState, "coupons");
      ArrayList<Integer> couponsChecked = savedInstanceState.getIntegerArrayList("couponsChecked");
      List<CouponItem> result = new ArrayList<>(coupons.size());
      for (int i = 0; i < coupons.size(); i++) {
        result.add(new CouponItem(coupons.get(i), couponsChecked.get(i) == 1));
      }
      couponItems.onNext(result);
    }
  }

  @Override public void onSave(Bundle outState) {
    // Writes nothing when inactive, so a later onLoad reads active as false and leaves couponItems
    // alone.
    if (active) {
      outState.putBoolean("active", active);
      List<Coupon> coupons = new ArrayList<>();
      ArrayList<Integer> couponsChecked = new ArrayList<>();
      for (CouponItem couponItem : couponItems.getValue()) {
        coupons.add(couponItem.coupon);
        // Check state is stored as 1 or 0 by position, matching what onLoad compares against 1.
        couponsChecked.add(couponItem.checked ? 1 : 0);
      }
      outState.putIntegerArrayList("couponsChecked", couponsChecked);
      outState.putByteArray("coupons", ProtosPure.encodeOrNull(coupons));
    }
  }

  @Override public void onExitScope() {
  }
}
