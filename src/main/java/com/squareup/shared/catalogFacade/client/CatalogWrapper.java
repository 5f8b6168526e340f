/*
 * Adapts the local catalog to the facade interfaces read by the tax and pricing engines. execute
 * hands each task a LocalWrapper around the catalog's local view. That wrapper filters and
 * reshapes catalog records: only enabled taxes, only disabling tax rules, only pricing rules whose
 * discount exists, and membership maps keyed by tax id. Tax, TaxRule and PricingRuleWrapper read
 * through to the wrapped catalog objects on each call. ProductSet instead copies its product ids
 * when built.
 */
package com.squareup.shared.catalogFacade.client;

import com.squareup.api.items.EnablingActionType;
import com.squareup.api.items.ItemSetConfiguration;
import com.squareup.api.items.ObjectFilter;
import com.squareup.api.items.PricingRule;
import com.squareup.api.items.TimePeriod;
import com.squareup.api.items.TaxSetConfiguration;
import com.squareup.api.sync.ObjectId;
import com.squareup.protos.common.Money;
import com.squareup.shared.cart.models.MonetaryAmount;
import com.squareup.shared.catalog.Catalog;
import com.squareup.shared.catalog.CatalogCallback;
import com.squareup.shared.catalog.models.CatalogDiscount;
import com.squareup.shared.catalog.models.CatalogItemFeeMembership;
import com.squareup.shared.catalog.models.CatalogPricingRule;
import com.squareup.shared.catalog.models.CatalogProductSet;
import com.squareup.shared.catalog.models.CatalogSurchargeFeeMembership;
import com.squareup.shared.catalog.models.CatalogTax;
import com.squareup.shared.catalog.models.CatalogTaxRule;
import com.squareup.shared.catalog.models.CatalogTimePeriod;
import com.squareup.shared.catalog.utils.TimeUtils;
import com.squareup.shared.catalogFacade.CatalogFacade;
import com.squareup.shared.catalogFacade.models.ItemSetConfigurationWrapper;
import com.squareup.shared.catalogFacade.models.ObjectIdFacade;
import com.squareup.shared.catalogFacade.models.PricingRuleFacade;
import com.squareup.shared.catalogFacade.models.ProductSetFacade;
import com.squareup.shared.catalogFacade.models.TaxFacade;
import com.squareup.shared.catalogFacade.models.TaxRuleFacade;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Currency;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * The catalog as the tax and pricing engines read it: tasks run against the local catalog, whose
 * taxes, tax rules, product sets and memberships are handed out as facades.
 */
public final class CatalogWrapper implements CatalogFacade {
  /**
   * The catalog every task runs against; execute is its only use here.
   */
  private final Catalog catalog;

  public CatalogWrapper(Catalog catalog) {
    this.catalog = catalog;
  }

  @Override public <T> void execute(Task<T> task, CatalogCallback<T> callback) {
    // A new LocalWrapper is built for each task around the local view the catalog hands over. The
    // task's return value reaches the callback through catalog.execute.
    catalog.execute(local -> task.perform(new LocalWrapper(local)), callback);
  }

  static final class LocalWrapper implements CatalogFacade.Local {
    /**
     * The catalog's local view for one task; every read below goes through it.
     */
    private final Catalog.Local local;

    LocalWrapper(Catalog.Local local) {
      this.local = local;
    }

    /** The enabled taxes; a disabled tax never applies. */
    @Override public List<TaxFacade> readAllTaxes() {
      List<TaxFacade> taxes = new ArrayList<>();
      for (CatalogTax tax : local.readAllTaxes()) {
        if (tax.isEnabled()) taxes.add(new Tax(tax));
      }
      return taxes;
    }

    /** The rules that turn taxes off (exemptions); the engine reads no other kind. */
    @Override public List<TaxRuleFacade> readAllTaxRules() {
      List<TaxRuleFacade> rules = new ArrayList<>();
      for (CatalogTaxRule rule : local.readAllTaxRules()) {
        // Only DISABLE rules are kept; a rule with any other enabling action type, or none, is
        // dropped.
        if (rule.getEnablingActionType() == EnablingActionType.DISABLE) rules.add(new TaxRule(rule));
      }
      return rules;
    }

    @Override public List<PricingRuleFacade> readAllPricingRules() {
      List<PricingRuleFacade> rules = new ArrayList<>();
      for (CatalogPricingRule rule : local.readAll(CatalogPricingRule.class)) {
        // A rule with no discount id, or whose discount the catalog can't find, is left out. This
        // way every PricingRuleWrapper holds a non-null discount for its discount getters.
        CatalogDiscount discount = rule.getDiscountId() == null
            ? null : local.findByIdOrNull(CatalogDiscount.class, rule.getDiscountId());
        if (discount != null) rules.add(new PricingRuleWrapper(rule, discount));
      }
      return rules;
    }

    @Override public Map<String, ProductSetFacade> readAllProductSets(Set<String> productSetIds) {
      Map<String, ProductSetFacade> found = new LinkedHashMap<>();
      // Ids are looked up one by one. The result keeps the given set's order and leaves out ids
      // with no product set.
      for (String id : productSetIds) {
        CatalogProductSet productSet = local.findByIdOrNull(CatalogProductSet.class, id);
        if (productSet != null) found.put(id, new ProductSet(productSet));
      }
      return found;
    }

    @Override public Map<String, Set<String>> findItemFeeMembershipForTaxes(
        Collection<TaxFacade> taxes, List<String> itemIds) {
      // A hash set of the tax ids makes each membership check constant time. Only taxes with at
      // least one matching item get a key; the others are absent rather than mapped to an empty
      // set.
      Set<String> taxIds = idsOf(taxes);
      Map<String, Set<String>> itemsByTax = new LinkedHashMap<>();
      for (String itemId : itemIds) {
        // Memberships are read per item, so an item listed twice is read twice but stored once in
        // its tax's set.
        for (CatalogItemFeeMembership membership : local.findItemFeeMemberships(itemId)) {
          if (taxIds.contains(membership.getFeeId())) {
            add(itemsByTax, membership.getFeeId(), itemId);
          }
        }
      }
      return itemsByTax;
    }

    @Override public Map<String, Set<String>> findSurchargeFeeMembershipForTaxes(
        Collection<TaxFacade> taxes) {
      Set<String> taxIds = idsOf(taxes);
      Map<String, Set<String>> surchargesByTax = new LinkedHashMap<>();
      // Every surcharge fee membership in the catalog is read, then kept only when its fee is one
      // of the given taxes.
      for (CatalogSurchargeFeeMembership membership
          : local.readAll(CatalogSurchargeFeeMembership.class)) {
        if (taxIds.contains(membership.getFeeId())) {
          add(surchargesByTax, membership.getFeeId(), membership.getSurchargeId());
        }
      }
      return surchargesByTax;
    }

    /**
     * A tax whose product set covers all products can apply to every possible product; otherwise
     * to those its product set lists. A tax with no product set, or one the map doesn't hold,
     * gets none.
     */
    @Override public Map<String, Set<String>> findProductsForTaxes(
        Collection<TaxFacade> taxes, Map<String, ProductSetFacade> productSets,
        Set<String> possibleProducts) {
      Map<String, Set<String>> productsByTax = new LinkedHashMap<>();
      for (TaxFacade tax : taxes) {
        Set<String> products = new LinkedHashSet<>();
        ProductSetFacade productSet = tax.getAppliesToProductSetId() == null
            ? null : productSets.get(tax.getAppliesToProductSetId());
        if (productSet != null) {
          // Example: with possibleProducts {a, b}, a set flagged all products gives {a, b}. A set
          // listing {b, c} gives {b}, since listed ids outside possibleProducts are dropped.
          if (productSet.getFlagAllProducts()) {
            products.addAll(possibleProducts);
          } else {
            for (ObjectIdFacade product : productSet.getProducts()) {
              if (possibleProducts.contains(product.getId())) products.add(product.getId());
            }
          }
        }
        // Every tax gets a key, even with an empty set; when two taxes share an id, only the later
        // one's set is kept.
        productsByTax.put(tax.getId(), products);
      }
      return productsByTax;
    }

    private static Set<String> idsOf(Collection<TaxFacade> taxes) {
      Set<String> ids = new HashSet<>();
      for (TaxFacade tax : taxes) ids.add(tax.getId());
      return ids;
    }

    /**
     * Creates a key's insertion-ordered set on first use; a repeated value is stored once.
     */
    private static void add(Map<String, Set<String>> map, String key, String value) {
      Set<String> values = map.get(key);
      if (values == null) {
        values = new LinkedHashSet<>();
        map.put(key, values);
      }
      values.add(value);
    }
  }

  static final class Tax implements TaxFacade {
    private final CatalogTax tax;

    Tax(CatalogTax tax) {
      this.tax = tax;
    }

    @Override public String getId() {
      return tax.getId();
    }

    @Override public String getAppliesToProductSetId() {
      return tax.getAppliesToProductSetId();
    }

    /**
     * Maps the catalog's custom-types flag onto the facade's custom-amounts flag.
     */
    @Override public boolean getAppliesToCustomAmounts() {
      return tax.appliesForCustomTypes();
    }
  }

  static final class TaxRule implements TaxRuleFacade {
    private final CatalogTaxRule rule;

    TaxRule(CatalogTaxRule rule) {
      this.rule = rule;
    }

    @Override public String getId() {
      return rule.getId();
    }

    @Override public boolean isAllTaxes() {
      TaxSetConfiguration taxes = rule.getTaxSetConfiguration();
      // A rule with no tax set configuration does not cover all taxes, and getTaxIds then gives an
      // empty set.
      return taxes != null && taxes.filter == ObjectFilter.ALL;
    }

    @Override public Set<String> getTaxIds() {
      TaxSetConfiguration taxes = rule.getTaxSetConfiguration();
      if (taxes == null) return Collections.emptySet();
      Set<String> ids = new LinkedHashSet<>();
      for (ObjectId id : taxes.tax) ids.add(id.id);
      return ids;
    }

    @Override public ItemSetConfigurationWrapper getItemSetConfiguration() {
      ItemSetConfiguration items = rule.getItemSetConfiguration();
      // Without an item configuration there is no wrapper. Otherwise filter ALL sets allItems, and
      // an unset custom-amounts flag counts as false.
      if (items == null) return null;
      Set<String> ids = new LinkedHashSet<>();
      for (ObjectId id : items.item) ids.add(id.id);
      return new ItemSetConfigurationWrapper(items.filter == ObjectFilter.ALL, ids,
          Boolean.TRUE.equals(items.applies_to_custom_amounts));
    }

    @Override public String getExemptProductSetId() {
      return rule.getExemptProductSetId();
    }

    @Override public boolean getAppliesToCustomAmounts() {
      ItemSetConfiguration items = rule.getItemSetConfiguration();
      return items != null && Boolean.TRUE.equals(items.applies_to_custom_amounts);
    }

    /** A bound on the item price or the total makes the rule depend on prices. */
    @Override public boolean getIsPriceDependent() {
      // Only these three bounds count; the rule's other fields never make it price dependent.
      return rule.getMaxItemPrice() != null || rule.getMinItemPrice() != null
          || rule.getMaxTotalAmount() != null;
    }

    @Override public Set<String> getDiningOptions() {
      // A fresh copy, so callers may change it without touching the rule.
      return new LinkedHashSet<>(rule.getDiningOptionIds());
    }

    @Override public MonetaryAmount getMaxItemPrice() {
      return toAmount(rule.getMaxItemPrice());
    }

    @Override public MonetaryAmount getMinItemPrice() {
      return toAmount(rule.getMinItemPrice());
    }

    @Override public MonetaryAmount getMaxTotalAmount() {
      return toAmount(rule.getMaxTotalAmount());
    }

    /**
     * Null money gives null, and money with no currency code gives an amount with a null currency.
     * The currency is looked up by the code enum's name, e.g. USD, and Currency.getInstance throws
     * IllegalArgumentException for a name that is not an ISO 4217 code.
     */
    static MonetaryAmount toAmount(Money money) {
      if (money == null) return null;
      Currency currency = money.currency_code == null
          ? null : Currency.getInstance(money.currency_code.name());
      return new MonetaryAmount(money.amount, currency);
    }
  }

  static final class PricingRuleWrapper implements PricingRuleFacade {
    private final CatalogPricingRule rule;
    private final CatalogDiscount discount;

    PricingRuleWrapper(CatalogPricingRule rule, CatalogDiscount discount) {
      this.rule = rule;
      this.discount = discount;
    }

    /**
     * Each getter reads the rule's underlying proto afresh through this call.
     */
    private PricingRule proto() {
      return rule.object();
    }

    @Override public String getId() {
      return rule.getId();
    }

    @Override public String getDiscountId() {
      return rule.getDiscountId();
    }

    /** A rule that doesn't say is exclusive: its units take no other rule's discount. */
    @Override public Stackable getStackable() {
      return proto().stackable == PricingRule.Stackable.STACKABLE
          ? Stackable.STACKABLE : Stackable.EXCLUSIVE;
    }

    @Override public DiscountTargetScope getDiscountTargetScope() {
      // As with stackable, only WHOLE_PURCHASE maps across; any other or unset scope becomes
      // LINE_ITEM.
      return proto().discount_target_scope == PricingRule.DiscountTargetScope.WHOLE_PURCHASE
          ? DiscountTargetScope.WHOLE_PURCHASE : DiscountTargetScope.LINE_ITEM;
    }

    @Override public BigDecimal getMinOrderSubTotal() {
      Money minimum = proto().minimum_order_subtotal_money;
      // A missing minimum or amount gives zero; an amount of 500 gives 500 with no scaling.
      return minimum == null || minimum.amount == null
          ? BigDecimal.ZERO : BigDecimal.valueOf(minimum.amount);
    }

    @Override public Set<String> getCustomerGroupsAny() {
      return new LinkedHashSet<>(proto().customer_group_ids_any);
    }

    @Override public boolean getAllProducts() {
      // An unset flag counts as false.
      return Boolean.TRUE.equals(proto().all_products);
    }

    @Override public List<String> getMatchProductIds() {
      List<String> ids = new ArrayList<>();
      // A new list on each call, in the proto's order; unlike the exclude ids, duplicates are
      // kept.
      for (ObjectId id : proto().match_products) ids.add(id.id);
      return ids;
    }

    @Override public Set<String> getExcludeProductIds() {
      Set<String> ids = new LinkedHashSet<>();
      for (ObjectId id : proto().exclude_products) ids.add(id.id);
      return ids;
    }

    @Override public Date getValidFrom() {
      // Absent text and text that doesn't parse as an ISO 8601 date with offset both give null.
      return TimeUtils.tryParseIso8601Date(proto().valid_from);
    }

    @Override public Date getValidUntil() {
      return TimeUtils.tryParseIso8601Date(proto().valid_until);
    }

    @Override public boolean hasTimePeriods() {
      return !proto().time_periods.isEmpty();
    }

    @Override public boolean isInTimePeriods(Date at, TimeZone timeZone) {
      // With no time periods the rule is always in period, matching hasTimePeriods being false.
      if (proto().time_periods.isEmpty()) return true;
      for (TimePeriod period : proto().time_periods) {
        // A schedule is built from each period on every call; the first one that includes the
        // moment in the given zone ends the search.
        if (new CatalogTimePeriod(period).getSchedule(timeZone).includes(at)) return true;
      }
      return false;
    }

    @Override public BigDecimal getDiscountPercentage() {
      String percentage = discount.getPercentage();
      if (percentage == null) return null;
      try {
        // Surrounding whitespace is trimmed first, so " 10.5 " gives 10.5; text BigDecimal can't
        // parse gives null.
        return new BigDecimal(percentage.trim());
      } catch (NumberFormatException e) {
        return null;
      }
    }

    @Override public MonetaryAmount getDiscountAmount() {
      // The amount is returned only when the discount has no percentage text, and it converts as
      // in TaxRule.toAmount.
      return discount.getPercentage() == null ? TaxRule.toAmount(discount.getAmount()) : null;
    }

    @Override public boolean isVariable() {
      return discount.isVariable();
    }

    @Override public boolean isPasscodeRequired() {
      return discount.getPasscodeRequired();
    }
  }

  static final class ProductSet implements ProductSetFacade {
    private final CatalogProductSet productSet;
    private final List<ObjectIdFacade> products;

    ProductSet(CatalogProductSet productSet) {
      this.productSet = productSet;
      // Product ids are copied once here into an unmodifiable list, which getProductsAny and
      // getProducts both return.
      List<ObjectIdFacade> ids = new ArrayList<>();
      for (ObjectId id : productSet.getProductsAny()) {
        String value = id.id;
        // The id string is copied to a local, so each ObjectIdFacade lambda returns its own id.
        ids.add(() -> value);
      }
      this.products = Collections.unmodifiableList(ids);
    }

    @Override public String getId() {
      return productSet.getId();
    }

    @Override public boolean getFlagAllProducts() {
      return productSet.getAllProducts();
    }

    /** The catalog's product sets place no bound on quantities. */
    @Override public BigDecimal getEffectiveMin() {
      return null;
    }

    @Override public BigDecimal getEffectiveMax() {
      return null;
    }

    @Override public List<ObjectIdFacade> getProductsAny() {
      return products;
    }

    /**
     * The set has no products-all list, so hasProductsAll is false and getProducts falls back to
     * the products-any list.
     */
    @Override public List<ObjectIdFacade> getProductsAll() {
      return Collections.emptyList();
    }

    @Override public boolean hasProductsAll() {
      return false;
    }

    @Override public List<ObjectIdFacade> getProducts() {
      return products;
    }

    @Override public boolean isProductAllTokensBeenCascadeDelete() {
      return false;
    }
  }
}
