/*
 * Turns packing slips input into layer renderings and a final output.
 */
package com.squareup.packing.slips

import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.Workflow

interface PackingSlipsWorkflow : Workflow<PackingSlipsInput, PackingSlipsOutput, LayerRendering>
