/*
 * Help-applet entry that starts the create-item guided tour by sending a StartCreateItemTutorial
 * client action to the translation dispatcher, which is resolved only on tap. Visibility combines
 * two feature flags, whether the order entry applet exists and the app-refresh container setting.
 */
package com.squareup.help.tutorials.content

import com.squareup.analytics.RegisterTapName
import com.squareup.clientactiontranslation.ClientActionTranslationDispatcher
import com.squareup.help.impl.R
import com.squareup.orderentry.LegacyOrderEntryAppletGateway
import com.squareup.protos.client.ClientAction
import com.squareup.rootcontainer.RootContainerConfiguration
import com.squareup.settings.server.Features
import com.squareup.settings.server.Features.Feature
import com.squareup.ui.help.HelpAppletContent
import com.squareup.util.Res
import javax.inject.Inject

/**
 * CreateItemTutorial starts a guided tour of the
 * "create item" dialog.
 */
class CreateItemTutorial @Inject constructor(
  private val features: Features,
  private val orderEntryAppletGateway: LegacyOrderEntryAppletGateway,
  private val rootContainerConfiguration: RootContainerConfiguration,
  private val clientActionDispatcher: dagger.Lazy<ClientActionTranslationDispatcher>,
  res: Res
) : HelpAppletContent(
  name = R.string.create_item_tutorial,
  subtext = res.getString(R.string.create_item_tutorial_subtext),
  tap = RegisterTapName.SUPPORT_CREATE_ITEM_TUTORIAL
) {
  override fun shouldDisplay(): Boolean {
    // Because && binds tighter than ||, this flag alone makes the entry visible; e.g. with
    // USE_ITEMS_TUTORIAL off and this flag on, the result is true.
    val shouldShowAppRefresh =
      features.isEnabled(Feature.CAN_SHOW_TUTORIALS_APP_REFRESH)
    // Without the app-refresh flag, all three must hold: items tutorial flag on, order entry
    // applet present, app refresh off.
    return (features.isEnabled(Feature.USE_ITEMS_TUTORIAL)
      && orderEntryAppletGateway.hasOrderEntryApplet()
      && !rootContainerConfiguration.isAppRefreshEnabled
      || shouldShowAppRefresh
      )
  }

  override fun onClick() {
    clientActionDispatcher.get().handle(
      ClientAction.Builder()
        .start_create_item_tutorial(ClientAction.StartCreateItemTutorial.Builder().build())
        .build()
    )
  }
}
