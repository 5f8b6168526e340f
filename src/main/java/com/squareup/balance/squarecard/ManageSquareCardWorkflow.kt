package com.squareup.balance.squarecard

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * Displays information for and lets users manage an existing Square Card.
 * If a user does not have an existing card, they can get the card via this workflow.
 */
interface ManageSquareCardWorkflow : Workflow<Unit, ManageSquareCardOutput, Map<PosLayering, Screen<*, *>>>
