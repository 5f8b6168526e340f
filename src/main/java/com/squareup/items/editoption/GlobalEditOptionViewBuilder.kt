package com.squareup.items.editoption

import com.squareup.workflow.pos.PosViewBuilder

/**
 * ViewFactory for the global edit ItemOption screen.
 */
interface GlobalEditOptionViewBuilder : PosViewBuilder
