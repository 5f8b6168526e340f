/*
 * Workflow contract that takes enrollment props, emits enrollment output, and renders screens
 * keyed by layering.
 */
package com.squareup.loyalty.enrollment

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface LoyaltyEnrollmentWorkflow : Workflow<LoyaltyEnrollmentProps, LoyaltyEnrollmentOutput, Map<PosLayering, Screen<*, *>>>
