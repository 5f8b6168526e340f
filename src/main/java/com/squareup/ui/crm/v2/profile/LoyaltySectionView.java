/*
 * The loyalty section view of a customer profile, holding a header, a list of line rows, a points
 * text, a reward tiers list and a see-all-rewards link. It injects its presenter before inflating,
 * then picks one of two reward-list adapters based on the presenter's multiple-coupons setting. It
 * hands itself to the presenter while attached to a window, and the presenter fills in content
 * through the package-private setters. The view exposes click streams for the header action and
 * the link.
 */
package com.squareup.ui.crm.v2.profile;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.crmviewcustomer.R;
import com.squareup.cycler.DataSourceKt;
import com.squareup.cycler.Recycler;
import com.squareup.dagger.Components;
import com.squareup.loyalty.ui.RewardAdapter;
import com.squareup.loyalty.ui.RewardWrapper;
import com.squareup.marketfont.MarketTextView;
import com.squareup.noho.NohoEdgeDecoration;
import com.squareup.ui.crm.rows.ProfileLineRow;
import com.squareup.ui.crm.rows.ProfileSectionHeader;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import kotlin.Unit;

/**
 * The Loyalty section in the customer profile.
 * Shows loyalty points, rows and reward tiers.
 */
public class LoyaltySectionView extends LinearLayout {

  /**
   * Filled by Component.inject in the constructor and must be set before applyMultipleCoupons is
   * called.
   */
  @Inject LoyaltySectionPresenter presenter;
  @Inject RewardRecyclerViewHelper rewardRecyclerViewHelper;

  private ProfileSectionHeader header;
  private LinearLayout rows;
  private MarketTextView pointsView;
  private RecyclerView rewardTiersList;
  /**
   * Only one of these two adapters is created, chosen once in the constructor; the other stays
   * null.
   */
  private Recycler<CompactLoyaltyRewardRow> rewardTiersAdapterMultiRedemption;
  private RewardAdapter rewardTiersAdapter;
  private MarketTextView seeAllRewards;

  public LoyaltySectionView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection has to come before the lines below because they read presenter and
    // rewardRecyclerViewHelper.
    Components.component(context, Component.class).inject(this);

    inflate(context, R.layout.crm_v2_loyalty_section_view, this);
    setOrientation(LinearLayout.VERTICAL);
    header = findViewById(R.id.loyalty_section_header);
    rows = findViewById(R.id.loyalty_section_rows);
    pointsView = findViewById(R.id.loyalty_section_points);
    rewardTiersList = findViewById(R.id.redeem_reward_tiers_list);
    seeAllRewards = findViewById(R.id.loyalty_section_see_all_rewards);

    // Multiple-coupon mode uses the recycler built by the helper; otherwise the list gets a
    // RewardAdapter with an edge decoration. The choice holds for the view's lifetime.
    if (presenter.applyMultipleCoupons()) {
      rewardTiersAdapterMultiRedemption = rewardRecyclerViewHelper.createRecyclerFor(rewardTiersList);
    } else {
      rewardTiersAdapter = new RewardAdapter();
      rewardTiersList.setAdapter(rewardTiersAdapter);
      rewardTiersList.addItemDecoration(new NohoEdgeDecoration(getResources()));
    }
    // Nested scrolling is turned off so that the list moves with the enclosing profile instead of
    // taking scroll gestures itself.
    rewardTiersList.setNestedScrollingEnabled(false);
    header.setTitle(getResources().getString(R.string.crm_loyalty_program_section_header_uppercase));
    // The header starts with a disabled action and a visible divider; the enable, disable and
    // null-state methods below change this later.
    header.setActionButton(null, ProfileSectionHeader.ActionButtonState.DISABLED);
    header.setDividerVisible(true);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // The presenter holds the view only while it is attached, and the view is dropped before the
    // superclass detach runs.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  public void enableHeaderAction() {
    header.setActionToDropDown();
  }

  public void disableHeaderAction() {
    header.setActionButton(null, ProfileSectionHeader.ActionButtonState.GONE);
  }

  /**
   * The null state shows an enabled header button with its own label and hides the divider.
   */
  public void enableNullStateHeader() {
    header.setActionButton(getResources().getString(R.string.crm_loyalty_program_null_state), ProfileSectionHeader.ActionButtonState.ENABLED);
    header.setDividerVisible(false);
  }

  public Observable<Unit> onHeaderActionClicked() {
    return header.onActionClicked();
  }

  /**
   * Rows are made visible on every call, whatever the flag, so hiding is done only by the outer
   * view.
   */
  void setVisible(boolean visible) {
    Views.setVisibleOrGone(this, visible);
    rows.setVisibility(VISIBLE);
  }

  void clearRows() {
    rows.removeAllViews();
  }

  /**
   * Appends a new row at the end, so callers use clearRows first when rebuilding.
   */
  ProfileLineRow addRow() {
    ProfileLineRow row = new ProfileLineRow(getContext());
    rows.addView(row);
    return row;
  }

  /**
   * A null string hides the points text; any other string, including an empty one, shows it.
   */
  void setPoints(String points) {
    if (points != null) {
      pointsView.setVisibility(VISIBLE);
      pointsView.setText(points);
    } else {
      pointsView.setVisibility(GONE);
    }
  }

  /**
   * List visibility follows the items even when this mode's adapter was not created, in which case
   * the items are dropped.
   */
  @Deprecated
  void setRewardTiersItems(List<RewardWrapper> items) {
    Views.setVisibleOrGone(rewardTiersList, !items.isEmpty());
    if (rewardTiersAdapter != null) {
      rewardTiersAdapter.setItems(items);
    }
  }

  /**
   * Works like setRewardTiersItems for the multi-redemption recycler: an empty list hides the
   * list, and items are dropped if this adapter was not created.
   */
  void setRewardTiersMultiRedemption(List<CompactLoyaltyRewardRow> items) {
    Views.setVisibleOrGone(rewardTiersList, !items.isEmpty());
    if (rewardTiersAdapterMultiRedemption != null) {
      rewardTiersAdapterMultiRedemption.setData(DataSourceKt.toDataSource(items));
    }
  }

  public interface Component {
    void inject(LoyaltySectionView view);
  }

  void setSeeAllRewardsVisibility(boolean show) {
    Views.setVisibleOrGone(seeAllRewards, show);
  }

  /**
   * Clicks are debounced before they reach subscribers.
   */
  public Observable<Unit> onSeeAllRewardsClicked() {
    return Rx2Views.debouncedOnClicked(seeAllRewards);
  }
}
