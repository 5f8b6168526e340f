/*
 * Screen key for the number-entry step, shown as a card over a sheet inside the adjust inventory
 * scope. It supplies the layout and gets its coordinator from the scope's Dagger component.
 * Parceling saves only the parent scope, and CREATOR rebuilds the screen from it.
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
public final class AdjustInventorySpecifyNumberScreen extends InAdjustInventoryScope
    implements LayoutScreen, CoordinatorProvider {

  public static final Parcelable.Creator<AdjustInventorySpecifyNumberScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(inParcel -> {
        AdjustInventoryScope adjustInventoryScope = inParcel.readParcelable(AdjustInventoryScope.class.getClassLoader());

        return new AdjustInventorySpecifyNumberScreen(adjustInventoryScope);
      });

  AdjustInventorySpecifyNumberScreen(AdjustInventoryScope adjustInventoryScope) {
    super(adjustInventoryScope);
  }

  @Override public int screenLayout() {
    return R.layout.adjust_inventory_specify_number;
  }

  @Override public AdjustInventorySpecifyNumberCoordinator provideCoordinator(View view) {
    // The coordinator comes from the AdjustInventoryScope component found on the view, so it
    // shares that scope's controller.
    return Components.component(view, AdjustInventoryScope.Component.class).getAdjustInventorySpecifyNumberCoordinator();
  }

  @Override protected void doWriteToParcel(Parcel outParcel, int flags) {
    outParcel.writeParcelable(adjustInventoryScope, flags);
  }
}
