package com.squareup.configure.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.squareup.BundleKey;
import com.squareup.checkout.CartItem;
import com.squareup.configure.item.employee.AssignEmployeeBootstrapScreen;
import com.squareup.configure.item.employee.AssignEmployeeScope;
import com.squareup.configure.item.resource.ConfigureItemResourcesScreen;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.RegistersInScope;
import com.squareup.dagger.Components;
import com.squareup.dagger.SingleIn;
import com.squareup.gson.RegisterGson;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Device;

import dagger.Provides;
import dagger.Subcomponent;

import flow.Flow;

import mortar.MortarScope;

/**
 * Scope of the configure-item screens for one item: either an item of the order, by its index,
 * or a new {@link WorkingItem} that isn't in the order yet. The scope's runner holds the item's
 * {@link ConfigureItemState} while any of its screens is shown.
 */
@WithComponent(ConfigureItemScope.Component.class)
public final class ConfigureItemScope extends RegisterTreeKey implements RegistersInScope {
  /** The index of a new item, which the order doesn't hold yet. */
  static final int NEW_ITEM = -1;

  /**
   * Only the parent and the index are parceled: the working item of a new one is restored from
   * the runner's saved state.
   */
  public static final Parcelable.Creator<ConfigureItemScope> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(parcel -> {
        RegisterTreeKey parentPath =
            parcel.readParcelable(RegisterTreeKey.class.getClassLoader());
        int indexToEdit = parcel.readInt();
        return new ConfigureItemScope(parentPath, indexToEdit, null);
      });

  final RegisterTreeKey parentPath;
  final int indexToEdit;
  /** The new item to configure; null when an order item is edited or after a restore. */
  final WorkingItem workingItem;

  /** Configures {@code workingItem}, a new item. */
  public ConfigureItemScope(RegisterTreeKey parentPath, WorkingItem workingItem) {
    this(parentPath, NEW_ITEM, workingItem);
  }

  /** Configures the order's item at {@code indexToEdit}. */
  public ConfigureItemScope(RegisterTreeKey parentPath, int indexToEdit) {
    this(parentPath, indexToEdit, null);
  }

  private ConfigureItemScope(RegisterTreeKey parentPath, int indexToEdit,
      WorkingItem workingItem) {
    this.parentPath = parentPath;
    this.indexToEdit = indexToEdit;
    this.workingItem = workingItem;
  }

  /** True when an item of the order is edited, false for a new item. */
  public boolean isEditingOrderItem() {
    return indexToEdit != NEW_ITEM;
  }

  /** Keys of two different items are different scopes. */
  @Override public String getName() {
    return super.getName() + "-" + indexToEdit;
  }

  @Override public Object getParentKey() {
    return parentPath;
  }

  @Override public void register(MortarScope scope) {
    scope.register(Components.component(scope, Component.class).scopeRunner());
  }

  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    // Read back in this order by CREATOR.
    dest.writeParcelable(parentPath, flags);
    dest.writeInt(indexToEdit);
  }

  public interface ParentComponent {
    Component configureItem();
  }

  @SingleIn(ConfigureItemScope.class)
  @Subcomponent(modules = { Module.class, AssignEmployeeBootstrapScreen.AssignEmployeeModule.class })
  public interface Component extends AssignEmployeeScope.ParentComponent {
    ConfigureItemScopeRunner scopeRunner();

    ConfigureItemPriceScreen.Component configureItemPrice();

    ConfigureItemCompScreen.Component configureItemComp();

    ConfigureItemVoidScreen.Component configureItemVoid();

    ConfigureItemResourcesScreen.Component configureItemResources();

    ConfigureItemDetailScreen.Component configureItemDetail();

    InvoiceConfigureItemDetailScreen.Component invoiceConfigureItemDetail();
  }

  @dagger.Module
  public static class Module {
    @Provides ConfigureItemNavigator provideConfigureItemNavigator(Device device, Flow flow) {
      // The screens are cards on every device, so they are left the same way everywhere.
      return new ConfigureItemNavigator(flow);
    }

    @Provides BundleKey<CartItem> provideOrderItemBundleKey(@RegisterGson Gson gson) {
      // One item is configured at a time, so its class name keys it in the scope's bundle.
      return BundleKey.json(gson, CartItem.class.getName(), CartItem.class);
    }
  }
}
