/*
 * Dagger subcomponent for the personal info screen, with one instance per screen plus the
 * activation call shared scope.
 */
package com.squareup.ui.onboarding

import com.squareup.dagger.SingleIn
import dagger.Subcomponent

@ActivationCallModule.SharedScope
@Subcomponent(modules = [PersonalInfoScreenModule::class])
@SingleIn(PersonalInfoScreen::class)
interface PersonalInfoScreenComponent : PersonalInfoScreen.Component
