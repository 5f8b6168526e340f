package com.squareup.tmn

import com.squareup.workflow1.Workflow

/**
 * Runs one e-money transaction on the reader: starts it, carries the reader's data to the e-money
 * server and the answers back, plays the sounds the reader asks for, and ends with the reader's
 * result ([TmnOutput.Completed]) or a failure.
 */
interface TmnTransactionWorkflow : Workflow<TmnTransactionInput, TmnOutput, Unit>
