/*
 * Defines a singleton key, nested in the customers applet scope, whose Dagger component builds the
 * screens and flows for choosing, creating and updating customer filters. When the scope is
 * entered, register takes the component from the Mortar scope and hands all three filter flows to
 * the BundleService. The module makes ChooseFiltersFlow the controller of both filter cards.
 */
package com.squareup.ui.crm.applet;

import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.RegistersInScope;
import com.squareup.dagger.Components;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.cards.ChooseFiltersScreen;
import com.squareup.ui.crm.cards.SaveFiltersScreen;
import com.squareup.ui.crm.flow.ChooseFiltersFlow;
import com.squareup.ui.crm.flow.CreateFilterFlow;
import com.squareup.ui.crm.flow.UpdateFilterFlow;

import dagger.Binds;
import dagger.Subcomponent;

import mortar.MortarScope;
import mortar.bundler.BundleService;

@WithComponent(ChooseFiltersScope.Component.class)
public class ChooseFiltersScope extends InCustomersAppletScope implements RegistersInScope {

  /**
   * Sole instance: the constructor is private, and CREATOR returns this same object when the key
   * is read back from a parcel.
   */
  public static final ChooseFiltersScope INSTANCE = new ChooseFiltersScope();

  public static final Parcelable.Creator<ChooseFiltersScope> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  private ChooseFiltersScope() {
  }

  @Override public void register(MortarScope scope) {
    Component component = Components.component(scope, Component.class);
    BundleService bundleService = BundleService.getBundleService(scope);
    // Registering with the BundleService lets each flow load and save its state with this scope's
    // bundle.
    bundleService.register(component.chooseFiltersFlow());
    bundleService.register(component.createFilterFlow());
    bundleService.register(component.updateFilterFlow());
  }

  /**
   * This component also builds the CreateFilterScope and UpdateFilterScope components. The
   * SharedScope annotations for the three flows sit on CustomersAppletScope.Component.
   */
  @Subcomponent(modules = Module.class)
  public interface Component {
    CreateFilterScope.Component createFilterScope();
    UpdateFilterScope.Component updateFilterScope();
    ChooseFiltersFlow chooseFiltersFlow();
    CreateFilterFlow createFilterFlow();
    UpdateFilterFlow updateFilterFlow();
    ChooseFiltersScreen.Component chooseFiltersCardScreen();
    SaveFiltersScreen.Component saveFiltersCardScreen();
  }

  @dagger.Module
  public static abstract class Module {
    @Binds abstract ChooseFiltersScreen.Controller chooseFiltersCardScreen(
        ChooseFiltersFlow chooseFiltersFlow);

    @Binds abstract SaveFiltersScreen.Controller saveFiltersCardScreen(
        ChooseFiltersFlow chooseFiltersFlow);
  }
}
