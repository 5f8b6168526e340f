package com.squareup.features.invoices.shared.edit.workflow.datepicker

import com.squareup.workflow.pos.PosViewBuilder

/**
 * Adds no members to PosViewBuilder; it only gives the date-chooser views a distinct type.
 */
interface ChooseDateViewBuilder : PosViewBuilder
