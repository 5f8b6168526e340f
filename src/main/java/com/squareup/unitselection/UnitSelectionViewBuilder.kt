package com.squareup.unitselection

import com.squareup.workflow.pos.PosViewBuilder

/**
 * The views of the unit selection flow.
 */
interface UnitSelectionViewBuilder : PosViewBuilder
