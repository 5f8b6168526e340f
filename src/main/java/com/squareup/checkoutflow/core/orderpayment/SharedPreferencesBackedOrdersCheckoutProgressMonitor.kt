/*
 * Persists how far an orders checkout has got into the logged-in SharedPreferences, so that a
 * checkout left unfinished can be detected later. recordRendering and recordOutput receive the
 * engine's renderings and outputs. An approving rendering stores the amount and idempotency key,
 * and an approved payment swaps the key for the order id and version. A completed, canceled or
 * finished flow wipes all four entries. checkLastIncompleteCheckoutStatus reads the four values
 * back and maps them to a CheckoutStatus, and it drops a breadcrumb when they form an inconsistent
 * mix.
 */
package com.squareup.checkoutflow.core.orderpayment

import android.content.SharedPreferences
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineOutput.OrdersCheckoutEngineCanceledEvent
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineOutput.OrdersCheckoutEngineFinishedSuccessfullyEvent
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineOutput.OrdersCheckoutEngineNetworkErrorEvent
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineRendering.TenderSelectedRendering.ApprovingPaymentRendering.ReaderSdkApprovingCanceledRendering
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineRendering.TenderSelectedRendering.ApprovingPaymentRendering.ReaderSdkApprovingRendering
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineRendering.TenderSelectedRendering.CompletingCheckoutRendering.ReaderSdkCompleteCheckoutCanceledRendering
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineRendering.TenderSelectedRendering.CompletingCheckoutRendering.ReaderSdkCompletingCheckoutRendering
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineRendering.TenderSelectedRendering.ConfirmTenderRendering
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineRendering.TenderSelectedRendering.PaymentApprovedRendering
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineRendering.TenderSelectedRendering.PaymentCompletedRendering
import com.squareup.checkoutflow.core.orderpayment.OrdersCheckoutEngineRendering.TenderSelectionRendering
import com.squareup.crash.Breadcrumb
import com.squareup.dagger.LoggedInScope
import com.squareup.sdk.reader2.payment.Payment
import com.squareup.settings.LoggedInSettings
import com.squareup.util.exhaustive
import javax.inject.Inject

@ContributesBinding(LoggedInScope::class)
class SharedPreferencesBackedOrdersCheckoutProgressMonitor @Inject constructor(
  @LoggedInSettings private val sharedPreferences: SharedPreferences,
) : OrdersCheckoutProgressMonitor {

  /**
   * Returns NO_CHECKOUT_AMOUNT when nothing is stored, and that value alone means no checkout is
   * in progress.
   */
  private fun getCheckoutAmount(): Long = sharedPreferences.getLong(
      CHECKOUT_AMOUNT, NO_CHECKOUT_AMOUNT)

  /**
   * Should not be set unless checkout_amount is set.
   */
  private fun getCheckoutIdempotencyKey(): String? = sharedPreferences.getString(
      CHECKOUT_IDEMPOTENCY_KEY, null)

  /**
   * Should not be set unless checkout_amount is set.
   */
  private fun getCheckoutOrderId(): String? = sharedPreferences.getString(CHECKOUT_ORDER_ID, null)

  /**
   * Should not be set unless checkout_amount is set.
   */
  private fun getCheckoutOrderVersion(): Int = sharedPreferences.getInt(
      CHECKOUT_ORDER_VERSION, NO_CHECKOUT_ORDER_VERSION)

  /**
   * The branch order matters: the amount is checked first, then the key, then the order fields, so
   * an earlier match hides every later one.
   */
  override fun checkLastIncompleteCheckoutStatus(): CheckoutStatus {
    val checkoutAmount = getCheckoutAmount()
    val checkoutIdempotencyKey = getCheckoutIdempotencyKey()
    val checkoutOrderId = getCheckoutOrderId()
    val checkoutOrderVersion = getCheckoutOrderVersion()

    return when {
      checkoutAmount == NO_CHECKOUT_AMOUNT -> {
        checkNoCheckoutInProgressInvariants(checkoutAmount,
            checkoutIdempotencyKey,
            checkoutOrderId,
            checkoutOrderVersion)
        CheckoutStatus.NoCheckoutInProgress
      }

      // Because this runs before the order check, a stored key wins even if an order id and
      // version are also present; amount 1500 with key "k" gives PaymentApproving(1500, "k").
      checkoutIdempotencyKey != null -> {
        CheckoutStatus.PaymentApproving(
            requestAmount = checkoutAmount,
            idempotencyKey = checkoutIdempotencyKey)
      }

      // Reached only when no key is stored, and both order fields must be present: amount 1500, id
      // "o" and version 3 give PaymentApproved(1500, "o", 3).
      checkoutOrderId != null && checkoutOrderVersion != NO_CHECKOUT_ORDER_VERSION -> {
        CheckoutStatus.PaymentApproved(
            requestAmount = checkoutAmount,
            orderId = checkoutOrderId,
            orderVersion = checkoutOrderVersion)
      }

      else -> {
        // An amount with neither a key nor a complete order, such as an id with version -1, is
        // inconsistent; the breadcrumb logs it, yet the result still reports nothing in progress.
        checkNoCheckoutInProgressInvariants(checkoutAmount,
            checkoutIdempotencyKey,
            checkoutOrderId,
            checkoutOrderVersion)
        CheckoutStatus.NoCheckoutInProgress
      }
    }
  }

  override fun clearLastIncompleteCheckoutStatus() {
    // Passing null to putString removes that entry, so later reads fall back to their defaults,
    // and commit() writes synchronously before returning.
    sharedPreferences.edit()
        .putCheckoutAmount(NO_CHECKOUT_AMOUNT)
        .putCheckoutIdempotencyKey(null)
        .putCheckoutOrderId(null)
        .putCheckoutOrderVersion(NO_CHECKOUT_ORDER_VERSION)
        .commit()
  }

  /**
   * Drops a breadcrumb if the invariants for a "not payable order" are broken.
   */
  private fun checkNoCheckoutInProgressInvariants(
    checkoutAmount: Long,
    checkoutIdempotencyKey: String?,
    checkoutOrderId: String?,
    checkoutOrderVersion: Int
  ) {
    // Any field that differs from its empty value triggers the breadcrumb; it only logs and leaves
    // the stored values untouched.
    if (checkoutAmount != NO_CHECKOUT_AMOUNT ||
        checkoutIdempotencyKey != null ||
        checkoutOrderId != null ||
        checkoutOrderVersion != NO_CHECKOUT_ORDER_VERSION
    ) {
      Breadcrumb.drop(
          String.format(
              "Checkout still Incomplete - amount[%s] key[%s] id[%s] version[%s]",
              checkoutAmount,
              checkoutIdempotencyKey,
              checkoutOrderId,
              checkoutOrderVersion))
    }
  }

  override fun recordRendering(
    props: OrdersCheckoutEngineParameters,
    rendering: OrdersCheckoutEngineRendering
  ) {
    // Only the approving, approved and completed renderings change storage; all other listed
    // renderings leave it as it is.
    when (rendering) {
      is ReaderSdkCompleteCheckoutCanceledRendering,
      is ReaderSdkCompletingCheckoutRendering,
      is ConfirmTenderRendering,
      is TenderSelectionRendering,
      is ReaderSdkApprovingCanceledRendering -> {
        // These renderings don't need to be saved, since they don't mutate the tender state
      }

      // Approving a payment means a checkout is in progress.
      is ReaderSdkApprovingRendering -> {
        // The order id and version are left as they were, and the non-null key alone makes the
        // next status read PaymentApproving.
        sharedPreferences.edit()
            .putCheckoutAmount(props.enginePaymentParameters.amountDue.amount)
            .putCheckoutIdempotencyKey(rendering.idempotencyKey)
            .commit()
      }

      // Based on the Payment's Status, the Checkout status can be either approved or completed.
      is PaymentApprovedRendering -> {
        sharedPreferences.edit().apply {
          when (val status = rendering.payment.status) {
            // Clearing the key lets checkLastIncompleteCheckoutStatus fall through to
            // PaymentApproved; a null order version throws here before commit().
            Payment.Status.APPROVED -> this
                .putCheckoutAmount(props.enginePaymentParameters.amountDue.amount)
                .putCheckoutIdempotencyKey(null)
                .putCheckoutOrderId(rendering.order.id)
                .putCheckoutOrderVersion(rendering.order.version!!)

            // clearLastIncompleteCheckoutStatus opens and commits its own editor, so the outer
            // editor reaches commit() with no pending changes.
            Payment.Status.COMPLETED -> {
              clearLastIncompleteCheckoutStatus()
            }

            else -> throw IllegalStateException("Unexpected Payment status $status")
          }
        }.commit()
      }

      // A completed payment is a successful checkout, marked by the absence of an
      // in-progress amount
      is PaymentCompletedRendering -> {
        clearLastIncompleteCheckoutStatus()
      }
    }
  }

  override fun recordOutput(
    props: OrdersCheckoutEngineParameters,
    output: OrdersCheckoutEngineOutput
  ) {
    // Calling .exhaustive on the when makes it an expression, so the compiler rejects any
    // OrdersCheckoutEngineOutput case left unhandled.
    when (output) {
      is OrdersCheckoutEngineCanceledEvent,
      is OrdersCheckoutEngineFinishedSuccessfullyEvent -> {
        clearLastIncompleteCheckoutStatus()
      }
      // ignore these, and wait for an abort or commit
      is OrdersCheckoutEngineNetworkErrorEvent -> Unit
    }.exhaustive
  }

  companion object {

    /**
     * Sentinel for an absent amount; it is also the getLong default, so a missing entry and a
     * cleared one read the same.
     */
    const val NO_CHECKOUT_AMOUNT = -1L

    /**
     * Sentinel for an absent order version, used in the same way as the getInt default.
     */
    const val NO_CHECKOUT_ORDER_VERSION = -1

    /**
     * Preference keys; renaming one leaves any value stored under the old key unread.
     */
    const val CHECKOUT_AMOUNT = "checkout-fe-checkout-amount"
    const val CHECKOUT_IDEMPOTENCY_KEY = "checkout-fe-checkout-idempotency-key"
    const val CHECKOUT_ORDER_ID = "checkout-fe-checkout-order-id"
    const val CHECKOUT_ORDER_VERSION = "checkout-fe-checkout-order-version"

    /**
     * These editor extensions return the editor, so several writes can be chained before a single
     * commit().
     */
    private fun SharedPreferences.Editor.putCheckoutAmount(value: Long): SharedPreferences.Editor {
      return putLong(CHECKOUT_AMOUNT, value)
    }

    private fun SharedPreferences.Editor.putCheckoutIdempotencyKey(
      value: String?
    ): SharedPreferences.Editor {
      return putString(CHECKOUT_IDEMPOTENCY_KEY, value)
    }

    private fun SharedPreferences.Editor.putCheckoutOrderId(value: String?): SharedPreferences.Editor {
      return putString(CHECKOUT_ORDER_ID, value)
    }

    private fun SharedPreferences.Editor.putCheckoutOrderVersion(value: Int): SharedPreferences.Editor {
      return putInt(CHECKOUT_ORDER_VERSION, value)
    }
  }
}
