/*
 * Binds the DuplicateSkuValidator interface to RealDuplicateSkuValidator, contributing the module
 * to the EditItemMainScreen graph.
 */
package com.squareup.ui.items.sku

import com.squareup.anvil.IncompatibleWithAnvil
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.ui.items.EditItemMainScreen
import dagger.Binds
import dagger.Module

@IncompatibleWithAnvil(reason = IncompatibleWithAnvil.Reason.SHARED_MODULE)
@Module
@ContributesTo(EditItemMainScreen::class)
abstract class DuplicateSKUValidationModule {
  /**
   * Dagger supplies RealDuplicateSkuValidator wherever DuplicateSkuValidator is injected, so the
   * concrete class must itself be injectable.
   */
  @Binds
  abstract fun bindDuplicateSkuValidator(feature: RealDuplicateSkuValidator): DuplicateSkuValidator
}
