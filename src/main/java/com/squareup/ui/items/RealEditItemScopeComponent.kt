/*
 * Defines the Dagger subcomponent for the edit-item scope and the modules that fill it. Anvil
 * contributes it under the activity scope. The @Binds methods map interfaces to concrete types,
 * and the companion's @Provides methods build objects that need explicit construction.
 * EditItemScopeRunner backs three interfaces, so inventory-host, option-output and stock-output
 * consumers all resolve to it. Because it extends the child screens' ParentComponent interfaces,
 * this component is the factory for their subcomponents.
 */
package com.squareup.ui.items

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.BundleKey
import com.squareup.analytics.Analytics
import com.squareup.anvil.annotations.ContributesSubcomponent
import com.squareup.badbus.BadBus
import com.squareup.catalog.CatalogServiceEndpoint
import com.squareup.catalog.online.CatalogAppliedLocationCountFetcher
import com.squareup.catalog.online.CatalogOnlineModule
import com.squareup.checkout.OrderModifierList
import com.squareup.dagger.ActivityScope
import com.squareup.dagger.SingleIn
import com.squareup.gson.SimpleGson
import com.squareup.inventory.EditInventoryStateController
import com.squareup.inventory.RealEditInventoryStateController
import com.squareup.inventory.componentinventory.EditStockByVariationOutputHandler
import com.squareup.inventory.scheduledavailability.EditScheduledAvailabilityWorkflowRunner
import com.squareup.items.assignitemoptions.AssignOptionToItemOutputHandler
import com.squareup.items.unit.EditUnitModule
import com.squareup.server.catalog.CatalogService
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.thread.FileThread
import com.squareup.ui.inventory.AdjustInventoryHost
import com.squareup.ui.items.checkoutlink.CheckoutLinkScope
import com.squareup.ui.items.resource.AssignResourcesWorkflowRunner
import com.squareup.ui.items.resource.AssignResourcesWorkflowRunnerFactory
import com.squareup.ui.photo.ItemPhoto
import com.squareup.util.Cache
import dagger.Binds
import dagger.Provides
import java.io.File
import java.util.SortedMap
import java.util.concurrent.Executor

/**
 * The four listed modules are installed here. The extra SharedScope annotation lets bindings
 * scoped to CatalogAppliedLocationCountFetcher.SharedScope live in this component alongside
 * EditItemScope ones.
 */
@CatalogAppliedLocationCountFetcher.SharedScope
@SingleIn(EditItemScope::class)
@ContributesSubcomponent(
    scope = EditItemScope::class,
    parentScope = ActivityScope::class,
    modules = [
      CatalogOnlineModule::class,
      EditUnitModule::class,
      RealEditItemScopeComponent.Module::class,
      RealEditItemScopeComponent.VariationRunnerModule::class,
    ]
)
interface RealEditItemScopeComponent:
    EditItemScope.Component,
    EditScheduledAvailabilityWorkflowRunner.ParentComponent,
    RealEditItemCategorySelectionScreenComponent.ParentComponent,
    RealEditItemLabelScreenComponent.ParentComponent,
    RealEditItemPhotoScreenComponent.ParentComponent,
    RealNewCategoryNameScreenComponent.ParentComponent,
    RealEditStockByVariationScopeComponent.ParentComponent,
    CheckoutLinkScope.ParentComponent {

  @dagger.Module
  abstract class VariationRunnerModule {

    /**
     * Injecting EditServiceVariationRunner inside this scope yields
     * RealEditServiceVariationRunner.
     */
    @Binds abstract fun provideEditServiceVariationRunner(
      realEditServiceVariationRunner: RealEditServiceVariationRunner
    ): EditServiceVariationScreen.EditServiceVariationRunner

    /**
     * Stock-by-variation output goes to the same runner type that also serves AdjustInventoryHost
     * and AssignOptionToItemOutputHandler below.
     */
    @Binds abstract fun provideEditStockByVariationOutputHandler(
      editItemScopeRunner: EditItemScopeRunner
    ): EditStockByVariationOutputHandler
  }

  @dagger.Module
  abstract class Module {

    @Binds abstract fun provideImageUploader(uploader: RealImageUploader): ImageUploader

    @Binds abstract fun provideAdjustInventoryHost(runner: EditItemScopeRunner): AdjustInventoryHost

    @Binds abstract fun provideAssignOptionToItemOutputHandler(
      runner: EditItemScopeRunner
    ): AssignOptionToItemOutputHandler

    /**
     * Scoped, so every consumer within one instance of this component gets the same controller.
     * Without the scope, each injection could get its own controller, and inventory edits would
     * not be shared between them.
     */
    @SingleIn(EditItemScope::class)
    @Binds abstract fun provideEditInventoryStateController(
      controller: RealEditInventoryStateController
    ): EditInventoryStateController

    companion object {

      @SingleIn(EditItemScope::class)
      @Provides
      fun provideEditItemState(
        imageUploader: ImageUploader,
        @Cache cacheDir: File,
        itemPhotos: ItemPhoto.Factory,
        badBus: BadBus,
        settingsProvider: AccountStatusSettings,
        @FileThread fileThreadExecutor: Executor,
      ): EditItemState {
        return EditItemState(
            imageUploader,
            cacheDir,
            itemPhotos,
            badBus,
            settingsProvider,
            fileThreadExecutor
        )
      }

      /**
       * Unscoped, so each request builds a new key. The key stores the sorted map of modifier
       * lists under the name ORDER_MODIFIER_SETS, using the SimpleGson-qualified Gson.
       */
      @Provides
      fun provideModiferSetsKey(
          @SimpleGson gson: Gson
      ): BundleKey<SortedMap<Int, OrderModifierList>> {
        // The anonymous TypeToken subclass keeps the generic arguments Int and OrderModifierList,
        // so Gson can rebuild the map's element types when reading. A plain class reference would
        // lose them.
        return BundleKey.json<SortedMap<Int, OrderModifierList>>(
            gson,
            "ORDER_MODIFIER_SETS",
            object : TypeToken<SortedMap<Int, OrderModifierList>>() {}.type
        )
      }

      /**
       * Scoped, so one endpoint is shared per scope instance. analytics is declared nullable, so
       * the endpoint can be built when no Analytics is supplied.
       */
      @SingleIn(EditItemScope::class)
      @Provides
      fun provideCatalogServiceEndpoint(
          settings: AccountStatusSettings,
          catalogService: CatalogService,
          analytics: Analytics?
      ): CatalogServiceEndpoint {
        return CatalogServiceEndpoint(settings, catalogService, analytics)
      }

      /**
       * Unscoped: each injection calls factory.create() and returns whatever runner that produces.
       */
      @Provides
      fun provideAssignOptionToItemWorkflowRunner(
        factory: AssignResourcesWorkflowRunnerFactory
      ): AssignResourcesWorkflowRunner = factory.create()
    }
  }
}
