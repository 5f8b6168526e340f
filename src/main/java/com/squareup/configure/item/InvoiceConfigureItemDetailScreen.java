/*
 * Card screen in the configure-item scope that shows the item detail layout below the current
 * screen, for adding an item to an invoice or editing one already on it. Its scope is wrapped
 * around either a new WorkingItem or an index into the existing items. The scope is written to a
 * Parcel and rebuilt from one so the screen survives being saved. Its Dagger subcomponent supplies
 * the action bar and detail view bindings, and it validates entered item amounts with
 * AtLeastZeroAmountValidator.
 */
package com.squareup.configure.item;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.container.spot.Spots;
import com.squareup.marin.widgets.MarinActionBarModule;
import com.squareup.marin.widgets.MarinActionBarView;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;

import dagger.Binds;
import dagger.Subcomponent;

@WithComponent(InvoiceConfigureItemDetailScreen.Component.class)
@CardScreen
public class InvoiceConfigureItemDetailScreen extends InConfigureItemScope
    implements LayoutScreen, HasSpot {
  /**
   * Rebuilds the screen from the ConfigureItemScope that doWriteToParcel writes, so reading and
   * writing must stay in step.
   */
  public static final Parcelable.Creator<InvoiceConfigureItemDetailScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(parcel -> {
        ConfigureItemScope parentScope = parcel.readParcelable(ConfigureItemScope.class.getClassLoader());
        return new InvoiceConfigureItemDetailScreen(parentScope);
      });

  private InvoiceConfigureItemDetailScreen(ConfigureItemScope parentScope) {
    super(parentScope);
  }

  /** Used for adding a new item to an invoice. */
  public InvoiceConfigureItemDetailScreen(RegisterTreeKey parent, WorkingItem workingItem) {
    super(new ConfigureItemScope(parent, workingItem));
  }

  /** Used for editing an item in an invoice. */
  public InvoiceConfigureItemDetailScreen(RegisterTreeKey parent, int index) {
    super(new ConfigureItemScope(parent, index));
  }

  @Override public int screenLayout() {
    return R.layout.configure_item_detail_view;
  }

  @Override public Spot getSpot(Context context) {
    return Spots.BELOW;
  }

  /**
   * Writes the inherited configureItemPath after the superclass data; CREATOR reads it back to
   * rebuild the parent scope.
   */
  @Override protected void doWriteToParcel(Parcel outParcel, int flags) {
    super.doWriteToParcel(outParcel, flags);
    outParcel.writeParcelable(configureItemPath, flags);
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.SELLER_FLOW_CONFIGURE_ITEM_DETAIL;
  }

  @ConfigureItemDetailScreen.Presenter.SharedScope
  @Subcomponent(modules = {
      MarinActionBarModule.class,
      AtLeastZeroAmountValidationModule.class })
  public interface Component extends MarinActionBarView.Component, ConfigureItemDetailView.Component {
  }

  /**
   * Binds AtLeastZeroAmountValidator as the ItemAmountValidator that the configure-item detail
   * presenter uses for this invoice flow.
   */
  @dagger.Module
  public abstract static class AtLeastZeroAmountValidationModule {
    @Binds
    public abstract ConfigureItemDetailScreen.ItemAmountValidator provideItemAmountValidator(
        AtLeastZeroAmountValidator validator);
  }
}
