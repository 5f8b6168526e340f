package com.squareup.features.invoices.shared.edit.workflow.autoreminders

import com.squareup.workflow.pos.PosViewBuilder

/**
 * Adds no members to PosViewBuilder; it only gives the reminders views a distinct type.
 */
interface AutomaticRemindersViewBuilder : PosViewBuilder
