/*
 * Describes a full-sheet refund screen as a navigation key whose only state is its parent key,
 * which it writes to and reads back from a parcel. Its layout, action-bar spot and coordinator are
 * the same as those of RefundCardPresenceScreen, so the two keys differ by class alone.
 */
package com.squareup.refund;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.MaybePersistent;
import com.squareup.container.layer.FullSheet;
import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.container.spot.Spots;
import com.squareup.coordinators.Coordinator;
import com.squareup.coordinators.CoordinatorProvider;
import com.squareup.dagger.Components;
import com.squareup.ui.buyer.PaymentExempt;
import com.squareup.ui.main.RegisterTreeKey;

@FullSheet
public class RefundCardPresenceRetryScreen extends RegisterTreeKey
    implements LayoutScreen, HasSpot, CoordinatorProvider, PaymentExempt, MaybePersistent {

  public static final Parcelable.Creator<RefundCardPresenceRetryScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(parcel -> {
        // Reads back the one parcelable written by doWriteToParcel, using this class's loader; the
        // read and the write must stay in step.
        RegisterTreeKey parent = parcel.readParcelable(
            RefundCardPresenceRetryScreen.class.getClassLoader());
        return new RefundCardPresenceRetryScreen(parent);
      });

  protected final RegisterTreeKey parentKey;

  public RefundCardPresenceRetryScreen(RegisterTreeKey parentKey) {
    this.parentKey = parentKey;
  }

  @Override public RegisterTreeKey getParentKey() {
    return parentKey;
  }

  @Override public int screenLayout() {
    return R.layout.contactless_cp_refund_view;
  }

  @Override public Spot getSpot(Context context) {
    return Spots.RIGHT_STABLE_ACTION_BAR;
  }

  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    dest.writeParcelable(parentKey, flags);
  }

  /**
   * Fetches the coordinator from the component attached to the view, so the view's context must
   * supply RefundCardPresenceCoordinator.ParentComponent.
   */
  @Override public Coordinator provideCoordinator(View view) {
    return Components.component(view, RefundCardPresenceCoordinator.ParentComponent.class)
        .refundCardPresenceCoordinator();
  }

  /**
   * Returning false marks this screen as non-persistent through MaybePersistent, whatever its
   * parent key is.
   */
  @Override public boolean isPersistent() {
    return false;
  }
}
