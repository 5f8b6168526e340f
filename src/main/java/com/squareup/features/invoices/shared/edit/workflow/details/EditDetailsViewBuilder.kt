package com.squareup.features.invoices.shared.edit.workflow.details

import com.squareup.workflow.pos.PosViewBuilder

/**
 * Adds no members to PosViewBuilder; it only gives the details views a distinct type.
 */
interface EditDetailsViewBuilder : PosViewBuilder
