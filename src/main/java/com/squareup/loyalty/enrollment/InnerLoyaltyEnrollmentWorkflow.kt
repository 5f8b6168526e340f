package com.squareup.loyalty.enrollment

import com.squareup.workflow1.Workflow

/** Loyalty enrollment rendering its own screens, which the outer workflow puts on layers. */
interface InnerLoyaltyEnrollmentWorkflow :
  Workflow<LoyaltyEnrollmentProps, LoyaltyEnrollmentOutput, LoyaltyEnrollmentScreen>
