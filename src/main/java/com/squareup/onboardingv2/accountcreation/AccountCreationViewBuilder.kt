/*
 * Declares a marker type that adds nothing to PosViewBuilder.
 */
package com.squareup.onboardingv2.accountcreation

import com.squareup.workflow.pos.PosViewBuilder

interface AccountCreationViewBuilder : PosViewBuilder
