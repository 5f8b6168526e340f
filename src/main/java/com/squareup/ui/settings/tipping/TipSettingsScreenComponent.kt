/*
 * Dagger subcomponent scoped to TipSettingsScreen, inheriting RealTipSettingsScreenComponent's
 * injection method.
 */
package com.squareup.ui.settings.tipping

import com.squareup.dagger.SingleIn
import dagger.Subcomponent

@SingleIn(TipSettingsScreen::class)
@Subcomponent
interface TipSettingsScreenComponent : RealTipSettingsScreenComponent
