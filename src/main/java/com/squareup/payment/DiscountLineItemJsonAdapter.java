/*
 * Builds a DiscountLineItem from a JSON object by handing each nested message field to the Gson
 * context and reading two values by hand: the deleted flag and the application scope. The scope
 * comes from one of two places. Either a string under the legacy key is mapped onto
 * ApplicationScope values, or the "application_scope" member is deserialized by the context. Every
 * part is then passed to a single Builder, so a member missing from the JSON becomes whatever the
 * context yields for an absent element.
 */
package com.squareup.payment;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.squareup.protos.client.ISO8601Date;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.ApplicationScope;
import com.squareup.protos.client.bills.DiscountLineItem;

import java.lang.reflect.Type;

public class DiscountLineItemJsonAdapter implements JsonDeserializer<DiscountLineItem> {
  @Override
  public DiscountLineItem deserialize(
      JsonElement json,
      Type typeOfT,
      JsonDeserializationContext context
  ) {
    // getAsJsonObject requires the root to be a JSON object; an array or primitive throws
    // IllegalStateException here before any field is read.
    JsonObject jsonObject = json.getAsJsonObject();

    IdPair discount_line_item_id_pair = context.deserialize(
        jsonObject.get("discount_line_item_id_pair"),
        IdPair.class);

    ISO8601Date created_at = context.deserialize(
        jsonObject.get("created_at"),
        ISO8601Date.class);

    DiscountLineItem.Configuration configuration = context.deserialize(
        jsonObject.get("configuration"),
        DiscountLineItem.Configuration.class);

    DiscountLineItem.BackingDetails backingDetails = context.deserialize(
        jsonObject.get("write_only_backing_details"),
        DiscountLineItem.BackingDetails.class);

    DiscountLineItem.DisplayDetails displayDetails = context.deserialize(
        jsonObject.get("read_only_display_details"),
        DiscountLineItem.DisplayDetails.class);

    DiscountLineItem.Amounts amounts = context.deserialize(
        jsonObject.get("amounts"),
        DiscountLineItem.Amounts.class);

    JsonPrimitive delete_primitive = jsonObject.getAsJsonPrimitive("write_only_deleted");
    // A missing key gives false, so only an explicit true marks the item deleted.
    boolean write_only_deleted = delete_primitive != null && delete_primitive.getAsBoolean();

    // Older payloads carry the scope as "itemization_application_scope" with different values.
    JsonPrimitive serviceScope = jsonObject.getAsJsonPrimitive("itemization_application_scope");
    ApplicationScope appliedScope;
    // The legacy key wins whenever it is present, and "application_scope" is then never read, even
    // if the JSON also carries it.
    if (serviceScope != null) {
      String scope = serviceScope.getAsString();
      // For example "ALL_ITEMIZATIONS" becomes CART_LEVEL and "INDIVIDUAL_ITEMIZATIONS" becomes
      // ITEMIZATION_LEVEL. Any other string, including a lowercase spelling, becomes UNKNOWN
      // rather than failing, since the switch matches exact text.
      switch (scope) {
        case "ALL_ITEMIZATIONS":
          appliedScope = ApplicationScope.CART_LEVEL;
          break;
        case "INDIVIDUAL_ITEMIZATIONS":
          appliedScope = ApplicationScope.ITEMIZATION_LEVEL;
          break;
        default:
          appliedScope = ApplicationScope.UNKNOWN;
          break;
      }
    } else {
      appliedScope = context.deserialize(
          jsonObject.get("application_scope"),
          ApplicationScope.class);
    }

    return new DiscountLineItem.Builder()
        .discount_line_item_id_pair(discount_line_item_id_pair)
        .created_at(created_at)
        .configuration(configuration)
        .write_only_backing_details(backingDetails)
        .read_only_display_details(displayDetails)
        .amounts(amounts)
        .write_only_deleted(write_only_deleted)
        .application_scope(appliedScope)
        .build();
  }
}
