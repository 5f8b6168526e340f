/*
 * Holds the ticket id, name, note, group and template copied from an OpenTicket so a screen can
 * carry them through a Parcel. Two instances are equal when all five values match, and two null
 * values count as a match. hashCode combines the same five fields, so equal instances get equal
 * hashes.
 */
package com.squareup.ui.ticket;

import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.api.items.TicketGroup;
import com.squareup.api.items.TicketTemplate;
import com.squareup.tickets.OpenTicket;
import com.squareup.util.Objects;
import com.squareup.util.Parcels;

/** Immutable subset of {@link OpenTicket} needed to present a {@link TicketDetailScreen}. */
class TicketDetailScreenData implements Parcelable {
  public final String ticketId;
  public final String note;
  public final TicketGroup group;
  public final TicketTemplate template;
  public final String name;

  TicketDetailScreenData(OpenTicket ticket) {
    // Fields are final and set once here from the ticket's getters; the ticket's client id becomes
    // ticketId.
    ticketId = ticket.getClientId();
    name = ticket.getName();
    note = ticket.getNote();
    group = ticket.getGroup();
    template = ticket.getTemplate();
  }

  /**
   * Reads in the order writeToParcel writes: id, name, note, group, template.
   */
  private TicketDetailScreenData(Parcel in) {
    ticketId = in.readString();
    name = in.readString();
    note = in.readString();
    group = Parcels.readProtoMessage(in, TicketGroup.class);
    template = Parcels.readProtoMessage(in, TicketTemplate.class);
  }

  /**
   * The order must stay in step with the Parcel constructor; swapping name and note in one place
   * would silently swap them on restore.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(ticketId);
    dest.writeString(name);
    dest.writeString(note);
    Parcels.writeProtoMessage(dest, group);
    Parcels.writeProtoMessage(dest, template);
  }

  @Override public int describeContents() {
    // 0 declares that no file descriptors are written.
    return 0;
  }

  @Override public boolean equals(Object o) {
    if (!(o instanceof TicketDetailScreenData)) {
      return false;
    }
    TicketDetailScreenData other = (TicketDetailScreenData) o;
    return same(ticketId, other.ticketId)
        && same(name, other.name)
        && same(note, other.note)
        && same(group, other.group)
        && same(template, other.template);
  }

  /**
   * Null-safe comparison: same(null, null) is true, while same(null, "a") and same("a", null) are
   * false.
   */
  private static boolean same(Object a, Object b) {
    return a == null ? b == null : a.equals(b);
  }

  @Override public int hashCode() {
    return Objects.hashCode(ticketId, name, note, group, template);
  }

  /**
   * Android Parcelable creator used by readParcelable in TicketDetailScreen.
   */
  public static final Creator<TicketDetailScreenData> CREATOR =
      new Creator<TicketDetailScreenData>() {
        @Override public TicketDetailScreenData createFromParcel(Parcel in) {
          return new TicketDetailScreenData(in);
        }

        @Override public TicketDetailScreenData[] newArray(int size) {
          return new TicketDetailScreenData[size];
        }
      };
}
