/*
 * Navigation key for editing one modifier set, carrying only the set's id, where a null id
 * (NEW_MODIFIER_SET) means a new set. The id is written to and read from a parcel, and register
 * puts the component's scope runner into the Mortar scope so it receives enter and exit callbacks.
 */
package com.squareup.ui.items;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.RegistersInScope;
import com.squareup.dagger.Components;
import com.squareup.ui.WithComponent;

import mortar.MortarScope;

/**
 * Edit a modifier set within the items applet.
 */
@WithComponent(EditModifierSetScope.Component.class)
public final class EditModifierSetScope extends InItemsAppletScope
    implements RegistersInScope {
  public interface ParentComponent<T extends Component> {
    T editModifierSetScope();
  }

  public interface Component {
    EditModifierSetScopeRunner scopeRunner();
  }

  /**
   * Because this constant is null, ids are compared with Objects.equal rather than calling equals
   * on the id.
   */
  public static final String NEW_MODIFIER_SET = null;
  /**
   * Reads back the single string written by doWriteToParcel, so the two must stay in step.
   */
  public static final Parcelable.Creator<EditModifierSetScope> CREATOR = ContainerTreeKey.PathCreator.fromParcel(
      parcel -> {
        String modifierSetId = parcel.readString();
        return new EditModifierSetScope(modifierSetId);
      });
  final String modifierSetId;

  EditModifierSetScope(String modifierSetId) {
    this.modifierSetId = modifierSetId;
  }

  @Override public void register(MortarScope scope) {
    scope.register(Components.component(scope, Component.class).scopeRunner());
  }

  @Override public void doWriteToParcel(Parcel out, int flags) {
    out.writeString(modifierSetId);
  }
}
