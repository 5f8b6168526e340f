/*
 * Dagger factory that supplies an AppletSectionsListPresenter from
 * RealItemsAppletMasterScreenComponent.Module. Each get() call pulls a fresh value from all five
 * providers and passes them, with the module, to the static provideAppletSectionsListPresenter,
 * which calls the module method and rejects a null result. create only wraps its arguments in a
 * new factory. Nothing here caches the presenter, so any single-instance behaviour must come from
 * scoping around this factory.
 */
package com.squareup.ui.items

import com.squareup.analytics.Analytics
import com.squareup.applet.AppletSectionsListPresenter
import com.squareup.tutorialv2.TutorialCore
import com.squareup.util.Device
import dagger.internal.Factory
import dagger.internal.Preconditions
import flow.Flow
import javax.inject.Provider

class RealItemsAppletMasterScreenComponent_Module_ProvideAppletSectionsListPresenterFactory(
  private val module: RealItemsAppletMasterScreenComponent.Module,
  private val appletSectionsList: Provider<ItemsAppletSectionList>,
  private val flow: Provider<Flow>,
  private val device: Provider<Device>,
  private val tutorialCore: Provider<TutorialCore>,
  private val analytics: Provider<Analytics>
) : Factory<AppletSectionsListPresenter> {
  /**
   * Resolves the providers in constructor order on every call, so each call may produce a new
   * presenter.
   */
  override fun get(): AppletSectionsListPresenter =
      provideAppletSectionsListPresenter(module, appletSectionsList.get(), flow.get(), device.get(), tutorialCore.get(), analytics.get())

  companion object {
    @JvmStatic
    fun create(
      module: RealItemsAppletMasterScreenComponent.Module,
      appletSectionsList: Provider<ItemsAppletSectionList>,
      flow: Provider<Flow>,
      device: Provider<Device>,
      tutorialCore: Provider<TutorialCore>,
      analytics: Provider<Analytics>
    ): RealItemsAppletMasterScreenComponent_Module_ProvideAppletSectionsListPresenterFactory =
        RealItemsAppletMasterScreenComponent_Module_ProvideAppletSectionsListPresenterFactory(module, appletSectionsList, flow, device, tutorialCore, analytics)

    // Throws with the given message if the module method returns null.
    @JvmStatic
    fun provideAppletSectionsListPresenter(
      module: RealItemsAppletMasterScreenComponent.Module,
      appletSectionsList: ItemsAppletSectionList,
      flow: Flow,
      device: Device,
      tutorialCore: TutorialCore,
      analytics: Analytics?
    ): AppletSectionsListPresenter =
        Preconditions.checkNotNull(
            module.provideAppletSectionsListPresenter(appletSectionsList, flow, device, tutorialCore, analytics),
            "Cannot return null from a non-@Nullable @Provides method"
        )
  }
}
