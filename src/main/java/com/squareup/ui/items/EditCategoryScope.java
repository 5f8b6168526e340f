/*
 * Navigation key for editing one category, carrying its id through parceling. A null id means a
 * new category, matching NEW_CATEGORY_ID. When registered, it adds its component's scope runner to
 * the Mortar scope, and Mortar then calls the runner's onEnterScope.
 */
package com.squareup.ui.items;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.RegistersInScope;
import com.squareup.dagger.Components;
import com.squareup.ui.WithComponent;

import mortar.MortarScope;

@WithComponent(EditCategoryScope.Component.class)
public final class EditCategoryScope extends InItemsAppletScope implements RegistersInScope {
  /**
   * Being null, this constant makes every "is this new?" check a comparison against a null
   * categoryId.
   */
  public static final String NEW_CATEGORY_ID = null;

  public final String categoryId;

  EditCategoryScope(String categoryId) {
    this.categoryId = categoryId;
  }

  public static final Parcelable.Creator<EditCategoryScope> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(
          inputParcel -> {
            // Parcel.readString gives back null when null was written, so a new-category key
            // survives parceling as new.
            final String categoryId = inputParcel.readString();
            return new EditCategoryScope(categoryId);
          });

  @Override public void doWriteToParcel(Parcel outputParcel, int flags) {
    outputParcel.writeString(categoryId);
  }

  @Override public void register(MortarScope scope) {
    scope.register(Components.component(scope, Component.class).scopeRunner());
  }

  @SuppressWarnings("WeakerAccess")
  public interface ParentComponent<T extends Component> {

    T editCategoryScope();
  }

  public interface Component {
    EditCategoryScopeRunner scopeRunner();
  }
}
