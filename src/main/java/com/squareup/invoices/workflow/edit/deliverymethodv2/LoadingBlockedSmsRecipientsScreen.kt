/*
 * Data-less rendering shown while blocked SMS recipients are loading.
 */
package com.squareup.invoices.workflow.edit.deliverymethodv2

import com.squareup.workflow.pos.legacy.LayerRendering

object LoadingBlockedSmsRecipientsScreen : LayerRendering
