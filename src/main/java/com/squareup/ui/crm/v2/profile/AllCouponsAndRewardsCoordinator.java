/*
 * Shows a list of a contact's coupons and rewards, with an action bar to close the list or open
 * the manage screen. On attach the coordinator finds its views, sets up the action bar and back
 * handler, creates the adapter, and subscribes to the runner's loyalty status, pushing each
 * response's coupon list into the adapter. When the runner supplies a HoldsCoupons, clicking a row
 * adds its coupon to the cart or removes it, and the row's title turns medium gray while that
 * coupon is in the cart. Each row's cart subscription is kept in the adapter's CompositeDisposable
 * and cleared on detach.
 */
package com.squareup.ui.crm.v2.profile;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.checkout.HoldsCoupons;
import com.squareup.coordinators.Coordinator;
import com.squareup.crm.DateTimeFormatHelper;
import com.squareup.crmscreens.R;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.protos.client.coupons.Coupon;
import com.squareup.ui.account.view.SmartLineRow;
import com.squareup.ui.library.coupon.CouponDiscountFormatter;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;
import com.squareup.workflow.pos.ui.HandlesBack;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import kotlin.Unit;

public class AllCouponsAndRewardsCoordinator extends Coordinator {

  private final AllCouponsAndRewardsScreen.Runner runner;
  private final Res res;
  private final CouponDiscountFormatter formatter;
  private final Locale locale;

  /**
   * Read once in the constructor and may be null; when null, rows get no click listener and no
   * cart-state subscription.
   */
  private HoldsCoupons holdsCoupons;
  private MarinActionBar actionBar;
  private RecyclerView recyclerView;
  private AllCouponsAndRewardsAdapter adapter;

  @Inject
  public AllCouponsAndRewardsCoordinator(AllCouponsAndRewardsScreen.Runner runner, Res res,
      CouponDiscountFormatter formatter, Locale locale) {
    this.runner = runner;
    this.res = res;
    this.formatter = formatter;
    this.locale = locale;
    this.holdsCoupons = runner.getHoldsCoupons();
  }

  @Override public void attach(View view) {
    super.attach(view);
    bindViews(view);

    actionBar.setConfig(
        new MarinActionBar.Config.Builder()
            .setUpButtonGlyphAndText(GlyphTypeface.Glyph.X,
                res.getString(R.string.crm_coupons_and_rewards_view_all_title))
            .setPrimaryButtonText(res.getString(R.string.crm_coupons_and_rewards_manage_action))
            .showPrimaryButton(runner::showManageCouponsAndRewardsScreen)
            .showUpButton(runner::closeAllCouponsAndRewardsScreen)
            .build());

    // The back press goes to the same close action as the up button, so both ways out behave the
    // same.
    HandlesBack.Helper.setBackHandler(view, runner::closeAllCouponsAndRewardsScreen);

    adapter = new AllCouponsAndRewardsAdapter();
    recyclerView.setAdapter(adapter);

    // Inside this lambda, res is the loyalty response, not the Res field it shadows. The
    // subscription the lambda returns is handed to disposeOnDetach. Each emission replaces the
    // whole list shown.
    Rx2Views.disposeOnDetach(view, () ->
        runner.loyaltyStatus()
            .map(res -> res.coupon)
            .subscribe(adapter::updateItems)
    );
  }

  @Override public void detach(View view) {
    super.detach(view);
    // The adapter is only created in attach, so this relies on attach having run first.
    // CompositeDisposable.clear disposes the row subscriptions but leaves the container usable, so
    // later binds can still add to it.
    adapter.clearSubscriptions();
  }

  class AllCouponsAndRewardsAdapter
      extends RecyclerView.Adapter<AllCouponsAndRewardsAdapter.ViewHolder> {
    /**
     * Holds every bound row's cart subscription so that all of them can be dropped in one call.
     */
    private CompositeDisposable allDisposables = new CompositeDisposable();
    /**
     * Starts empty so that getItemCount returns 0 until the first loyalty status arrives.
     */
    private List<Coupon> items = Collections.emptyList();

    public void clearSubscriptions() {
      allDisposables.clear();
    }

    /**
     * Stores the given list reference as is and redraws every row, rather than working out which
     * rows changed.
     */
    void updateItems(List<Coupon> items) {
      this.items = items;
      notifyDataSetChanged();
    }

    @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      SmartLineRow smartLineRow =
          Views.inflate(R.layout.crm_v2_view_all_coupons_and_rewards_row, parent);
      return new ViewHolder(smartLineRow);
    }

    @Override public void onBindViewHolder(ViewHolder viewHolder, int position) {
      viewHolder.bindCoupon(items.get(position));
    }

    @Override public int getItemCount() {
      return items.size();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
      super.onDetachedFromRecyclerView(recyclerView);
      // Clearing here as well covers the adapter being taken off the RecyclerView without the
      // coordinator detaching.
      clearSubscriptions();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
      private final SmartLineRow row;
      private Coupon coupon;
      private Disposable disposable;

      ViewHolder(SmartLineRow row) {
        super(row);
        this.row = row;

        // The start and end glyphs are the same for every coupon, so they are set once when the
        // holder is created, not on each bind.
        row.getStartGlyphView().setImageDrawable(
            ResourcesCompat.getDrawable(row.getResources(),
                com.squareup.crm.R.drawable.crm_payment_giftcard, null)
        );
        row.setBadgedIconBlockVisibility(View.VISIBLE);

        row.getEndGlyph().setImageDrawable(
            ResourcesCompat.getDrawable(row.getResources(),
                com.squareup.crm.R.drawable.crm_action_arrow, null));

        if (holdsCoupons != null) {
          row.setOnClickListener(new DebouncedOnClickListener() {
            @Override public void doClick(View v) {
              // Reads the coupon field when the click happens, so it toggles whichever coupon the
              // holder is bound to at that moment.
              if (holdsCoupons.isCouponAddedToCart(coupon.coupon_id)) {
                holdsCoupons.remove(coupon);
              } else {
                holdsCoupons.apply(coupon);
              }
            }
          });
        }
      }

      void bindCoupon(Coupon coupon) {
        // This compares references. Rebinding the same Coupon instance keeps the current text and
        // subscription, while an equal but distinct instance goes through the full rebind.
        if (this.coupon == coupon) {
          // Already bound to this coupon; its subscription is still in place.
          return;
        }
        this.coupon = coupon;

        // The old subscription's lambda captured the previous coupon. Without disposing it, cart
        // changes would keep recoloring this reused row by the wrong coupon's state.
        if (disposable != null && !disposable.isDisposed()) {
          allDisposables.remove(disposable);
          disposable.dispose();
        }

        row.setTitleText(formatter.formatName(coupon));

        String detailsText = DateTimeFormatHelper.formatCouponDetails(res, coupon, locale);
        // The subtitle is hidden explicitly for blank details so that a recycled row does not keep
        // the previous coupon's subtitle.
        if (!Strings.isBlank(detailsText)) {
          row.setSubtitleText(detailsText);
          row.setSubtitleVisible(true);
        } else {
          row.setSubtitleVisible(false);
        }

        if (holdsCoupons != null) {
          // startWith triggers one check right away, so the title color is correct on bind without
          // waiting for a cart change. distinctUntilChanged skips repeats: checks of false, false,
          // true set the color twice, not three times.
          disposable = holdsCoupons.discountsChanged()
              .startWith(Unit.INSTANCE)
              .map(__ -> holdsCoupons.isCouponAddedToCart(coupon.coupon_id))
              .distinctUntilChanged()
              .subscribe(isSelected -> {
                if (isSelected) {
                  row.setTitleColor(com.squareup.marin.R.color.marin_medium_gray);
                } else {
                  row.setTitleColor(com.squareup.marin.R.color.marin_black);
                }
              });
          allDisposables.add(disposable);
        }
      }
    }
  }

  /**
   * Must run before the action bar or list is used in attach, because both fields are null until
   * it does.
   */
  private void bindViews(View view) {
    actionBar = ActionBarView.findIn(view);
    recyclerView = Views.findById(view, R.id.view_all_coupons_and_rewards_list);
  }
}
