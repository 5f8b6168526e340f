/*
 * Turns a discount's pricing rule and its resolved products into display rows and titles for the
 * edit-discount screen. A caller fills EditDiscountScreenModel.Builder with a discount, an
 * optional InflatedPricingRule and two lists of hydrated products, then calls build. The model
 * keeps those values plus the money, date and time formatters, localizer and resources the builder
 * was given. Each row method builds a fresh list of RuleRowItem on every call: product entries are
 * mapped by their runtime type, schedule periods in sorted order, and the start and end instants
 * by formatting. Nothing is cached, so results reflect the referenced objects at call time.
 */
package com.squareup.ui.items;

import com.squareup.catalog.CatalogLocalizer;
import androidx.core.util.Pair;

import com.squareup.editdiscount.R;
import com.squareup.phrase.Phrase;
import com.squareup.protos.common.Money;
import com.squareup.shared.catalog.models.CatalogDiscount;
import com.squareup.shared.catalog.models.CatalogTimePeriod;
import com.squareup.shared.catalog.utils.InflatedPricingRule;
import com.squareup.shared.i18n.Localizer;
import com.squareup.text.Formatter;
import com.squareup.text.ShortForm;
import com.squareup.text.TimeFormat;
import com.squareup.util.Colors;
import com.squareup.util.Res;
import com.squareup.util.SquareCollections;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import javax.inject.Inject;

/**
 * Screen model class for Discount details util.
 */
public class EditDiscountScreenModel {
  private CatalogDiscount discount;
  /**
   * May be null; the schedule and date-range methods then return an empty list, and
   * getDiscountedProductRuleRows falls back to the discounted product list.
   */
  private InflatedPricingRule pricingRule;
  /**
   * Entries rendered by getProductRuleRows; a null list yields no rows.
   */
  private List<EditDiscountHydratedProduct> pricingRuleProducts;

  private Formatter<Money> moneyFormatter;
  private DateFormat shortDateFormat;
  private DateFormat timeFormat;
  private Localizer localizer;
  private Res res;

  /**
   * Entries rendered by getDiscountedProductRuleRows, consulted only when the pricing rule is null
   * or does not match all products.
   */
  private List<EditDiscountHydratedProduct> pricingRuleDiscountedProducts;

  /**
   * Private so instances come only from Builder.build, which passes its fields in this same order.
   */
  private EditDiscountScreenModel(
      CatalogDiscount discount,
      InflatedPricingRule pricingRule,
      List<EditDiscountHydratedProduct> pricingRuleProducts,
      List<EditDiscountHydratedProduct> pricingRuleDiscountedProducts,
      Formatter<Money> moneyFormatter,
      DateFormat shortDateFormat,
      DateFormat timeFormat,
      Localizer localizer,
      Res res) {
    this.discount = discount;
    this.pricingRule = pricingRule;
    this.pricingRuleProducts = pricingRuleProducts;
    this.pricingRuleDiscountedProducts = pricingRuleDiscountedProducts;
    this.moneyFormatter = moneyFormatter;
    this.shortDateFormat = shortDateFormat;
    this.timeFormat = timeFormat;
    this.localizer = localizer;
    this.res = res;
  }

  public CatalogDiscount getDiscount() {
    return discount;
  }

  public InflatedPricingRule getPricingRule() {
    return pricingRule;
  }

  public List<RuleRowItem> getProductRuleRows() {
    return getProductRuleRows(pricingRuleProducts);
  }

  public List<RuleRowItem> getDiscountedProductRuleRows() {
    // A rule that matches every product collapses the result to one row with the all-items label
    // and an empty value, ignoring pricingRuleDiscountedProducts entirely.
    return (pricingRule != null && pricingRule.matchesAllProducts())
        ? Collections.singletonList(
        new RuleRowItem(
            res.getString(R.string.edit_discount_all_items),
            ""))
        : getProductRuleRows(pricingRuleDiscountedProducts);
  }

  /**
   * Maps each entry, in list order, to exactly one row by its concrete type: categories show an
   * item count, items show a price or price range, and variations show their own price. Any other
   * subtype throws IllegalArgumentException, so adding an EditDiscountHydratedProduct subtype
   * needs a branch here.
   */
  private List<RuleRowItem> getProductRuleRows(List<EditDiscountHydratedProduct> products) {
    List<RuleRowItem> items = new ArrayList<>();
    if (products == null) {
      return items;
    }
    for (EditDiscountHydratedProduct product : products) {
      RuleRowItem rule;
      if (product instanceof CategoryWithItemCount) {
        rule = parseCategoryWithItemCount((CategoryWithItemCount) product);
      } else if (product instanceof ItemWithVariation) {
        rule = parseItemWithVariation((ItemWithVariation) product);
      } else if (product instanceof VariationWithParentItem) {
        rule = parseVariationWithParentItem((VariationWithParentItem) product);
      } else {
        throw new IllegalArgumentException(
            "Unexpected EditDiscountHydratedProduct of type " + product.getClass().getName());
      }
      items.add(rule);
    }
    return items;
  }

  public List<RuleRowItem> getScheduleRuleRows() {
    List<RuleRowItem> items = new ArrayList<>();
    if (pricingRule == null) {
      return items;
    }
    final TimeZone tz = TimeZone.getDefault();
    // Starts empty so the first period keeps its days label.
    String prevDaysOfWeek = "";
    // Periods are rendered in the order given by their schedules' compareTo in the default time
    // zone; the label check below compares only neighbouring periods, so it depends on this
    // ordering.
    for (CatalogTimePeriod period :
        SquareCollections.sortedCopy(pricingRule.getPeriods(), (one, two) ->
        one.getSchedule(tz).compareTo(two.getSchedule(tz)))) {
      String daysOfWeek = period.getSchedule(TimeZone.getDefault())
          .daysOfTheWeek(localizer);
      // Only the first of consecutive periods on the same days shows the days label.
      String shownDaysOfWeek = daysOfWeek.equals(prevDaysOfWeek) ? "" : daysOfWeek;
      // Every "to" in the localized range is replaced, so "9:00 AM to 5:00 PM" is shown as "9:00
      // AM - 5:00 PM"; range text without "to" is left as is.
      String timeRange = period.getSchedule(TimeZone.getDefault())
          .timeRange(localizer).replace("to", "-");
      items.add(new RuleRowItem(shownDaysOfWeek, timeRange));
      // Updated from the unsuppressed label, so in a run of three same-day periods both the second
      // and the third are blanked.
      prevDaysOfWeek = daysOfWeek;
    }
    return items;
  }

  public List<RuleRowItem> getDateRangeRuleRows() {
    List<RuleRowItem> items = new ArrayList<>();
    // Both bounds are needed; a rule with only a start or only an end produces no date rows.
    if (pricingRule == null
        || pricingRule.startsAt() == null
        || pricingRule.endsAt() == null) {
      return items;
    }
    // Each bound is its short date and its time joined by a comma and a space, from the two
    // injected formatters.
    String startsAt = shortDateFormat.format(pricingRule.startsAt())
        + ", " + timeFormat.format(pricingRule.startsAt());
    String endsAt = shortDateFormat.format(pricingRule.endsAt())
        + ", " + timeFormat.format(pricingRule.endsAt());
    // The start row always comes before the end row.
    items.add(new RuleRowItem(res.getString(R.string.discount_rule_type_date_range_starts),
        startsAt));
    items.add(new RuleRowItem(res.getString(R.string.discount_rule_type_date_range_ends), endsAt));
    return items;
  }

  /**
   * Unlike the row methods, this reads pricingRule without a null check, so it needs a model built
   * with a pricing rule.
   */
  public String getProductsTitle() {
    return pricingRule.matchDescription(localizer);
  }

  /**
   * Same precondition as getProductsTitle.
   */
  public String getDiscountedProductsTitle() {
    return pricingRule.applyDescription(localizer);
  }

  /**
   * Variation rows use the parent item's color together with the variation's own name and
   * formatted price.
   */
  private RuleRowItem parseVariationWithParentItem(VariationWithParentItem entry) {
    return new RuleRowItem(
        parseColor(entry.getParentItemColor()), entry.getName(),
        moneyFormatter.format(entry.getPrice()).toString());
  }

  private RuleRowItem parseItemWithVariation(ItemWithVariation entry) {
    CharSequence money;
    // Variable pricing takes precedence over any stored price; otherwise a single price is shown,
    // and only when that is null is a range built, e.g. lowest 2.00 and highest 5.00 give "2.00 -
    // 5.00" after money formatting.
    if (entry.isVariablePricing) {
      money = res.getString(R.string.item_price_variable);
    } else if (entry.getSingleVariationPrice() != null) {
      money = moneyFormatter.format(entry.getSingleVariationPrice());
    } else {
      Pair<Money, Money> priceRange = entry.getMultiVariationPriceRange();
      CharSequence lowestPrice = moneyFormatter.format(priceRange.first);
      CharSequence highestPrice = moneyFormatter.format(priceRange.second);
      money = lowestPrice + " - " + highestPrice;
    }

    return new RuleRowItem(parseColor(entry.getColor()), entry.getName(), money.toString());
  }

  private RuleRowItem parseCategoryWithItemCount(CategoryWithItemCount entry) {
    // The category name is inserted into a resource template under the key category_name.
    String categoryName = Phrase.from(res.getString(R.string.category_label_with_name))
        .put("category_name", entry.getName())
        .format()
        .toString();
    CharSequence itemCount;
    // Zero and one use their own strings; any other count, negatives included, fills the plural
    // template, e.g. 7 puts "7" under the key number.
    switch (entry.getItemCount()) {
      case 0:
        itemCount = res.getString(R.string.edit_discount_item_zero);
        break;
      case 1:
        itemCount = res.getString(R.string.edit_discount_item_single);
        break;
      default:
        itemCount = Phrase.from(res.getString(R.string.edit_discount_item_plural))
            .put("number", Integer.toString(entry.getItemCount()))
            .format();
        break;
    }
    return new RuleRowItem(parseColor(entry.getColor()), categoryName, itemCount.toString());
  }

  private int parseColor(String colorString) {
    // Parses a hex color string, passing the edit-item gray resource color as the default
    // argument.
    return Colors.parseHex(colorString,
        res.getColor(com.squareup.widgets.pos.R.color.edit_item_gray));
  }

  /**
   * Collects the model's inputs; both lists start empty, so an unset product list gives no rows,
   * while the pricing rule stays null until set.
   */
  public static class Builder {
    private CatalogDiscount discount;
    private InflatedPricingRule pricingRule;
    private List<EditDiscountHydratedProduct> pricingRuleProducts;
    private List<EditDiscountHydratedProduct> pricingRuleDiscountedProducts;

    private Formatter<Money> moneyFormatter;
    private DateFormat shortDateFormat;
    private DateFormat timeFormat;
    private Localizer localizer;
    private Res res;

    /**
     * Sets only the discount and the two empty lists; the formatters, localizer and resources are
     * left unset by this constructor.
     */
    public Builder(CatalogDiscount discount) {
      this.pricingRuleProducts = new ArrayList<>();
      this.pricingRuleDiscountedProducts = new ArrayList<>();
      this.discount = discount;
    }

    /**
     * Supplies the formatting collaborators through injection; the discount, rule and product
     * lists are then added through the setters before build.
     */
    @Inject
    public Builder(Formatter<Money> moneyFormatter,
        @ShortForm DateFormat shortDateFormat,
        @TimeFormat DateFormat timeFormat,
        @CatalogLocalizer Localizer localizer,
        Res res) {
      this.pricingRuleProducts = new ArrayList<>();
      this.pricingRuleDiscountedProducts = new ArrayList<>();
      this.moneyFormatter = moneyFormatter;
      this.shortDateFormat = shortDateFormat;
      this.timeFormat = timeFormat;
      this.localizer = localizer;
      this.res = res;
    }

    public Builder setDiscount(CatalogDiscount discount) {
      this.discount = discount;
      return this;
    }

    public Builder setPricingRule(InflatedPricingRule pricingRule) {
      this.pricingRule = pricingRule;
      return this;
    }

    /**
     * Stores the given list itself rather than a copy, so later changes to it show up in rows
     * computed afterwards.
     */
    public Builder setPricingRuleProducts(List<EditDiscountHydratedProduct> pricingRuleProducts) {
      this.pricingRuleProducts = pricingRuleProducts;
      return this;
    }

    public Builder setPricingRuleDiscountedProducts(
        List<EditDiscountHydratedProduct> pricingRuleDiscountedProducts) {
      this.pricingRuleDiscountedProducts = pricingRuleDiscountedProducts;
      return this;
    }

    /**
     * Each call creates a new model from the current field values, so one builder can produce
     * several models.
     */
    public EditDiscountScreenModel build() {
      return new EditDiscountScreenModel(
          discount,
          pricingRule,
          pricingRuleProducts,
          pricingRuleDiscountedProducts,
          moneyFormatter,
          shortDateFormat,
          timeFormat,
          localizer,
          res);
    }
  }
}
