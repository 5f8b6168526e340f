/*
 * Navigation key for a single group's screen in the Customers applet. It carries one flag, smart
 * or manual, which chooses the analytics view name and is written to the parcel by doWriteToParcel
 * and read back by CREATOR. It also names the layout and supplies the coordinator from a Dagger
 * subcomponent found through the view.
 */
package com.squareup.ui.crm.v2;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.Master;
import com.squareup.coordinators.Coordinator;
import com.squareup.coordinators.CoordinatorProvider;
import com.squareup.crm.applet.R;
import com.squareup.dagger.Components;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.applet.CustomersApplet;
import com.squareup.ui.crm.applet.InCustomersAppletScope;
import com.squareup.ui.crm.cards.contact.ContactListViewV2;
import com.squareup.ui.crm.cards.lookup.CustomerLookupView;
import com.squareup.util.Booleans;

import dagger.Subcomponent;

@WithComponent(ViewGroupMasterScreen.Component.class)
@Master(applet = CustomersApplet.class)
public final class ViewGroupMasterScreen extends InCustomersAppletScope implements LayoutScreen,
    CoordinatorProvider {
  /**
   * Reads the smart-group flag back as one byte using Booleans.toBoolean. It must stay in step
   * with the Booleans.toByte write in doWriteToParcel.
   */
  public static final Parcelable.Creator<ViewGroupMasterScreen> CREATOR = ContainerTreeKey.PathCreator.fromParcel(
      inputParcel -> new ViewGroupMasterScreen(Booleans.toBoolean(inputParcel.readByte())));

  private final boolean isSmartGroup;

  public ViewGroupMasterScreen(final boolean isSmartGroup) {
    this.isSmartGroup = isSmartGroup;
  }

  @Override public RegisterViewName getAnalyticsName() {
    return isSmartGroup
        ? RegisterViewName.CRM_V2_DIRECTORY_GROUPS_SMART_GROUP
        : RegisterViewName.CRM_V2_DIRECTORY_GROUPS_MANUAL_GROUP;
  }

  @Override public Coordinator provideCoordinator(View view) {
    return Components.component(view, Component.class).coordinator();
  }

  @Override protected void doWriteToParcel(Parcel outputParcel, int flags) {
    super.doWriteToParcel(outputParcel, flags);
    // Written after the superclass data, as a single byte encoding of the flag.
    outputParcel.writeByte(Booleans.toByte(isSmartGroup));
  }

  @Override public int screenLayout() {
    return R.layout.crm_v2_view_group;
  }

  /**
   * Extends the components of the lookup, contact list and filters views, so views in this
   * screen's layout can be injected from the same subcomponent that supplies the coordinator.
   */
  @Subcomponent
  public interface Component extends CustomerLookupView.Component, ContactListViewV2.Component,
      FiltersLayout.Component {
    ViewGroupMasterCoordinator coordinator();
  }
}
