/*
 * Builds the screen that lists every reward tier for the customer whose profile is shown. The
 * action bar's X button and the back key both call the runner's cancel. The list is refilled from
 * the latest loyalty status whenever that status or the cart's coupons change. A feature flag
 * picks how rows are drawn: compact cycler rows from RewardRecyclerViewHelper, or a RewardAdapter
 * filled by RewardAdapterHelper. Either way, redeeming a tier goes to runner.rewardTierClicked and
 * returning one goes to runner.unredeemRewardTier.
 */
package com.squareup.ui.crm.v2.profile;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.checkout.HoldsCoupons;
import com.squareup.coordinators.Coordinator;
import com.squareup.crmscreens.R;
import com.squareup.cycler.DataSourceKt;
import com.squareup.cycler.Recycler;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.loyalty.LoyaltySettings;
import com.squareup.loyalty.ui.RewardAdapter;
import com.squareup.loyalty.ui.RewardAdapterHelper;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.protos.client.loyalty.GetLoyaltyStatusForContactResponse;
import com.squareup.settings.server.Features;
import com.squareup.util.Res;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;
import com.squareup.workflow.pos.ui.HandlesBack;

import io.reactivex.Observable;

import java.util.ArrayList;

import javax.inject.Inject;

import kotlin.Unit;

/**
 * Every reward tier of the seller's loyalty program for the customer shown: the tiers the
 * customer's points cover can be redeemed into the cart, those already in it returned.
 */
public class SeeAllRewardTiersCoordinator extends Coordinator {
  /**
   * Supplies the loyalty status stream, the cart's coupon holder and the cancel, redeem and
   * unredeem actions this screen calls.
   */
  private final SeeAllRewardTiersScreen.Runner runner;
  private final Res res;
  private final RewardAdapterHelper rewardAdapterHelper;
  private final LoyaltySettings loyaltySettings;
  private final Features features;
  private final RewardRecyclerViewHelper rewardRecyclerViewHelper;

  @Inject
  public SeeAllRewardTiersCoordinator(SeeAllRewardTiersScreen.Runner runner, Res res,
      RewardAdapterHelper rewardAdapterHelper, LoyaltySettings loyaltySettings, Features features,
      RewardRecyclerViewHelper rewardRecyclerViewHelper) {
    this.runner = runner;
    this.res = res;
    this.rewardAdapterHelper = rewardAdapterHelper;
    this.loyaltySettings = loyaltySettings;
    this.features = features;
    this.rewardRecyclerViewHelper = rewardRecyclerViewHelper;
  }

  /**
   * Every attach makes a new subscription, and disposeOnDetach ends it when the view detaches, so
   * a detached view gets no more status updates.
   */
  @Override public void attach(View view) {
    super.attach(view);
    MarinActionBar actionBar = ActionBarView.findIn(view);
    actionBar.setConfig(new MarinActionBar.Config.Builder()
        .setUpButtonGlyphAndText(GlyphTypeface.Glyph.X,
            res.getString(R.string.crm_loyalty_program_section_all_loyalty_rewards))
        .showUpButton(runner::cancelSeeAllRewardTiersScreen)
        .build());
    HandlesBack.Helper.setBackHandler(view, runner::cancelSeeAllRewardTiersScreen);

    RecyclerView list = Views.findById(view, R.id.crm_see_all_loyalty_tiers_list);
    // A layout manager is added only when the layout gave none; createRecyclerFor makes the same
    // check on the flagged path.
    if (list.getLayoutManager() == null) {
      list.setLayoutManager(new LinearLayoutManager(view.getContext()));
    }

    // A null holder means there is no cart. cartChanges then emits just once, so only status
    // changes redraw the list, and both row builders get null. createRows then disables every
    // tier.
    HoldsCoupons holdsCoupons = runner.getHoldsCoupons();
    // The tiers are drawn again whenever the cart's coupons change.
    Observable<Unit> cartChanges = holdsCoupons == null
        ? Observable.just(Unit.INSTANCE)
        : holdsCoupons.discountsChanged().startWith(Unit.INSTANCE);
    // combineLatest waits until both sources have emitted, and startWith lets cartChanges emit at
    // once. The first status therefore draws the list. For example, one status followed by two
    // discount changes gives three redraws, each using that same status.
    Observable<GetLoyaltyStatusForContactResponse> statuses =
        Observable.combineLatest(runner.loyaltyStatus(), cartChanges, (status, unit) -> status);

    if (features.isEnabled(Features.Feature.DISCOUNT_APPLY_MULTIPLE_COUPONS)) {
      Recycler<CompactLoyaltyRewardRow> recycler = rewardRecyclerViewHelper.createRecyclerFor(list);
      // Each emission rebuilds every row from scratch, taking the points from the status through
      // LoyaltySectionPresenter.currentPoints and replacing the recycler's whole data set.
      Rx2Views.disposeOnDetach(view, () -> statuses.subscribe(status -> recycler.setData(
          DataSourceKt.toDataSource(rewardRecyclerViewHelper.createRows(
              LoyaltySectionPresenter.currentPoints(status), holdsCoupons,
              tier -> {
                // The Kotlin function types return Unit, so these Java lambdas must return
                // Unit.INSTANCE.
                runner.rewardTierClicked(tier);
                return Unit.INSTANCE;
              },
              tier -> {
                runner.unredeemRewardTier(tier);
                return Unit.INSTANCE;
              })))));
    } else {
      RewardAdapter adapter = new RewardAdapter();
      list.setAdapter(adapter);
      // When the program redeems no points, this path sets an empty list, as createRows does on
      // the flagged path.
      Rx2Views.disposeOnDetach(view, () -> statuses.subscribe(status -> adapter.setItems(
          loyaltySettings.canRedeemPoints()
              ? rewardAdapterHelper.rewardWrappers(loyaltySettings.rewardTiers(),
                  LoyaltySectionPresenter.currentPoints(status), holdsCoupons,
                  tier -> {
                    runner.rewardTierClicked(tier);
                    return Unit.INSTANCE;
                  },
                  tier -> {
                    runner.unredeemRewardTier(tier);
                    return Unit.INSTANCE;
                  })
              : new ArrayList<>())));
    }
  }
}
