/*
 * Subcomponent for ConfirmIdentityScreen that installs ActivationCallModule and is scoped to both
 * that screen and the module's SharedScope.
 */
package com.squareup.ui.onboarding

import com.squareup.dagger.SingleIn
import dagger.Subcomponent

@ActivationCallModule.SharedScope
@SingleIn(ConfirmIdentityScreen::class)
@Subcomponent(modules = [ActivationCallModule::class])
interface ConfirmIdentityScreenComponent : ConfirmIdentityScreen.Component
