/*
 * Marker interface that adds nothing to PosViewBuilder.
 */
package com.squareup.estimates.edit.workflow

import com.squareup.workflow.pos.PosViewBuilder

interface EditEstimateViewBuilder : PosViewBuilder
