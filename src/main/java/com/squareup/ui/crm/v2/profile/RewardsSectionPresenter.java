/*
 * Renders a contact's reward coupons as rows on the profile page. While the view is attached, it
 * combines the runner's loyalty status with its loading state. Each combined update clears the
 * coupon rows and hides the section unless the state is VALID; in VALID it shows up to seven
 * coupons, with View all for more. When the runner supplies a coupon holder, each row tracks
 * whether its coupon is in the cart. A coupon in the cart gets a grey title and a tap removes it;
 * otherwise a tap applies it.
 */
package com.squareup.ui.crm.v2.profile;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.checkout.HoldsCoupons;
import com.squareup.crm.DateTimeFormatHelper;
import com.squareup.crm.R;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.protos.client.coupons.Coupon;
import com.squareup.protos.client.loyalty.GetLoyaltyStatusForContactResponse;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.ui.account.view.SmartLineRow;
import com.squareup.ui.crm.flow.AbstractCrmScopeRunner;
import com.squareup.ui.crm.v2.ViewCustomerCoordinator;
import com.squareup.ui.library.coupon.CouponDiscountFormatter;
import com.squareup.util.Res;
import com.squareup.util.SquareCollections;
import com.squareup.util.Strings;
import com.squareup.util.rx2.Rx2Views;

import io.reactivex.Observable;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.Unit;

import mortar.ViewPresenter;

public class RewardsSectionPresenter extends ViewPresenter<RewardsSectionView> {
  /**
   * Row cap. Example: 9 coupons give 7 rows and show View all, while exactly 7 give 7 rows and
   * hide it.
   */
  public static final int SHOW_VIEW_ALL_REWARDS_SIZE = 7;

  private final CouponDiscountFormatter formatter;
  private final Res res;
  private final Locale locale;
  private final ViewCustomerCoordinator.Runner runner;

  private final BehaviorRelay<Contact> contact = BehaviorRelay.create();
  /**
   * Read from the runner on each load and may be null, in which case rows get no click handling
   * and no title color changes.
   */
  private HoldsCoupons holdsCoupons;

  @Inject RewardsSectionPresenter(CouponDiscountFormatter formatter, Res res,
      Locale locale, ViewCustomerCoordinator.Runner runner) {
    this.formatter = formatter;
    this.res = res;
    this.locale = locale;
    this.runner = runner;
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    holdsCoupons = runner.getHoldsCoupons();

    RewardsSectionView view = getView();
    // startWith supplies an empty status, so combineLatest can render as soon as the loading state
    // emits, before any real status arrives. In VALID with that empty response, the coupon list is
    // null and is turned into an empty list.
    Rx2Views.disposeOnDetach(view, () -> Observable.combineLatest(
        runner.loyaltyStatus().startWith(new GetLoyaltyStatusForContactResponse.Builder().build()),
        runner.loyaltyLoadingState(), Pair::new)
        .subscribe(rewardStatus -> {
          GetLoyaltyStatusForContactResponse status = rewardStatus.getFirst();
          // Rows are cleared on every update, before the state check, so stale coupons are not
          // left behind when the section is hidden or rebuilt.
          view.clearCouponRows();

          // The second pair element is cast to the runner's loading state enum; any state other
          // than VALID hides the section.
          switch ((AbstractCrmScopeRunner.ContactLoadingState) rewardStatus.getSecond()) {
            case UNINITIALIZED:
            case ERROR:
            case LOADING:
              view.setVisible(false, false);
              break;
            case VALID:
              renderCouponsSection(SquareCollections.emptyIfNull(status.coupon));
              break;
          }
        }));
  }

  void setContact(Contact newContact) {
    contact.accept(newContact);
  }

  private void renderCouponsSection(List<Coupon> coupons) {
    RewardsSectionView view = getView();
    view.setVisible(!coupons.isEmpty(), true);
    if (coupons.isEmpty()) {
      return;
    }

    // Math.min keeps subList in range when there are fewer coupons than the cap.
    for (Coupon coupon : coupons.subList(0, Math.min(coupons.size(), SHOW_VIEW_ALL_REWARDS_SIZE))) {
      bindRow(view.addCouponRow(), coupon);
    }

    view.setViewAllVisible(coupons.size() > SHOW_VIEW_ALL_REWARDS_SIZE);
  }

  private void bindRow(final SmartLineRow row, final Coupon coupon) {
    row.setTitleText(formatter.formatName(coupon));

    String description = DateTimeFormatHelper.formatCouponDetails(res, coupon, locale);
    // A blank description hides the subtitle, so the row does not show an empty second line.
    if (!Strings.isBlank(description)) {
      row.setSubtitleText(description);
      row.setSubtitleVisible(true);
    } else {
      row.setSubtitleVisible(false);
    }

    row.getStartGlyphView()
        .setImageDrawable(
            ResourcesCompat.getDrawable(row.getResources(), R.drawable.crm_payment_giftcard, null));
    row.setBadgedIconBlockVisibility(View.VISIBLE);

    row.getEndGlyph()
        .setImageDrawable(
            ResourcesCompat.getDrawable(row.getResources(), R.drawable.crm_action_arrow, null));
    if (holdsCoupons != null) {
      // The row has its own subscription, ended when the row detaches, that rechecks whether the
      // coupon is in the cart on each discount change. startWith sets the initial state, and
      // distinctUntilChanged rebinds the title color and click listener only when that state
      // flips.
      Rx2Views.disposeOnDetach(row, () -> holdsCoupons.discountsChanged()
          .startWith(Unit.INSTANCE)
          .map(unit -> holdsCoupons.isCouponAddedToCart(coupon.coupon_id))
          .distinctUntilChanged()
          .subscribe(couponAddedToCart -> {
            if (couponAddedToCart) {
              row.setTitleColor(com.squareup.marin.R.color.marin_medium_gray);
              row.setOnClickListener(new DebouncedOnClickListener() {
                @Override public void doClick(View view) {
                  holdsCoupons.remove(coupon);
                }
              });
            } else {
              row.setTitleColor(com.squareup.marin.R.color.marin_black);
              row.setOnClickListener(new DebouncedOnClickListener() {
                @Override public void doClick(View view) {
                  holdsCoupons.apply(coupon);
                }
              });
            }
          }));
    }
  }
}
