/*
 * Mirrors ItemModifier field for field as the message sent to the payment endpoints. Equality and
 * hashing use id, name and price_money.
 */
package com.squareup.server.payment;

import com.squareup.protos.common.Money;
import com.squareup.util.Objects;

/** The JSON form of an applied modifier option, as the payment endpoints send and read it. */
public class ItemModifierMessage {
  public final String id;
  public final String name;
  public final Money price_money;

  public ItemModifierMessage(String id, String name, Money price_money) {
    this.id = id;
    this.name = name;
    this.price_money = price_money;
  }

  /**
   * Because of the getClass check, an ItemModifierMessage never equals an ItemModifier that holds
   * the same id, name and price.
   */
  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    ItemModifierMessage that = (ItemModifierMessage) o;
    return Objects.equal(id, that.id)
        && Objects.equal(name, that.name)
        && Objects.equal(price_money, that.price_money);
  }

  /**
   * Built from the same three fields as equals, so equal messages hash alike in sets and maps.
   */
  @Override public int hashCode() {
    return Objects.hashCode(id, name, price_money);
  }

  @Override public String toString() {
    return "ItemModifierMessage{id='" + id + "', name='" + name + "', price_money=" + price_money + '}';
  }
}
