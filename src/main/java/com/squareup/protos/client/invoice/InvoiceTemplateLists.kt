package com.squareup.protos.client.invoice

import com.squareup.protos.client.inv_template.InvoiceTemplate

/** The template marked default, or the first when none is; the list must not be empty. */
val List<InvoiceTemplate>.default: InvoiceTemplate
  get() = firstOrNull { it.is_default == true } ?: first()
