/*
 * Starts the invoice flow from tender once the current transaction may become an invoice. start
 * first diverts to onboarding when required. It then checks the transaction for discounts and
 * modifiers, which are blocked only while their feature flags are off, and for gift card items,
 * which are always blocked. Each blocked item is logged, but only the first in that order is shown
 * as a warning, and any of them stops the flow. Otherwise the invoices applet permission is
 * checked: success marks the transaction as an invoice payment and navigates on the main thread,
 * and failure reports that the invoice flow was exited.
 */
package com.squareup.invoices

import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterErrorName
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.invoicecheckoutevents.InvoiceCheckoutEvents
import com.squareup.invoices.edit.EditInvoiceGateway
import com.squareup.invoices.workflow.edit.impl.R
import com.squareup.invoicesappletapi.EditInvoiceInTenderRunner
import com.squareup.onboarding.OnboardingDiverter
import com.squareup.onboarding.OnboardingStarter
import com.squareup.payment.Transaction
import com.squareup.permissions.EmployeePermissionEnforcer
import com.squareup.permissions.Permission
import com.squareup.register.widgets.WarningDialogScreen
import com.squareup.settings.server.Features
import com.squareup.thread.Main
import com.squareup.widgets.warning.WarningIds
import flow.Flow
import io.reactivex.Scheduler
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
class RealEditInvoiceInTenderRunner @Inject constructor(
  private val onboardingDiverter: OnboardingDiverter,
  private val features: Features,
  private val analytics: Analytics,
  private val flow: Flow,
  private val transaction: Transaction,
  private val employeePermissionEnforcer: EmployeePermissionEnforcer,
  @Main private val mainScheduler: Scheduler,
  private val editInvoiceGateway: EditInvoiceGateway,
  private val invoiceCheckoutEvents: InvoiceCheckoutEvents
) : EditInvoiceInTenderRunner {

  override fun start() {
    // Onboarding takes precedence over every other check, and nothing is logged or shown when
    // diverting.
    if (onboardingDiverter.shouldDivertToOnboarding()) {
      onboardingDiverter.divertToOnboarding(OnboardingStarter.ActivationLaunchMode.PROMPT)
      return
    }

    val disallowDiscounts =
      !features.isEnabled(Features.Feature.INVOICES_WITH_DISCOUNTS) && transaction.hasDiscounts()
    val disallowModifiers =
      !features.isEnabled(Features.Feature.INVOICES_WITH_MODIFIERS) && transaction.hasAtLeastOneModifier()
    val disallowGiftCards = transaction.hasGiftCardItem()

    // Log every unsupported feature found in the transaction.
    if (disallowDiscounts) {
      analytics.logError(RegisterErrorName.INVOICE_DISCOUNT_UNSUPPORTED)
    }
    if (disallowModifiers) {
      analytics.logError(RegisterErrorName.INVOICE_MODIFIER_UNSUPPORTED)
    }
    if (disallowGiftCards) {
      analytics.logError(RegisterErrorName.INVOICE_GIFT_CARD_UNSUPPORTED)
    }

    // Show a warning for the first unsupported feature only.
    if (disallowDiscounts) {
      flow.set(
          WarningDialogScreen(
              WarningIds(
                  R.string.invoice_unsupported_title,
                  R.string.invoice_unsupported_message_discounts
              )
          )
      )
      return
    }
    if (disallowModifiers) {
      flow.set(
          WarningDialogScreen(
              WarningIds(
                  R.string.invoice_unsupported_title,
                  R.string.invoice_unsupported_message_modifiers
              )
          )
      )
      return
    }
    if (disallowGiftCards) {
      flow.set(
          WarningDialogScreen(
              WarningIds(
                  R.string.invoice_unsupported_title,
                  R.string.invoice_gift_card_unspported_message
              )
          )
      )
      return
    }

    employeePermissionEnforcer.runWhenAccessGranted(
        Permission.INVOICES_APPLET, object : EmployeePermissionEnforcer.When() {
      override fun success() {
        // The transaction is switched into invoice payment before navigation is scheduled, so the
        // new flow opens on an invoice-payment transaction.
        transaction.startInvoicePayment()
        // Navigation is queued on a one-off main-thread worker instead of running inside the
        // permission callback. The finally block disposes the worker even if navigation throws.
        val scheduler = mainScheduler.createWorker()
        scheduler.schedule {
          try {
            editInvoiceGateway.goToNewInvoiceInTenderFlow()
          } finally {
            scheduler.dispose()
          }
        }
      }

      override fun failure() {
        // Denied access ends the attempt without navigating, and checkout listeners are told the
        // invoice flow was left.
        invoiceCheckoutEvents.invoiceFlowExited()
      }
    })
  }
}
