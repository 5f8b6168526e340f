package com.squareup.ui.settings.opentickets.ticketgroups;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.api.items.TicketGroup;
import com.squareup.api.items.TicketTemplate;
import com.squareup.shared.catalog.models.CatalogObject;
import com.squareup.shared.catalog.models.CatalogObjectType;
import com.squareup.shared.catalog.models.CatalogTicketTemplate;
import com.squareup.shared.catalog.utils.UUID;
import com.squareup.util.Parcels;
import com.squareup.util.Strings;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Holds and operates on an editable {@link TicketGroup} and its related {@link TicketTemplate}s.
 */
public class EditTicketGroupState implements Parcelable {

  /**
   * Orders ascending by ordinal. Collections.sort is stable, so templates with equal ordinals keep
   * their incoming order.
   */
  private static final Comparator<TicketTemplate> TICKET_TEMPLATE_COMPARATOR =
      (one, other) -> one.ordinal - other.ordinal;

  /**
   * An immutable view of the current TicketGroup.
   */
  private TicketGroup currentGroup;

  /**
   * The state of the group that is built up as changes are made.
   */
  private TicketGroup.Builder currentGroupState;

  /**
   * An immutable view of the current ticket templates.
   */
  private List<TicketTemplate> ticketTemplates;

  /**
   * The ticket template states of this ticket group. This is <em>not</em> a part of the original
   * ticket group from the catalog but is a structure that holds its state as modifications are
   * made.
   */
  private List<TicketTemplate.Builder> ticketTemplateStates;

  /**
   * The IDs of the ticket template states of this group that were initially part of it but have
   * since been deleted.
   */
  private Set<String> deletedTicketTemplateIds;

  /**
   * The IDs of any ticket template states that have been added to the group.
   */
  private Set<String> newTicketTemplateIds;

  /**
   * The number of automatic ticket templates this ticket group holds.
   */
  private int automaticTemplateCount;

  /**
   * The number of automatic ticket templates the group holds when loaded for editing.
   */
  private int initialAutomaticTemplateCount;

  /**
   * Sorts the caller's list in place before wrapping it, so the passed list is reordered as a side
   * effect. Template states are only tracked in manual naming mode.
   */
  protected EditTicketGroupState(TicketGroup originalTicketGroup,
      List<TicketTemplate> ticketTemplates) {
    currentGroup = originalTicketGroup;

    // Sort the ticket templates by ordinal.
    Collections.sort(ticketTemplates, TICKET_TEMPLATE_COMPARATOR);
    this.ticketTemplates = Collections.unmodifiableList(ticketTemplates);

    currentGroupState = originalTicketGroup.newBuilder();

    deletedTicketTemplateIds = new HashSet<>();
    newTicketTemplateIds = new HashSet<>();

    // In automatic mode this list ends up holding only the trailing empty row added below.
    ticketTemplateStates = new ArrayList<>();

    // We only track the state of the ticket templates when in manual naming mode.
    if (originalTicketGroup.naming_method == TicketGroup.NamingMethod.MANUAL) {
      // Build a new set of ticket template state objects that can be modified as needed.
      for (TicketTemplate group : this.ticketTemplates) {
        ticketTemplateStates.add(group.newBuilder());
      }
    }

    // Starts both counts at the loaded template count, whatever the naming method, so
    // hasTicketTemplatesChanged is false until the count is edited.
    setInitialAutomaticTemplateCount(ticketTemplates.size());
    // Must come after the loaded states so the empty row is last. For example, 3 manual templates
    // give 4 states and a custom count of 3.
    addEmptyTicketTemplateState();
  }

  /**
   * Reads must follow exactly the order and types used in writeToParcel, or later fields are read
   * from the wrong offsets.
   */
  protected EditTicketGroupState(Parcel in) {
    currentGroup = Parcels.readProtoMessage(in, TicketGroup.class);
    currentGroupState = Parcels.readProtoMessage(in, TicketGroup.class).newBuilder();

    ticketTemplates = new ArrayList<>();
    int ticketTemplateSize = in.readInt();
    for (int i = 0; i < ticketTemplateSize; i++) {
      ticketTemplates.add(Parcels.readProtoMessage(in, TicketTemplate.class));
    }

    ticketTemplateStates = new ArrayList<>();
    int ticketTemplateStateSize = in.readInt();
    for (int i = 0; i < ticketTemplateStateSize; i++) {
      ticketTemplateStates.add(Parcels.readProtoMessage(in, TicketTemplate.class).newBuilder());
    }

    deletedTicketTemplateIds = new HashSet<>();
    int deletedTemplateIdSize = in.readInt();
    for (int i = 0; i < deletedTemplateIdSize; i++) {
      deletedTicketTemplateIds.add(in.readString());
    }

    newTicketTemplateIds = new HashSet<>();
    int newTicketTemplateIdsSize = in.readInt();
    for (int i = 0; i < newTicketTemplateIdsSize; i++) {
      newTicketTemplateIds.add(in.readString());
    }

    automaticTemplateCount = in.readInt();
    initialAutomaticTemplateCount = in.readInt();
  }

  public String getName() {
    return currentGroupState.name;
  }

  public void setName(String name) {
    currentGroupState.name(name);
  }

  public TicketGroup.NamingMethod getNamingMethod() {
    return currentGroupState.naming_method;
  }

  public void setNamingMethod(TicketGroup.NamingMethod namingMethod) {
    currentGroupState.naming_method(namingMethod);
  }

  /**
   * How many automatic ticket templates this group has.
   */
  public int getAutomaticTemplateCount() {
    return automaticTemplateCount;
  }

  public void setAutomaticTemplateCount(int policyCount) {
    this.automaticTemplateCount = policyCount;
  }

  /**
   * @param initialCount the starting count of templates for the associated ticket group
   */
  public void setInitialAutomaticTemplateCount(int initialCount) {
    this.automaticTemplateCount = initialCount;
    this.initialAutomaticTemplateCount = initialCount;
  }

  /**
   * How many custom ticket templates this group has.
   */
  public int getCustomTemplateCount() {
    // Subtracts the trailing empty row, which always sits at the end of the states while editing.
    return ticketTemplateStates.size() - 1;
  }

  /**
   * How many templates this group has, regardless of type.
   */
  public int getTicketTemplateCount() {
    return isAutomaticallyNumbered() ? getAutomaticTemplateCount() : getCustomTemplateCount();
  }

  public int getOrdinal() {
    return currentGroupState.ordinal;
  }

  public void setOrdinal(int currentPosition) {
    currentGroupState.ordinal(currentPosition);
  }

  /**
   * All {@link TicketTemplate} state objects for the modifiable ticket group. An empty ticket
   * template will live at the bottom of this list to indicate the last position, where a new
   * ticket template can be added.
   */
  public List<TicketTemplate.Builder> getTicketTemplateStates() {
    return ticketTemplateStates;
  }

  /**
   * Removes the ticket template state.
   *
   * @return {@code true} if the list was modified.
   */
  public boolean removeTicketTemplateState(TicketTemplate.Builder ticketTemplate) {
    // A template added in this session is only forgotten, so it is never sent as a catalog delete.
    // A loaded one is recorded for deletion.
    boolean removed = ticketTemplateStates.remove(ticketTemplate);
    if (removed) {
      // The ticket template is only marked for deletion if it didn't represent an addition.
      if (isNewTicketTemplate(ticketTemplate)) {
        newTicketTemplateIds.remove(ticketTemplate.id);
      } else {
        deletedTicketTemplateIds.add(ticketTemplate.id);
      }
    }
    return removed;
  }

  /**
   * Checks if the ticket group's method for naming its tickets is automatic. Manual is the
   * alternate choice.
   */
  public boolean isAutomaticallyNumbered() {
    return currentGroupState.naming_method == TicketGroup.NamingMethod.AUTOMATIC_NUMBERING;
  }

  /**
   * Checks if the ticket template represents an addition to the ticket group.
   */
  public boolean isNewTicketTemplate(TicketTemplate.Builder ticketTemplate) {
    return newTicketTemplateIds.contains(ticketTemplate.id);
  }

  /**
   * Checks if the ticket template is in the last position.
   */
  public boolean isLastTicketTemplate(TicketTemplate.Builder ticketTemplate) {
    return ticketTemplateStates.indexOf(ticketTemplate) == ticketTemplateStates.size() - 1;
  }

  /**
   * Adds a template state to the group and records it as being added.
   */
  public void addEmptyTicketTemplateState() {
    // The group is necessary to properly wrap the new template. The ID is necessary so the
    // state can be tracked for adding.
    TicketTemplate.Builder emptyTicketTemplateBuilder = new TicketTemplate.Builder()
        .ticket_group(CatalogObjectType.TICKET_GROUP.wrapId(currentGroup.id))
        .id(UUID.generateId())
        .name("");
    // Recorded as new, so removing this row later never schedules a delete for an id the catalog
    // has never seen.
    ticketTemplateStates.add(emptyTicketTemplateBuilder);
    newTicketTemplateIds.add(emptyTicketTemplateBuilder.id);
  }

  /**
   * Removes the last ticket template state from the group and forgets it as an addition.
   */
  public void removeEmptyTicketTemplateState() {
    // Assumes at least one state exists. An empty list makes remove(-1) throw
    // IndexOutOfBoundsException.
    TicketTemplate.Builder builder = ticketTemplateStates.remove(ticketTemplateStates.size() - 1);
    newTicketTemplateIds.remove(builder.id);
  }

  /**
   * Checks if any of the group fields have changed, except the ticket template ones.
   */
  public boolean hasTicketGroupChanged() {
    // Compares the whole built group, so name, naming method and ordinal changes all count.
    return !buildTicketGroup().equals(currentGroup);
  }

  /**
   * Checks if any of the ticket template fields have changed.
   */
  public boolean hasTicketTemplatesChanged() {
    if (isAutomaticallyNumbered()) {
      // In automatic mode only the count matters. Renames are covered by hasTicketGroupChanged.
      return automaticTemplateCount != initialAutomaticTemplateCount;
    }
    if (ticketTemplates.size() != getCustomTemplateCount()) {
      return true;
    }
    // if the size of each set hasn't changed, compare each template
    int size = ticketTemplates.size();
    for (int i = 0; i < size; i++) {
      // Compares by position, so reordering counts as a change. The trailing empty row is never
      // compared because the loop stops at the loaded size.
      if (!ticketTemplates.get(i).equals(ticketTemplateStates.get(i).build())) {
        return true;
      }
    }
    return false;
  }

  /**
   * Checks if only the naming method setting has changed.
   */
  public boolean hasNamingMethodChanged() {
    return currentGroupState.naming_method != currentGroup.naming_method;
  }

  public TicketGroup buildTicketGroup() {
    return currentGroupState.build();
  }

  public String getTicketGroupId() {
    return currentGroupState.id;
  }

  public List<TicketTemplate> getTicketTemplates() {
    return ticketTemplates;
  }

  @Override public int describeContents() {
    return 0;
  }

  /**
   * Checks if the group is switching from custom ticket names, with some present, to automatic
   * numbering.
   */
  public boolean isConvertingFromCustomToAutomaticTemplates() {
    return hasNamingMethodChanged()
        && isAutomaticallyNumbered()
        && getCustomTemplateCount() > 0;
  }

  @Override public void writeToParcel(Parcel dest, int flags) {
    Parcels.writeProtoMessage(dest, currentGroup);
    Parcels.writeProtoMessage(dest, currentGroupState.build());

    dest.writeInt(ticketTemplates.size());
    for (TicketTemplate ticketTemplate : ticketTemplates) {
      Parcels.writeProtoMessage(dest, ticketTemplate);
    }

    dest.writeInt(ticketTemplateStates.size());
    for (TicketTemplate.Builder ticketTemplateState : ticketTemplateStates) {
      Parcels.writeProtoMessage(dest, ticketTemplateState.build());
    }

    dest.writeInt(deletedTicketTemplateIds.size());
    for (String deletedTemplateId : deletedTicketTemplateIds) {
      dest.writeString(deletedTemplateId);
    }

    dest.writeInt(newTicketTemplateIds.size());
    for (String newTemplateId : newTicketTemplateIds) {
      dest.writeString(newTemplateId);
    }

    dest.writeInt(automaticTemplateCount);
    dest.writeInt(initialAutomaticTemplateCount);
  }

  public void appendTemplateChanges(List<CatalogObject<?>> updates,
      List<CatalogObject<?>> deletes) {
    // Appends to the caller's lists. In manual mode it also strips empty rows from the states, so
    // getCustomTemplateCount is one lower afterwards and a second call sees different state.
    if (hasNamingMethodChanged()) {
      // Delete all current templates when toggling the ticket naming method; the replacement
      // ones (either the automatic templates or the managed list) are added below.
      for (TicketTemplate template : ticketTemplates) {
        deletes.add(CatalogTicketTemplate.create(template));
      }
    }

    if (isAutomaticallyNumbered()) {
      appendChangesForAutomaticTemplates(updates, deletes);
    } else {
      appendChangesForCustomTemplates(updates, deletes);
    }
  }

  private void appendChangesForAutomaticTemplates(List<CatalogObject<?>> updates,
      List<CatalogObject<?>> deletes) {
    // After a naming-method switch the originals were already queued for deletion above, so every
    // position is created fresh.
    List<TicketTemplate> originalTemplates =
        hasNamingMethodChanged() ? Collections.emptyList() : ticketTemplates;
    int templatePosition = 0;
    int originalTemplatesSize = originalTemplates.size();

    // Add changes for new templates and deletions of excess original ones.
    while (templatesRemain(originalTemplatesSize, templatePosition)) {
      String desiredName = getAutomaticName(templatePosition);
      if (hasExcessTemplates(templatePosition)) {
        // If this position goes beyond what the desired number of tickets
        // might have been in the ticket group, delete it.
        deletes.add(CatalogTicketTemplate.create(originalTemplates.get(templatePosition)));
      } else if (needsMoreTemplates(originalTemplatesSize, templatePosition)) {
        // New templates take the position as ordinal and a 1-based name, so position 3 of group
        // "Table" becomes "Table 4".
        updates.add(CatalogTicketTemplate.create(new TicketTemplate.Builder()
            .ticket_group(CatalogObjectType.TICKET_GROUP.wrapId(currentGroup.id))
            .id(UUID.generateId())
            .name(desiredName)
            .ordinal(templatePosition)
            .build()));
      } else if (groupNameHasChanged(desiredName, originalTemplates.get(templatePosition))) {
        updates.add(CatalogTicketTemplate.create(originalTemplates.get(templatePosition).newBuilder()
            .ticket_group(CatalogObjectType.TICKET_GROUP.wrapId(currentGroup.id))
            .name(desiredName)
            .build()));
      }
      templatePosition++;
    }
  }

  /** Checks if the given template position is within the bounds to be editable. */
  private boolean templatesRemain(int originalTemplatesSize, int templatePosition) {
    return templatePosition < automaticTemplateCount || templatePosition < originalTemplatesSize;
  }

  /** Checks if there are more templates in the catalog than needed. */
  private boolean hasExcessTemplates(int templatePosition) {
    return templatePosition >= automaticTemplateCount;
  }

  /** Checks if the given name is different than the template's, e.g. because of a group rename. */
  private boolean groupNameHasChanged(String ticketName, TicketTemplate template) {
    return !ticketName.equals(template.name);
  }

  private String getAutomaticName(int templatePosition) {
    // For example, "Table" at position 0 gives "Table 1".
    return currentGroupState.name + " " + (templatePosition + 1);
  }

  /** Checks if there aren't enough templates in the original list. */
  private boolean needsMoreTemplates(int originalSize, int templatePosition) {
    return templatePosition >= originalSize;
  }

  private void appendChangesForCustomTemplates(List<CatalogObject<?>> updates,
      List<CatalogObject<?>> deletes) {
    List<TicketTemplate> originalTemplates = ticketTemplates;
    // Aliases the field, so empty-row ids added below also land in deletedTicketTemplateIds.
    Set<String> deletedStateIds = deletedTicketTemplateIds;
    if (hasNamingMethodChanged()) {
      // The original templates were already deleted, so every state is saved as new.
      originalTemplates = Collections.emptyList();
      // A fresh set, so the recorded deletions are ignored and the field stays untouched.
      deletedStateIds = new HashSet<>();
    }

    // Remove empty ticket templates, one of which is required in the builder state but
    // should never actually be saved.
    for (Iterator<TicketTemplate.Builder> builderIterator = ticketTemplateStates.iterator();
        builderIterator.hasNext(); ) {
      TicketTemplate.Builder templateBuilder = builderIterator.next();
      // Drops every unnamed state, not only the trailing one. A loaded template whose name was
      // cleared is therefore deleted.
      if (Strings.isEmpty(templateBuilder.name)) {
        if (templateBuilder.id != null) {
          // These ids only produce deletes when they match an original template id.
          deletedStateIds.add(templateBuilder.id);
        }
        builderIterator.remove();
      }
    }

    for (TicketTemplate ticketTemplate : originalTemplates) {
      if (deletedStateIds.contains(ticketTemplate.id)) {
        // Delete the original ticket templates that were removed.
        deletes.add(CatalogTicketTemplate.create(ticketTemplate));
      }
    }

    // Add changes for changed custom templates.
    int numberOfCustomTickets = ticketTemplateStates.size();
    for (int i = 0; i < numberOfCustomTickets; i++) {
      TicketTemplate.Builder builder = ticketTemplateStates.get(i);
      // Compares by position. The ordinal is then set on the state builder itself, so the saved
      // order follows the list order.
      if (i >= originalTemplates.size() || !builder.build().equals(originalTemplates.get(i))) {
        // The ordinal (sort order) of each ticket template changes as they are moved within the
        // ticket group.
        updates.add(CatalogTicketTemplate.create(builder.ordinal(i).build()));
      }
    }
  }

  public static final Creator<EditTicketGroupState> CREATOR = new Creator<EditTicketGroupState>() {
    @Override public EditTicketGroupState createFromParcel(Parcel in) {
      return new EditTicketGroupState(in);
    }

    @Override public EditTicketGroupState[] newArray(int size) {
      return new EditTicketGroupState[size];
    }
  };
}
