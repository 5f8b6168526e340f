/*
 * Card screen in the issue-refund scope that shows a payment's refund itemizations. Its
 * isFirstScreen flag picks the spot: as the first screen it grows over on tablets and sits below
 * on other devices, and otherwise it uses the right stable action bar. The coordinator comes from
 * the IssueRefundScope component on the view, given the runner's refund data and the runner
 * itself. The flag and the parent key are written to a Parcel, and CREATOR reads them back in the
 * same order.
 */
package com.squareup.ui.activity;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.squareup.activity.R;
import com.squareup.activity.refund.RefundItemizationCoordinator;
import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.MaybePersistent;
import com.squareup.container.layer.CardScreen;
import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.container.spot.Spots;
import com.squareup.coordinators.Coordinator;
import com.squareup.coordinators.CoordinatorProvider;
import com.squareup.dagger.Components;
import com.squareup.ui.buyer.PaymentExempt;
import com.squareup.util.DeviceScreenSizeInfoKt;

/** Displays the refund itemizations of a payment. */
@CardScreen
public final class RefundItemizationScreen extends InIssueRefundScope
    implements LayoutScreen, HasSpot, CoordinatorProvider, PaymentExempt, MaybePersistent {

  public static final Parcelable.Creator<RefundItemizationScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(
          source -> {
            ClassLoader loader = RefundItemizationScreen.class.getClassLoader();
            // The flag travels as an int, 1 for true and 0 for false, and it is written before the
            // parent key; reading these in a different order would misread both values.
            boolean isFirstScreen = source.readInt() == 1;
            IssueRefundScope parentKey = source.readParcelable(loader);
            return new RefundItemizationScreen(isFirstScreen, parentKey);
          });

  /**
   * Chooses only the spot; the layout and coordinator are the same either way.
   */
  private final boolean isFirstScreen;

  public RefundItemizationScreen(boolean isFirstScreen, IssueRefundScope parentKey) {
    super(parentKey);
    this.isFirstScreen = isFirstScreen;
  }

  @Override
  public RegisterViewName getAnalyticsName() {
    return RegisterViewName.ISSUE_REFUND;
  }

  @Override
  public Spot getSpot(Context context) {
    if (isFirstScreen) {
      // Example: with isFirstScreen true, a tablet gets GROW_OVER and a phone gets BELOW; with it
      // false, every device gets RIGHT_STABLE_ACTION_BAR.
      return DeviceScreenSizeInfoKt.getScreenSize(context).isTablet() ? Spots.GROW_OVER : Spots.BELOW;
    } else {
      return Spots.RIGHT_STABLE_ACTION_BAR;
    }
  }

  @Override
  public Coordinator provideCoordinator(View view) {
    IssueRefundScope.Component component =
        Components.component(view, IssueRefundScope.Component.class);
    RefundItemizationCoordinator.Factory coordinatorFactory =
        component.refundItemizationsCoordinator();

    IssueRefundScopeRunner runner = component.issueRefundScopeRunner();
    // The refund data is taken from the runner when the coordinator is built and is handed over
    // together with the runner, which handles the screen's events.
    return coordinatorFactory.create(runner.refundData(), runner);
  }

  @Override
  public int screenLayout() {
    return R.layout.activity_applet_refund_itemizations_view;
  }

  @Override
  protected void doWriteToParcel(Parcel dest, int flags) {
    dest.writeInt(isFirstScreen ? 1 : 0);
    dest.writeParcelable(parentKey, flags);
  }

  @Override
  public boolean isPersistent() {
    return false;
  }
}
