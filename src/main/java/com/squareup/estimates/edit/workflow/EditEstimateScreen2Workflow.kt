package com.squareup.estimates.edit.workflow

import com.squareup.invoices.getRemainderPaymentRequest
import com.squareup.invoices.workflow.edit.EditPaymentScheduleResult
import com.squareup.protos.client.estimate.Estimate
import com.squareup.protos.client.estimate.EstimatePackage
import com.squareup.protos.common.time.YearMonthDay

/**
 * Returns a rebuilt estimate with the package appended after the existing ones.
 */
internal fun Estimate.withNewPackage(estimatePackage: EstimatePackage): Estimate {
  val builder = newBuilder()
  builder.packages = packages + estimatePackage
  return builder.build()
}

/**
 * Whether another package can be added; an estimate holds at most 9 packages.
 */
public fun Estimate.canAddPackage(): Boolean = packages.size + 1 <= 9

/**
 * Only the first package changes: Saved replaces its payment requests, Canceled yields an equal
 * copy. Saved throws when there are no packages.
 */
public fun Estimate.update(result: EditPaymentScheduleResult): Estimate {
  val builder = newBuilder()
  when {
    result is EditPaymentScheduleResult.Canceled -> Unit
    result is EditPaymentScheduleResult.Saved -> {
      val packages = packages
      val packageIndex = 0
      val estimatePackage = packages[packageIndex]
      val updatedPackages = packages.toMutableList()

      estimatePackage
          .newBuilder()
          .apply { payment_requests = result.paymentRequests }
          .build()
          .also { updatedPackages[packageIndex] = it }

      updatedPackages.also { builder.packages = it }
    }
  }

  return builder.build()
}

/**
 * Keeps only the remainder request of the first package, with relative_due_on set to result; other
 * requests are dropped.
 */
public fun Estimate.update(result: Long): Estimate {
  val builder = newBuilder()

  val packages = packages
  val packageIndex = 0
  val estimatePackage = packages[packageIndex]
  val updatedPackages = packages.toMutableList()

  estimatePackage
      .newBuilder()
      .apply {
        val paymentRequest = payment_requests.getRemainderPaymentRequest()
        payment_requests = listOf(
            paymentRequest.newBuilder().apply { relative_due_on = result }.build()
        )
      }
      .build()
      .also { updatedPackages[packageIndex] = it }

  updatedPackages.also { builder.packages = it }

  return builder.build()
}

/**
 * Sets service_date on the first package only; an estimate without packages throws.
 */
public fun Estimate.updateServiceDate(serviceDate: YearMonthDay): Estimate {
  val builder = newBuilder()

  val packages = packages
  val packageIndex = 0
  val estimatePackage = packages[packageIndex]
  val updatedPackages = packages.toMutableList()

  estimatePackage
      .newBuilder()
      .apply { service_date = serviceDate }
      .build()
      .also { updatedPackages[packageIndex] = it }

  updatedPackages.also { builder.packages = it }

  return builder.build()
}
