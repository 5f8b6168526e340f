/*
 * Component interface exposing the gift cards settings coordinator and scope runner, plus whatever
 * ErrorsBarView.Component requires.
 */
package com.squareup.ui.settings.giftcards

import com.squareup.coordinators.Coordinator
import com.squareup.ui.ErrorsBarView

interface GiftCardsBaseComponent : ErrorsBarView.Component {
  fun giftCardsSettingsCoordinator(): Coordinator

  fun scopeRunner(): GiftCardsSettingsScopeRunner
}
