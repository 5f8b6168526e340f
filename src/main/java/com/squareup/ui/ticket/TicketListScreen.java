/*
 * Defines a card screen that shows the ticket list in one of four ticket modes and builds the
 * Dagger subcomponent behind it. A static factory method picks the mode, and setTicketMode can
 * change it later. The mode survives parcelling as its enum ordinal, and CREATOR turns that
 * ordinal back into a screen. When the screen is shown, ComponentFactory looks up the parent
 * ticket-action component and passes it an inner Module tied to this screen, so the presenter
 * receives this screen's mode and a fixed detail-only display mode.
 */
package com.squareup.ui.ticket;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.dagger.Components;
import com.squareup.orderentry.R;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.EmvSwipePassthroughEnabler;

import dagger.Provides;
import dagger.Subcomponent;

import mortar.MortarScope;

@CardScreen @WithComponent.FromFactory(TicketListScreen.ComponentFactory.class)
public final class TicketListScreen extends InTicketActionScope
    implements LayoutScreen, TicketScreen, TicketModeScreen,
    EmvSwipePassthroughEnabler.SwipePassthrough {

  /**
   * Mutable so that setTicketMode can change it. The inner Module reads it each time the mode is
   * provided, so a change made before the component is built is what gets injected.
   */
  private MasterDetailTicketPresenter.TicketMode ticketMode;

  private TicketListScreen(MasterDetailTicketPresenter.TicketMode ticketMode) {
    this.ticketMode = ticketMode;
  }

  public static TicketListScreen forLoadTicket() {
    return new TicketListScreen(MasterDetailTicketPresenter.TicketMode.LOAD_TICKET);
  }

  public static TicketListScreen forBulkEditTickets() {
    return new TicketListScreen(MasterDetailTicketPresenter.TicketMode.BULK_EDIT_TICKETS);
  }

  public static TicketListScreen forSaveToTicket() {
    return new TicketListScreen(MasterDetailTicketPresenter.TicketMode.SAVE_TO_TICKET);
  }

  public static TicketListScreen forMergeTransactionTicket() {
    return new TicketListScreen(MasterDetailTicketPresenter.TicketMode.MERGE_TRANSACTION_TICKET);
  }

  @Override public void setTicketMode(MasterDetailTicketPresenter.TicketMode ticketMode) {
    this.ticketMode = ticketMode;
  }

  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    // Stored as an ordinal, so CREATOR's values()[index] lookup depends on the order of
    // TicketMode's constants. Reordering the enum would restore saved screens in a different mode.
    dest.writeInt(ticketMode.ordinal());
  }

  @Override public int screenLayout() {
    return R.layout.master_detail_ticket_view;
  }

  /**
   * The Module is a non-static inner class, so each instance belongs to one screen and reads that
   * screen's ticketMode field.
   */
  @dagger.Module(includes = {
      GroupListPresenter.Module.class,
      TicketListPresenter.Module.class
  })
  public class Module {

    // Always detail-only for this screen, whatever the ticket mode.
    @Provides MasterDetailTicketPresenter.DisplayMode provideDisplayMode() {
      return MasterDetailTicketPresenter.DisplayMode.DETAIL_ONLY;
    }

    @Provides MasterDetailTicketPresenter.TicketMode provideTicketMode() {
      return ticketMode;
    }
  }

  @Subcomponent(modules = Module.class)
  public interface Component extends MasterDetailTicketPresenter.Component {
  }

  @SuppressWarnings("UnusedDeclaration")
  public static final Parcelable.Creator<TicketListScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(in -> {
        // An index outside the enum's range throws ArrayIndexOutOfBoundsException.
        MasterDetailTicketPresenter.TicketMode ticketMode =
            MasterDetailTicketPresenter.TicketMode.values()[in.readInt()];
        return new TicketListScreen(ticketMode);
      });

  public static class ComponentFactory implements WithComponent.Factory {
    @Override public Object create(MortarScope parentScope, ContainerTreeKey path) {
      TicketActionScope.Component parentComponent =
          Components.component(parentScope, TicketActionScope.Component.class);
      // The path is cast to TicketListScreen, the screen that names this factory in its class
      // annotation. The qualified new ties the Module to that instance, so its provider methods
      // read that screen's mode.
      return parentComponent.ticketList(((TicketListScreen) path).new Module());
    }
  }
}
