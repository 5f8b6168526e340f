package com.squareup.shared.catalog.models;

import com.squareup.api.items.EnablingActionType;
import com.squareup.api.items.ItemSetConfiguration;
import com.squareup.api.items.TaxRule;
import com.squareup.api.items.TaxSetConfiguration;
import com.squareup.api.sync.ObjectId;
import com.squareup.api.sync.ObjectWrapper;
import com.squareup.protos.common.Money;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A tax rule of the catalog: which taxes it turns on or off, for which items, and under which
 * condition (a dining option, or a bound on the item price or the total).
 */
public final class CatalogTaxRule extends CatalogObject<TaxRule> {

  CatalogTaxRule(ObjectWrapper wrapper) {
    super(wrapper);
  }

  public String getName() {
    return object().name;
  }

  public EnablingActionType getEnablingActionType() {
    return object().enabling_action_type == null
        ? TaxRule.DEFAULT_ENABLING_ACTION_TYPE : object().enabling_action_type;
  }

  public TaxRule.Condition getCondition() {
    return object().condition;
  }

  public TaxSetConfiguration getTaxSetConfiguration() {
    return object().tax_set_configuration;
  }

  public ItemSetConfiguration getItemSetConfiguration() {
    return object().item_set_configuration;
  }

  /** The ids of the dining options the condition names; empty when it names none. */
  public List<String> getDiningOptionIds() {
    TaxRule.Condition condition = getCondition();
    if (condition == null || condition.dining_option_predicate == null) {
      return Collections.emptyList();
    }
    List<String> ids = new ArrayList<>();
    for (ObjectId id : condition.dining_option_predicate.object_id) {
      ids.add(id.id);
    }
    return ids;
  }

  /** The item price below which the rule holds, or null. */
  public Money getMaxItemPrice() {
    return getCondition() == null ? null : getCondition().max_item_price;
  }

  /** The total below which the rule holds, or null. */
  public Money getMaxTotalAmount() {
    return getCondition() == null ? null : getCondition().max_total_amount;
  }

  /** The item price above which the rule holds, or null. */
  public Money getMinItemPrice() {
    return getCondition() == null ? null : getCondition().min_item_price;
  }
}
