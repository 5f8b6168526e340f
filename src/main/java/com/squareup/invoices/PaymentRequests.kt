package com.squareup.invoices

import com.squareup.protos.client.invoice.PaymentRequest
import com.squareup.protos.client.invoice.PaymentRequest.AmountType.FIXED_DEPOSIT
import com.squareup.protos.client.invoice.PaymentRequest.AmountType.FIXED_INSTALLMENT
import com.squareup.protos.client.invoice.PaymentRequest.AmountType.PERCENTAGE_DEPOSIT
import com.squareup.protos.client.invoice.PaymentRequest.AmountType.PERCENTAGE_INSTALLMENT

/** A deposit, fixed or percentage. */
fun PaymentRequest.isDepositRequest(): Boolean =
  amount_type == FIXED_DEPOSIT || amount_type == PERCENTAGE_DEPOSIT

/** An installment, fixed or percentage. */
fun PaymentRequest.isInstallment(): Boolean =
  amount_type == FIXED_INSTALLMENT || amount_type == PERCENTAGE_INSTALLMENT
