/*
 * Models which ticket filter is selected (all tickets, name search, custom tickets or a named
 * group) as a Parcelable sealed class, and persists that choice through a Preference converter.
 * Each filter carries an id and a display name; the three fixed objects use resource strings,
 * while a group carries its own id and plain-text name. The converter writes a string shaped as
 * id-of-group:<id>;name-of-group:<name> and parses it back by locating the two delimiters. It then
 * maps the three fixed ids to their singleton objects and any other id to a TicketGroup.
 */
package com.squareup.tickets.v2.ticketfilter

import android.os.Parcel
import android.os.Parcelable
import com.f2prateek.rx.preferences2.Preference
import com.squareup.tickets.v2.ticketfilter.R
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import kotlinx.parcelize.Parcelize

/**
 * This defines what type of filter you're viewing. All tickets, search or a group filter.
 */
sealed class TicketFilterType : Parcelable {
  abstract val id: String
  abstract val name: TextModel<String>

  @Parcelize
  object AllTickets : TicketFilterType() {
    override val id = "group-list-presenter-selected-section-all-tickets"
    override val name: TextModel<String> = ResourceString(R.string.all_tickets_group_label)
  }

  @Parcelize
  object SearchByName : TicketFilterType() {
    override val id = "group-list-presenter-selected-section-search"
    override val name: TextModel<String> = ResourceString(R.string.ticket_group_list_search_label)
  }

  @Parcelize
  object CustomTickets : TicketFilterType() {
    override val id = "group-list-presenter-selected-section-custom-tickets"
    override val name: TextModel<String> = ResourceString(R.string.custom_tickets_group_label)
  }

  @Parcelize
  data class TicketGroup(
    override val id: String,
    val nameString: String
  ) : TicketFilterType() {
    override val name: TextModel<String> = FixedText(nameString)
  }

  object Converter : Preference.Converter<TicketFilterType> {

    private val ID_DELIMITER = "id-of-group:"
    private val NAME_DELIMITER = ";name-of-group:"

    override fun serialize(value: TicketFilterType): String {
      val nameString = if (value is TicketGroup) {
        value.nameString
      } else {
        // All Tickets, Search By Name and Custom Tickets are matched by ID when deserializing,
        // so their name doesn't need to be persisted.
        "IGNORE"
      }

      return "$ID_DELIMITER${value.id}$NAME_DELIMITER$nameString"
    }

    override fun deserialize(serializedString: String): TicketFilterType {
      val nameStartIndex = serializedString.indexOf(NAME_DELIMITER, 0)
      val idStartIndex = serializedString.indexOf(ID_DELIMITER, 0)

      if (idStartIndex == -1 || nameStartIndex == -1) {
        // Fall back to all tickets when the string can't be parsed.
        return AllTickets
      }

      // Example: for "id-of-group:g1;name-of-group:Bar", idStartIndex is 0 and nameStartIndex is
      // 14, so the id is substring(12, 14) = "g1" and the name is everything from index 29 on,
      // "Bar".
      val id =
        serializedString.substring(idStartIndex + ID_DELIMITER.length, nameStartIndex)
      val name =
        serializedString.substring(
            nameStartIndex + NAME_DELIMITER.length,
            serializedString.length
        )

      // Fixed filters are recognized by id alone, so the "IGNORE" name stored for them is dropped
      // here.
      return when (id) {
        AllTickets.id -> AllTickets
        SearchByName.id -> SearchByName
        CustomTickets.id -> CustomTickets
        else -> TicketGroup(id, name)
      }
    }
  }
}
