package com.squareup.checkout;

import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.client.bills.Cart.FeatureDetails.Seating.Seat;
import com.squareup.protos.client.bills.Itemization;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** Where a cart item goes: the seats of the cart it is for. */
public final class OrderDestination {
  private final List<Seat> seats;

  public OrderDestination(List<Seat> seats) {
    this.seats = Collections.unmodifiableList(new ArrayList<>(seats));
  }

  public List<Seat> getSeats() {
    return seats;
  }

  /**
   * The destination an itemization's seating names: those of {@code allSeats} whose client id the
   * itemization lists, in the cart's seat order.
   */
  public static OrderDestination fromFeatureDetails(Itemization.FeatureDetails details,
      List<Seat> allSeats) {
    Set<String> seatIds = new LinkedHashSet<>();
    if (details != null && details.seating != null) {
      for (IdPair idPair : details.seating.seat_id_pair) {
        if (idPair.client_id != null) seatIds.add(idPair.client_id);
      }
    }
    List<Seat> seats = new ArrayList<>();
    for (Seat seat : allSeats) {
      if (seat.id_pair != null && seatIds.contains(seat.id_pair.client_id)) seats.add(seat);
    }
    return new OrderDestination(seats);
  }

  /** The seats a cart's feature details hold; empty without seating. */
  public static List<Seat> seatsFromFeatureDetails(Cart.FeatureDetails details) {
    if (details == null || details.seating == null) return Collections.emptyList();
    return details.seating.seat;
  }

  @Override public boolean equals(Object o) {
    return o instanceof OrderDestination && seats.equals(((OrderDestination) o).seats);
  }

  @Override public int hashCode() {
    return seats.hashCode();
  }

  @Override public String toString() {
    return "OrderDestination{seats=" + seats + "}";
  }
}
