/*
 * Singleton Mortar scope key for the discount-editing flow inside the main activity. It writes
 * nothing to a parcel and its creator always restores INSTANCE, so every restored key is the same
 * object. Registering the scope creates the scope runner from the Dagger subcomponent and ties it
 * to the scope's lifetime, and on phones the soft keyboard resizes the window.
 */
package com.squareup.ui.items;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.HasSoftInputModeForPhone;
import com.squareup.container.RegistersInScope;
import com.squareup.dagger.Components;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.InMainActivityScope;
import com.squareup.workflow.pos.SoftInputMode;

import dagger.Subcomponent;

import mortar.MortarScope;

@WithComponent(EditDiscountScope.Component.class)
public class EditDiscountScope extends InMainActivityScope
    implements RegistersInScope, HasSoftInputModeForPhone {

  public static final EditDiscountScope INSTANCE = new EditDiscountScope();

  public static final Parcelable.Creator<EditDiscountScope> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(parcel -> INSTANCE);

  @Override public SoftInputMode getSoftInputMode() {
    return SoftInputMode.RESIZE;
  }

  @Override public void register(MortarScope scope) {
    // Registering the runner makes Mortar call its onEnterScope and onExitScope as this scope
    // starts and ends.
    scope.register(Components.component(scope, Component.class).scopeRunner());
  }

  @Override public void doWriteToParcel(Parcel dest, int flags) {
  }

  public interface ParentComponent {
    Component editDiscountComponent();
  }

  @Subcomponent
  public interface Component extends EditDiscountScreen.ParentComponent {
    EditDiscountScopeRunner scopeRunner();
  }
}
