/*
 * Marker type for the view builder that renders the invoice branding screens.
 */
package com.squareup.invoices.branding

import com.squareup.workflow.pos.PosViewBuilder

interface InvoiceBrandingViewBuilder : PosViewBuilder
