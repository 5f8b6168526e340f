/*
 * Declares the card screen that shows the issue-refund view. Its coordinator comes from the
 * enclosing IssueRefundScope's component and is given the scope runner plus the runner's refund
 * data.
 */
package com.squareup.ui.activity;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.squareup.activity.R;
import com.squareup.activity.refund.IssueRefundCoordinator;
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

/**
 * Drawn as a card layer inside its parent IssueRefundScope, which the constructor receives and the
 * parcel code saves and restores.
 */
@CardScreen
public class IssueRefundScreen extends InIssueRefundScope
    implements LayoutScreen, HasSpot, CoordinatorProvider, PaymentExempt, MaybePersistent {

  @Override
  public RegisterViewName getAnalyticsName() {
    return RegisterViewName.ISSUE_REFUND;
  }

  public IssueRefundScreen(IssueRefundScope parent) {
    super(parent);
  }

  @Override
  public Spot getSpot(Context context) {
    // Always returns the same spot, whatever the context.
    return Spots.RIGHT_STABLE_ACTION_BAR;
  }

  @Override
  public Coordinator provideCoordinator(View view) {
    // The view must belong to the IssueRefundScope context, because the component is looked up
    // from the view.
    IssueRefundScope.Component component =
        Components.component(view, IssueRefundScope.Component.class);
    IssueRefundCoordinator.Factory issueRefundCoordinatorFactory =
        component.issueRefundCoordinator();
    IssueRefundScopeRunner issueRefundScopeRunner = component.issueRefundScopeRunner();

    // The coordinator gets the runner's refund data along with the runner itself. The data is read
    // once, at the moment the coordinator is created.
    return issueRefundCoordinatorFactory.create(
        issueRefundScopeRunner.refundData(),
        issueRefundScopeRunner);
  }

  @Override
  public int screenLayout() {
    return R.layout.activity_applet_issue_refund_view;
  }

  /**
   * Rebuilds the screen by reading back the parent scope written by doWriteToParcel. Both must
   * keep the same single-field layout.
   */
  public static final Parcelable.Creator<IssueRefundScreen> CREATOR = ContainerTreeKey.PathCreator.fromParcel(
      parcel -> {
        IssueRefundScope parentKey =
            parcel.readParcelable(IssueRefundScreen.class.getClassLoader());
        return new IssueRefundScreen(parentKey);
      });

  @Override protected void doWriteToParcel(Parcel parcel, int i) {
    parcel.writeParcelable(parentKey, i);
  }

  @Override
  public boolean isPersistent() {
    // Returning false marks this screen as not persistent.
    return false;
  }
}
