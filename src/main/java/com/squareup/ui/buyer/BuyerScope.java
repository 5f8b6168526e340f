/*
 * Defines the Mortar scope key for the buyer flow, carrying a ContactlessPinRequest that describes
 * the contactless PIN step. When the scope is built, the parent's BuyerFlowWorkflowRunner
 * registers its services into it. On registration, the scope runner is attached along with a
 * Scoped hook that resets the custom locale and shows any queued HUD toast on exit. The key is
 * saved to and restored from a Parcel as three booleans in a fixed order.
 */
package com.squareup.ui.buyer;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.RegistersInScope;
import com.squareup.container.spot.ModalBodyScreen;
import com.squareup.dagger.Components;
import com.squareup.ui.WithComponent;
import com.squareup.ui.buyer.workflow.BuyerFlowWorkflowRunner;
import com.squareup.ui.main.InMainActivityScope;

import mortar.MortarScope;
import mortar.Scoped;

@WithComponent(BuyerScopeComponent.class)
public final class BuyerScope extends InMainActivityScope implements ModalBodyScreen, RegistersInScope, InBuyerFlow {
  public final ContactlessPinRequest pinRequest;

  public static BuyerScope create() {
    return new BuyerScope(ContactlessPinRequest.NONE);
  }

  public static BuyerScope fromContactlessPin(ContactlessPinRequest contactlessPinRequest) {
    return new BuyerScope(contactlessPinRequest);
  }

  private BuyerScope(ContactlessPinRequest pinRequest) {
    this.pinRequest = pinRequest;
  }

  /**
   * Booleans are stored as 1 or 0 ints in the order canSkip, isFinal, pinRequested, and CREATOR
   * reads them back in that same order; changing the order on one side alone would swap the flags.
   */
  @Override protected void doWriteToParcel(Parcel parcel, int flags) {
    parcel.writeInt(pinRequest.canSkip ? 1 : 0);
    parcel.writeInt(pinRequest.isFinal ? 1 : 0);
    parcel.writeInt(pinRequest.pinRequested ? 1 : 0);
  }

  public static final Parcelable.Creator<BuyerScope> CREATOR = ContainerTreeKey.PathCreator.fromParcel(parcel -> {
    boolean canSkip = parcel.readInt() == 1;
    boolean isFinal = parcel.readInt() == 1;
    boolean pinRequested = parcel.readInt() == 1;
    // The fourth constructor argument is not written to the parcel, so a restored scope always
    // gets null there.
    return new BuyerScope(new ContactlessPinRequest(canSkip, isFinal, pinRequested, null));
  });

  @Override public boolean getHideMaster() {
    return true;
  }

  @Override public void register(MortarScope scope) {
    BuyerScopeComponent component = Components.component(scope, BuyerScopeComponent.class);
    scope.register(component.scopeRunner());

    // Register a Scoped to reset custom Locale when exiting.
    scope.register(new Scoped() {
      @Override public void onEnterScope(MortarScope scope) {
      }

      @Override public void onExitScope() {
        // Reset the Locale to the app locale.
        component.customLocale().reset();

        // Show the queued up notification if any.
        component.changeHudToaster().toastIfAvailable();
      }
    });
  }

  @Override public MortarScope.Builder buildScope(MortarScope parent) {
    MortarScope.Builder builder = super.buildScope(parent);

    BuyerFlowWorkflowRunner.ParentComponent parentComponent = Components.component(parent, BuyerFlowWorkflowRunner.ParentComponent.class);

    parentComponent.buyerScopeWorkflowRunner().registerServices(builder);

    return builder;
  }
}
