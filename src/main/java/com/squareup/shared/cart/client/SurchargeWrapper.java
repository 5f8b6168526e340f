/*
 * Adapts a SurchargeLineItem proto to SurchargeFacade. The constructor maps the backing surcharge
 * type and checks for surcharge data, throwing for an unsupported type or missing surcharge. The
 * other getters read the line item on every call.
 */
package com.squareup.shared.cart.client;

import com.squareup.api.items.Surcharge;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.SurchargeLineItem;
import com.squareup.shared.cart.models.ClientServerIds;
import com.squareup.shared.cart.models.InvalidCartException;
import com.squareup.shared.cart.models.MonetaryAmount;
import com.squareup.shared.cart.models.SurchargeDetails;
import com.squareup.shared.cart.models.SurchargeFacade;

import java.util.HashSet;
import java.util.Set;

public class SurchargeWrapper implements SurchargeFacade {

  private SurchargeLineItem surchargeLineItem;
  private final SurchargeDetails.Type backingType;
  private Surcharge surcharge;

  public SurchargeWrapper(SurchargeLineItem surchargeLineItem) {
    this.surchargeLineItem = surchargeLineItem;
    this.backingType = validateAndGetBackingType(surchargeLineItem);
    this.surcharge = validateAndGetSurcharge(surchargeLineItem);
  }

  @Override
  public ClientServerIds getClientServerIds() {
    // The ID pair is converted again on every call rather than cached.
    return ClientServerIdsConverter.convert(getIdPair());
  }

  @Override
  public MonetaryAmount getAppliedMoney() {
    return MonetaryAmountConverter.convert(surchargeLineItem.amounts.applied_money);
  }

  @Override
  public String getSurchargeId() {
    return surcharge.id;
  }

  @Override
  public SurchargeDetails.Type getType() {
    return backingType;
  }

  /**
   * Returns a new set on each call, empty when the line item has no pricing engine state.
   */
  @Override
  public Set<String> getBlocklistedTaxIds() {
    final Set<String> blocklistedTaxIds = new HashSet<>();
    if (surchargeLineItem.pricing_engine_state != null) {
      blocklistedTaxIds.addAll(surchargeLineItem.pricing_engine_state.blocklisted_tax_ids);
    }
    return blocklistedTaxIds;
  }

  private IdPair getIdPair() {
    return surchargeLineItem.surcharge_line_item_id_pair;
  }

  /**
   * Maps the catalog surcharge type to the details type: AUTO_GRATUITY and CUSTOM map directly, an
   * unset type becomes UNKNOWN, and any other value throws IllegalArgumentException.
   */
  private static SurchargeDetails.Type validateAndGetBackingType(SurchargeLineItem surchargeLineItem) {
    final Surcharge.Type type = surchargeLineItem.backing_details.surcharge.type;
    // The catalog's surcharge type has no unknown value of its own: an unset type is unknown.
    if (type == null) {
      return SurchargeDetails.Type.UNKNOWN;
    }
    switch (type) {
      case AUTO_GRATUITY:
        return SurchargeDetails.Type.AUTO_GRATUITY;
      case CUSTOM:
        return SurchargeDetails.Type.CUSTOM;
      default:
        throw new IllegalArgumentException("Unknown backing type: " + type + ".");
    }
  }

  /**
   * Throws InvalidCartException when the backing details hold no surcharge.
   */
  private static Surcharge validateAndGetSurcharge(SurchargeLineItem surchargeLineItem) {
    if (surchargeLineItem.backing_details.surcharge == null) {
      throw new InvalidCartException("SurchargeLineItem must have surcharge data.");
    }
    return surchargeLineItem.backing_details.surcharge;
  }

}
