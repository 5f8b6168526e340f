/*
 * Defines a key for creating a filter. Unlike the singleton keys beside it, it carries its parent
 * key, so it nests under whichever key created it, and that parent travels through parceling. On
 * scope entry, register hands the component's FilterTemplateLoader to the Mortar scope, which ties
 * the loader to this scope's lifetime. Both filter card controllers resolve to CreateFilterFlow.
 */
package com.squareup.ui.crm.applet;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.RegistersInScope;
import com.squareup.crm.FilterTemplateLoader;
import com.squareup.dagger.Components;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.cards.ChooseFilterScreen;
import com.squareup.ui.crm.cards.EditFilterScreen;
import com.squareup.ui.crm.flow.CreateFilterFlow;
import com.squareup.ui.main.RegisterTreeKey;

import dagger.Binds;
import dagger.Subcomponent;

import mortar.MortarScope;

@WithComponent(CreateFilterScope.Component.class)
public class CreateFilterScope extends RegisterTreeKey implements RegistersInScope {

  /**
   * Reads back only the parent key, using RegisterTreeKey's class loader. It must stay in step
   * with doWriteToParcel, which writes the parent key after the superclass data.
   */
  public static final Parcelable.Creator<CreateFilterScope> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(source -> {
        RegisterTreeKey parentKey =
            (RegisterTreeKey) source.readParcelable(RegisterTreeKey.class.getClassLoader());
        return new CreateFilterScope(parentKey);
      });

  private RegisterTreeKey parentKey;

  public CreateFilterScope(RegisterTreeKey parentKey) {
    this.parentKey = parentKey;
  }

  @Override public Object getParentKey() {
    return parentKey;
  }

  @Override public void register(MortarScope scope) {
    scope.register(Components.component(scope, Component.class).filterTemplateLoader());
  }

  /**
   * With FilterTemplateLoader.SharedScope on this component, each built component keeps one
   * loader, and register hands that same instance to the scope.
   */
  @FilterTemplateLoader.SharedScope
  @Subcomponent(modules = Module.class)
  public interface Component {
    ChooseFilterScreen.Component chooseFiltersCardScreen();
    EditFilterScreen.Component editFilterCardScreen();
    FilterTemplateLoader filterTemplateLoader();
  }

  @dagger.Module
  public static abstract class Module {
    @Binds abstract ChooseFilterScreen.Controller chooseFilter(
        CreateFilterFlow editFilterFlow);

    @Binds abstract EditFilterScreen.Controller editFilter(
        CreateFilterFlow editFilterFlow);
  }

  @Override protected void doWriteToParcel(Parcel outParcel, int flags) {
    super.doWriteToParcel(outParcel, flags);
    outParcel.writeParcelable(parentKey, flags);
  }
}
