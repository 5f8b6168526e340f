/*
 * Defines the master-detail ticket screen, which runs in either load-ticket or save-to-ticket
 * mode. The static factory methods choose the TicketMode; it is parceled as its enum ordinal and
 * restored by CREATOR. When the screen's scope is built, ComponentFactory takes the
 * TicketActionScope component from the parent Mortar scope. It then creates this screen's
 * subcomponent around an inner Module bound to this instance, so the presenter gets the screen's
 * current ticketMode and a fixed MASTER_DETAIL display mode.
 */
package com.squareup.ui.ticket;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.container.spot.Spots;
import com.squareup.dagger.Components;
import com.squareup.orderentry.R;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.EmvSwipePassthroughEnabler;

import dagger.Provides;
import dagger.Subcomponent;

import mortar.MortarScope;

@WithComponent.FromFactory(MasterDetailTicketScreen.ComponentFactory.class)
public final class MasterDetailTicketScreen extends InTicketActionScope
    implements LayoutScreen, HasSpot, TicketScreen, TicketModeScreen,
    EmvSwipePassthroughEnabler.SwipePassthrough {
  private MasterDetailTicketPresenter.TicketMode ticketMode;

  public static MasterDetailTicketScreen forLoadTicket() {
    return new MasterDetailTicketScreen(MasterDetailTicketPresenter.TicketMode.LOAD_TICKET);
  }

  public static MasterDetailTicketScreen forSaveToTicket() {
    return new MasterDetailTicketScreen(MasterDetailTicketPresenter.TicketMode.SAVE_TO_TICKET);
  }

  private MasterDetailTicketScreen(MasterDetailTicketPresenter.TicketMode ticketMode) {
    this.ticketMode = ticketMode;
  }

  /**
   * The ordinal is written after the superclass data and must be read back the same way;
   * reordering the TicketMode constants changes what a saved ordinal means.
   */
  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    dest.writeInt(ticketMode.ordinal());
  }

  public static final Parcelable.Creator<MasterDetailTicketScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(inPcl -> {
        // Indexes values() with the stored ordinal, so an out-of-range int throws
        // ArrayIndexOutOfBoundsException.
        MasterDetailTicketPresenter.TicketMode ticketMode =
            MasterDetailTicketPresenter.TicketMode.values()[inPcl.readInt()];
        return new MasterDetailTicketScreen(ticketMode);
      });

  @Override public int screenLayout() {
    return R.layout.master_detail_ticket_view;
  }

  @Override public Spot getSpot(Context context) {
    return Spots.BELOW;
  }

  @Override public void setTicketMode(MasterDetailTicketPresenter.TicketMode ticketMode) {
    this.ticketMode = ticketMode;
  }

  /**
   * As a non-static inner class, the module reads this screen's field when the binding is
   * resolved, so it sees any earlier setTicketMode call; ComponentFactory creates it with
   * screen.new Module().
   */
  @dagger.Module(includes = { GroupListPresenter.Module.class, TicketListPresenter.Module.class })
  public class Module {
    @Provides MasterDetailTicketPresenter.DisplayMode provideDisplayMode() {
      return MasterDetailTicketPresenter.DisplayMode.MASTER_DETAIL;
    }

    @Provides MasterDetailTicketPresenter.TicketMode provideTicketMode() {
      return ticketMode;
    }
  }

  @Subcomponent(modules = Module.class)
  public interface Component extends MasterDetailTicketPresenter.Component {
  }

  public static class ComponentFactory implements WithComponent.Factory {
    @Override public Object create(MortarScope parentScope, ContainerTreeKey path) {
      TicketActionScope.Component component =
          Components.component(parentScope, TicketActionScope.Component.class);
      // Casts the path key, so any key of another type throws ClassCastException.
      MasterDetailTicketScreen screen = (MasterDetailTicketScreen) path;
      return component.masterDetailTicket(screen.new Module());
    }
  }
}
