/*
 * Describes one new-ticket screen in the navigation history, with one of three display modes and
 * an optional ticket group. The two static factories set the mode directly, while the Builder
 * constructor derives it from the builder's preselected group and sole-group flag.
 * NewTicketPresenter reads both fields, and each mode's flags decide whether the search bar and
 * the custom-ticket button may appear. When parcelled, the mode's ordinal and the serialized group
 * follow the superclass data and are read back in the same order.
 */
package com.squareup.ui.ticket;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.api.items.TicketGroup;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.orderentry.R;
import com.squareup.ui.WithComponent;

import dagger.Subcomponent;

/** The first screen on the new ticket screenflow. */
@CardScreen @WithComponent(NewTicketScreen.Component.class)
public class NewTicketScreen extends EditTicketScreen implements LayoutScreen, TicketScreen {
  /**
   * Fixed at construction; the presenter copies it in onEnterScope.
   */
  protected final DisplayMode displayMode;
  protected final TicketGroup selectedTicketGroup;

  @Subcomponent
  public interface Component {
    void inject(NewTicketView view);
  }

  public static NewTicketScreen forSelectingTicketTemplate(TicketAction ticketAction,
      AfterAction afterAction, TicketGroup selectedTicketGroup) {
    return new NewTicketScreen(DisplayMode.SHOW_TICKET_TEMPLATES_FOR_SELECTED_GROUP, ticketAction,
        afterAction, selectedTicketGroup);
  }

  public static NewTicketScreen forSelectingTicketTemplateFromSoleGroup(TicketAction ticketAction,
      AfterAction afterAction, TicketGroup soleTicketGroup) {
    return new NewTicketScreen(DisplayMode.SHOW_TICKET_TEMPLATES_FOR_SOLE_GROUP, ticketAction,
        afterAction, soleTicketGroup);
  }

  public NewTicketScreen(Builder builder) {
    super(builder);
    this.selectedTicketGroup = builder.preselectedGroup;
    // No group means the group list. A group with forSoleGroup means the sole-group templates, and
    // any other group means the selected-group templates.
    if (builder.preselectedGroup == null) {
      this.displayMode = DisplayMode.SHOW_TICKET_GROUPS;
    } else if (builder.forSoleGroup) {
      this.displayMode = DisplayMode.SHOW_TICKET_TEMPLATES_FOR_SOLE_GROUP;
    } else {
      this.displayMode = DisplayMode.SHOW_TICKET_TEMPLATES_FOR_SELECTED_GROUP;
    }
  }

  /**
   * Sets the mode and group without checking them against each other; template modes need a
   * non-null group.
   */
  NewTicketScreen(DisplayMode displayMode, TicketAction ticketAction,
      AfterAction afterAction, TicketGroup selectedTicketGroup) {
    super(ticketAction, afterAction);
    this.displayMode = displayMode;
    this.selectedTicketGroup = selectedTicketGroup;
  }

  private NewTicketScreen(Parcel parcel) {
    super(parcel);
    // Reads back in the order doWriteToParcel wrote. Because the mode is stored as an ordinal,
    // reordering the enum constants changes what parcelled screens restore to.
    this.displayMode = DisplayMode.values()[parcel.readInt()];
    this.selectedTicketGroup = (TicketGroup) parcel.readSerializable();
  }

  @Override public String getName() {
    // Example: a base name "X" and group id "42" give "X[42]", so screens for different groups get
    // different names.
    return selectedTicketGroup == null ? super.getName()
        : super.getName() + "[" + selectedTicketGroup.id + "]";
  }

  @Override public int screenLayout() {
    return R.layout.new_ticket_view;
  }

  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    dest.writeInt(displayMode.ordinal());
    dest.writeSerializable(selectedTicketGroup);
  }

  public static final Parcelable.Creator<NewTicketScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(parcel -> new NewTicketScreen(parcel));

  /**
   * The presenter consults these flags in updateView and canSearch.
   */
  enum DisplayMode {
    SHOW_TICKET_GROUPS(false /* no search bar */,
        true /* has custom ticket button */),
    SHOW_TICKET_TEMPLATES_FOR_SELECTED_GROUP(true /* has search bar */,
        false /* no custom ticket button */),
    SHOW_TICKET_TEMPLATES_FOR_SOLE_GROUP(true /* has search bar */,
        true /* has custom ticket button */);

    public final boolean hasSearchBar;
    public final boolean hasCustomTicketButton;

    DisplayMode(boolean hasSearchBar, boolean hasCustomTicketButton) {
      this.hasSearchBar = hasSearchBar;
      this.hasCustomTicketButton = hasCustomTicketButton;
    }
  }

}
