package com.squareup.invoices.applet.impl.databinding

import android.view.LayoutInflater
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The invoice detail screen inflates its layout and finds every view it binds. */
@RunWith(RobolectricTestRunner::class)
class InvoiceDetailViewBindingTest {
  @Test fun inflatesAndBindsTheDetailViews() {
    val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
    val binding = InvoiceDetailViewBinding.inflate(inflater, null, false)

    assertSame(binding.root, binding.invoiceDetailContainer)
    assertNotNull(binding.invoiceDetailAnimator)
    assertNotNull(binding.invoiceDetailContent)
    assertNotNull(binding.invoiceDetailContentContainer)
    assertNotNull(binding.invoiceDetailErrorMessage)
    assertNotNull(binding.invoiceDetailProgressBar)
  }
}
