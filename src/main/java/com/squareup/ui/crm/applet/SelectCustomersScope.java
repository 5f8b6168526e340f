/*
 * Defines a navigation key, placed under the customers applet scope, for selecting customers and
 * acting on them in bulk, together with the Dagger module and subcomponent its screens resolve
 * from. Two keys are predefined, INSTANCE and OTHER_INSTANCE, which differ only in a flag that
 * changes the name and survives parceling. The module routes seven screen controller interfaces to
 * SelectCustomersFlow, so adding to a group, deleting, merging and loyalty phone selection all
 * call into that flow.
 */
package com.squareup.ui.crm.applet;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.payment.Transaction;
import com.squareup.payment.crm.HoldsCustomer;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.cards.AddCustomersToGroupScreen;
import com.squareup.ui.crm.cards.AddingCustomersToGroupScreen;
import com.squareup.ui.crm.cards.CreateGroupScreen;
import com.squareup.ui.crm.cards.DeleteCustomersConfirmationScreen;
import com.squareup.ui.crm.cards.DeletingCustomersScreen;
import com.squareup.ui.crm.cards.MergeCustomersConfirmationScreen;
import com.squareup.ui.crm.cards.MergingCustomersScreen;
import com.squareup.ui.crm.cards.SelectLoyaltyPhoneCoordinator;
import com.squareup.ui.crm.cards.SelectLoyaltyPhoneScreen;
import com.squareup.ui.crm.flow.CreateGroupFlow;
import com.squareup.ui.crm.flow.SelectCustomersFlow;

import dagger.Binds;
import dagger.Subcomponent;

/**
 * Root key for the "Select Customers" part of the CRM applet.  The flow logic is described by
 * {@link SelectCustomersFlow}.
 */
@Deprecated
@WithComponent(SelectCustomersScope.Component.class)
public class SelectCustomersScope extends InCustomersAppletScope {
  /**
   * Set only through the private constructor, so its value comes from one of the two constants or
   * from a parcel.
   */
  private final boolean isOtherInstance;

  public static final SelectCustomersScope INSTANCE = new SelectCustomersScope(false);
  public static final SelectCustomersScope OTHER_INSTANCE = new SelectCustomersScope(true);

  public static final Parcelable.Creator<SelectCustomersScope> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(parcel -> {
        // Any stored value other than 1 reads as false, which matches the 1 or 0 that
        // doWriteToParcel writes.
        boolean isOtherInstance = parcel.readInt() == 1;
        // Restoring builds a new object rather than returning INSTANCE or OTHER_INSTANCE, so
        // identity checks against those constants do not hold for a restored key.
        return new SelectCustomersScope(isOtherInstance);
      });

  private SelectCustomersScope(boolean isOtherInstance) {
    this.isOtherInstance = isOtherInstance;
  }

  @Override public String getName() {
    // The second instance appends the suffix _OTHER to whatever name the base class computes,
    // while the default instance keeps the base name unchanged, so the two keys report different
    // names.
    return super.getName() + (isOtherInstance ? "_OTHER" : "");
  }

  @Override protected void doWriteToParcel(Parcel out, int flags) {
    super.doWriteToParcel(out, flags);

    // Written after the base class's data. The CREATOR lambda reads it back as its only value, so
    // both sides must change together if another field is added.
    out.writeInt(isOtherInstance ? 1 : 0);
  }

  /**
   * Module for this scope's subcomponent. Each Binds method lets a screen ask for its controller
   * interface and receive the named implementation without a hand-written provider.
   */
  @dagger.Module
  public abstract static class Module {

    @Binds abstract AddCustomersToGroupScreen.Controller addCustomersToGroupController(
        SelectCustomersFlow selectCustomersFlow);

    @Binds abstract AddingCustomersToGroupScreen.Controller addingCustomersToGroupController(
        SelectCustomersFlow selectCustomersFlow);

    /**
     * Create group is the one screen here bound to CreateGroupFlow instead of SelectCustomersFlow.
     */
    @Binds abstract CreateGroupScreen.Runner createGroupScreenController(
        CreateGroupFlow createGroupFlow);

    @Binds abstract DeleteCustomersConfirmationScreen.Controller deleteCustomersConfirmationScreen(
        SelectCustomersFlow selectCustomersFlow);

    @Binds abstract DeletingCustomersScreen.Controller deletingCustomersScreenController(
        SelectCustomersFlow selectCustomersFlow);

    /**
     * Screens in this scope that need a HoldsCustomer receive the current Transaction.
     */
    @Binds abstract HoldsCustomer holdsCustomer(Transaction transaction);

    @Binds abstract MergeCustomersConfirmationScreen.Controller mergeCustomersController(
        SelectCustomersFlow selectCustomersFlow);

    @Binds abstract MergingCustomersScreen.Runner mergingCustomersController(
        SelectCustomersFlow selectCustomersFlow);

    @Binds abstract SelectLoyaltyPhoneScreen.Runner selectLoyaltyPhoneRunner(
        SelectCustomersFlow selectCustomersFlow);
  }

  /**
   * Subcomponent named by WithComponent on the class. It exposes a child component for each card
   * screen, and for loyalty phone selection it exposes the coordinator itself.
   */
  @Subcomponent(modules = Module.class)
  public interface Component {
    AddCustomersToGroupScreen.Component addCustomersToGroupScreen();

    AddingCustomersToGroupScreen.Component addingCustomersToGroupScreen();

    CreateGroupScreen.Component createGroupScreen();

    DeleteCustomersConfirmationScreen.Component deleteCustomersConfirmation();

    DeletingCustomersScreen.Component deletingCustomers();

    MergeCustomersConfirmationScreen.Component mergeCustomersScreen();

    MergingCustomersScreen.Component mergingCustomersScreen();

    SelectLoyaltyPhoneCoordinator selectLoyaltyPhoneCoordinator();
  }
}
