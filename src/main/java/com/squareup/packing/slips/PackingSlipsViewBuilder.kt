package com.squareup.packing.slips

import com.squareup.workflow.pos.PosViewBuilder

/**
 * Tag interface with view bindings [PosViewBuilder] for packing slips.
 */
interface PackingSlipsViewBuilder : PosViewBuilder
