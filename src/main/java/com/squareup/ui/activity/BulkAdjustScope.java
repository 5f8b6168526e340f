/*
 * Defines a single shared scope key for the bulk tip adjust flow, nested inside the activity
 * applet scope. The private constructor and the forSingleton creator mean that parceling and
 * restoring always give back INSTANCE. When the Mortar scope is created, register asks the scope's
 * component for the runner and the tips loader and registers both, so they follow the scope's
 * lifecycle. The screens and dialogs whose parent key is this scope share those objects.
 */
package com.squareup.ui.activity;

import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.RegistersInScope;
import com.squareup.dagger.Components;
import com.squareup.ui.WithComponent;

import dagger.Subcomponent;

import mortar.MortarScope;

@WithComponent(BulkAdjustScope.Component.class)
public class BulkAdjustScope extends InActivityAppletScope implements RegistersInScope {
  public static final BulkAdjustScope INSTANCE = new BulkAdjustScope();
  public static final Parcelable.Creator<BulkAdjustScope> CREATOR = ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  private BulkAdjustScope() {
  }

  @Override public void register(MortarScope scope) {
    // The component must already be attached to this Mortar scope; register reads it and never
    // builds one.
    Component component = Components.component(scope, BulkAdjustScope.Component.class);
    scope.register(component.bulkAdjustController());
    scope.register(component.tendersAwaitingTipLoader());
  }

  /**
   * Both register and the child screens and dialogs use this to reach scope-level objects. This
   * makes the runner and loader returned here the instances that screens inject.
   */
  @Subcomponent
  public interface Component {
    BulkAdjustScreen.Component bulkAdjustScreen();
    CloseWithoutCompletingDialogScreen.Component closeWithoutCompletingDialog();
    BulkTipAdjustmentFailedDialogScreen.Component bulkTipAdjustmentFailedDialog();
    TendersAwaitingTipLoader tendersAwaitingTipLoader();
    BulkAdjustRunner bulkAdjustController();
  }
}
