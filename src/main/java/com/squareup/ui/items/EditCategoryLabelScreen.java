/*
 * A card screen in the edit-category scope that names the label-editing layout and its
 * coordinator. The category id is its only parceled state. The coordinator comes from the screen's
 * Dagger subcomponent, found through the view's component.
 */
package com.squareup.ui.items;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.coordinators.CoordinatorProvider;
import com.squareup.dagger.Components;
import com.squareup.itemsapplet.impl.R;
import com.squareup.ui.WithComponent;

import dagger.Subcomponent;

@WithComponent(EditCategoryLabelScreen.Component.class)
@CardScreen
public final class EditCategoryLabelScreen extends InEditCategoryScope implements LayoutScreen, CoordinatorProvider {
  /**
   * Reads back the one string that doWriteToParcel writes, the category id.
   */
  public static final Parcelable.Creator<EditCategoryLabelScreen> CREATOR = ContainerTreeKey.PathCreator.fromParcel(parcel -> {
    final String categoryId = parcel.readString();
    return new EditCategoryLabelScreen(categoryId);
  });

  public EditCategoryLabelScreen(String categoryId) {
    super(categoryId);
  }

  @Override public int screenLayout() {
    return R.layout.edit_category_label_view;
  }

  /**
   * Looks up this screen's Component from the view, so the view must be inside that component's
   * scope.
   */
  @Override public EditCategoryLabelCoordinator provideCoordinator(View view) {
    return Components.component(view, Component.class).getCoordinator();
  }

  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    dest.writeString(categoryId);
  }

  /**
   * Subcomponent exposing only the coordinator that provideCoordinator returns.
   */
  @Subcomponent public interface Component {
    EditCategoryLabelCoordinator getCoordinator();
  }
}
