/*
 * Wraps one dining option, built from a catalog entry, a bill line item or an order fulfillment
 * through static factories, and turns it back into a bill line item. The private constructor
 * requires a non-null id and name, but the application scope may be null. Options built from the
 * catalog or for tests have no scope, so they must pass through copy with a scope before either
 * line-item builder is called. Equality and hashing ignore the scope.
 */
package com.squareup.checkout;

import com.squareup.itemsorter.SortableDiningOption;
import com.squareup.orders.model.Order;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.ApplicationScope;
import com.squareup.protos.client.bills.DiningOptionLineItem;
import com.squareup.shared.catalog.models.CatalogDiningOption;
import com.squareup.util.Preconditions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class DiningOption extends SortableDiningOption {
  
  /**
   * Each catalog entry is converted through of(CatalogDiningOption) and the result is sorted in
   * place, using the natural ordering that SortableDiningOption supplies through Comparable.
   */
  public static List<DiningOption> diningOptionsFrom(List<CatalogDiningOption> catalogDiningOptions) {
    final List<DiningOption> diningOptions = new ArrayList<>();
    for (CatalogDiningOption catalogDiningOption : catalogDiningOptions) {
      diningOptions.add(of(catalogDiningOption));
    }
    Collections.sort(diningOptions);
    return diningOptions;
  }

  public static DiningOption of(CatalogDiningOption catalogDiningOption) {
    Preconditions.nonNull(catalogDiningOption, "catalogDiningOption");

    // The scope is left null here, so the result has to be given a scope with copy before it can
    // build a line item.
    return new DiningOption(catalogDiningOption.getId(), catalogDiningOption.getName(),
        catalogDiningOption.getOrdinal(), null);
  }

  public static DiningOption of(DiningOptionLineItem diningOptionLineItem) {
    Preconditions.nonNull(diningOptionLineItem, "diningOptionLineItem");
    // Id, name and ordinal come from the nested catalog dining option inside the backing details,
    // and the line item's own scope is kept, so the result can rebuild an equivalent line item.
    final com.squareup.api.items.DiningOption diningOption =
        diningOptionLineItem.backing_details.dining_option;
    final ApplicationScope applicationScope =
        diningOptionLineItem.application_scope;

    return new DiningOption(diningOption.id, diningOption.name, diningOption.ordinal,
        applicationScope);
  }

  public static DiningOption of(Order.Fulfillment fulfillment, String name) {
    Preconditions.nonNull(fulfillment, "fulfillment");

    // The fulfillment uid becomes the id and the name comes from the caller. The ordinal is fixed
    // at 0 and the scope is always cart level.
    return new DiningOption(fulfillment.uid, name, 0, ApplicationScope.CART_LEVEL);
  }

  public static DiningOption forTesting(String name, int ordinal) {
    // The name is used as both id and name, and the scope is null.
    return new DiningOption(name, name, ordinal, null);
  }

  private final String id;
  private final String name;
  private final int ordinal;
  /**
   * Null unless the option came from a line item, a fulfillment or copy.
   */
  private final ApplicationScope applicationScope;

  private DiningOption(String id, String name, int ordinal, ApplicationScope applicationScope) {
    Preconditions.nonNull(id, "id");
    Preconditions.nonNull(name, "name");
    this.id = id;
    this.name = name;
    this.ordinal = ordinal;
    this.applicationScope = applicationScope;
  }

  @Override
  public String getId() {
    return id;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public int getOrdinal() {
    return ordinal;
  }

  public ApplicationScope getApplicationScope() {
    return applicationScope;
  }

  /**
   * Returns a new instance with the other fields unchanged. The receiver is left as it was because
   * its fields are final.
   */
  public DiningOption copy(ApplicationScope applicationScope) {
    return new DiningOption(
        id, name, ordinal, applicationScope
    );
  }

  public DiningOptionLineItem buildDiningOptionLineItem() {
    // Throws for options whose scope was never set, such as those from the catalog or forTesting.
    Preconditions.nonNull(applicationScope, "DiningOptionApplicationScope");

    // A fresh random UUID is the client id on every call, so two line items built from the same
    // option never share an id pair.
    return new DiningOptionLineItem.Builder()
        .dining_option_line_item_id_pair(new IdPair.Builder()
            .client_id(UUID.randomUUID().toString())
            .build())
        .backing_details(new DiningOptionLineItem.BackingDetails.Builder()
            .dining_option(new com.squareup.api.items.DiningOption.Builder()
                .id(id)
                .name(name)
                .ordinal(ordinal)
                .build())
            .build())
        .application_scope(applicationScope)
        .build();
  }

  /**
   * Build a {@link DiningOptionLineItem} from this {@link DiningOption}.
   * Provide a custom ID pair instead of an auto-generated one for testing purposes.
   */
  public DiningOptionLineItem buildDiningOptionLineItemForTest(IdPair diningOptionIdPair) {
    // Same check as the production builder; only the id pair differs, supplied by the caller so
    // tests get predictable output.
    Preconditions.nonNull(applicationScope, "DiningOptionApplicationScope");

    return new DiningOptionLineItem.Builder()
        .dining_option_line_item_id_pair(diningOptionIdPair)
        .backing_details(new DiningOptionLineItem.BackingDetails.Builder()
            .dining_option(new com.squareup.api.items.DiningOption.Builder()
                .id(id)
                .name(name)
                .ordinal(ordinal)
                .build())
            .build())
        .application_scope(applicationScope)
        .build();
  }

  /**
   * The application scope is not compared, so copies that differ only in scope are equal.
   */
  @Override public boolean equals(Object other) {
    if (!(other instanceof DiningOption)) {
      return false;
    }
    DiningOption that = (DiningOption) other;
    return this.id.equals(that.id) && this.name.equals(that.name)
        && this.ordinal == that.ordinal;
  }

  @Override public int hashCode() {
    // Combines the same three fields that equals compares, keeping hashCode consistent with
    // equals.
    int result = id != null ? id.hashCode() : 0;
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + ordinal;
    return result;
  }

  @Override public String toString() {
    return "OrderDiningOption{"
        + "id='" + id + '\''
        + ", name='" + name + '\''
        + ", ordinal=" + ordinal
        + '}';
  }
}
