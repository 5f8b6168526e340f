/*
 * Converts between the rule-based taxes list model (Tax, ProductSet) and catalog objects in both
 * directions, using Catalog.Local lookups so that an object already in the catalog is rebuilt from
 * its own builder instead of a blank one. getCatalogEntities assembles the objects to save for a
 * Tax through toCatalogProductSet, toCatalogTax and toCatalogTaxRule. toTax and toProductSet read
 * catalog objects back into the model, with getExemptionConfig decoding a tax rule's condition.
 * Legacy taxes, tied to items through item-fee memberships rather than a product set, take a
 * separate path in each direction.
 */
package com.squareup.rulebasedtaxes.list.cogs

import com.squareup.api.items.Fee
import com.squareup.api.items.Item
import com.squareup.api.items.TaxRule
import com.squareup.api.items.Type
import com.squareup.api.sync.ObjectId
import com.squareup.api.sync.ObjectType
import com.squareup.money.MoneyBuilder
import com.squareup.protos.common.CurrencyCode
import com.squareup.rulebasedtaxes.list.DiningOption
import com.squareup.rulebasedtaxes.list.ExemptionRule
import com.squareup.rulebasedtaxes.list.ItemFeeMembership
import com.squareup.rulebasedtaxes.list.ProductSet
import com.squareup.rulebasedtaxes.list.Tax
import com.squareup.shared.catalog.Catalog
import com.squareup.shared.catalog.models.CatalogItem
import com.squareup.shared.catalog.models.CatalogItemFeeMembership
import com.squareup.shared.catalog.models.CatalogObject
import com.squareup.shared.catalog.models.CatalogProductSet
import com.squareup.shared.catalog.models.CatalogTax
import com.squareup.shared.catalog.models.CatalogTaxRule

/**
 * Returns the CatalogEntities corresponding to the given Tax.
 */
fun Catalog.Local.getCatalogEntities(
  tax: Tax,
  currencyCode: CurrencyCode
): List<CatalogObject<*>> {
  val entities = mutableListOf<CatalogObject<*>>()
  // The legacy path returns early, so no CatalogProductSet or CatalogTaxRule is produced even when
  // an exemption rule is set.
  if (tax.legacy) {
    // support for tax that apply to individual items rather than a product set
    val catalogTax: CatalogTax = toCatalogTax(tax, productSetId = tax.productSet.id)
    entities.add(catalogTax) // no CatalogProductSet
    val itemFeeMembershipsToWrite = mutableListOf<CatalogItemFeeMembership>()
    tax.itemFeeMemberships
        .forEach {
          val membership = CatalogItemFeeMembership.Builder(it.id)
              .setFeeId(tax.id)
              .setItemId(it.itemId)
              .build()
          // Memberships whose item is in the product set are returned with the entities, and the
          // rest are written directly below. For example, with itemIds {A, B} and memberships for
          // A and C, A's membership is returned and C's is written.
          if (tax.productSet.itemIds.contains(it.itemId)) {
            entities.add(membership)
          } else {
            itemFeeMembershipsToWrite.add(membership)
          }
        }

    // Each product set item with no existing membership gets a new membership built without an
    // explicit id, pointing at this tax. For example, with itemIds {A, B} and only A having a
    // membership, one is built for B.
    val itemFeeMembershipsToDelete = tax.productSet.itemIds
        .filter { itemId ->
          tax.itemFeeMemberships.none { it.itemId == itemId }
        }.map {
          CatalogItemFeeMembership.Builder()
              .setFeeId(tax.id)
              .setItemId(it)
              .build()
        }
    entities.addAll(itemFeeMembershipsToDelete)

    // memberships whose items are outside the product set go straight to the catalog
    write(listOf(), itemFeeMembershipsToWrite)

    return entities
  }

  // The product set and the tax are built before the rule because the rule needs both of their
  // ids, and the tax needs the product set's id.
  val catalogProductSet: CatalogProductSet = toCatalogProductSet(tax.productSet)
  val catalogTax: CatalogTax = toCatalogTax(tax, productSetId = catalogProductSet.id)
  entities.add(catalogProductSet)
  entities.add(catalogTax)
  if (tax.exemptionRule != ExemptionRule.NONE) {
    // add `exempt product set` and tax rule only when tax exemption rule is defined.
    val catalogExemptProductSet: CatalogProductSet =
      toCatalogProductSet(tax.exemptProductSet)
    val catalogTaxRule: CatalogTaxRule = toCatalogTaxRule(
        tax,
        catalogTaxId = catalogTax.id,
        productSetId = catalogExemptProductSet.id,
        currencyCode = currencyCode
    )
    entities.add(catalogExemptProductSet)
    entities.add(catalogTaxRule)
  }

  return entities
}

fun Catalog.Local.toCatalogProductSet(productSet: ProductSet): CatalogProductSet {
  // Only categoryIds and itemIds are checked here. With allItems true and one category id, this
  // throws instead of building a product set.
  if (productSet.allItems && (productSet.categoryIds + productSet.itemIds).isNotEmpty()) {
    throw IllegalArgumentException("Product set can't have ids while allItems is set to true.")
  }

  val products = mutableListOf<ObjectId>()
  // Service ids are typed ITEM just like item ids, so the catalog cannot tell them apart.
  // toProductSet separates them again by looking up each item's itemType.
  val categoryIds = productSet.categoryIds.map { it.toObjectId(Type.MENU_CATEGORY) }
  val itemIds = productSet.itemIds.map { it.toObjectId(Type.ITEM) }
  val serviceIds = productSet.serviceIds.map { it.toObjectId(Type.ITEM) }
  products.addAll(categoryIds)
  products.addAll(itemIds)
  products.addAll(serviceIds)

  // When a product set with this id already exists, its builder is reused, so only the fields set
  // below are overwritten.
  return (findByIdOrNull(CatalogProductSet::class.java, productSet.id)
      ?.newBuilder()
      ?: CatalogProductSet.Builder())
      .setProductsAny(products)
      .setAllProducts(productSet.allItems)
      .setAppliesToCustomAmount(productSet.customAmounts)
      .build()
}

/**
 * An existing tax with the same id is reused. includeTax true maps to INCLUSIVE, and false maps to
 * ADDITIVE.
 */
fun Catalog.Local.toCatalogTax(tax: Tax, productSetId: String): CatalogTax {
  return (findByIdOrNull(CatalogTax::class.java, tax.id)
      ?.builder()
      ?: CatalogTax.Builder())
      .setEnabled(tax.isEnabled)
      .setName(tax.name)
      .setPercentage(tax.percentage)
      .setInclusionType(
          if (tax.includeTax) Fee.InclusionType.INCLUSIVE else Fee.InclusionType.ADDITIVE
      )
      .setAppliesToProductSet(productSetId)
      .setAppliesToCustomAmounts(tax.customAmounts)
      .build()
}

fun Catalog.Local.toCatalogTaxRule(
  tax: Tax,
  catalogTaxId: String,
  productSetId: String,
  currencyCode: CurrencyCode
): CatalogTaxRule {
  // The rule is looked up by tax.exemptionId, not the tax id. Its name gets a suffix, so a tax
  // named "City" yields "City Exemption Rule".
  val builder = (findByIdOrNull(CatalogTaxRule::class.java, tax.exemptionId)
      ?.newBuilder()
      ?: CatalogTaxRule.Builder())
      .setName(tax.name + " Exemption Rule")
      .setTaxIds(listOf(catalogTaxId), false)
      .setExemptProducts(productSetId)

  // Only the field matching the rule is set, and tax.amount is paired with currencyCode. NONE and
  // any other value leave just the name, tax ids and exempt products.
  return when (tax.exemptionRule) {
    ExemptionRule.ITEM_PRICE_BELOW ->
      builder.setMaxItemPrice(MoneyBuilder.of(tax.amount, currencyCode))
    ExemptionRule.TOTAL_PRICE_BELOW ->
      builder.setMaxTotalAmount(MoneyBuilder.of(tax.amount, currencyCode))
    ExemptionRule.DINING_OPTIONS ->
      builder.setDiningOptionIds(tax.exemptDiningOptionIds.toList())
    else -> builder
  }.build()
}

fun Catalog.Local.toTax(
  catalogTax: CatalogTax,
  catalogTaxRules: List<CatalogTaxRule>,
  diningOptions: List<DiningOption>,
  itemCategoryIds: Set<String>,
  serviceCategoryIds: Set<String>
): Tax {
  // Having any membership is what marks a tax as legacy on the way back.
  val itemFeeMemberships = findItemFeeMembershipsForTax(catalogTax.id)
  if (itemFeeMemberships.isNotEmpty()) {
    // A null percentage becomes an empty string. The product set is built only from the membership
    // item ids, with no categories or services.
    return Tax(
        id = catalogTax.id,
        isEnabled = catalogTax.isEnabled,
        name = catalogTax.name,
        percentage = catalogTax.percentage ?: "",
        includeTax = catalogTax.inclusionType.equals(Fee.InclusionType.INCLUSIVE),
        productSet = ProductSet(
            itemIds = itemFeeMemberships
                .map { it.itemId }
                .toSet(),
            legacy = true
        ),
        customAmounts = catalogTax.appliesForCustomTypes(),
        legacy = true,
        itemFeeMemberships = itemFeeMemberships
            .map { ItemFeeMembership(it.id, it.itemId) }
            .toSet()
    )
  } else {
    // A missing product set id is looked up as an empty string. A null result turns into a default
    // ProductSet through toProductSet.
    val catalogProductSet = findByIdOrNull(
        CatalogProductSet::class.java,
        catalogTax.appliesToProductSetId ?: ""
    )
    // A rule matches only when its first tax id is this tax, and the first matching rule in list
    // order wins.
    val catalogTaxRule = catalogTaxRules.firstOrNull {
      it.taxSetConfiguration.tax.let { taxes ->
        taxes.size > 0 && taxes[0].id == catalogTax.id
      }
    }
    // With no matching rule, the condition is null and a default ExemptionConfig is used.
    val exemptionConfig = getExemptionConfig(catalogTaxRule?.condition)
    val catalogExemptProductSet = findByIdOrNull(
        CatalogProductSet::class.java,
        catalogTaxRule?.exemptProductSetId ?: ""
    )

    // exemptionId is empty when no rule matched, and toCatalogTaxRule then looks up that empty id.
    return Tax(
        id = catalogTax.id,
        isEnabled = catalogTax.isEnabled,
        name = catalogTax.name,
        percentage = catalogTax.percentage ?: "",
        includeTax = catalogTax.inclusionType.equals(Fee.InclusionType.INCLUSIVE),
        productSet = catalogProductSet.toProductSet(this),
        customAmounts = catalogTax.appliesForCustomTypes(),
        itemCategoryIds = itemCategoryIds,
        serviceCategoryIds = serviceCategoryIds,
        diningOptions = diningOptions,
        exemptionId = catalogTaxRule?.id ?: "",
        exemptionRule = exemptionConfig.rule,
        exemptDiningOptionIds = catalogTaxRule?.diningOptionIds?.toSet() ?: setOf(),
        amount = exemptionConfig.amount,
        exemptProductSet = catalogExemptProductSet.toProductSet(this)
    )
  }
}

/**
 * A null product set yields a default ProductSet.
 */
fun CatalogProductSet?.toProductSet(catalog: Catalog.Local): ProductSet {
  return if (this == null) {
    ProductSet()
  } else {
    val categoryIds = productsAny.filter { it.type.type == Type.MENU_CATEGORY }
        .map { it.id }
        .toSet()
    val itemIds = productsAny.filter { it.type.type == Type.ITEM }
        .map { it.id }
        .toSet()
    // Each found object is cast to CatalogItem, and the cast throws for any other kind. Items are
    // grouped by itemType: REGULAR goes to itemIds, APPOINTMENTS_SERVICE goes to serviceIds, and
    // any other type is dropped.
    val items = catalog.findObjectsByIds(itemIds).values.toSet().map { it as CatalogItem }
    val itemsByType = items.groupBy { it.itemType }

    ProductSet(
        id = id,
        allItems = allProducts,
        categoryIds = categoryIds,
        itemIds = itemsByType[Item.Type.REGULAR]?.map { it.id }?.toSet() ?: setOf(),
        serviceIds = itemsByType[Item.Type.APPOINTMENTS_SERVICE]?.map { it.id }?.toSet() ?: setOf(),
        customAmounts = isAppliesToCustomAmount
    )
  }
}

/**
 * Conditions are checked in a fixed order (item price, total amount, dining option), and the first
 * non-null one decides the rule. A dining option config carries no amount, since toTax reads the
 * dining option ids from the rule itself.
 */
private fun getExemptionConfig(condition: TaxRule.Condition?): ExemptionConfig {
  return when {
    condition == null -> {
      ExemptionConfig()
    }

    condition.max_item_price != null ->
      ExemptionConfig(
          ExemptionRule.ITEM_PRICE_BELOW,
          condition.max_item_price.amount.toLong()
      )

    condition.max_total_amount != null ->
      ExemptionConfig(
          ExemptionRule.TOTAL_PRICE_BELOW,
          condition.max_total_amount.amount.toLong()
      )

    condition.dining_option_predicate != null -> {
      ExemptionConfig(ExemptionRule.DINING_OPTIONS)
    }

    else -> ExemptionConfig()
  }
}

/**
 * Wraps a raw id in an ObjectId with the given type, as product set entries need.
 */
private fun String.toObjectId(type: Type): ObjectId {
  return ObjectId.Builder()
      .id(this)
      .type(ObjectType.Builder()
          .type(type)
          .build())
      .build()
}
