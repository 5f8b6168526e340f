package com.squareup.shared.catalog.models;

import com.squareup.api.items.EnablingActionType;
import com.squareup.api.items.ObjectFilter;
import com.squareup.api.items.ObjectPredicate;
import com.squareup.api.items.ItemSetConfiguration;
import com.squareup.api.items.TaxRule;
import com.squareup.api.items.TaxSetConfiguration;
import com.squareup.api.sync.ObjectId;
import com.squareup.api.sync.ObjectWrapper;
import com.squareup.protos.common.Money;
import com.squareup.shared.catalog.utils.UUID;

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

  /** The id of the product set the rule exempts, or null. */
  public String getExemptProductSetId() {
    return object().exempt_products == null ? null : object().exempt_products.id;
  }

  public Builder newBuilder() {
    return new Builder(this);
  }

  /** Builds a new tax rule, or a changed copy of one; a new rule disables the taxes it names. */
  public static final class Builder {
    private final TaxRule.Builder rule;

    public Builder() {
      rule = new TaxRule.Builder()
          .id(UUID.generateId())
          .enabling_action_type(EnablingActionType.DISABLE);
    }

    public Builder(CatalogTaxRule rule) {
      this.rule = rule.object().newBuilder();
    }

    public String getId() {
      return rule.id;
    }

    public Builder setName(String name) {
      rule.name = name;
      return this;
    }

    /** The taxes the rule names; with allTaxes it covers every tax instead. */
    public Builder setTaxIds(List<String> taxIds, boolean allTaxes) {
      List<ObjectId> ids = new ArrayList<>();
      for (String taxId : taxIds) {
        ids.add(CatalogObjectType.FEE.wrapId(taxId));
      }
      rule.tax_set_configuration = new TaxSetConfiguration.Builder()
          .filter(allTaxes ? ObjectFilter.ALL : ObjectFilter.INCLUDE)
          .tax(ids)
          .build();
      return this;
    }

    public Builder setExemptProducts(String productSetId) {
      rule.exempt_products =
          productSetId == null ? null : CatalogObjectType.PRODUCT_SET.wrapId(productSetId);
      return this;
    }

    public Builder setMaxItemPrice(Money maxItemPrice) {
      rule.condition = condition().max_item_price(maxItemPrice).build();
      return this;
    }

    public Builder setMaxTotalAmount(Money maxTotalAmount) {
      rule.condition = condition().max_total_amount(maxTotalAmount).build();
      return this;
    }

    public Builder setDiningOptionIds(List<String> diningOptionIds) {
      List<ObjectId> ids = new ArrayList<>();
      for (String id : diningOptionIds) {
        ids.add(CatalogObjectType.DINING_OPTION.wrapId(id));
      }
      rule.condition = condition()
          .dining_option_predicate(new ObjectPredicate.Builder().object_id(ids).build())
          .build();
      return this;
    }

    private TaxRule.Condition.Builder condition() {
      return rule.condition == null ? new TaxRule.Condition.Builder() : rule.condition.newBuilder();
    }

    public CatalogTaxRule build() {
      TaxRule built = rule.build();
      return new CatalogTaxRule(wrap(CatalogObjectType.TAX_RULE, built.id, built));
    }
  }
}
