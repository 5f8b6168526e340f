/*
 * Rendering for the delivery method screen: a back callback and the data source for its rows.
 */
package com.squareup.invoices.workflow.edit.deliverymethodv2

import com.squareup.cycler.DataSource
import com.squareup.workflow.pos.legacy.LayerRendering

data class DeliveryMethodV2Screen(
  val onBack: () -> Unit,
  val rowDataSource: DataSource<DeliveryMethodV2Row>,
) : LayerRendering
