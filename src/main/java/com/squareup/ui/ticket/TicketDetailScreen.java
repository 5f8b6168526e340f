/*
 * Describes a card screen for entering or editing ticket details. It chooses the ticket detail
 * layout and the grow-over transition, and it carries a card owner name, a swipe flag, a
 * preselected group and an optional snapshot of an existing ticket. All of these survive a Parcel
 * round trip through doWriteToParcel and the private Parcel constructor that CREATOR calls.
 */
package com.squareup.ui.ticket;

import android.content.Context;
import android.os.Parcel;

import com.squareup.api.items.TicketGroup;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.container.spot.HasSpot;
import com.squareup.container.spot.Spot;
import com.squareup.container.spot.Spots;
import com.squareup.orderentry.R;
import com.squareup.tickets.OpenTicket;
import com.squareup.ui.WithComponent;
import com.squareup.util.Parcels;

import dagger.Subcomponent;

/**
 * Allows manual entry of ticket information.
 */
@CardScreen
@WithComponent(TicketDetailScreen.Component.class)
public class TicketDetailScreen extends EditTicketScreen implements LayoutScreen, HasSpot {

  @Override public int screenLayout() {
    return R.layout.ticket_detail_view;
  }

  @Override public Spot getSpot(Context context) {
    return Spots.GROW_OVER;
  }

  /**
   * Edits the current transaction's ticket and exits afterwards. It sets no card name, swipe flag,
   * group or ticket, so screenData is null.
   */
  public static TicketDetailScreen forEditingTransactionTicket() {
    return new TicketDetailScreen(TicketAction.EDIT_TRANSACTION_TICKET, AfterAction.EXIT, null,
        false, null, null);
  }

  /**
   * Edits an existing ticket and exits afterwards; only a TicketDetailScreenData copy of the
   * ticket is stored.
   */
  public static TicketDetailScreen forEditingExistingTicket(OpenTicket ticket) {
    return new TicketDetailScreen(TicketAction.EDIT_EXISTING_TICKET, AfterAction.EXIT, null,
        false, null, ticket);
  }

  final String cardOwnerName;
  final boolean startedFromSwipe;
  final TicketGroup preselectedGroup;
  final TicketDetailScreenData screenData;

  /**
   * Restores a screen by calling the private Parcel constructor, which must read fields in the
   * order doWriteToParcel writes them.
   */
  public static final ContainerTreeKey.PathCreator<TicketDetailScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(parcel -> new TicketDetailScreen(parcel));

  public TicketDetailScreen(TicketAction action, AfterAction afterEdit, String cardOwnerName,
      boolean startedFromSwipe, TicketGroup preselectedGroup, OpenTicket screenData) {
    super(action, afterEdit);
    this.cardOwnerName = cardOwnerName;
    this.startedFromSwipe = startedFromSwipe;
    this.preselectedGroup = preselectedGroup;
    // A null ticket leaves screenData null; that null is written and read back as null through the
    // Parcel.
    this.screenData = screenData != null ? new TicketDetailScreenData(screenData) : null;
  }

  public TicketDetailScreen(Builder builder) {
    super(builder);

    cardOwnerName = builder.cardOwnerName;
    startedFromSwipe = builder.startedFromSwipe;
    preselectedGroup = builder.preselectedGroup;
    // Screens built from a Builder never carry ticket data.
    screenData = null;
  }

  private TicketDetailScreen(Parcel in) {
    super(in);
    cardOwnerName = in.readString();
    // The flag is stored as an int: 1 reads back as true, and any other value reads as false.
    startedFromSwipe = in.readInt() == 1;
    preselectedGroup = Parcels.readProtoMessage(in, TicketGroup.class);
    screenData = in.readParcelable(TicketDetailScreenData.class.getClassLoader());
  }

  /**
   * Superclass fields go first, then name, flag, group and data. The constructor above reads them
   * in this same order, and reordering either side would shift every field after the change.
   */
  @Override protected void doWriteToParcel(Parcel out, int flags) {
    super.doWriteToParcel(out, flags);
    out.writeString(cardOwnerName);
    out.writeInt(startedFromSwipe ? 1 : 0);
    Parcels.writeProtoMessage(out, preselectedGroup);
    out.writeParcelable(screenData, flags);
  }

  /**
   * The view looks up this component from its Context and uses it to inject itself.
   */
  @Subcomponent
  public interface Component {
    void inject(TicketDetailView view);
  }
}
