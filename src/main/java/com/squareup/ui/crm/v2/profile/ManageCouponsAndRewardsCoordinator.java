/*
 * Drives the card that lists a customer's coupons and rewards for selecting and voiding. On attach
 * it sets up the action bar: the primary button asks the runner to confirm a void, and both the up
 * button and back cancel. It then subscribes twice to the runner's screen data. One subscription
 * feeds the coupon list into a RecyclerView adapter, and the other enables the void button only
 * while at least one coupon is checked. Coupons that the runner's HoldsCoupons reports as already
 * in the cart show as disabled rows. Other rows send taps back to the runner, which owns the
 * checked state.
 */
package com.squareup.ui.crm.v2.profile;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.checkout.HoldsCoupons;
import com.squareup.coordinators.Coordinator;
import com.squareup.crm.DateTimeFormatHelper;
import com.squareup.crmscreens.R;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.noho.NohoCheckableRow;
import com.squareup.noho.NohoEdgeDecoration;
import com.squareup.noho.NohoRow;
import com.squareup.ui.library.coupon.CouponDiscountFormatter;
import com.squareup.util.Res;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;
import com.squareup.workflow.pos.ui.HandlesBack;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

public class ManageCouponsAndRewardsCoordinator extends Coordinator {
  private final Res res;
  private final CouponDiscountFormatter formatter;
  private final Locale locale;
  private final ManageCouponsAndRewardsScreen.Runner runner;

  private MarinActionBar actionBar;
  private RecyclerView recyclerView;
  private ManageCouponsAndRewardsAdapter adapter;
  /**
   * Read once, in the constructor, from the runner. It may be null, and then every row is treated
   * as checkable.
   */
  private final HoldsCoupons holdsCoupons;

  @Inject
  public ManageCouponsAndRewardsCoordinator(ManageCouponsAndRewardsScreen.Runner runner,
      Res res, CouponDiscountFormatter formatter, Locale locale) {
    this.runner = runner;
    this.res = res;
    this.formatter = formatter;
    this.locale = locale;
    this.holdsCoupons = runner.getHoldsCoupons();
  }

  @Override
  public void attach(View view) {
    super.attach(view);
    bindViews(view);
    actionBar.setConfig(
        new MarinActionBar.Config.Builder()
            .setPrimaryButtonText(
                res.getString(R.string.crm_coupons_and_rewards_void_action))
            .setUpButtonGlyphAndText(
                GlyphTypeface.Glyph.X,
                res.getString(R.string.crm_coupons_and_rewards_manage_title))
            .showPrimaryButton(runner::showConfirmVoid)
            .showUpButton(runner::cancelManageCouponsAndRewards)
            .build()
    );

    HandlesBack.Helper.setBackHandler(view, runner::cancelManageCouponsAndRewards);

    // Starts empty so the list has an adapter before the first emission arrives; each list the
    // runner publishes later replaces it through updateItems.
    adapter = new ManageCouponsAndRewardsAdapter(Collections.emptyList());
    recyclerView.setAdapter(adapter);
    recyclerView.addItemDecoration(new NohoEdgeDecoration(view.getResources()));

    // Both subscriptions are disposed when the view detaches, so a later attach builds fresh ones
    // instead of stacking them on the old ones.
    Rx2Views.disposeOnDetach(view, () -> runner.manageCouponsAndRewardsScreenData()
        .map(data -> data.coupons)
        .subscribe(adapter::updateItems)
    );

    // Enables the void button at the first checked coupon and returns early; an empty or
    // all-unchecked list falls through to disabled. Example: items [unchecked, checked] enable it
    // while looking at the second item.
    Rx2Views.disposeOnDetach(view,
        () -> runner.manageCouponsAndRewardsScreenData().subscribe(screenData -> {
          for (ManageCouponsAndRewardsScreen.CouponItem coupon : screenData.coupons) {
            if (coupon.checked) {
              actionBar.setPrimaryButtonEnabled(true);
              return;
            }
          }
          actionBar.setPrimaryButtonEnabled(false);
        }));
  }

  private void bindViews(View view) {
    this.actionBar = ActionBarView.findIn(view);
    this.recyclerView =
        Views.findById(view, R.id.manage_coupons_and_rewards_list);
  }

  class ManageCouponsAndRewardsAdapter
      extends RecyclerView.Adapter<ManageCouponsAndRewardsAdapter.ViewHolder> {

    /**
     * View type ids returned by getItemViewType; they choose the row layout and whether the row
     * takes clicks.
     */
    final int CHECKABLE_ROW = 1;
    final int NON_CHECKABLE_ROW = 2;

    private List<ManageCouponsAndRewardsScreen.CouponItem> items;

    ManageCouponsAndRewardsAdapter(List<ManageCouponsAndRewardsScreen.CouponItem> items) {
      this.items = items;
    }

    /**
     * Replaces the list reference and redraws every row without diffing, so each emission rebinds
     * all visible rows.
     */
    void updateItems(List<ManageCouponsAndRewardsScreen.CouponItem> items) {
      this.items = items;
      notifyDataSetChanged();
    }

    @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      int layoutResId;

      if (viewType == CHECKABLE_ROW) {
        layoutResId = R.layout.crm_v2_manage_coupons_and_rewards_row_checkable;
      } else {
        layoutResId = R.layout.crm_v2_manage_coupons_and_rewards_row_uncheckable;
      }

      return new ViewHolder(Views.inflate(layoutResId, parent), viewType);
    }

    @Override public int getItemViewType(int position) {
      // A coupon is checkable unless it is already added to the cart; with no HoldsCoupons every
      // coupon is checkable.
      boolean isCheckable =
          holdsCoupons == null || !holdsCoupons.isCouponAddedToCart(items.get(position).coupon.coupon_id);

      if (isCheckable) {
        return CHECKABLE_ROW;
      } else {
        return NON_CHECKABLE_ROW;
      }
    }

    @Override public void onBindViewHolder(ViewHolder holder, int position) {
      holder.bindCoupon(items.get(position));
    }

    @Override public int getItemCount() {
      return items.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements NohoEdgeDecoration.ShowsEdges {
      NohoRow row;
      ManageCouponsAndRewardsScreen.CouponItem item;

      /**
       * Click wiring is fixed per holder by view type, because RecyclerView reuses a holder only
       * for rows of the same type.
       */
      ViewHolder(NohoRow row, int viewType) {
        super(row);
        this.row = row;
        if (viewType == CHECKABLE_ROW) {
          this.row.setOnClickListener(new DebouncedOnClickListener() {
            @Override public void doClick(View view) {
              // Reads the item field at click time, so a recycled holder reports the coupon it was
              // most recently bound to.
              runner.couponClicked(item);
            }
          });
        } else {
          this.row.setEnabled(false);
        }
      }

      @Override public void getPadding(Rect outRect) {
        NohoEdgeDecoration.ShowsEdges.DefaultImpls.getPadding(this, outRect);
      }

      void bindCoupon(ManageCouponsAndRewardsScreen.CouponItem item) {
        this.item = item;
        formatter.formatName(item.coupon);
        row.setLabel(formatter.formatName(item.coupon));
        String couponDetails =
            DateTimeFormatHelper.formatCouponDetails(res, item.coupon, locale);
        // Sets an empty description instead of skipping, so a recycled row does not keep the text
        // of the coupon it showed before.
        if (couponDetails != null) {
          row.setDescription(couponDetails);
        } else {
          row.setDescription("");
        }
        // Only checkable rows are cast, so the checkable layout's root must be a NohoCheckableRow;
        // the checkbox mirrors the runner's data rather than the tap itself.
        if (getItemViewType() == CHECKABLE_ROW) {
          ((NohoCheckableRow) row).setChecked(item.checked);
        }
      }

      @Override public int getEdges() {
        // Edges this row reports to the NohoEdgeDecoration added in attach.
        return 10;
      }
    }
  }
}
