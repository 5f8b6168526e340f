/*
 * Calculator-side tax-basis flag, which OrderDiscount.taxBasis maps the order's own flag onto.
 */
package com.squareup.calculator.kmp.constants

enum class ModifyTaxBasis {
    MODIFY_TAX_BASIS,
    DO_NOT_MODIFY_TAX_BASIS
}
