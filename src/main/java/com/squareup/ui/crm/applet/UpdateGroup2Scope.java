/*
 * Defines a navigation key for editing a customer group beneath a parent key chosen by the caller,
 * with a subcomponent that provides the group, create filter and update filter flows. When the
 * key's Mortar scope is set up, register fetches that subcomponent from the scope and enrolls the
 * three flows with the scope's BundleService, so their state is saved and restored with that
 * scope's bundle.
 */
package com.squareup.ui.crm.applet;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.RegistersInScope;
import com.squareup.dagger.Components;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.cards.UpdateGroup2Screen;
import com.squareup.ui.crm.flow.CreateFilterFlow;
import com.squareup.ui.crm.flow.UpdateFilterFlow;
import com.squareup.ui.crm.flow.UpdateGroup2Flow;
import com.squareup.ui.main.RegisterTreeKey;

import dagger.Binds;
import dagger.Subcomponent;

import mortar.MortarScope;
import mortar.bundler.BundleService;

@WithComponent(UpdateGroup2Scope.Component.class)
public class UpdateGroup2Scope extends RegisterTreeKey implements RegistersInScope {
  public static final Parcelable.Creator<UpdateGroup2Scope> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> {
        RegisterTreeKey parentKey =
            (RegisterTreeKey) in.readParcelable(RegisterTreeKey.class.getClassLoader());
        return new UpdateGroup2Scope(parentKey);
      });
  private RegisterTreeKey parentKey;

  public UpdateGroup2Scope(RegisterTreeKey parentKey) {
    this.parentKey = parentKey;
  }

  /**
   * Both the Component and the BundleService are taken from the scope handed in, so the registered
   * flows are tied to this key's own scope.
   */
  @Override public void register(MortarScope scope) {
    Component component = Components.component(scope, Component.class);
    BundleService bundleService = BundleService.getBundleService(scope);
    bundleService.register(component.updateGroup2Flow());
    bundleService.register(component.createFilterFlow());
    bundleService.register(component.updateFilterFlow());
  }

  @Override public Object getParentKey() {
    return parentKey;
  }

  @Override protected void doWriteToParcel(Parcel out, int flags) {
    super.doWriteToParcel(out, flags);

    // The parent is written after the base class's data, matching the single readParcelable call
    // in CREATOR.
    out.writeParcelable(parentKey, flags);
  }

  @dagger.Module
  public abstract static class Module {

    /**
     * The update group screen's controller is the UpdateGroup2Flow itself, the same type that
     * register enrolls for state saving.
     */
    @Binds abstract UpdateGroup2Screen.Controller provideUpdateGroup2ScreenController(
        UpdateGroup2Flow flow);
  }

  @Subcomponent(modules = Module.class)
  public interface Component {
    UpdateGroup2Screen.Component updateGroup2Screen();

    UpdateGroup2Flow updateGroup2Flow();

    CreateFilterFlow createFilterFlow();

    UpdateFilterFlow updateFilterFlow();

    /**
     * Exposing the filter scope components here makes them children of this subcomponent, so
     * UpdateFilterScope and CreateFilterScope can draw on the bindings this component provides.
     */
    UpdateFilterScope.Component updateFilterScope();

    CreateFilterScope.Component createFilterScope();
  }
}
