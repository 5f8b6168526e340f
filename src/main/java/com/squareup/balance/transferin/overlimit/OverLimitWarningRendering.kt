/*
 * Carries only the dismiss callback, which the warning screen invokes on back or button press.
 */
package com.squareup.balance.transferin.overlimit

import com.squareup.workflow.pos.legacy.LayerRendering

data class OverLimitWarningRendering(val onDismiss: () -> Unit) : LayerRendering
