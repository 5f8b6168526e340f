/*
 * Predicates that classify a list of payment requests by its shape: a lone remainder, a deposit
 * then a remainder, a deposit then two or more installments, or two or more installments alone.
 */
package com.squareup.invoices

import com.squareup.protos.client.invoice.PaymentRequest
import com.squareup.protos.client.invoice.PaymentRequest.AmountType.REMAINDER

fun List<PaymentRequest>.isDepositRemainder(): Boolean = size == 2 &&
    this[0].isDepositRequest() &&
    this[1].amount_type == REMAINDER

fun List<PaymentRequest>.isFull(): Boolean = size == 1 &&
    this[0].amount_type == REMAINDER

/**
 * The size check keeps the list non-empty, so reduce cannot throw.
 */
fun List<PaymentRequest>.isDepositInstallment(): Boolean = size >= 3 &&
    this.mapIndexed { index, paymentRequest ->
      when (index) {
        0 -> paymentRequest.isDepositRequest()
        else -> paymentRequest.isInstallment()
      }
    }.reduce { acc, b -> acc && b }

fun List<PaymentRequest>.isInstallments(): Boolean = size >= 2 &&
    this.all { it.isInstallment() }
