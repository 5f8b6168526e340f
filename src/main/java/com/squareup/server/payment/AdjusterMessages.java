/*
 * Converts payment value objects (Itemization, Adjustment, ItemizedAdjustment, ItemModifier) to
 * their message forms and back. The four public list methods map each element through overloaded
 * private fromMessage and asMessage methods. Itemization and adjustment conversions also convert
 * their nested adjustment and modifier lists through the private list helpers. Null handling
 * differs by level: public from methods turn a null list into an empty one, public as methods need
 * a non-null list, and the private nested helpers keep null as null, so an absent nested list
 * stays absent.
 */
package com.squareup.server.payment;

import com.squareup.server.payment.value.Adjustment;
import com.squareup.server.payment.value.ItemizedAdjustment;

import java.util.ArrayList;
import java.util.List;

public class AdjusterMessages {

  /**
   * A null input gives an empty list rather than null, and element order is kept.
   */
  public static List<Itemization> fromItemizationMessages(List<ItemizationMessage> ms) {
    List<Itemization> itemizations = new ArrayList<>();
    if (ms != null) {
      for (ItemizationMessage m : ms) {
        itemizations.add(AdjusterMessages.fromMessage(m));
      }
    }
    return itemizations;
  }

  /**
   * Unlike fromItemizationMessages, a null list is not accepted: the for-each loop throws
   * NullPointerException on it.
   */
  public static List<ItemizationMessage> asItemizationMessages(List<Itemization> itemizations) {
    List<ItemizationMessage> ms = new ArrayList<>();
    for (Itemization i : itemizations) {
      ms.add(AdjusterMessages.asMessage(i));
    }
    return ms;
  }

  public static List<Adjustment> fromAdjustmentMessages(List<AdjustmentMessage> ms) {
    List<Adjustment> as = new ArrayList<>();
    if (ms != null) {
      for (AdjustmentMessage m : ms) {
        as.add(AdjusterMessages.fromMessage(m));
      }
    }
    return as;
  }

  public static List<AdjustmentMessage> asAdjustmentMessages(List<Adjustment> adjustments) {
    List<AdjustmentMessage> ms = new ArrayList<>();
    for (Adjustment a : adjustments) {
      ms.add(AdjusterMessages.asMessage(a));
    }
    return ms;
  }

  /**
   * Null maps to null rather than to an empty list, so a message with no adjustment list converts
   * back without gaining an empty one.
   */
  private static List<ItemizedAdjustment> fromItemizedAdjustmentMessages(
      List<ItemizedAdjustmentMessage> ms) {
    if (ms == null) return null;
    List<ItemizedAdjustment> as = new ArrayList<>();
    for (ItemizedAdjustmentMessage m : ms) {
      as.add(AdjusterMessages.fromMessage(m));
    }
    return as;
  }

  private static List<ItemizedAdjustmentMessage> asItemizedAdjustmentMessages(
      List<ItemizedAdjustment> itemizedAdjustments) {
    if (itemizedAdjustments == null) return null;
    List<ItemizedAdjustmentMessage> ms = new ArrayList<>();
    for (ItemizedAdjustment a : itemizedAdjustments) {
      ms.add(asMessage(a));
    }
    return ms;
  }

  /**
   * Same null-preserving rule as the adjustment helper, applied to modifier options.
   */
  private static List<ItemModifier> fromItemModifierMessages(List<ItemModifierMessage> ms) {
    if (ms == null) return null;
    List<ItemModifier> as = new ArrayList<>();
    for (ItemModifierMessage m : ms) {
      as.add(fromMessage(m));
    }
    return as;
  }

  private static List<ItemModifierMessage> asItemModifierMessages(
      List<ItemModifier> itemModifiers) {
    if (itemModifiers == null) return null;
    List<ItemModifierMessage> ms = new ArrayList<>();
    for (ItemModifier i : itemModifiers) {
      ms.add(asMessage(i));
    }
    return ms;
  }

  /**
   * Name, notes, quantity, precision, units and price are read through the message's getters
   * rather than its fields. forRequest leaves image URL, creation time and item version null on
   * the result.
   */
  private static Itemization fromMessage(ItemizationMessage m) {
    return Itemization.forRequest(m.item_id, m.getItemName(), m.image_token, m.getNotes(),
        m.item_variation_id, m.item_variation_name,
        m.getItemQuantity(), m.getQuantityPrecision(), m.getUnitName(), m.getUnitAbbreviation(),
        m.getPriceMoney(), m.total_money,
        fromItemizedAdjustmentMessages(m.adjustments),
        fromItemModifierMessages(m.applied_modifier_options),
        m.color);
  }

  /**
   * Uses Itemization's getters, so a null unit name or abbreviation becomes an empty string, the
   * quantity comes from item_quantity or the deprecated int quantity, and the price reflects
   * price_cents. Image URL, created_at and item_version are not carried over.
   */
  private static ItemizationMessage asMessage(Itemization i) {
    return ItemizationMessage.forRequest(i.item_id, i.getItemName(),
        i.image_token, i.getNotes(),
        i.item_variation_id,
        i.item_variation_name,
        i.getItemQuantity(), i.getQuantityPrecision(), i.getUnitName(), i.getUnitAbbreviation(),
        i.getPriceMoney(), i.total_money,
        asItemizedAdjustmentMessages(i.adjustments),
        asItemModifierMessages(i.applied_modifier_options),
        i.color);
  }

  /**
   * The inclusion type comes from getInclusionType. A message with no explicit type therefore
   * falls back to INCLUSIVE or ADDITIVE according to included_in_price.
   */
  private static Adjustment fromMessage(AdjustmentMessage m) {
    return new Adjustment(m.getId(), m.getType(), m.type_id, m.applied_money, m.calculation_phase,
        m.getInclusionType(), m.name, m.percentage, m.amount_money,
        fromItemizedAdjustmentMessages(m.child_adjustments),
        m.coupon_token);
  }

  private static AdjustmentMessage asMessage(Adjustment a) {
    return new AdjustmentMessage(a.getId(), a.getType(),
        a.getTypeId(), a.getApplied(),
        a.getCalculationPhase(),
        a.getRawInclusionType(), a.getName(), a.getPercentage(), a.getAmount(),
        asItemizedAdjustmentMessages(a.getChildAdjustments()),
        a.getCouponToken());
  }

  /**
   * Only the id and the applied money are carried for per-item adjustments, in both directions.
   */
  private static ItemizedAdjustmentMessage asMessage(ItemizedAdjustment a) {
    return new ItemizedAdjustmentMessage(a.getId(), a.getApplied());
  }

  private static ItemizedAdjustment fromMessage(ItemizedAdjustmentMessage m) {
    return new ItemizedAdjustment(m.id, m.applied_money);
  }

  private static ItemModifier fromMessage(ItemModifierMessage m) {
    return new ItemModifier(m.id, m.name, m.price_money);
  }

  private static ItemModifierMessage asMessage(ItemModifier modifier) {
    return new ItemModifierMessage(modifier.id, modifier.name, modifier.price_money);
  }
}
