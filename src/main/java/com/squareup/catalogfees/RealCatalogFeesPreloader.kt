/*
 * Loads taxes, tax rules and fixed discounts from the local catalog and posts them as one
 * FeesUpdate event. A task and a callback are handed to the Cogs instance from the provider. The
 * task reads the data into the private Fees holder. The callback turns the result into the event
 * and then runs the caller's Runnable.
 */
package com.squareup.catalogfees

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.badbus.BadEventSink
import com.squareup.cogs.Cogs
import com.squareup.dagger.LoggedInScope
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.FeesUpdate
import com.squareup.shared.catalog.Catalog
import com.squareup.shared.catalog.CatalogCallback
import com.squareup.shared.catalog.CatalogResult
import com.squareup.shared.catalog.CatalogTask
import com.squareup.shared.catalog.models.CatalogDiscount
import com.squareup.shared.catalog.models.CatalogTax
import com.squareup.shared.catalog.models.CatalogTaxRule
import javax.inject.Inject
import javax.inject.Provider

@ContributesBinding(LoggedInScope::class)
class RealCatalogFeesPreloader @Inject constructor(
  private val cogsProvider: Provider<Cogs>,
  private val eventSink: BadEventSink,
  private val accountStatusSettings: AccountStatusSettings
) : CatalogFeesPreloader {
  override fun loadAndPost() {
    // An empty lambda stands in as the Runnable, so both overloads share one path.
    loadAndPost({})
  }

  override fun loadAndPost(callback: Runnable) {
    val task = CatalogTask<Fees> { local -> loadInBackground(local) }
    val callback1 = object : CatalogCallback<Fees> {
      override fun call(result: CatalogResult<Fees>) {
        announceResult(result, callback)
      }

      override fun toString() =
          super.toString() + " => " + callback.toString()
    }
    cogsProvider.get().execute(task, callback1)
  }

  private fun loadInBackground(cogs: Catalog.Local): Fees {
    val taxes = cogs.readAllTaxes()

    // Tax rules are read only when conditional taxes are enabled; otherwise the update carries an
    // empty list.
    val taxRules = when {
      accountStatusSettings.shouldUseConditionalTaxes() -> cogs.readAllTaxRules()

      else -> listOf()
    }

    val discounts = cogs.readAllFixedDiscounts()

    return Fees(taxes, taxRules, discounts)
  }

  private fun announceResult(
    result: CatalogResult<Fees>,
    callback: Runnable
  ) {
    // A null result still posts an update with three empty lists and still runs the callback, so
    // listeners and waiting callers are not left hanging.
    val fees = result.get()

    eventSink.post(FeesUpdate(
        fees?.taxes ?: listOf(),
        fees?.taxRules ?: listOf(),
        fees?.discounts ?: listOf(),
        false))
    callback.run()
  }

  private class Fees(
    val taxes: List<CatalogTax>,
    val taxRules: List<CatalogTaxRule>,
    val discounts: List<CatalogDiscount>
  )
}
