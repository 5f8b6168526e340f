/*
 * Card screen in the issue-refund scope that shows a refund error. It sits in the right stable
 * action bar spot and inflates the refund error layout. It builds its coordinator from the
 * IssueRefundScope component found on the view, and the scope runner supplies both the failure
 * message and itself as the handler. Only the parent key goes into a Parcel, CREATOR reads that
 * key back, and isPersistent returns false.
 */
package com.squareup.ui.activity;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.squareup.activity.R;
import com.squareup.activity.refund.RefundErrorCoordinator;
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

@CardScreen
public class RefundFailureScreen extends InIssueRefundScope
    implements LayoutScreen, HasSpot, CoordinatorProvider, PaymentExempt, MaybePersistent {

  public static final Parcelable.Creator<RefundFailureScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(
          source -> {
            IssueRefundScope parentKey =
                source.readParcelable(RefundFailureScreen.class.getClassLoader());
            return new RefundFailureScreen(parentKey);
          });

  RefundFailureScreen(IssueRefundScope parentKey) {
    super(parentKey);
  }

  @Override
  public Spot getSpot(Context context) {
    return Spots.RIGHT_STABLE_ACTION_BAR;
  }

  @Override
  public Coordinator provideCoordinator(View view) {
    // Resolves the component from the view, so the view must be attached inside an
    // IssueRefundScope or this lookup fails.
    IssueRefundScope.Component component =
        Components.component(view, IssueRefundScope.Component.class);
    RefundErrorCoordinator.Factory coordinatorFactory = component.refundErrorCoordinator();
    IssueRefundScopeRunner runner = component.issueRefundScopeRunner();
    // The failure message is read from the runner once, at the moment the coordinator is created,
    // and is passed along with the runner.
    return coordinatorFactory.create(runner.failureMessage(), runner);
  }

  @Override
  public int screenLayout() {
    return R.layout.activity_applet_refund_error_view;
  }

  @Override
  protected void doWriteToParcel(Parcel dest, int flags) {
    dest.writeParcelable(parentKey, flags);
  }

  @Override
  public boolean isPersistent() {
    return false;
  }
}
