package com.squareup.ui.ticket

import android.os.Parcelable
import com.squareup.api.items.TicketGroup
import com.squareup.api.items.TicketTemplate
import kotlinx.parcelize.Parcelize

/**
 * A ticket as the ticket lists select it: either a template no open ticket holds yet
 * ([UnoccupiedTicketTemplateInfo]) or an open ticket ([OccupiedTicketInfo]), made from a
 * template or named by hand. Equal infos describe the same selection.
 */
sealed class TicketSelectionInfo : Parcelable, Comparable<TicketSelectionInfo> {
  abstract val id: String?
  abstract val name: String?
  abstract val note: String?

  /** Tickets sort by name, ignoring case; a ticket without a name comes first. */
  override fun compareTo(other: TicketSelectionInfo): Int =
    name.orEmpty().compareTo(other.name.orEmpty(), ignoreCase = true)

  @Parcelize
  data class UnoccupiedTicketTemplateInfo(
    override val id: String?,
    override val name: String?,
    override val note: String?,
    val ticketTemplate: TicketTemplate?,
    val ticketGroup: TicketGroup?
  ) : TicketSelectionInfo()

  sealed class OccupiedTicketInfo : TicketSelectionInfo() {
    /** How many items the open ticket holds. */
    abstract val itemCount: Int
    abstract val ticketGroup: TicketGroup?

    @Parcelize
    data class TicketTemplateInfo(
      override val id: String?,
      override val name: String?,
      override val note: String?,
      override val itemCount: Int,
      val ticketTemplate: TicketTemplate?,
      override val ticketGroup: TicketGroup?
    ) : OccupiedTicketInfo()

    @Parcelize
    data class CustomTicketInfo(
      override val id: String?,
      override val name: String?,
      override val note: String?,
      override val itemCount: Int,
      override val ticketGroup: TicketGroup?
    ) : OccupiedTicketInfo()
  }

  companion object {
    /** The ids of the tickets, in order. */
    @JvmStatic fun extractIds(tickets: List<TicketSelectionInfo>): List<String?> =
      tickets.map { it.id }

    /** The names of the tickets, in order, in a list the caller may change. */
    @JvmStatic fun extractNames(tickets: List<TicketSelectionInfo>): MutableList<String> =
      tickets.mapTo(ArrayList(tickets.size)) { it.name.orEmpty() }

    /** An open ticket: made from [ticketTemplate] when it has one, else a custom ticket. */
    fun createOccupiedTicketInfo(
      id: String?,
      name: String?,
      note: String?,
      itemCount: Int,
      ticketTemplate: TicketTemplate?,
      ticketGroup: TicketGroup?
    ): TicketSelectionInfo =
      if (ticketTemplate != null) {
        OccupiedTicketInfo.TicketTemplateInfo(id, name, note, itemCount, ticketTemplate, ticketGroup)
      } else {
        OccupiedTicketInfo.CustomTicketInfo(id, name, note, itemCount, ticketGroup)
      }
  }
}
