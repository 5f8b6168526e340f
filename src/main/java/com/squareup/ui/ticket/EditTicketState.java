/*
 * Holds the state behind a ticket editing screen: the chosen ticket group and template, the ticket
 * name and note, and the flags that decide which buttons and hints are shown. The full name and
 * its editable part are kept in step, so that with a template set the template's name stays a
 * fixed prefix the user can't edit. Whether a ticket counts as predefined or custom depends on
 * both the enabled flag and whether a template is set. The state survives process death through
 * Parcelable, which writes and reads the fields in one fixed order.
 */
package com.squareup.ui.ticket;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.api.items.TicketGroup;
import com.squareup.api.items.TicketTemplate;
import com.squareup.protos.client.bills.Cart;
import com.squareup.util.Parcels;
import com.squareup.util.Strings;

public final class EditTicketState implements Parcelable {

  private TicketGroup selectedGroup;
  private TicketTemplate ticketTemplate;

  /** The value of our name row. */
  private String name;
  /**
   * The editable name part of our name row. Used to remove the
   * immutable {@link #ticketTemplate} name from our ticket name for editing.
   */
  private String editableName;

  /** Whether the name selector should be selected. */
  private boolean shouldSelectName;

  /** The value of the note row. */
  private String note;

  private String nameHint;

  /** Whether we'll allow predefined tickets. */
  private boolean isPredefinedTicketsEnabled;

  /** Whether the user has decided to change the type of the ticket to custom. */
  private boolean isConvertingToCustomTicket;

  /** Whether should display hint about ticket not storing the card. */
  private boolean showCardNotStoredHint;

  /*
   Buttons visibility states
   */
  private boolean showDeleteButton;
  private boolean showVoidButton;
  private boolean showCompButton;
  private boolean showUncompButton;
  private boolean didShowInitialFocus;

  /**
   * All other fields start as null or false, so with predefined tickets enabled a new state counts
   * as a custom ticket until a template is set.
   */
  EditTicketState(boolean isPredefinedTicketsEnabled) {
    this.isPredefinedTicketsEnabled = isPredefinedTicketsEnabled;
  }

  /**
   * Rebuilds a state written by writeToParcel, reading fields in the order they were written.
   */
  EditTicketState(Parcel in) {
    readFromParcel(in);
  }

  String getName() {
    return name;
  }

  /**
   * setTicketTemplate also recomputes editableName, so setting the name and the template in either
   * order leaves the two name fields consistent.
   */
  void setName(String name) {
    this.name = name;
    updateEditableName();
  }

  boolean shouldSelectName() {
    return shouldSelectName;
  }

  void setShouldSelectName(boolean shouldSelectName) {
    this.shouldSelectName = shouldSelectName;
  }

  String getNote() {
    return note;
  }

  void setNote(String ticketNote) {
    this.note = ticketNote;
  }

  String getNameHint() {
    return nameHint;
  }

  void setNameHint(String nameHint) {
    this.nameHint = nameHint;
  }

  TicketTemplate getTicketTemplate() {
    return ticketTemplate;
  }

  void setTicketTemplate(TicketTemplate ticketTemplate) {
    this.ticketTemplate = ticketTemplate;
    updateEditableName();
  }

  String getTemplateName() {
    return ticketTemplate != null ? ticketTemplate.name : null;
  }

  TicketGroup getSelectedGroup() {
    return selectedGroup;
  }

  String getSelectedGroupId() {
    return selectedGroup == null ? null : selectedGroup.id;
  }

  /**
   * Returns null whenever no group is chosen; the template passed to the builder may itself be
   * null.
   */
  Cart.FeatureDetails.OpenTicket.PredefinedTicket getPredefinedTicket() {
    return selectedGroup == null ? null
        : new Cart.FeatureDetails.OpenTicket.PredefinedTicket.Builder().ticket_group(selectedGroup)
            .ticket_template(ticketTemplate).build();
  }

  void setSelectedGroup(TicketGroup ticketGroup) {
    this.selectedGroup = ticketGroup;
  }

  boolean areTicketGroupsVisible() {
    return isCustomTicket();
  }

  boolean isTicketTemplateNameVisible() {
    return isPredefinedTicket();
  }

  boolean isDeleteButtonVisible() {
    return showDeleteButton;
  }

  void setDeleteButtonVisible(boolean visible) {
    showDeleteButton = visible;
  }

  /**
   * Clearing the template through its setter recomputes editableName as the whole name and makes
   * isCustomTicket true, provided predefined tickets are enabled.
   */
  void convertToCustomTicket() {
    isConvertingToCustomTicket = true;
    setTicketTemplate(null);
  }

  boolean isConvertingToCustomTicket() {
    return this.isConvertingToCustomTicket;
  }
  boolean isConvertToCustomTicketButtonVisible() {
    return isPredefinedTicket();
  }

  boolean isVoidButtonVisible() {
    return showVoidButton;
  }

  void setVoidButtonVisible(boolean visible) {
    showVoidButton = visible;
  }

  boolean isCompButtonVisible() {
    return showCompButton;
  }

  void setCompButtonVisible(boolean visible) {
    showCompButton = visible;
  }

  boolean isUncompButtonVisible() {
    return showUncompButton;
  }

  void setUncompButtonVisible(boolean visible) {
    showUncompButton = visible;
  }

  /**
   * True if at least one of the four action buttons is shown.
   */
  boolean isDeleteVoidOrCompButtonVisible() {
    return showDeleteButton
        || showCompButton
        || showUncompButton
        || showVoidButton;
  }

  boolean isCardNotStoredHintVisible() {
    return showCardNotStoredHint;
  }

  void setCardNotStoredMessageVisible(boolean visible) {
    showCardNotStoredHint = visible;
  }

  String getEditableName() {
    return editableName;
  }

  public void initialFocusShown() {
    didShowInitialFocus = true;
  }

  boolean didShowInitialFocus() {
    return didShowInitialFocus;
  }

  /**
   * Example: template name "Table" and name "Table 4" give editableName "4". If the name lacks the
   * template prefix, no template is set, or the feature is disabled, the whole name is editable.
   */
  void updateEditableName() {
    if (isPredefinedTicket() && name != null && name.startsWith(ticketTemplate.name)) {
      editableName = name.substring(ticketTemplate.name.length()).trim();
    } else {
      editableName = name;
    }
  }

  /**
   * Inverse of updateEditableName: with template "Table", setEditableName("5") makes the name
   * "Table 5". Without a template the two names are the same.
   */
  void setEditableName(String name) {
    editableName = name;
    if (isPredefinedTicket()) {
      this.name = ticketTemplate.name + " " + editableName;
    } else {
      this.name = editableName;
    }
  }

  /**
   * With predefined tickets disabled, both this and isPredefinedTicket return false whatever the
   * template is.
   */
  boolean isCustomTicket() {
    return isPredefinedTicketsEnabled && ticketTemplate == null;
  }

  boolean isPredefinedTicket() {
    return isPredefinedTicketsEnabled && ticketTemplate != null;
  }

  boolean canSave() {
    // Cannot save tickets with no name.
    return !Strings.isBlank(name);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    Parcels.writeProtoMessage(dest, selectedGroup);
    Parcels.writeProtoMessage(dest, ticketTemplate);
    dest.writeString(name);
    dest.writeString(editableName);
    dest.writeString(nameHint);
    dest.writeString(note);
    // Booleans are written as the bytes 1 or 0 and read back as true for any nonzero byte.
    dest.writeByte((byte) (isPredefinedTicketsEnabled ? 1 : 0));
    dest.writeByte((byte) (isConvertingToCustomTicket ? 1 : 0));
    dest.writeByte((byte) (showCardNotStoredHint ? 1 : 0));
    dest.writeByte((byte) (showDeleteButton ? 1 : 0));
    dest.writeByte((byte) (showVoidButton ? 1 : 0));
    dest.writeByte((byte) (showCompButton ? 1 : 0));
    dest.writeByte((byte) (showUncompButton ? 1 : 0));
    dest.writeByte((byte) (didShowInitialFocus ? 1 : 0));
  }

  private void readFromParcel(Parcel in) {
    selectedGroup = Parcels.readProtoMessage(in, TicketGroup.class);
    ticketTemplate = Parcels.readProtoMessage(in, TicketTemplate.class);
    name = in.readString();
    editableName = in.readString();
    nameHint = in.readString();
    note = in.readString();
    isPredefinedTicketsEnabled = in.readByte() != 0;
    isConvertingToCustomTicket = in.readByte() != 0;
    showCardNotStoredHint = in.readByte() != 0;
    showDeleteButton = in.readByte() != 0;
    showVoidButton = in.readByte() != 0;
    showCompButton = in.readByte() != 0;
    showUncompButton = in.readByte() != 0;
    didShowInitialFocus = in.readByte() != 0;
  }

  /**
   * Android's Parcelable contract requires this static field to rebuild instances and typed arrays
   * from a Parcel.
   */
  public static final Creator<EditTicketState> CREATOR = new Creator<EditTicketState>() {
    @Override public EditTicketState createFromParcel(Parcel in) {
      return new EditTicketState(in);
    }

    @Override public EditTicketState[] newArray(int size) {
      return new EditTicketState[size];
    }
  };
}
