/*
 * Maps each payment method to the string resource id used as its title in the sales report. The
 * when is returned as a value, so it must list every PaymentMethod constant; a new constant in the
 * enum will not compile until it gets a branch here.
 */
package com.squareup.salesreport.util

import com.squareup.protos.beemo.api.v3.reporting.GroupByValue.PaymentMethod
import com.squareup.salesreport.impl.R

val PaymentMethod.title: Int
    get() {
        return when (this) {
            // The result is a resource id, not text, so callers must resolve it through resources
            // before display.
            PaymentMethod.CASH -> R.string.sales_report_payment_method_cash_title
            PaymentMethod.CREDIT -> R.string.sales_report_payment_method_card_title
            PaymentMethod.OTHER -> R.string.sales_report_payment_method_other_title
            PaymentMethod.SPLIT_TENDER ->
                R.string.sales_report_payment_method_split_tender_title
            PaymentMethod.THIRD_PARTY_CARD ->
                R.string.sales_report_payment_method_third_party_card_title
            PaymentMethod.SQUARE_GIFT_CARD_V2 ->
                R.string.sales_report_payment_method_gift_card_title
            PaymentMethod.ZERO_AMOUNT ->
                R.string.sales_report_payment_method_zero_amount_title
            PaymentMethod.EXTERNAL -> R.string.sales_report_payment_method_external_title
            PaymentMethod.INSTALLMENT ->
                R.string.sales_report_payment_method_installment_title
            PaymentMethod.EMONEY -> R.string.sales_report_payment_method_emoney_title
            PaymentMethod.CASH_APP -> R.string.sales_report_payment_method_push_title
            PaymentMethod.BANK_TRANSFER ->
                R.string.sales_report_payment_method_bank_transfer_title
            PaymentMethod.MEAL_VOUCHER ->
                R.string.sales_report_payment_method_meal_voucher_title
            PaymentMethod.AFTERPAY -> R.string.sales_report_payment_method_afterpay_title
        }
    }
