package com.squareup.cardreaders

import com.squareup.workflow1.Workflow

/** What a reader's firmware update renders: how far the update is, for the reader's readiness. */
interface FirmwareUpdateWorkflow : Workflow<FirmwareUpdateInput, Unit, FirmwareUpdateReadiness>

/** The kind of reader being updated. */
data class FirmwareUpdateInput(val cardreaderType: CardreaderType)
