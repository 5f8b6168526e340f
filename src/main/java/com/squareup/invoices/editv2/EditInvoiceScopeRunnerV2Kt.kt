package com.squareup.invoices.editv2

import com.squareup.invoice.edit.EditInvoiceContext
import com.squareup.invoices.DisplayDetails
import io.reactivex.Maybe
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer

private const val CONFIRMATION_DATA_BUNDLE_KEY = "ConfirmationScreenData"

/**
 * The ID field is disabled while editing a recurring series or a single invoice in one.
 */
internal fun EditInvoiceContext.shouldDisableEditingId(): Boolean =
  isEditingSingleInvoiceInRecurringSeries || isEditingSeries

/**
 * Subscribes to the [Maybe] and calls the appropriate callback
 * on data emissions, errors, or completion.
 */
@Suppress("RedundantSamConstructor")
private fun <T> Maybe<T>.subscribe(
  onSuccess: (T) -> Unit = {},
  onError: (Throwable) -> Unit = {},
  onComplete: () -> Unit = {}
): Disposable {
  // Inside this extension, `subscribe` resolves to the member overload taking
  // Consumer/Consumer/Action, because members win over extensions. The wrapping lambdas adapt the
  // Kotlin function types, so this call does not recurse.
  return subscribe(
    /* onSuccess = */ Consumer { t: T -> onSuccess(t) },
    /* onError = */ Consumer { t: Throwable -> onError(t) },
    /* onComplete = */ Action { onComplete() }
  )
}

/**
 * True if the current invoice has a pending payment or at least one payment.
 * Recurring series and missing display details count as having none.
 */
internal fun EditInvoiceContext.hasAnyPayments(): Boolean {
  // Used as an expression, this `when` has no `else`, so it must cover every case of
  // `currentDisplayDetails`. A new subtype won't compile until it gets a branch here.
  return when (val displayDetails = currentDisplayDetails) {
    is DisplayDetails.Recurring -> false
    null -> false
    is DisplayDetails.Invoice ->
      displayDetails.details.pending_payment != null ||
        displayDetails.details.payments.isNotEmpty()
  }
}
