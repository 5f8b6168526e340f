package com.squareup.features.invoices.widgets.bottomsheet

import com.squareup.workflow.pos.PosViewBuilder

/**
 * Shows the [CreationDialog] bottom sheet; adds no members of its own beyond PosViewBuilder.
 */
interface CreationDialogViewBuilder : PosViewBuilder
