/*
 * Shows a customer's coupons section: a header with a manage action, a list of coupon rows and a
 * bottom "view all" button. The view gets its presenter by injection, passes the contact on to it,
 * and attaches to and detaches from it along with the window. The presenter then uses the
 * package-private methods to show or hide the section and to rebuild the coupon rows. Clicks on
 * the header action and the bottom button are exposed as observables for the caller to subscribe
 * to.
 */
package com.squareup.ui.crm.v2.profile;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.squareup.crmviewcustomer.R;
import com.squareup.dagger.Components;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.ui.account.view.SmartLineRow;
import com.squareup.ui.crm.rows.ProfileSectionHeader;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;

import io.reactivex.Observable;

import javax.inject.Inject;

import kotlin.Unit;

public class RewardsSectionView extends LinearLayout {
  /**
   * Set by injection at the start of the constructor, so it exists before setContact or attachment
   * can reach it.
   */
  @Inject RewardsSectionPresenter presenter;

  private final int shortAnimTimeMs;

  private final ProfileSectionHeader header;
  private final LinearLayout coupons;
  private final View viewAll;
  private final Observable<Unit> onViewAllClicked;

  public RewardsSectionView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Components.component(context, Component.class).inject(this);

    // Read once here so every animated fade-in uses the platform's short animation length.
    shortAnimTimeMs = getResources().getInteger(android.R.integer.config_shortAnimTime);

    inflate(context, R.layout.crm_v2_rewards_section_view, this);
    setOrientation(LinearLayout.VERTICAL);

    header = Views.findById(this, R.id.rewards_section_header);
    coupons = Views.findById(this, R.id.rewards_section_coupon_rows);
    viewAll = Views.findById(this, R.id.rewards_section_bottom_button);
    // Created once, so every caller of onViewAllClicked gets the same debounced click stream.
    onViewAllClicked = Rx2Views.debouncedOnClicked(viewAll);

    header.setTitle(getResources().getString(R.string.crm_coupons_uppercase));
    header.setActionButton(getResources()
            .getString(com.squareup.crmscreens.R.string.crm_coupons_and_rewards_manage_action),
        ProfileSectionHeader.ActionButtonState.ENABLED);
  }

  public void setContact(Contact contact) {
    presenter.setContact(contact);
  }

  public Observable<Unit> manageClicked() {
    return header.onActionClicked();
  }

  public Observable<Unit> onViewAllClicked() {
    return onViewAllClicked;
  }

  /**
   * Hidden means GONE, so the button takes no space in the layout.
   */
  public void setViewAllVisible(boolean visible) {
    Views.setVisibleOrGone(viewAll, visible);
  }

  /**
   * The presenter gets the view only while it is in a window; dropView in onDetachedFromWindow
   * runs before the superclass call, so the presenter lets go before the view is torn down.
   */
  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  /**
   * Throws whenever state saving reaches this view, so the view must have saveEnabled set to
   * false.
   */
  @Override protected Parcelable onSaveInstanceState() {
    throw new UnsupportedOperationException("Not implemented. Set saveEnabled to false.");
  }

  /**
   * Only showing can be animated; hiding always sets GONE at once, whatever animate is.
   */
  void setVisible(boolean visible, boolean animate) {
    if (visible) {
      if (animate) {
        Views.fadeIn(this, shortAnimTimeMs);
      } else {
        setVisibility(VISIBLE);
      }
    } else {
      setVisibility(GONE);
    }
  }

  /**
   * Empties the list, so rows from an earlier contact or update are gone before new ones are
   * added.
   */
  void clearCouponRows() {
    coupons.removeAllViews();
  }

  /**
   * Inflates one row into the coupons list, adds it, and returns it for the caller to fill in;
   * each call adds one more row below the earlier ones.
   */
  SmartLineRow addCouponRow() {
    SmartLineRow row = Views.inflate(R.layout.crm_v2_smartlinerow_list_row, coupons);
    coupons.addView(row);
    return row;
  }

  public interface Component {
    void inject(RewardsSectionView view);
  }
}
