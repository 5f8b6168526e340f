/*
 * Defines the navigation key for the post-authorization coupon screen inside the buyer flow. It
 * names the layout to inflate and the analytics view name, and it supplies the subcomponent that
 * injects PostAuthCouponView. It also saves and restores itself from a Parcel by writing and
 * reading back its parent BuyerScope.
 */
package com.squareup.ui.buyer.coupon;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.ui.WithComponent;
import com.squareup.ui.buyer.BuyerScope;
import com.squareup.ui.buyerflow.R;
import com.squareup.ui.main.InBuyerScope;

import dagger.Subcomponent;

@WithComponent(PostAuthCouponScreen.Component.class) public final class PostAuthCouponScreen
    extends InBuyerScope
    implements LayoutScreen {
  /**
   * Rebuilds the screen by reading one BuyerScope from the Parcel, using BuyerScope's class loader
   * so the Parcelable class can be resolved.
   */
  public static final Parcelable.Creator<PostAuthCouponScreen> CREATOR =
      ContainerTreeKey.PathCreator.<PostAuthCouponScreen>fromParcel(in -> {
        BuyerScope parentScope = in.readParcelable(BuyerScope.class.getClassLoader());
        return new PostAuthCouponScreen(parentScope);
      });

  public PostAuthCouponScreen(BuyerScope parentScope) {
    super(parentScope);
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.PAYMENT_FLOW_COUPON;
  }

  @Override
  protected void doWriteToParcel(Parcel outParcel, int flags) {
    super.doWriteToParcel(outParcel, flags);
    // Writes buyerPath after the superclass data. The CREATOR reads back exactly one BuyerScope,
    // so this write and that read must stay in step.
    outParcel.writeParcelable(buyerPath, flags);
  }

  @Override public int screenLayout() {
    return R.layout.post_auth_coupon_view;
  }

  /**
   * PostAuthCouponView looks this subcomponent up from its Context in its constructor to have its
   * presenter injected.
   */
  @Subcomponent public interface Component {
    void inject(PostAuthCouponView view);
  }
}
