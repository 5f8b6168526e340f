/*
 * Subcomponent for AdditionalInfoScreen that installs ActivationCallModule under its shared scope
 * and a per-screen SingleIn scope.
 */
package com.squareup.ui.onboarding

import com.squareup.dagger.SingleIn

import dagger.Subcomponent

@Subcomponent(modules = [ActivationCallModule::class])
@ActivationCallModule.SharedScope
@SingleIn(AdditionalInfoScreen::class)
interface AdditionalInfoScreenComponent : AdditionalInfoScreen.Component
