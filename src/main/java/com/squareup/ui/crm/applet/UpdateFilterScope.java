/*
 * Defines a navigation key for editing a filter beneath whatever RegisterTreeKey the caller passes
 * in, together with a subcomponent that binds the edit filter screen's controller to
 * UpdateFilterFlow.
 */
package com.squareup.ui.crm.applet;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.cards.EditFilterScreen;
import com.squareup.ui.crm.flow.UpdateFilterFlow;
import com.squareup.ui.main.RegisterTreeKey;

import dagger.Binds;
import dagger.Subcomponent;

@WithComponent(UpdateFilterScope.Component.class)
public class UpdateFilterScope extends RegisterTreeKey {
  private RegisterTreeKey parentKey;

  public UpdateFilterScope(RegisterTreeKey parentKey) {
    this.parentKey = parentKey;
  }

  /**
   * Reads the parent back with the RegisterTreeKey class loader, mirroring the writeParcelable
   * call in doWriteToParcel, so the parent key is rebuilt along with this one on restore.
   */
  public static final Parcelable.Creator<UpdateFilterScope> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> {
        RegisterTreeKey parentKey =
            (RegisterTreeKey) in.readParcelable(RegisterTreeKey.class.getClassLoader());
        return new UpdateFilterScope(parentKey);
      });

  /**
   * Returns whichever parent was supplied, which places this scope beneath that key rather than at
   * a fixed spot in the tree.
   */
  @Override public Object getParentKey() {
    return parentKey;
  }

  @Override protected void doWriteToParcel(Parcel out, int flags) {
    super.doWriteToParcel(out, flags);
    // The parent is written after the base class's data, in the position the CREATOR lambda reads
    // it from.
    out.writeParcelable(parentKey, flags);
  }

  @dagger.Module
  public abstract static class Module {
    @Binds abstract EditFilterScreen.Controller editFilter(UpdateFilterFlow updateFilterFlow);
  }

  @Subcomponent(modules = UpdateFilterScope.Module.class)
  public interface Component {
    EditFilterScreen.Component editFilterCardScreen();
  }
}
