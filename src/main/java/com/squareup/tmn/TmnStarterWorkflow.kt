package com.squareup.tmn

import com.squareup.workflow1.Workflow

/**
 * Runs an e-money transaction on the active reader when [TmnInput.action] asks for one, once the
 * reader is there, and reports its end and the reader's comings and goings.
 */
interface TmnStarterWorkflow : Workflow<TmnInput, TmnOutput, Unit>
