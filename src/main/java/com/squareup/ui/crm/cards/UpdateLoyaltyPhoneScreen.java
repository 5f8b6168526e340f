/*
 * Defines the card screen for editing a loyalty phone number and the Runner contract its
 * coordinator talks to. The screen supplies its layout and builds its coordinator from the
 * subcomponent found on the view. It writes its CrmScope to a parcel so that CREATOR can rebuild
 * the screen, and it reports itself as not persistent.
 */
package com.squareup.ui.crm.cards;

import com.squareup.ui.ErrorsBarPresenter;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.MaybePersistent;
import com.squareup.container.layer.CardScreen;
import com.squareup.coordinators.Coordinator;
import com.squareup.coordinators.CoordinatorProvider;
import com.squareup.crmviewcustomer.R;
import com.squareup.dagger.Components;
import com.squareup.protos.client.loyalty.LoyaltyAccountMapping;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.ui.ErrorsBarView;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.flow.CrmScope;
import com.squareup.ui.crm.flow.InCrmScope;

import dagger.Subcomponent;

import io.reactivex.Observable;

/**
 * Card for editing a loyalty phone number. Loading and saving the number is delegated to the
 * {@link Runner}.
 */
@WithComponent(UpdateLoyaltyPhoneScreen.Component.class)
@CardScreen public class UpdateLoyaltyPhoneScreen extends InCrmScope
    implements CoordinatorProvider, LayoutScreen, MaybePersistent {

  /**
   * Everything the coordinator needs from outside: closing the card, starting a save, and streams
   * for the current mapping, save progress and error state.
   */
  public interface Runner {
    void closeUpdateLoyaltyPhoneScreen();

    void saveLoyaltyPhone(String loyaltyPhone);

    Observable<LoyaltyAccountMapping> getLoyaltyAccountMapping();

    Observable<Boolean> saveLoyaltyPhoneInProgress();

    /**
     * Emits true to show the update error in the errors bar and false to clear it.
     */
    Observable<Boolean> onUpdateLoyaltyError();

    void showUpdateLoyaltyPhoneConflictDialog(String loyaltyPhone, Contact contactConflict);
  }

  public UpdateLoyaltyPhoneScreen(CrmScope crmPath) {
    super(crmPath);
  }

  @Override
  public int screenLayout() {
    return R.layout.crm_update_loyalty_phone;
  }

  @Override public Coordinator provideCoordinator(View view) {
    // Looks up the Component attached to the view's context and asks it for the coordinator, so
    // the coordinator gets the ErrorsBarPresenter in SharedScope.
    return Components.component(view, Component.class).updateLoyaltyPhoneCoordinator();
  }

  @Override protected void doWriteToParcel(Parcel destination, int flags) {
    super.doWriteToParcel(destination, flags);
    // Writes crmPath after the superclass data. CREATOR reads that same single parcelable back, so
    // the write here and the read there must stay in matching order.
    destination.writeParcelable(crmPath, flags);
  }

  @Override public boolean isPersistent() {
    // Returning false tells the container not to keep this card when it persists its history.
    return false;
  }

  public static final Parcelable.Creator<UpdateLoyaltyPhoneScreen> CREATOR = ContainerTreeKey.PathCreator.fromParcel(
      inParcel -> {
        // Uses CrmScope's class loader so the parcelable can be found when the screen is restored.
        CrmScope path = inParcel.readParcelable(CrmScope.class.getClassLoader());
        return new UpdateLoyaltyPhoneScreen(path);
      });

  /**
   * SharedScope lets the coordinator and the ErrorsBarView built from this component use one
   * ErrorsBarPresenter.
   */
  @ErrorsBarPresenter.SharedScope
  @Subcomponent
  public interface Component extends ErrorsBarView.Component {
    UpdateLoyaltyPhoneCoordinator updateLoyaltyPhoneCoordinator();
  }
}
