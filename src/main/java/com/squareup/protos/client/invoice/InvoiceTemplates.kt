package com.squareup.protos.client.invoice

import com.squareup.protos.client.inv_template.InvoiceTemplate

/** The template marked as the default among these; null when none is. */
fun List<InvoiceTemplate>.getDefault(): InvoiceTemplate? = firstOrNull { it.is_default == true }
