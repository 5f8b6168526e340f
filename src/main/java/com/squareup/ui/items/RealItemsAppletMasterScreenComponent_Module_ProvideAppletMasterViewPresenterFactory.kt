/*
 * Implements Factory for the master view presenter that the module provides. Each get() call pulls
 * one value from every provider, in constructor order, and hands them with the module to the
 * static provideAppletMasterViewPresenter. That method calls the module's provider method and
 * rejects a null result with an error. create only wraps the module and providers. This class
 * keeps nothing between calls, so every get() produces whatever the module returns for freshly
 * fetched inputs; any single-instance behaviour has to come from a scope applied around it.
 */
package com.squareup.ui.items

import com.squareup.applet.ActionBarNavigationHelper
import com.squareup.applet.AppletMasterViewPresenter
import com.squareup.applet.AppletSelection
import com.squareup.catalogapi.CatalogIntegrationController
import com.squareup.rootcontainer.RootContainerConfiguration
import com.squareup.util.Res
import dagger.internal.Factory
import dagger.internal.Preconditions
import flow.Flow
import javax.inject.Provider

public class RealItemsAppletMasterScreenComponent_Module_ProvideAppletMasterViewPresenterFactory(
  private val module: RealItemsAppletMasterScreenComponent.Module,
  private val actionBarNavigationHelper: Provider<ActionBarNavigationHelper>,
  private val res: Provider<Res>,
  private val appletSelection: Provider<AppletSelection>,
  private val catalogIntegrationController: Provider<CatalogIntegrationController>,
  private val flow: Provider<Flow>,
  private val containerConfig: Provider<RootContainerConfiguration>,
) : Factory<AppletMasterViewPresenter> {
  /**
   * No value is cached here: every call re-queries all six providers, so repeated calls go through
   * the module method again.
   */
  public override fun `get`(): AppletMasterViewPresenter =
      provideAppletMasterViewPresenter(module, actionBarNavigationHelper.get(), res.get(),
      appletSelection.get(), catalogIntegrationController.get(), flow.get(), containerConfig.get())

  public companion object {
    // create only constructs the factory; no provider is queried until get() runs.
    @JvmStatic
    public fun create(
      module: RealItemsAppletMasterScreenComponent.Module,
      actionBarNavigationHelper: Provider<ActionBarNavigationHelper>,
      res: Provider<Res>,
      appletSelection: Provider<AppletSelection>,
      catalogIntegrationController: Provider<CatalogIntegrationController>,
      flow: Provider<Flow>,
      containerConfig: Provider<RootContainerConfiguration>,
    ): RealItemsAppletMasterScreenComponent_Module_ProvideAppletMasterViewPresenterFactory =
        RealItemsAppletMasterScreenComponent_Module_ProvideAppletMasterViewPresenterFactory(module,
        actionBarNavigationHelper, res, appletSelection, catalogIntegrationController, flow,
        containerConfig)

    // The navigation helper and applet selection may be null and are passed through unchecked.
    // Only the module's return value is null-checked, and a null fails with the message below.
    @JvmStatic
    public fun provideAppletMasterViewPresenter(
      `module`: RealItemsAppletMasterScreenComponent.Module,
      actionBarNavigationHelper: ActionBarNavigationHelper?,
      res: Res,
      appletSelection: AppletSelection?,
      catalogIntegrationController: CatalogIntegrationController,
      flow: Flow,
      containerConfig: RootContainerConfiguration,
    ): AppletMasterViewPresenter = Preconditions.checkNotNull(module.provideAppletMasterViewPresenter(actionBarNavigationHelper,
        res, appletSelection, catalogIntegrationController, flow, containerConfig),
        "Cannot return null from a non-@Nullable @Provides method")

  }
}
