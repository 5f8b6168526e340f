/*
 * Declares the choose-customer workflow: props in, output out, rendered as screens keyed by layer.
 */
package com.squareup.crm.customers.search.legacy

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface ChooseCustomerWorkflow : Workflow<
    ChooseCustomerProps, ChooseCustomerOutput,
    Map<PosLayering, Screen<*, *>>
    >
