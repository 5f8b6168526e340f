/*
 * Marker type for the view builder that renders estimate detail screens.
 */
package com.squareup.invoices.estimates.detail

import com.squareup.workflow.pos.PosViewBuilder

interface EstimateDetailViewBuilder : PosViewBuilder
