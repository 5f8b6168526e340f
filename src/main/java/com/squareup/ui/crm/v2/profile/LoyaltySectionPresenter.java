/*
 * Keeps a LoyaltySectionView in step with the customer's loyalty data. onLoad combines the
 * runner's loyalty status, its contact loading state and the cart's coupon changes, and each
 * emission re-renders the whole section through render. render chooses between hiding the section,
 * an enroll state and the enrolled state, and records enrolled for the header click handler. By a
 * feature flag checked on every render, it fills either the multi-redemption rows or the
 * single-redemption wrappers. currentPoints and loyaltyPhone pull the balance and the display
 * phone out of the status response.
 */
package com.squareup.ui.crm.v2.profile;

import android.os.Bundle;

import com.squareup.checkout.HoldsCoupons;
import com.squareup.crmviewcustomer.R;
import com.squareup.loyalty.LoyaltySettings;
import com.squareup.loyalty.PointsTermsFormatter;
import com.squareup.loyalty.ui.RewardAdapterHelper;
import com.squareup.loyalty.ui.RewardWrapper;
import com.squareup.protos.client.loyalty.GetLoyaltyStatusForContactResponse;
import com.squareup.protos.client.loyalty.LoyaltyAccountMapping;
import com.squareup.protos.client.loyalty.LoyaltyStatus;
import com.squareup.settings.server.Features;
import com.squareup.text.MediumForm;
import com.squareup.text.PhoneNumber;
import com.squareup.text.PhoneNumberHelper;
import com.squareup.ui.crm.flow.AbstractCrmScopeRunner;
import com.squareup.ui.crm.rows.ProfileLineRow;
import com.squareup.ui.crm.v2.ViewCustomerCoordinator;
import com.squareup.user.MerchantCountryCodeProvider;
import com.squareup.util.Res;
import com.squareup.util.rx2.Rx2Views;

import io.reactivex.Observable;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import kotlin.Unit;

import mortar.ViewPresenter;

/**
 * The Loyalty section of the customer profile: hidden until the customer's loyalty status has
 * loaded, then either an enroll action (no loyalty account) or the customer's points, loyalty
 * phone number and the rewards the points can buy now (tapping one redeems it into the cart, or
 * returns it when it is already there). The other tiers are a "see all" away.
 */
public class LoyaltySectionPresenter extends ViewPresenter<LoyaltySectionView> {
  private final PhoneNumberHelper phoneHelper;
  private final Res res;
  private final ViewCustomerCoordinator.Runner runner;
  private final LoyaltySettings loyaltySettings;
  private final PointsTermsFormatter pointsTermsFormatter;
  private final RewardAdapterHelper rewardAdapterHelper;
  private final Locale locale;
  private final Features features;
  private final RewardRecyclerViewHelper rewardRecyclerViewHelper;
  private final MerchantCountryCodeProvider merchantCountryCodeProvider;

  /** Whether the customer shown last has a loyalty account; decides what the header action does. */
  private boolean enrolled;

  @Inject LoyaltySectionPresenter(PhoneNumberHelper phoneHelper, Res res,
      ViewCustomerCoordinator.Runner runner, LoyaltySettings loyaltySettings,
      PointsTermsFormatter pointsTermsFormatter, RewardAdapterHelper rewardAdapterHelper,
      @MediumForm DateFormat dateFormat, Locale locale, Features features,
      RewardRecyclerViewHelper rewardRecyclerViewHelper,
      MerchantCountryCodeProvider merchantCountryCodeProvider) {
    this.phoneHelper = phoneHelper;
    this.res = res;
    this.runner = runner;
    this.loyaltySettings = loyaltySettings;
    this.pointsTermsFormatter = pointsTermsFormatter;
    this.rewardAdapterHelper = rewardAdapterHelper;
    this.locale = locale;
    this.features = features;
    this.rewardRecyclerViewHelper = rewardRecyclerViewHelper;
    this.merchantCountryCodeProvider = merchantCountryCodeProvider;
  }

  /** Several rewards (and the same reward more than once) may be redeemed into one sale. */
  boolean applyMultipleCoupons() {
    // Read on each call rather than cached, so a flag change shows on the next render.
    return features.isEnabled(Features.Feature.DISCOUNT_APPLY_MULTIPLE_COUPONS);
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);
    LoyaltySectionView view = getView();
    // May be null, in which case null is passed on to the reward helpers and a single emission
    // stands in for cart changes.
    HoldsCoupons holdsCoupons = runner.getHoldsCoupons();
    // The rewards are drawn again whenever the cart's coupons change.
    Observable<Unit> cartChanges = holdsCoupons == null
        ? Observable.just(Unit.INSTANCE)
        : holdsCoupons.discountsChanged().startWith(Unit.INSTANCE);

    // combineLatest waits until every source has emitted once; the empty response seeded by
    // startWith lets the section render as soon as a loading state arrives, before any status is
    // known. Both subscriptions end when the view detaches.
    Rx2Views.disposeOnDetach(view, () -> Observable.combineLatest(
        runner.loyaltyStatus().startWith(new GetLoyaltyStatusForContactResponse.Builder().build()),
        runner.loyaltyLoadingState(), cartChanges,
        (status, state, unit) -> {
          render(view, status, state, holdsCoupons);
          return Unit.INSTANCE;
        })
        .subscribe());

    // Reads enrolled as last set by render, so before the first render it is false and a click
    // opens the phone screen.
    Rx2Views.disposeOnDetach(view, () -> view.onHeaderActionClicked().subscribe(unit -> {
      if (enrolled) {
        runner.showLoyaltySectionDropDown();
      } else {
        runner.showUpdateLoyaltyPhoneScreen();
      }
    }));

    Rx2Views.disposeOnDetach(view,
        () -> view.onSeeAllRewardsClicked().subscribe(unit -> runner.seeAllRewardTiersClicked()));
  }

  private void render(LoyaltySectionView view, GetLoyaltyStatusForContactResponse status,
      AbstractCrmScopeRunner.ContactLoadingState state, HoldsCoupons holdsCoupons) {
    // Clearing first makes each render start from nothing; without it every cart change would add
    // another phone row.
    view.clearRows();
    // Any loading state other than VALID, or an inactive program, hides the section and skips
    // everything below.
    if (state != AbstractCrmScopeRunner.ContactLoadingState.VALID
        || !loyaltySettings.isLoyaltyProgramActive()) {
      view.setVisible(false);
      return;
    }
    view.setVisible(true);
    // An account or any status counts as enrolled; the seeded empty response gives false.
    enrolled = status.loyalty_account != null || !status.loyalty_status.isEmpty();

    if (!enrolled) {
      // Enrolling changes the customer, which a read-only profile may not do.
      if (runner.isViewCustomerReadOnly()) {
        view.setVisible(false);
        return;
      }
      // The enroll state shows no points and an empty list in whichever of the two lists the flag
      // selects, so rewards from an earlier render do not remain.
      view.enableNullStateHeader();
      view.setPoints(null);
      if (applyMultipleCoupons()) {
        view.setRewardTiersMultiRedemption(new ArrayList<>());
      } else {
        view.setRewardTiersItems(new ArrayList<>());
      }
      view.setSeeAllRewardsVisibility(false);
      return;
    }

    if (runner.isViewCustomerReadOnly()) {
      // A read-only profile still shows an enrolled customer's points and rewards, but its header
      // action is disabled.
      view.disableHeaderAction();
    } else {
      view.enableHeaderAction();
    }

    // Computed once and used both for the label and for deciding which tiers are affordable.
    int points = currentPoints(status);
    view.setPoints(pointsTermsFormatter.pointsWithSuffix(points, res, locale));

    String phone = loyaltyPhone(status);
    if (phone != null) {
      // Added through addRow only when loyaltyPhone found a phone mapping.
      view.addRow().setInfo(new ProfileLineRow.ViewData(
          res.getString(R.string.crm_loyalty_program_phone), phone,
          ProfileLineRow.ViewData.Type.PHONE));
    }

    if (applyMultipleCoupons()) {
      List<CompactLoyaltyRewardRow> all = rewardRecyclerViewHelper.createRows(points, holdsCoupons,
          tier -> {
            runner.rewardTierClicked(tier);
            return Unit.INSTANCE;
          },
          tier -> {
            runner.unredeemRewardTier(tier);
            return Unit.INSTANCE;
          });
      List<CompactLoyaltyRewardRow> shown = new ArrayList<>();
      for (CompactLoyaltyRewardRow row : all) {
        // Keeps tiers that can be redeemed now or already sit in the cart, so an applied reward
        // stays removable. Example: four tiers, one affordable and another already applied, shows
        // two, and 2 < 4 turns the see-all link on.
        if (row.getEnabled() || row.getAppliedCount() > 0) shown.add(row);
      }
      view.setRewardTiersMultiRedemption(shown);
      view.setSeeAllRewardsVisibility(shown.size() < all.size());
    } else {
      // Without point redemption the list is empty, so nothing shows and 0 < 0 keeps see-all
      // hidden.
      List<RewardWrapper> all = loyaltySettings.canRedeemPoints()
          ? rewardAdapterHelper.rewardWrappers(loyaltySettings.rewardTiers(), points, holdsCoupons,
              tier -> {
                runner.rewardTierClicked(tier);
                return Unit.INSTANCE;
              },
              tier -> {
                runner.unredeemRewardTier(tier);
                return Unit.INSTANCE;
              })
          : new ArrayList<>();
      List<RewardWrapper> shown = new ArrayList<>();
      for (RewardWrapper wrapper : all) {
        // Same rule for the single-redemption list: affordable or already applied.
        if (wrapper.getEnabled() || wrapper.getApplied()) shown.add(wrapper);
      }
      view.setRewardTiersItems(shown);
      view.setSeeAllRewardsVisibility(shown.size() < all.size());
    }
  }

  /** The points balance of the customer's (first) loyalty status, 0 without one. */
  static int currentPoints(GetLoyaltyStatusForContactResponse status) {
    // Only the first status counts; a missing balance reads as 0.
    if (status.loyalty_status.isEmpty()) return 0;
    LoyaltyStatus first = status.loyalty_status.get(0);
    return first.balance == null ? 0 : first.balance;
  }

  /**
   * The phone number the loyalty account is found by, formatted; a number of another country than
   * the merchant's is shown in international form. Null when the account has no phone.
   */
  private String loyaltyPhone(GetLoyaltyStatusForContactResponse status) {
    if (status.loyalty_account == null) return null;
    // Non-phone mappings and phone mappings without a raw id are skipped; the first usable phone
    // mapping decides and later ones are never looked at.
    for (LoyaltyAccountMapping mapping : status.loyalty_account.mappings) {
      if (mapping.type != LoyaltyAccountMapping.Type.TYPE_PHONE || mapping.raw_id == null) continue;
      PhoneNumber parsed = phoneHelper.parseNumber(mapping.raw_id);
      String formatted;
      // A number that fails to parse, has no country code, or matches the merchant's country goes
      // through the plain format instead.
      if (parsed.isParsed() && parsed.getCountryCode() != null
          && parsed.getCountryCode() != merchantCountryCodeProvider.getCountryCode()) {
        formatted = phoneHelper.formatNumber(parsed, true);
      } else {
        formatted = phoneHelper.format(mapping.raw_id);
      }
      // Falls back to the stored id when formatting yields null.
      return formatted == null ? mapping.raw_id : formatted;
    }
    return null;
  }
}
