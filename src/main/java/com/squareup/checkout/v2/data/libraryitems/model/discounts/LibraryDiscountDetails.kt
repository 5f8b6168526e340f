/*
 * Maps a catalog CatalogDiscount into the Library model's LibraryDiscountDetail. Each catalog enum
 * is translated to its Library counterpart, and the other fields are copied unchanged.
 */
package com.squareup.checkout.v2.data.libraryitems.model.discounts

import com.squareup.api.items.Discount
import com.squareup.checkout.v2.data.common.model.BackingId
import com.squareup.shared.catalog.models.CatalogDiscount

/**
 * The catalog id is wrapped in BackingId.Id directly, so there is no UnknownId fallback as in the
 * SKU lookup.
 */
internal fun CatalogDiscount.toLibraryDiscountDetail(): LibraryDiscountDetail {
  return LibraryDiscountDetail(
    id = BackingId.Id(id),
    discountType = discountType.toLibraryDiscountType(),
    applicationMethod = applicationMethod.toLibraryApplicationMethod(),
    passcodeRequired = passcodeRequired,
    name = name,
    color = color,
    percentage = percentage,
    isPercentageDiscount = isPercentageDiscount,
    isVariable = isVariable,
    amount = amount,
    maximumAmount = maximumAmount,
    modifyTaxBasis = modifyTaxBasis.toLibraryModifyTaxBasis(),
    compOrdinal = compOrdinal
  )
}

/**
 * The when is an expression, so it must cover every catalog application method. A new catalog
 * value will not compile until it gets a mapping.
 */
private fun Discount.ApplicationMethod.toLibraryApplicationMethod() =
  when (this) {
    Discount.ApplicationMethod.MANUALLY_APPLIED -> LibraryApplicationMethod.MANUALLY_APPLIED
    Discount.ApplicationMethod.COMP -> LibraryApplicationMethod.COMP
  }

private fun Discount.ModifyTaxBasis.toLibraryModifyTaxBasis(): LibraryModifyTaxBasis {
  // Exhaustive over ModifyTaxBasis, so every tax-basis value has a mapping; the unset value takes
  // the catalog's default basis.
  return when (this) {
    Discount.ModifyTaxBasis.DO_NOT_USE -> LibraryModifyTaxBasis.MODIFY_TAX_BASIS
    Discount.ModifyTaxBasis.MODIFY_TAX_BASIS -> LibraryModifyTaxBasis.MODIFY_TAX_BASIS
    Discount.ModifyTaxBasis.DO_NOT_MODIFY_TAX_BASIS -> LibraryModifyTaxBasis.DO_NOT_MODIFY_TAX_BASIS
  }
}
