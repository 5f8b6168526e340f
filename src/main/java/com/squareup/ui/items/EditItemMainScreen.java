/*
 * Defines the full-sheet screen for editing an item inside an EditItemScope, and refuses gift-card
 * scopes. It names the layout to inflate, declares the Dagger component that injects the screen's
 * views, and decides when the primary button is enabled. When its Mortar scope is set up, it
 * registers that component's DuplicateSkuValidator there. Across parceling it writes its parent
 * scope and rebuilds itself from that scope.
 */
package com.squareup.ui.items;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.api.items.Item;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.RegistersInScope;
import com.squareup.container.layer.FullSheet;
import com.squareup.container.layer.MayHideStatusBar;
import com.squareup.dagger.Components;
import com.squareup.edititem.R;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.ui.ErrorsBarView;
import com.squareup.ui.WithComponent;
import com.squareup.ui.items.sku.DuplicateSkuValidator;
import com.squareup.ui.items.unit.AssignUnitToVariationScope;
import com.squareup.util.Strings;

import mortar.MortarScope;

@FullSheet
@WithComponent(EditItemMainScreen.Component.class)
public class EditItemMainScreen extends InEditItemScope implements LayoutScreen, MayHideStatusBar, RegistersInScope {

  /**
   * Injects the six views that make up this screen. Through its parent interfaces it also serves
   * the applied-locations banner, the errors bar and the unit-assignment scope.
   */
  public interface Component extends AppliedLocationsBanner.Component,
      ErrorsBarView.Component, AssignUnitToVariationScope.ParentComponent {
    void inject(EditItemMainView view);
    void inject(EditItemMainViewStaticBottomView view);
    void inject(EditItemMainViewSingleVariationStaticRow view);
    void inject(EditServiceMainViewSingleVariationStaticRow view);
    void inject(EditItemEditDetailsView view);
    void inject(EditItemMainViewStaticTopView view);
    /**
     * Exposed so that register() can pull the validator out of this scope's component.
     */
    DuplicateSkuValidator duplicateSkuValidator();
  }

  public EditItemMainScreen(EditItemScope parent) {
    super(parent);
    // Rejects gift-card scopes at construction. Because CREATOR also goes through this
    // constructor, restoring a parcel that holds a gift-card scope throws as well.
    if (parent.type == Item.Type.GIFT_CARD) {
      throw new IllegalArgumentException("Gift cards should go to the EditGiftCardScreen");
    }
  }

  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    // Writes only the inherited editItemPath. CREATOR reads exactly one EditItemScope back, so the
    // writer and the reader must stay in step.
    dest.writeParcelable(editItemPath, flags);
  }

  @Override public int screenLayout() {
    return R.layout.edit_item_main_view;
  }

  @Override GlyphTypeface.Glyph getUpButton() {
    return GlyphTypeface.Glyph.X;
  }

  @Override boolean isPrimaryButtonEnabled(EditItemState editItemState) {
    // Enabled only when item data exists and its name is not blank as Strings.isBlank judges it.
    // For example, "Latte" enables the button while an empty name keeps it disabled. The null
    // check must come first, because the second call dereferences the item data.
    return editItemState.getItemData() != null
        && !Strings.isBlank(editItemState.getItemData().item.getName());
  }

  @Override public boolean hideStatusBar() {
    return false;
  }

  @Override public void register(MortarScope scope) {
    // Registers the validator as a Mortar scope service, so its lifecycle follows this screen's
    // scope. Components.component looks up this screen's Component from the scope.
    scope.register(Components.component(scope, Component.class).duplicateSkuValidator());
  }

  public static final Parcelable.Creator<EditItemMainScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> {
        EditItemScope scope = in.readParcelable(EditItemScope.class.getClassLoader());
        return new EditItemMainScreen(scope);
      });

  /**
   * Event name strings for this screen, available to callers that log analytics.
   */
  public static final String EDIT_ITEM_SHOWN = "Edit Item Shown";
  public static final String EDIT_ITEM_NAME_ENTERED = "Edit Item Name Entered";
  public static final String EDIT_ITEM_NAME_FOCUSED = "Edit Item Name Focused";
  public static final String EDIT_ITEM_SAVE_PRESSED = "Edit Item Save Pressed";
}
