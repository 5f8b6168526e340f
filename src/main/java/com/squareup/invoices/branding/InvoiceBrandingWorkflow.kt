/*
 * Unit-in, Unit-out workflow whose rendering maps each POS layer to a screen.
 */
package com.squareup.invoices.branding

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface InvoiceBrandingWorkflow : Workflow<Unit, Unit, Map<PosLayering, Screen<*, *>>>
