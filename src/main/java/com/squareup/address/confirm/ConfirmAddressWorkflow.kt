/*
 * Declares the workflow turning confirm-address props into outputs and screens.
 */
package com.squareup.address.confirm

import com.squareup.workflow1.Workflow

interface ConfirmAddressWorkflow : Workflow<ConfirmAddressProps, ConfirmAddressOutput, ConfirmAddressScreen>
