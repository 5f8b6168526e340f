/*
 * Declares a named view builder type that adds no members beyond PosViewBuilder.
 */
package com.squareup.features.invoices.shared.edit.workflow.deliverymethodv2

import com.squareup.workflow.pos.PosViewBuilder

interface DeliveryMethodV2ViewBuilder : PosViewBuilder
