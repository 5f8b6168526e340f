/*
 * A card screen key for choosing an inventory adjustment reason. It is nested in an
 * AdjustInventoryScope, supplies the select-reason layout and gets its coordinator from that
 * scope's component, found through the view. Parceling saves only the enclosing scope key, and
 * CREATOR reads that same single parcelable back.
 */
package com.squareup.ui.inventory;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.squareup.adjustinventory.R;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardOverSheetScreen;
import com.squareup.coordinators.CoordinatorProvider;
import com.squareup.dagger.Components;

@CardOverSheetScreen
public final class AdjustInventorySelectReasonScreen extends InAdjustInventoryScope
    implements LayoutScreen, CoordinatorProvider {

  /**
   * Reads exactly one parcelable, the AdjustInventoryScope, matching the single write in
   * doWriteToParcel.
   */
  public static final Parcelable.Creator<AdjustInventorySelectReasonScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> {
        AdjustInventoryScope scope = in.readParcelable(AdjustInventoryScope.class.getClassLoader());
        return new AdjustInventorySelectReasonScreen(scope);
      });

  public AdjustInventorySelectReasonScreen(AdjustInventoryScope scope) {
    super(scope);
  }

  @Override public int screenLayout() {
    return R.layout.adjust_inventory_select_reason;
  }

  /**
   * The view must be attached under a context that carries AdjustInventoryScope.Component, because
   * that is where the coordinator is looked up.
   */
  @Override public AdjustInventorySelectReasonCoordinator provideCoordinator(View view) {
    AdjustInventoryScope.Component component =
        Components.component(view, AdjustInventoryScope.Component.class);
    return component.getAdjustInventorySelectReasonCoordinator();
  }

  @Override protected void doWriteToParcel(Parcel outParcel, int flags) {
    // The screen keeps no state of its own beyond its scope key.
    outParcel.writeParcelable(adjustInventoryScope, flags);
  }
}
