/*
 * Declares the card screen shown after a refund is issued, nested inside the issue-refund scope.
 * It has no component of its own. Its coordinator gets the refund data stream from the runner held
 * by the `IssueRefundScope` component, with that runner as the handler. When parcelled, only the
 * parent scope key is written, and `CREATOR` rebuilds the screen from it.
 */
package com.squareup.ui.activity;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.squareup.activity.R;
import com.squareup.activity.refund.RefundDoneCoordinator;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.container.spot.Spots;
import com.squareup.coordinators.Coordinator;
import com.squareup.coordinators.CoordinatorProvider;
import com.squareup.dagger.Components;
import com.squareup.ui.buyer.PaymentExempt;

@CardScreen
public class IssueRefundDoneScreen extends InIssueRefundScope
    implements LayoutScreen, HasSpot, CoordinatorProvider, PaymentExempt {
  IssueRefundDoneScreen(IssueRefundScope parentKey) {
    super(parentKey);
  }

  /**
   * Always appears on the right below a stable action bar, unlike the receipt screen, whose
   * placement depends on first-screen and tablet checks.
   */
  @Override public Spot getSpot(Context context) {
    return Spots.RIGHT_STABLE_ACTION_BAR;
  }

  @Override public int screenLayout() {
    return R.layout.activity_applet_issue_refund_done_view;
  }

  @Override public Coordinator provideCoordinator(View view) {
    final IssueRefundScope.Component daggerComponent =
        Components.component(view, IssueRefundScope.Component.class);
    final RefundDoneCoordinator.Factory factory = daggerComponent.refundDoneCoordinator();
    final IssueRefundScopeRunner runner = daggerComponent.issueRefundScopeRunner();
    return factory.create(runner.refundData(), runner);
  }

  /**
   * Reads back exactly the one parcelable that `doWriteToParcel` writes, using this class's
   * loader. The two must change together.
   */
  public static final Parcelable.Creator<IssueRefundDoneScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(
          inputParcel -> {
            final IssueRefundScope parentKey =
                inputParcel.readParcelable(IssueRefundDoneScreen.class.getClassLoader());
            return new IssueRefundDoneScreen(parentKey);
          });

  /**
   * The parent scope key is the only state written, so the screen restores purely from the
   * `IssueRefundScope` it belongs to.
   */
  @Override protected void doWriteToParcel(Parcel outputParcel, int flags) {
    outputParcel.writeParcelable(parentKey, flags);
  }
}
