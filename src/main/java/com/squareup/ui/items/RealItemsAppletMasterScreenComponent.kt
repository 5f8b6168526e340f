/*
 * Dagger subcomponent, scoped to ItemsAppletMasterScreen, that supplies the two presenters behind
 * the Items master screen: the section list presenter and the master view presenter. Both provider
 * methods carry the screen's SingleIn scope, so each presenter is built at most once per
 * subcomponent instance and shared by everything injected from it. ParentComponent ties this
 * subcomponent to ItemsAppletMasterScreen's parent contract.
 */
package com.squareup.ui.items

import com.squareup.analytics.Analytics
import com.squareup.applet.ActionBarNavigationHelper
import com.squareup.applet.AppletMasterViewPresenter
import com.squareup.applet.AppletSectionsList
import com.squareup.applet.AppletSectionsListPresenter
import com.squareup.applet.AppletSelection
import com.squareup.applet.BadgePresenter
import com.squareup.catalogapi.CatalogIntegrationController
import com.squareup.common.strings.R
import com.squareup.dagger.SingleIn
import com.squareup.rootcontainer.RootContainerConfiguration
import com.squareup.tutorialv2.TutorialCore
import com.squareup.util.Device
import com.squareup.util.Res
import dagger.Provides
import dagger.Subcomponent
import flow.Flow

@BadgePresenter.SharedScope
@SingleIn(ItemsAppletMasterScreen::class)
@Subcomponent(modules = [RealItemsAppletMasterScreenComponent.Module::class])
interface RealItemsAppletMasterScreenComponent : ItemsAppletMasterScreen.Component {

  interface ParentComponent : ItemsAppletMasterScreen.ParentComponent<RealItemsAppletMasterScreenComponent>

  @dagger.Module
  class Module {
    /**
     * ItemsAppletSectionList is cast to AppletSectionsList; injection fails at runtime with a cast
     * error if it is not one. Analytics may be null and is passed through unchanged.
     */
    @SingleIn(ItemsAppletMasterScreen::class)
    @Provides
    fun provideAppletSectionsListPresenter(
      appletSectionsList: ItemsAppletSectionList,
      flow: Flow,
      device: Device,
      tutorialCore: TutorialCore,
      analytics: Analytics?
    ): AppletSectionsListPresenter = ItemsAppletMasterScreen.ItemsAppletSectionsListPresenter(
        appletSectionsList as AppletSectionsList, flow, device, tutorialCore, analytics
    )

    @SingleIn(ItemsAppletMasterScreen::class)
    @Provides
    fun provideAppletMasterViewPresenter(
      actionBarNavigationHelper: ActionBarNavigationHelper?,
      res: Res,
      appletSelection: AppletSelection?,
      catalogIntegrationController: CatalogIntegrationController,
      flow: Flow,
      containerConfig: RootContainerConfiguration
    ): AppletMasterViewPresenter {
      // Here the title depends only on extra service options. The drawer title in RealItemsApplet
      // also requires the partial-rollout check, so the two titles can differ.
      val titleRes = if (catalogIntegrationController.hasExtraServiceOptions()) {
        R.string.items_and_services
      } else {
        R.string.items
      }
      // The title string and the app-refresh flag are read once, when the presenter is built, so
      // later changes to either are not picked up by this instance.
      return AppletMasterViewPresenter(
          actionBarNavigationHelper,
          res.getString(titleRes),
          appletSelection,
          flow,
          containerConfig.isAppRefreshEnabled
      )
    }
  }
}
