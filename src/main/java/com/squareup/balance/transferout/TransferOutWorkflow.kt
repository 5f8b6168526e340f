/*
 * Workflow taking transfer-out props, emitting its outputs, and rendering a map of screens keyed
 * by layer.
 */
package com.squareup.balance.transferout

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface TransferOutWorkflow : Workflow<
    TransferOutProps,
    TransferOutOutput,
    Map<PosLayering, Screen<*, *>>
    >
