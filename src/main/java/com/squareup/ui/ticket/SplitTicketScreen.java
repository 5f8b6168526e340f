/*
 * Declares the split-ticket screen as a single shared instance inside the ticket scope that shows
 * the split_ticket_view layout, with CREATOR restoring that same INSTANCE from a Parcel.
 */
package com.squareup.ui.ticket;

import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.marin.widgets.MarinActionBarModule;
import com.squareup.marin.widgets.MarinActionBarView;
import com.squareup.orderentry.R;
import com.squareup.splitticket.TicketSplitterModule;
import com.squareup.ui.WithComponent;
import com.squareup.ui.crm.flow.CrmScope;

import dagger.Subcomponent;

@WithComponent(SplitTicketScreen.Component.class)
public final class SplitTicketScreen extends InTicketScope implements LayoutScreen {
  public static final SplitTicketScreen INSTANCE = new SplitTicketScreen();

  public static final Parcelable.Creator<SplitTicketScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  /**
   * Private so INSTANCE is the only screen object, which the singleton CREATOR relies on.
   */
  private SplitTicketScreen() {
  }

  @Override public int screenLayout() {
    return R.layout.split_ticket_view;
  }

  /**
   * Adds the action bar and ticket splitter modules, injects the split view and each TicketView,
   * and creates the child component for EditSplitTicketScreen.
   */
  @Subcomponent(modules = {
      MarinActionBarModule.class,
      TicketSplitterModule.class
  })
  public interface Component extends MarinActionBarView.Component, CrmScope.ParentOrderEntryComponent {
    void inject(SplitTicketView view);

    void inject(TicketView ticketView);

    EditSplitTicketScreen.Component splitTicketDetail();
  }
}
