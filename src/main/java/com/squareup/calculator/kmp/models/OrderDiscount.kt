/*
 * Wraps an order line-item discount as a calculator Adjustment, turning its percentage, money
 * amount, type, application method and tax-basis flag into the rate, amount, phase, priority and
 * tax-basis values the calculator asks for. Validated construction goes through toOrderDiscount,
 * which runs the per-type checks when catalog_object_id is set and the custom checks otherwise; on
 * both paths a passing discount carries exactly one of percentage or amount_money. Building an
 * OrderDiscount directly skips those checks. Every accessor reads the wrapped discount at call
 * time, so phase and taxBasis can still throw for UNKNOWN_DISCOUNT or DO_NOT_USE after
 * construction.
 */
package com.squareup.calculator.kmp.models

import com.squareup.calculator.kmp.InvalidDiscountTypeException
import com.squareup.calculator.kmp.InvalidModifyTaxBasisException
import com.squareup.calculator.kmp.constants.CalculationPhase
import com.squareup.calculator.kmp.constants.CalculationPriority
import com.squareup.calculator.kmp.constants.InclusionType
import com.squareup.calculator.kmp.constants.ModifyTaxBasis
import com.squareup.calculator.kmp.order.Adjustment
import com.squareup.order.models.kmp.core.BigDeci
import com.squareup.order.models.kmp.util.BigDecimalHelper
import pelvirix.com.squareup.orders.model.Order

/**
 * Represents a discount on an order.
 *
 *
 * A discount with a catalog_object_id is catalog-backed and is validated against its
 * `DiscountType`.
 *
 *
 * A custom discount has no catalog_object_id and is identified by its uid. It must have
 * either a percentage or an amount, but not both.
 */
data class OrderDiscount(val discount: Order.LineItem.Discount) :
    Adjustment {

    /**
     * Catalog-backed discounts use their catalog id; custom ones become the prefix plus uid, and a
     * custom discount whose uid is null throws NullPointerException here.
     */
    override fun id(): String =
        discount.catalog_object_id ?: (CUSTOM_DISCOUNT_ID_PREFIX + discount.uid!!)

    /**
     * Turns the percentage into a fraction, e.g. 15 becomes 15 / 100 = 0.15; null when no
     * percentage is set, which phase() relies on to tell percentage discounts from amount
     * discounts.
     */
    override fun rate(): BigDeci? {
        return discount.percentage?.let { percentage ->
            BigDecimalHelper.newBigDeci(percentage).div(BigDecimalHelper.newBigDeci(100L))
        }
    }

    /**
     * Null when amount_money is absent, as it is for every validated percentage discount.
     */
    override fun amount(): Long? = discount.amount_money?.amount

    /**
     * Only an explicit true counts; a null apply_per_quantity is treated as false.
     */
    override fun amountAppliesPerItemQuantity(): Boolean = discount.apply_per_quantity == true

    override fun inclusionType(): InclusionType = InclusionType.ADDITIVE

    override fun phase(): CalculationPhase {
        return when (discount.type) {
            Order.LineItem.Discount.Type.FIXED_AMOUNT,
            Order.LineItem.Discount.Type.FIXED_PERCENTAGE,
            null -> {
                // Fixed and untyped discounts are classified by which field is set:
                // FIXED_PERCENTAGE with percentage 10 gives rate() 0.1 and so the percentage
                // phase, while one with only amount_money gives a null rate and the amount phase.
                if (rate() != null) CalculationPhase.DISCOUNT_PERCENTAGE_PHASE
                else CalculationPhase.DISCOUNT_AMOUNT_PHASE
            }
            // Variable types are classified by type alone, without looking at the fields.
            Order.LineItem.Discount.Type.VARIABLE_PERCENTAGE ->
                CalculationPhase.DISCOUNT_PERCENTAGE_PHASE
            Order.LineItem.Discount.Type.VARIABLE_AMOUNT ->
                CalculationPhase.DISCOUNT_AMOUNT_PHASE
            // The catalog factory already rejects this type, but custom discounts and directly
            // built ones can still carry it, so the check is repeated here.
            Order.LineItem.Discount.Type.UNKNOWN_DISCOUNT ->
                throw InvalidDiscountTypeException(discount.type)
        }
    }

    override fun priority(): CalculationPriority {
        // Comped discounts get HIGH; any other or null application method gets NORMAL.
        return if (discount.application_method == Order.LineItem.Discount.ApplicationMethod.COMP) {
            CalculationPriority.HIGH
        } else {
            CalculationPriority.NORMAL
        }
    }

    override fun taxBasis(): ModifyTaxBasis {
        return when (discount.modify_tax_basis) {
            // A missing flag defaults to modifying the tax basis.
            null, Order.LineItem.Discount.ModifyTaxBasis.MODIFY_TAX_BASIS ->
                ModifyTaxBasis.MODIFY_TAX_BASIS
            Order.LineItem.Discount.ModifyTaxBasis.DO_NOT_MODIFY_TAX_BASIS ->
                ModifyTaxBasis.DO_NOT_MODIFY_TAX_BASIS
            // Rejected only when taxBasis is called, not by the factory; the discount's id is
            // passed along to identify it.
            Order.LineItem.Discount.ModifyTaxBasis.DO_NOT_USE ->
                throw InvalidModifyTaxBasisException(discount.modify_tax_basis, id())
        }
    }

    /**
     * Null when no maximum_amount_money is set.
     */
    override fun maxAmount(): Long? = discount.maximum_amount_money?.amount

    /**
     * Builds a new BigDeci from quantity on each call; null when quantity is unset.
     */
    override fun quantity(): BigDeci? = discount.quantity?.let { BigDeci(it) }

    companion object {
        /**
         * Prefix for ids built from a uid rather than a catalog object id.
         */
        private const val CUSTOM_DISCOUNT_ID_PREFIX = "custom-discount:"

        @Throws(InvalidDiscountTypeException::class)
        fun toOrderDiscount(discount: Order.LineItem.Discount): OrderDiscount {
            return if (discount.catalog_object_id != null) {
                createCatalogBackedDiscount(discount)
            } else {
                createCustomDiscount(discount)
            }
        }

        /**
         * The type is not inspected here, so a custom discount may have any type, including null
         * or UNKNOWN_DISCOUNT, as long as exactly one field is set.
         */
        private fun createCustomDiscount(discount: Order.LineItem.Discount): OrderDiscount {
            check(discount.percentage != null || discount.amount_money != null) {
                "This discount should have either a percentage or amount_money."
            }
            check(discount.percentage == null || discount.amount_money == null) {
                "This discount should not have both percentage and amount_money."
            }
            return OrderDiscount(discount)
        }

        /**
         * A catalog discount must have a known type, and that type decides which single field must
         * be present: percentage for the percentage types, amount_money for the amount types.
         */
        @Throws(InvalidDiscountTypeException::class)
        private fun createCatalogBackedDiscount(discount: Order.LineItem.Discount): OrderDiscount {
            return when (discount.type) {
                // Unlike phase(), which infers a null type from the fields, this path rejects a
                // null type outright.
                null, Order.LineItem.Discount.Type.UNKNOWN_DISCOUNT ->
                    throw InvalidDiscountTypeException(discount.type)
                Order.LineItem.Discount.Type.FIXED_PERCENTAGE -> {
                    check(discount.percentage != null) {
                        "Fixed-percentage discount should have `percentage` present."
                    }
                    check(discount.amount_money == null) {
                        "Fixed-percentage discount should not have an `amount_money`."
                    }
                    OrderDiscount(discount)
                }
                Order.LineItem.Discount.Type.FIXED_AMOUNT -> {
                    check(discount.amount_money != null) {
                        "Fixed-amount discount should have `amount_money` present."
                    }
                    check(discount.percentage == null) {
                        "Fixed-amount discount should not have a `percentage`."
                    }
                    OrderDiscount(discount)
                }
                Order.LineItem.Discount.Type.VARIABLE_PERCENTAGE -> {
                    check(discount.percentage != null) {
                        "Variable-percentage discount should have a `percentage` present."
                    }
                    check(discount.amount_money == null) {
                        "Variable-percentage discount should not have an `amount_money` present."
                    }
                    OrderDiscount(discount)
                }
                Order.LineItem.Discount.Type.VARIABLE_AMOUNT -> {
                    check(discount.amount_money != null) {
                        "Variable-amount discount should have an `amount_money` present."
                    }
                    check(discount.percentage == null) {
                        "Variable-amount discount should not have a `percentage` present."
                    }
                    OrderDiscount(discount)
                }
                else -> OrderDiscount(discount)
            }
        }
    }
}
