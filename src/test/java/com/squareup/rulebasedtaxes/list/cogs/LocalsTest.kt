package com.squareup.rulebasedtaxes.list.cogs

import com.squareup.protos.common.CurrencyCode
import com.squareup.rulebasedtaxes.list.ItemFeeMembership
import com.squareup.rulebasedtaxes.list.ProductSet
import com.squareup.rulebasedtaxes.list.Tax
import com.squareup.shared.catalog.Catalog
import com.squareup.shared.catalog.models.CatalogItemFeeMembership
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A legacy tax whose items already have their fee memberships saves those memberships again and
 * makes no second membership for any of them.
 */
class LocalsTest {
  /** A catalog with nothing stored, which takes every write. */
  private val local = Proxy.newProxyInstance(
      Catalog.Local::class.java.classLoader, arrayOf(Catalog.Local::class.java)
  ) { _, _, _ -> null } as Catalog.Local

  @Test fun legacyTaxKeepsOneMembershipPerItem() {
    val tax = Tax(
        id = "tax", name = "Tax", percentage = "8", legacy = true,
        productSet = ProductSet(itemIds = setOf("a", "b"), legacy = true),
        itemFeeMemberships = setOf(ItemFeeMembership("ma", "a"), ItemFeeMembership("mb", "b"))
    )

    val memberships = local.getCatalogEntities(tax, CurrencyCode.USD)
        .filterIsInstance<CatalogItemFeeMembership>()

    assertEquals(listOf("ma", "mb"), memberships.map { it.id })
  }
}
