/*
 * Lays out the open tickets settings list as a reorderable RecyclerView. Position 0 is a fixed
 * switch row, followed by optional home-screen and predefined-tickets switch rows. When ticket
 * groups are shown, a header, one draggable row per ticket group entry and a create-group button
 * follow. Three visibility flags decide which rows exist: getItemViewType turns a position into a
 * row type by recomputing offsets from those flags, and each setter calls notifyDataSetChanged
 * because flipping a flag shifts every later position. Static rows are inflated and handed to
 * OpenTicketsSettingsView for wiring, while group rows show their entry's name and ticket count
 * and report edits to the presenter.
 */
package com.squareup.ui.settings.opentickets;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.marketfont.MarketButton;
import com.squareup.shared.catalog.synthetictables.LibraryEntry;
import com.squareup.ui.ReorderableRecyclerViewAdapter;
import com.squareup.ui.library.ModifierListRow;
import com.squareup.util.Preconditions;
import com.squareup.util.Res;
import com.squareup.widgets.pos.R;

public class OpenTicketsSettingsRecyclerAdapter extends
    ReorderableRecyclerViewAdapter<OpenTicketsSettingsRecyclerAdapter.BasicViewHolder, LibraryEntry> {

  /**
   * View type ids; the values only need to be distinct, since onCreateReorderableViewHolder and
   * BasicViewHolder.inflate switch on them.
   */
  static final int OPEN_TICKETS_SWITCH_ROW = 0;
  static final int OPEN_TICKETS_AS_HOME_SCREEN_SWITCH_ROW = 1;
  static final int PREDEFINED_TICKETS_SWITCH_ROW = 2;
  static final int PREDEFINED_TICKETS_GROUP_HEADER_ROW = 3;
  static final int PREDEFINED_TICKETS_GROUP_ROW = 4;
  static final int PREDEFINED_TICKETS_CREATE_GROUP_BUTTON_ROW = 5;

  private final OpenTicketsSettingsView openTicketsSettingsView;
  private final OpenTicketsSettingsPresenter presenter;
  private final Res res;
  /**
   * All three flags start false, so a new adapter shows only the row at position 0 until a setter
   * runs.
   */
  private boolean isTicketGroupVisible;
  private boolean isAsHomeScreenSwitchVisible;
  private boolean isPredefinedTicketsSwitchVisible;

  public OpenTicketsSettingsRecyclerAdapter(final OpenTicketsSettingsView openTicketsSettingsView,
      final OpenTicketsSettingsPresenter presenter,
      final Res res) {
    this.openTicketsSettingsView = openTicketsSettingsView;
    this.presenter = presenter;
    this.res = res;
  }

  /**
   * Group rows get a TicketGroupViewHolder tied to the presenter; every other known type goes
   * through BasicViewHolder.inflate, and an unknown type fails fast with an AssertionError.
   */
  @Override public BasicViewHolder onCreateReorderableViewHolder(final ViewGroup parent,
      final int viewType) {
    switch (viewType) {
      case OPEN_TICKETS_SWITCH_ROW:
      case OPEN_TICKETS_AS_HOME_SCREEN_SWITCH_ROW:
      case PREDEFINED_TICKETS_SWITCH_ROW:
      case PREDEFINED_TICKETS_GROUP_HEADER_ROW:
      case PREDEFINED_TICKETS_CREATE_GROUP_BUTTON_ROW:
        return BasicViewHolder.inflate(parent, viewType, openTicketsSettingsView);
      case PREDEFINED_TICKETS_GROUP_ROW:
        return TicketGroupViewHolder.inflate(parent, presenter);
      default:
        throw new AssertionError(String.format("Unknown view type %d", viewType));
    }
  }

  /**
   * Static rows are also handed whatever the base class returns for their position, but
   * BasicViewHolder.bindData ignores it, so only group rows use the entry.
   */
  @Override public void onBindViewHolder(final BasicViewHolder holder, final int position) {
    holder.bindData(getDraggableItemAtPosition(position), res);
  }

  /**
   * Checks run in row order, each helper recomputing its offset from the flags. Example with both
   * switches and groups visible and three groups: 0 switch, 1 home screen, 2 predefined, 3 header,
   * 4 to 6 groups, and the last position is the button.
   */
  @Override public int getItemViewType(int position) {
    if (position == 0) {
      return OPEN_TICKETS_SWITCH_ROW;
    } else if (isOpenTicketsAsHomeScreenSwitchRow(position)) {
      return OPEN_TICKETS_AS_HOME_SCREEN_SWITCH_ROW;
    } else if (isPredefinedTicketsSwitchRow(position)) {
      return PREDEFINED_TICKETS_SWITCH_ROW;
    } else if (isPredefinedTicketsGroupHeaderRow(position)) {
      return PREDEFINED_TICKETS_GROUP_HEADER_ROW;
    } else if (isPredefinedTicketsGroupRow(position)) {
      return PREDEFINED_TICKETS_GROUP_ROW;
    } else if (isCreateGroupButtonRow(position)) {
      return PREDEFINED_TICKETS_CREATE_GROUP_BUTTON_ROW;
    } else {
      // Reached for a position that matches none of the rows the current flags allow.
      throw new AssertionError(String.format("No view type for position %d", position));
    }
  }

  /**
   * Counts the group header as a top row, so with both switches and groups visible this is 4 and
   * the draggable rows begin at position 4.
   */
  @Override public int getStaticTopRowsCount() {
    return 1
        + (isAsHomeScreenSwitchVisible ? 1 : 0)
        + (isPredefinedTicketsSwitchVisible ? 1 : 0)
        + (isTicketGroupVisible ? 1 : 0);
  }

  /**
   * The single bottom row is the create-group button.
   */
  @Override public int getStaticBottomRowsCount() {
    return isTicketGroupVisible ? 1 : 0;
  }

  /**
   * Without ticket groups the list stops after the switch rows and the draggable entries are left
   * out of the count; with groups it defers to the base class, and isCreateGroupButtonRow treats
   * that count's last position as the button.
   */
  @Override public int getItemCount() {
    if (isTicketGroupVisible) {
      return super.getItemCount();
    }
    return getStaticTopRowsCount();
  }

  /**
   * Here position indexes the draggable list, not the adapter; the id is the entry's hashCode, so
   * it follows an entry across reorders as long as its hash is unchanged.
   */
  @Override public long getDraggableItemId(final int position) {
    return getDraggableItems().get(position).hashCode();
  }

  /**
   * Each setter refreshes the whole list because any flag change moves the positions of every row
   * after the one it controls.
   */
  public void setTicketGroupsVisible(final boolean isTicketGroupVisible) {
    this.isTicketGroupVisible = isTicketGroupVisible;
    notifyDataSetChanged();
  }

  public void setAsHomeScreenSwitchVisible(final boolean isAsHomeScreenSwitchVisible) {
    this.isAsHomeScreenSwitchVisible = isAsHomeScreenSwitchVisible;
    notifyDataSetChanged();
  }

  public void setPredefinedTicketsSwitchVisible(final boolean isPredefinedTicketsSwitchVisible) {
    this.isPredefinedTicketsSwitchVisible = isPredefinedTicketsSwitchVisible;
    notifyDataSetChanged();
  }

  private boolean isOpenTicketsAsHomeScreenSwitchRow(final int position) {
    return isAsHomeScreenSwitchVisible && position == 1;
  }

  private boolean isPredefinedTicketsSwitchRow(final int position) {
    // Sits directly after the rows above it: position 2 when the home-screen switch shows,
    // otherwise 1.
    return isPredefinedTicketsSwitchVisible
        && (isAsHomeScreenSwitchVisible ? position == 2 : position == 1);
  }

  private boolean isPredefinedTicketsGroupHeaderRow(final int position) {
    // The header follows row 0 and any visible switch rows, e.g. position 2 when exactly one
    // switch is shown.
    final int predefinedTicketGroupHeaderRow = 1
        + (isAsHomeScreenSwitchVisible ? 1 : 0)
        + (isPredefinedTicketsSwitchVisible ? 1 : 0);
    return isTicketGroupVisible && position == predefinedTicketGroupHeaderRow;
  }

  private boolean isPredefinedTicketsGroupRow(final int position) {
    final int predefinedTicketGroupHeaderRow = 1
        + (isAsHomeScreenSwitchVisible ? 1 : 0)
        + (isPredefinedTicketsSwitchVisible ? 1 : 0);
    // Group rows fill the range after the header up to header plus draggable count; with the
    // header at 3 and two groups, that is positions 4 and 5.
    return isTicketGroupVisible
        && (position > predefinedTicketGroupHeaderRow)
        && (position <= predefinedTicketGroupHeaderRow + getDraggableItemCount());
  }

  private boolean isCreateGroupButtonRow(final int position) {
    // Only checked after the group-row test fails, and it matches only the final position of the
    // list.
    return isTicketGroupVisible
        && position == getItemCount() - 1;
  }

  protected static class BasicViewHolder extends ReorderableRecyclerViewAdapter.ViewHolder {

    /**
     * Inflates the layout for a static row type, and for the switch and button rows passes the new
     * view to OpenTicketsSettingsView so it can attach its own behavior; the header row needs no
     * wiring. A type with no case here, including the group row, leaves view null and fails the
     * checkState.
     */
    public static BasicViewHolder inflate(final ViewGroup parent,
        final int viewType,
        OpenTicketsSettingsView openTicketsSettingsView) {
      View view = null;
      switch (viewType) {
        case OPEN_TICKETS_SWITCH_ROW:
          view = LayoutInflater.from(parent.getContext())
              .inflate(com.squareup.settingsapplet.R.layout.open_tickets_settings_toggle_open_tickets,
                  parent, false);
          openTicketsSettingsView.onOpenTicketsEnabledRowInflated(view);
          break;
        case PREDEFINED_TICKETS_GROUP_HEADER_ROW:
          view = LayoutInflater.from(parent.getContext())
              .inflate(com.squareup.settingsapplet.R.layout.open_tickets_settings_ticket_group_header,
                  parent, false);
          break;
        case OPEN_TICKETS_AS_HOME_SCREEN_SWITCH_ROW:
          view = LayoutInflater.from(parent.getContext())
              .inflate(com.squareup.settingsapplet.R.layout.open_tickets_settings_toggle_as_home_screen,
                  parent, false);
          openTicketsSettingsView.onOpenTicketsAsHomeScreenEnabledRowInflated(view);
          break;
        case PREDEFINED_TICKETS_SWITCH_ROW:
          view = LayoutInflater.from(parent.getContext())
              .inflate(com.squareup.settingsapplet.R.layout.open_tickets_settings_toggle_predefined_tickets,
                  parent, false);
          openTicketsSettingsView.onPredefinedTicketsEnabledRowInflated(view);
          break;
        case PREDEFINED_TICKETS_CREATE_GROUP_BUTTON_ROW:
          view = LayoutInflater.from(parent.getContext())
              .inflate(com.squareup.settingsapplet.R.layout.open_tickets_settings_create_ticket_group_button,
                  parent, false);
          // The cast requires the button layout's root view to be a MarketButton.
          openTicketsSettingsView.onCreateTicketGroupButtonRowInflated((MarketButton) view);
          break;
      }
      Preconditions.checkState(view != null);
      return new BasicViewHolder(view);
    }

    public BasicViewHolder(final View itemView) {
      super(itemView);
    }

    /**
     * Static rows carry no per-entry data, so binding does nothing.
     */
    public void bindData(final LibraryEntry ticketGroupEntry, final Res res) {

    }

    /**
     * Static rows offer no drag handle.
     */
    @Override public View getDragHandle() {
      return null;
    }
  }

  /**
   * Holder for one draggable ticket group row, shown as a ModifierListRow with a drag handle and
   * top and bottom borders.
   */
  protected static class TicketGroupViewHolder extends BasicViewHolder {

    ModifierListRow modifierListRow;
    /**
     * Last entry bound; it is read when the row is clicked, so a recycled holder reports the entry
     * it currently shows.
     */
    LibraryEntry ticketGroupEntry;
    OpenTicketsSettingsPresenter presenter;

    public static TicketGroupViewHolder inflate(final ViewGroup parent,
        final OpenTicketsSettingsPresenter presenter) {
      return new TicketGroupViewHolder(LayoutInflater.from(parent.getContext())
          .inflate(R.layout.items_applet_modifiers_list_row, parent, false), presenter);
    }

    public TicketGroupViewHolder(final View itemView,
        final OpenTicketsSettingsPresenter presenter) {
      super(itemView);
      this.presenter = presenter;
      modifierListRow = (ModifierListRow) itemView;
      modifierListRow.setDraggableDisplay(true);
      modifierListRow.setHorizontalBorders(true, true);
      // The listener is set once per holder and reads ticketGroupEntry at click time instead of
      // capturing an entry.
      modifierListRow.setOnClickListener(new DebouncedOnClickListener() {
        @Override public void doClick(final View view) {
          presenter.onEditTicketGroupClicked(ticketGroupEntry.getObjectId());
        }
      });
    }

    @Override public View getDragHandle() {
      return modifierListRow.getDragHandle();
    }

    @Override public void bindData(final LibraryEntry ticketGroupEntry, final Res res) {
      this.ticketGroupEntry = ticketGroupEntry;
      final int numberOfTickets = ticketGroupEntry.getTicketTemplateCount();
      // Exactly one ticket uses the singular string; any other count, including 0, formats the
      // plural phrase, e.g. 3 fills its number key with 3.
      modifierListRow.setContent(ticketGroupEntry.getName(), numberOfTickets == 1
              ? res.getString(com.squareup.settingsapplet.R.string.predefined_ticket_group_one_ticket)
              : res.phrase(com.squareup.settingsapplet.R.string.predefined_ticket_group_many_tickets)
                  .put("number", numberOfTickets)
                  .format()
                  .toString()
      );
    }
  }

}
