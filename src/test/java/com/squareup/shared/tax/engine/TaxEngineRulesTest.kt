/*
 * Runs TaxEngineImpl.applyRules against a fake catalog built from small facade classes. Each
 * test's result is turned into readable strings of the form "offset+quantity:taxes" for each cart
 * line. The fake catalog runs every task on the calling thread and counts how many it ran, so a
 * test can tell whether the catalog was read at all. The clock advances on every read, and each
 * analytics record is kept in the metrics list. Beyond the engine itself, two tests check that
 * TaxApplicationBlock validates its input and that CartDetailsLoader computes unit tax bases.
 */
package com.squareup.shared.tax.engine

import com.squareup.shared.cart.CartDetailsLoader
import com.squareup.shared.cart.models.AttachedPricingRuleSet
import com.squareup.shared.cart.models.BuyerInfoFacade
import com.squareup.shared.cart.models.CartDetails
import com.squareup.shared.cart.models.CartFacade
import com.squareup.shared.cart.models.ClientServerIds
import com.squareup.shared.cart.models.ItemVariationFacade
import com.squareup.shared.cart.models.ItemizationDetails
import com.squareup.shared.cart.models.ItemizationDetails.BackingType
import com.squareup.shared.cart.models.ItemizationFacade
import com.squareup.shared.cart.models.MonetaryAmount
import com.squareup.shared.cart.models.SurchargeFacade
import com.squareup.shared.catalog.CatalogCallback
import com.squareup.shared.catalog.CatalogResult
import com.squareup.shared.catalog.logging.Clock
import com.squareup.shared.catalogFacade.CatalogFacade
import com.squareup.shared.catalogFacade.models.ItemSetConfigurationWrapper
import com.squareup.shared.catalogFacade.models.ObjectIdFacade
import com.squareup.shared.catalogFacade.models.PricingRuleFacade
import com.squareup.shared.catalogFacade.models.ProductSetFacade
import com.squareup.shared.catalogFacade.models.TaxFacade
import com.squareup.shared.catalogFacade.models.TaxRuleFacade
import com.squareup.shared.tax.engine.analytics.RuleSearchMetrics
import com.squareup.shared.tax.engine.analytics.TaxAnalytics
import com.squareup.shared.tax.engine.rules.TaxApplicationBlock
import java.math.BigDecimal
import java.util.Currency
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test

/**
 * The committed tax engine (search, tax rules, blocklists) run over a small catalog.
 */
class TaxEngineRulesTest {
  private val usd = Currency.getInstance("USD")
  private fun money(amount: Long) = MonetaryAmount(amount, usd)

  /**
   * A tax can be bound to one product set id, and can be marked as applying to custom amounts.
   */
  private class Tax(
    private val id: String,
    private val productSetId: String? = null,
    private val custom: Boolean = false
  ) : TaxFacade {
    override fun getId() = id
    override fun getAppliesToProductSetId() = productSetId
    override fun getAppliesToCustomAmounts() = custom
  }

  /**
   * An empty set of tax ids means the rule covers all taxes. Custom amounts, price dependence,
   * dining options and minimum price are always off or empty.
   */
  private class Rule(
    private val id: String,
    private val taxIds: Set<String> = emptySet(),
    private val itemSet: ItemSetConfigurationWrapper? = null,
    private val exemptSetId: String? = null,
    private val maxItemPrice: MonetaryAmount? = null,
    private val maxTotal: MonetaryAmount? = null
  ) : TaxRuleFacade {
    override fun getId() = id
    override fun isAllTaxes() = taxIds.isEmpty()
    override fun getTaxIds() = taxIds
    override fun getItemSetConfiguration() = itemSet
    override fun getExemptProductSetId() = exemptSetId
    override fun getAppliesToCustomAmounts() = false
    override fun getIsPriceDependent() = false
    override fun getDiningOptions() = emptySet<String>()
    override fun getMaxItemPrice() = maxItemPrice
    override fun getMinItemPrice(): MonetaryAmount? = null
    override fun getMaxTotalAmount() = maxTotal
  }

  /**
   * A null productsAll makes hasProductsAll false and getProducts return an empty list. Otherwise
   * each id is wrapped in an ObjectIdFacade that returns it.
   */
  private class ProductSet(
    private val id: String,
    private val all: Boolean = false,
    private val productsAll: List<String>? = null
  ) : ProductSetFacade {
    private fun tokens(ids: List<String>?) = ids?.map { ObjectIdFacade { it } }
    override fun getId() = id
    override fun getFlagAllProducts() = all
    override fun getEffectiveMin(): BigDecimal? = null
    override fun getEffectiveMax(): BigDecimal? = null
    override fun getProductsAny() = emptyList<ObjectIdFacade>()
    override fun getProductsAll() = tokens(productsAll)
    override fun hasProductsAll() = productsAll != null
    override fun getProducts() = tokens(productsAll) ?: emptyList()
    override fun isProductAllTokensBeenCascadeDelete() = false
  }

  private class Catalog(
    val taxes: List<TaxFacade>,
    val rules: List<TaxRuleFacade> = emptyList(),
    val productSets: List<ProductSetFacade> = emptyList(),
    val itemFeeMemberships: Map<String, Set<String>> = emptyMap()
  ) : CatalogFacade, CatalogFacade.Local {
    var executions = 0

    /**
     * The task runs inline, so the callback is called before execute returns. The counter shows
     * whether the engine touched the catalog at all.
     */
    override fun <T> execute(task: CatalogFacade.Task<T>, callback: CatalogCallback<T>) {
      executions++
      val value = task.perform(this)
      callback.call(CatalogResult { value })
    }

    override fun readAllTaxes() = taxes
    override fun readAllTaxRules() = rules
    override fun readAllPricingRules() = emptyList<PricingRuleFacade>()
    /**
     * Only the product sets whose ids were asked for are returned, keyed by their ids.
     */
    override fun readAllProductSets(productSetIds: Set<String>) =
      productSets.filter { it.id in productSetIds }.associateBy { it.id }

    /**
     * Each tax's item ids are cut down to those present in the cart. The taxes argument is not
     * consulted.
     */
    override fun findItemFeeMembershipForTaxes(taxes: Collection<TaxFacade>, itemIds: List<String>) =
      itemFeeMemberships.mapValues { (_, items) -> items.filter { it in itemIds }.toSet() }

    override fun findSurchargeFeeMembershipForTaxes(taxes: Collection<TaxFacade>) =
      emptyMap<String, Set<String>>()

    /**
     * No tax is ever linked to products through this call, whatever the input.
     */
    override fun findProductsForTaxes(
      taxes: Collection<TaxFacade>,
      productSets: Map<String, ProductSetFacade>,
      possibleProducts: Set<String>
    ) = emptyMap<String, Set<String>>()
  }

  /**
   * Each clock read returns the current value and then adds one, so two successive reads are never
   * equal.
   */
  private var now = 0L
  private val clock = object : Clock {
    override fun getElapsedRealtime() = now++
    override fun getUptimeMillis() = now++
  }
  private val metrics = mutableListOf<RuleSearchMetrics>()
  /**
   * Every metrics record the engine reports is appended to the list, so a test can count the runs.
   */
  private val engine = TaxEngineImpl(TaxAnalytics { metrics += it }, clock)

  /**
   * A null item gives a null variation id as well. A quantity containing a decimal point marks the
   * line as fractional, and the unit tax basis is set equal to the unit price.
   */
  private fun line(
    id: String,
    item: String?,
    price: Long,
    quantity: String = "1",
    backing: BackingType = BackingType.ITEMS_SERVICE_ITEM_VARIATION,
    itemType: ItemizationDetails.ItemType = ItemizationDetails.ItemType.ITEM
  ) = ItemizationDetails.Builder()
    .clientServerIds(ClientServerIds(id, null))
    .itemID(item)
    .variationID(item?.let { "$it-var" })
    .backingType(backing)
    .itemType(itemType)
    .quantity(BigDecimal(quantity))
    .fractional(quantity.contains('.'))
    .unitPrice(money(price))
    .unitTaxBasis(money(price))
    .build()

  /**
   * The blocklist set applies to the whole cart. Discounts, surcharges and the other cart fields
   * are left empty or null.
   */
  private fun cart(vararg lines: ItemizationDetails, blocklistedTaxes: Set<String> = emptySet()) =
    CartDetails(lines.toList(), emptyList(), null, emptySet(), blocklistedTaxes, null)

  /**
   * This relies on the fake catalog calling back synchronously; if no result had arrived, the
   * double-bang operator would throw.
   */
  private fun run(catalog: Catalog, cart: CartDetails): TaxEngineResult {
    var result: TaxEngineResult? = null
    engine.applyRules(catalog, cart) { result = it.get() }
    return result!!
  }

  /** Each line's blocks as "offset+quantity:taxes". */
  private fun TaxEngineResult.described(): Map<String, List<String>> =
    blocks.entries.associate { (ids, lineBlocks) ->
      ids.clientId to lineBlocks.map {
        "${it.offset.toPlainString()}+${it.quantity.toPlainString()}:${it.taxIds.joinToString(",")}"
      }
    }

  @Test fun feeMembershipTaxesItsItemsAndCustomAmountTaxesCustomLinesButGiftCardsStayUntaxed() {
    // "vat" has no product set, so it reaches the coffee line only through fee membership.
    // "custom-tax" reaches custom-amount lines, but the gift-card line gets neither tax and is
    // absent from the result.
    val catalog = Catalog(
      taxes = listOf(Tax("vat"), Tax("custom-tax", custom = true)),
      itemFeeMemberships = mapOf("vat" to setOf("coffee"))
    )
    val result = run(
      catalog,
      cart(
        line("a", "coffee", 500, quantity = "3"),
        line("gift", null, 2500, backing = BackingType.CUSTOM_AMOUNT,
          itemType = ItemizationDetails.ItemType.GIFT_CARD),
        line("c", null, 700, backing = BackingType.CUSTOM_AMOUNT)
      )
    )

    assertEquals(mapOf("a" to listOf("0+3:vat"), "c" to listOf("0+1:custom-tax")), result.described())
    assertTrue(result.surchargeBlocks.isEmpty())
    // One run is reported: two taxes loaded, three lines in the cart, two taxes applied.
    val reported = metrics.single()
    assertEquals(listOf(2, 3, 2, "applyRules"), listOf(reported.countTaxesLoaded,
      reported.countItemizationsInCart, reported.countTaxesApplied, reported.calledMethod))
  }

  @Test fun emptyCartIsAnsweredWithoutTouchingTheCatalog() {
    // The tax applies to every product through a product set flagged as all products.
    val catalog = Catalog(taxes = listOf(Tax("vat", "all")), productSets = listOf(ProductSet("all", all = true)))
    val result = run(catalog, cart())

    assertTrue(result.applications.isEmpty())
    assertTrue(result.blocks.isEmpty())
    // With an empty cart, the catalog was never read.
    assertEquals(0, catalog.executions)
    // No metrics record is reported for an empty cart.
    assertTrue(metrics.isEmpty())
  }

  @Test fun blocklistedTaxesAreSkippedPerLineUntilClearedAndForTheWholeCart() {
    val catalog = Catalog(taxes = listOf(Tax("vat", "all")), productSets = listOf(ProductSet("all", all = true)))
    val a = line("a", "coffee", 500)
    val b = line("b", "tea", 300)

    // Blocklisting the same tax for the same line twice has the same effect as doing it once: only
    // line a loses vat.
    engine.blocklist("vat", ClientServerIds("a", null))
    engine.blocklist("vat", ClientServerIds("a", null))
    assertEquals(mapOf("b" to listOf("0+1:vat")), run(catalog, cart(a, b)).described())

    // Once the blocklist is cleared, both lines are taxed again.
    engine.clearBlocklist()
    assertEquals(setOf("a", "b"), run(catalog, cart(a, b)).described().keys)

    // A cart-level blocklist removes vat from every line, so no line has any block.
    assertEquals(emptyMap<String, List<String>>(),
      run(catalog, cart(a, b, blocklistedTaxes = setOf("vat"))).described())
  }

  /**
   * The rule has no item set and no exempt set, so the tax still applies to the line.
   */
  @Test fun ruleWithNeitherItemSetNorExemptSetExemptsNothing() {
    val catalog = Catalog(
      taxes = listOf(Tax("vat", "all")),
      rules = listOf(Rule("no-products")),
      productSets = listOf(ProductSet("all", all = true))
    )

    assertEquals(mapOf("a" to listOf("0+1:vat")), run(catalog, cart(line("a", "coffee", 500))).described())
  }

  @Test fun maxItemPriceRuleExemptsOnlyLinesBelowTheLimit() {
    val catalog = Catalog(
      taxes = listOf(Tax("vat", "all")),
      rules = listOf(
        Rule("cheap-exempt", itemSet = ItemSetConfigurationWrapper(true, null, false),
          maxItemPrice = money(1000))
      ),
      productSets = listOf(ProductSet("all", all = true))
    )
    // Line a's unit basis of 500 is below the 1000 maximum and is exempt. Lines b at exactly 1000
    // and c at 2000 are taxed.
    val result = run(catalog, cart(line("a", "coffee", 500, "2"), line("b", "cake", 1000), line("c", "wine", 2000)))

    // Strictly below: a unit basis of exactly 1000 is still taxed.
    assertEquals(mapOf("b" to listOf("0+1:vat"), "c" to listOf("0+1:vat")), result.described())
  }

  @Test fun maxTotalRuleStopsOnceTheQualifyingTotalReachesItsMax() {
    // Builds the same catalog as before, varying only the rule's maximum total amount.
    fun catalogWithMax(max: Long) = Catalog(
      taxes = listOf(Tax("vat", "all")),
      rules = listOf(
        Rule("small-order-exempt", itemSet = ItemSetConfigurationWrapper(true, null, false),
          maxTotal = money(max))
      ),
      productSets = listOf(ProductSet("all", all = true))
    )
    // 2 x 500 + 1.5 x 400 = 1600.
    val items = cart(line("a", "coffee", 500, "2"), line("b", "nuts", 400, "1.5"))

    // With a maximum of 1600, the qualifying total of 1600 is not below it, so every unit is
    // taxed, including the fractional 1.5.
    assertEquals(mapOf("a" to listOf("0+2:vat"), "b" to listOf("0+1.5:vat")),
      run(catalogWithMax(1600), items).described())
    // With a maximum of 1601, the total of 1600 is below it, so the exemption covers both lines
    // completely.
    assertEquals(emptyMap<String, List<String>>(), run(catalogWithMax(1601), items).described())
  }

  @Test fun allProductsRuleExemptsMatchedUnitsFirstAndTheTaxStartsAfterThem() {
    // The state tax reaches every product. The city tax reaches only the burger, through fee
    // membership. The rule exempts state-taxed products that complete the burger-and-fries combo.
    val catalog = Catalog(
      taxes = listOf(Tax("state", "all"), Tax("city")),
      rules = listOf(Rule("combo-exempt", taxIds = setOf("state"), exemptSetId = "combo")),
      productSets = listOf(
        ProductSet("all", all = true),
        ProductSet("combo", productsAll = listOf("burger", "fries"))
      ),
      itemFeeMemberships = mapOf("city" to setOf("burger"))
    )
    // Only one combo can be made, so one burger and the fries are exempt from the state tax.
    val result = run(catalog, cart(line("a", "burger", 800, "3"), line("b", "fries", 300)))

    // Burger unit 0 is exempt from the state tax but still pays city tax, and units 1 and 2 pay
    // both. The fries line is exempt from state tax and has no city membership, so it is absent.
    assertEquals(mapOf("a" to listOf("0+1:city", "1+2:state,city")), result.described())
  }

  @Test fun applicationBlocksNeedANonNegativeOffsetAndAPositiveQuantity() {
    // An offset of -1 is rejected, and so is a quantity of 0.00; the constructor must throw
    // IllegalArgumentException for each pair.
    for ((offset, quantity) in listOf("-1" to "1", "0" to "0.00")) {
      try {
        TaxApplicationBlock(BigDecimal(offset), BigDecimal(quantity), emptySet(), emptySet())
        fail("accepted offset $offset, quantity $quantity")
      } catch (expected: IllegalArgumentException) {
      }
    }
  }

  @Test fun cartDetailsLoaderSpreadsAnOverriddenTaxableAmountOverTheQuantity() {
    // Builds an itemization with a given quantity, an optional unit price and an optional taxable
    // amount override. Everything else is fixed.
    fun itemization(quantity: String, price: Long?, taxable: Long?) = object : ItemizationFacade {
      override fun getBackingType() = BackingType.ITEMS_SERVICE_ITEM_VARIATION
      override fun getItemType() = ItemizationDetails.ItemType.ITEM
      override fun getQuantity() = BigDecimal(quantity)
      override fun getUnitPriceMoney() = price?.let { money(it) }
      override fun getTaxableAmountMoney() = taxable?.let { money(it) }
      override fun getClientServerIds() = ClientServerIds("line-$quantity", null)
      override fun getAddedAt() = Date(0)
      override fun getExistingAutomaticDiscountIds() = emptySet<String>()
      override fun getBlocklistedDiscountIds() = emptySet<String>()
      override fun getDiningOptionId(): String? = null
      override fun getBlocklistedTaxIds() = emptySet<String>()
      override fun isFractional() = false
      override fun getItemVariation() = object : ItemVariationFacade {
        override fun getItemId() = "item"
        override fun getItemVariationId() = "variation"
        override fun getCategoryId() = "category"
      }
    }
    // The four lines are: quantity 3 with a 1000 override, quantity 2 with no override, quantity 0
    // with an override, and quantity 0 with an override but no unit price.
    val lines = listOf(itemization("3", 500, 1000), itemization("2", 450, null), itemization("0", 450, 900),
      itemization("0", null, 900))
    val details = CartDetailsLoader().load(object : CartFacade {
      override fun getItemizations() = lines
      override fun getSurcharges() = emptyList<SurchargeFacade>()
      override fun getBuyerInfo(): BuyerInfoFacade? = null
      override fun getBlocklistedDiscountIds() = emptySet<String>()
      override fun getBlocklistedTaxIds() = emptySet<String>()
      override fun getAttachedPricingRuleSet() = AttachedPricingRuleSet.create()
    })

    // 1000 over 3 is 333.33, kept as 333; no override keeps the unit price; quantity 0 gives 0,
    // in the taxable amount's currency where there is no unit price.
    assertEquals(listOf(333L, 450L, 0L, 0L), details.itemizationDetails.map { it.unitTaxBasis.amount })
    // The fourth line has no unit price, so its zero basis is expressed in the override's
    // currency, USD.
    assertEquals(usd, details.itemizationDetails[3].unitTaxBasis.currency)
    // The category id is taken from the item variation facade.
    assertEquals("category", details.itemizationDetails[0].categoryID)
    // A cart with no buyer info yields null buyer details.
    assertNull(details.buyerInfoDetails)
  }
}
