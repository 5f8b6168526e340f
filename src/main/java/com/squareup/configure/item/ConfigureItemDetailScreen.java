package com.squareup.configure.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.ui.main.RegisterTreeKey;

/**
 * Card screen for an item's details in the sale: variation, modifiers, quantity, discounts, taxes
 * and notes of a new item or of an item of the order.
 */
@CardScreen
public final class ConfigureItemDetailScreen extends InConfigureItemScope implements LayoutScreen {
  /** Reads the single parcelable that {@code doWriteToParcel} writes after {@code super}. */
  public static final Parcelable.Creator<ConfigureItemDetailScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(parcel -> {
        ConfigureItemScope parentScope =
            parcel.readParcelable(ConfigureItemScope.class.getClassLoader());
        return new ConfigureItemDetailScreen(parentScope);
      });

  private ConfigureItemDetailScreen(ConfigureItemScope parentScope) {
    super(parentScope);
  }

  /** Configures a new item before it goes in the order. */
  public ConfigureItemDetailScreen(RegisterTreeKey parent, WorkingItem workingItem) {
    super(new ConfigureItemScope(parent, workingItem));
  }

  /** Edits the order's item at {@code index}. */
  public ConfigureItemDetailScreen(RegisterTreeKey parent, int index) {
    super(new ConfigureItemScope(parent, index));
  }

  @Override public int screenLayout() {
    return R.layout.configure_item_detail_view;
  }

  @Override protected void doWriteToParcel(Parcel outParcel, int flags) {
    super.doWriteToParcel(outParcel, flags);
    // Must match the readParcelable in CREATOR.
    outParcel.writeParcelable(configureItemPath, flags);
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.SELLER_FLOW_CONFIGURE_ITEM_DETAIL;
  }
}
