/*
 * Base key for screens under InvoicesOnboardingScope; subclasses cannot change that parent.
 */
package com.squareup.invoices.onboarding.ui

import com.squareup.ui.main.RegisterTreeKey

abstract class InInvoicesOnboardingScope : RegisterTreeKey() {
  final override fun getParentKey(): Any = InvoicesOnboardingScope
}
