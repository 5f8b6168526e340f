package com.squareup.features.invoices.shared.edit.workflow.additionalrecipients

import com.squareup.workflow.pos.PosViewBuilder

/**
 * Adds no members to PosViewBuilder; it only gives the recipients views a distinct type.
 */
interface AdditionalRecipientsViewBuilder : PosViewBuilder
