/*
 * Runs the detail searchable list workflow inside the POS container and turns each result it emits
 * into navigation or an editor flow. Screen updates from the workflow are pushed onto the
 * container. Results are mapped to a tap log plus a call on the edit-item gateway, the items
 * applet scope runner or the flow. Barcode results are looked up in the local catalog only when
 * the list screen is on top. Both subscriptions live only as long as the Mortar scope the runner
 * enters, and the nested factory builds a runner for each list data type.
 */
package com.squareup.ui.items

import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterTapName.ITEMS_APPLET_CREATE_CATEGORY
import com.squareup.analytics.RegisterTapName.ITEMS_APPLET_CREATE_DISCOUNT
import com.squareup.analytics.RegisterTapName.ITEMS_APPLET_CREATE_ITEM
import com.squareup.analytics.RegisterTapName.ITEMS_APPLET_CREATE_MODIFIER_SET
import com.squareup.analytics.RegisterTapName.ITEMS_APPLET_CREATE_RESOURCE
import com.squareup.analytics.RegisterTapName.ITEMS_APPLET_CREATE_SERVICE
import com.squareup.analytics.RegisterTapName.ITEMS_APPLET_EDIT_CATEGORY
import com.squareup.analytics.RegisterTapName.ITEMS_APPLET_EDIT_DISCOUNT
import com.squareup.analytics.RegisterTapName.ITEMS_APPLET_EDIT_ITEM
import com.squareup.analytics.RegisterTapName.ITEMS_APPLET_EDIT_MODIFIER_SET
import com.squareup.analytics.RegisterTapName.ITEMS_APPLET_EDIT_RESOURCE
import com.squareup.analytics.RegisterTapName.ITEMS_APPLET_EDIT_SERVICE
import com.squareup.api.items.Item
import com.squareup.checkout.v2.home.CheckoutAppletConfiguration
import com.squareup.checkout.v2.home.CheckoutAppletProps
import com.squareup.checkoutapplet.CheckoutAppletBootstrapScreen
import com.squareup.cogs.Cogs
import com.squareup.container.CalculatedKey
import com.squareup.container.Command
import com.squareup.container.DynamicPropsWorkflowV2Runner
import com.squareup.container.PausesForLegacyWorkflow
import com.squareup.container.PosLayering
import com.squareup.container.WorkflowTreeKey
import com.squareup.mortar.disposeOnExit
import com.squareup.orderentry.LegacyOrderEntryAppletGateway
import com.squareup.permissions.EmployeePermissionEnforcer
import com.squareup.permissions.EmployeePermissionEnforcer.When
import com.squareup.permissions.Permission.EDIT_ITEMS
import com.squareup.rootcontainer.RootContainerConfiguration
import com.squareup.settings.server.Features
import com.squareup.shared.catalog.synthetictables.ItemVariationLookupTableReader
import com.squareup.shared.catalog.synthetictables.ItemVariationLookupTableReader.IdentifierType.GTIN
import com.squareup.shared.catalog.synthetictables.ItemVariationLookupTableReader.IdentifierType.SKU
import com.squareup.ui.main.PosContainer
import com.squareup.workflow.pos.asWorkflow1
import flow.Direction
import flow.Flow
import java.util.Stack
import javax.inject.Inject
import mortar.MortarScope
import timber.log.Timber

/**
 * The constructor is private, so instances come only from the nested factory, which supplies a
 * view builder made for one data type.
 */
internal class RealDetailSearchableListWorkflowRunner private constructor(
  viewFactory: DetailSearchableListViewBuilder,
  private val container: PosContainer,
  workflow: DetailSearchableListWorkflow,
  private val flow: Flow,
  private val orderEntryAppletGateway: LegacyOrderEntryAppletGateway,
  private val employeePermissionEnforcer: EmployeePermissionEnforcer,
  private val editItemGateway: EditItemGateway,
  private val analytics: Analytics,
  private val features: Features,
  private val itemsAppletScopeRunner: RealItemsAppletScopeRunner,
  private val cogs: Cogs,
  private val rootContainerConfiguration: RootContainerConfiguration
) : DynamicPropsWorkflowV2Runner<DetailSearchableListInput, DetailSearchableListResult>(
  DetailSearchableListWorkflowRunner.NAME,
  container.nextHistory(),
  viewFactory
), DetailSearchableListWorkflowRunner {

  override val workflow: DetailSearchableListWorkflow = workflow
  /**
   * Wraps the same workflow through asWorkflow1 and takes its own container.nextHistory() value.
   * The predicate passed in matches BootstrapDetailSearchableListScreen keys.
   */
  override val workflow1 =
    PausesForLegacyWorkflow<DetailSearchableListInput, DetailSearchableListResult, PosLayering>(
      container.nextHistory(),
      DetailSearchableListWorkflowRunner.NAME,
      { it is BootstrapDetailSearchableListScreen },
      this.workflow.asWorkflow1()
    )

  /**
   * The base scope setup runs first. Each subscription made here is disposed when newScope exits,
   * so a runner that enters a scope again starts with fresh subscriptions.
   */
  override fun onEnterScope(newScope: MortarScope) {
    super.onEnterScope(newScope)

    // Every rendered screen stack is pushed to the container as it arrives.
    onUpdateScreens().subscribe { container.pushStack(it) }
        .disposeOnExit(newScope)

    onResult().subscribe {
      when (it) {
        DetailSearchableListResult.ExitList ->
          flow.goBack()
        // The home screen opens in edit mode only from the success callback, so an employee
        // without EDIT_ITEMS stays on the list.
        DetailSearchableListResult.GoToEditFavGrid ->
          employeePermissionEnforcer.runWhenAccessGranted(EDIT_ITEMS,
              object : When() {
                override fun success() = showHomeScreenInEditModeFromItemsApplet()
              })
        // For each create and edit branch below, the tap is logged before the editor starts, so
        // the event is recorded even if starting the flow throws.
        DetailSearchableListResult.GoToCreateDiscount -> {
          analytics.logTap(ITEMS_APPLET_CREATE_DISCOUNT)
          editItemGateway.startNewDiscount()
        }
        DetailSearchableListResult.GoToCreateItem -> {
          analytics.logTap(ITEMS_APPLET_CREATE_ITEM)
          editItemGateway.startEditNewItemFlow(Item.Type.REGULAR)
        }
        DetailSearchableListResult.GoToCreateService -> {
          analytics.logTap(ITEMS_APPLET_CREATE_SERVICE)
          editItemGateway.startEditNewItemFlow(Item.Type.APPOINTMENTS_SERVICE)
        }
        DetailSearchableListResult.GoToCreateCategory -> {
          analytics.logTap(ITEMS_APPLET_CREATE_CATEGORY)
          itemsAppletScopeRunner.startNewCategoryFlow()
        }
        DetailSearchableListResult.GoToCreateModifierSet -> {
          analytics.logTap(ITEMS_APPLET_CREATE_MODIFIER_SET)
          itemsAppletScopeRunner.startNewModifierSetFlow()
        }
        DetailSearchableListResult.GoToCreateResource -> {
          analytics.logTap(ITEMS_APPLET_CREATE_RESOURCE)
          editItemGateway.startNewResource()
        }
        is DetailSearchableListResult.GoToEditDiscount -> {
          analytics.logTap(ITEMS_APPLET_EDIT_DISCOUNT)
          editItemGateway.startEditDiscount(it.discountId)
        }
        is DetailSearchableListResult.GoToEditResource -> {
          analytics.logTap(ITEMS_APPLET_EDIT_RESOURCE)
          editItemGateway.startEditResource(it.resourceId)
        }
        is DetailSearchableListResult.GoToEditItem -> {
          analytics.logTap(ITEMS_APPLET_EDIT_ITEM)
          editItemGateway.startEditItemFlow(it.itemId, Item.Type.REGULAR, it.imageUrl)
        }
        is DetailSearchableListResult.GoToEditService -> {
          analytics.logTap(ITEMS_APPLET_EDIT_SERVICE)
          editItemGateway.startEditItemFlow(
            it.serviceId,
            Item.Type.APPOINTMENTS_SERVICE,
            it.imageUrl
          )
        }
        is DetailSearchableListResult.GoToEditCategory -> {
          analytics.logTap(ITEMS_APPLET_EDIT_CATEGORY)
          itemsAppletScopeRunner.startViewCategoryDetailFlow(
            it.categoryId,
            it.categoryName
          )
        }
        is DetailSearchableListResult.GoToEditModifierSet -> {
          analytics.logTap(ITEMS_APPLET_EDIT_MODIFIER_SET)
          itemsAppletScopeRunner.startEditModifierSetFlow(
            it.modifierSetId
          )
        }
        is DetailSearchableListResult.GoToHandleScannedBarcode -> {
          // The foreground state is read once and used both for the decision and for the debug
          // log. This keeps the log consistent with the branch that was taken.
          val detailSearchableListScreenInForeground =
            isDetailSearchableListScreenInForeground()

          // A scan reaching a runner whose list is covered by another screen, such as an open
          // editor, is dropped rather than treated as a search.
          if (features.isEnabled(Features.Feature.BARCODE_SCANNERS) && detailSearchableListScreenInForeground) {
            // The first lambda runs against the local catalog and returns the lookup. The second
            // lambda receives that result and hands the matches and the raw barcode to the scope
            // runner.
            cogs.execute({ local ->
              val readerIdentifierTypes =
                if (features.isEnabled(Features.Feature.RETAIL_GTIN_SUPPORT)) {
                  setOf(SKU, GTIN)
                } else {
                  setOf(SKU)
                }
              local.getSyntheticTableReader(ItemVariationLookupTableReader::class.java)
                  .getInfoForIdentifier(
                      it.barcode, readerIdentifierTypes, it.itemTypes
                  )
            }) { catalogResult ->
              itemsAppletScopeRunner.onResultOfVariationsMatchingBarcode(
                  catalogResult.get(), it.barcode
              )
            }
          } else {
            // Both flags are logged so that a dropped scan shows which condition failed.
            Timber.tag("RealDetailSearchableListWorkflowRunner").d(
                "Ignoring barcode scanned. Feature enabled: %b, screen in foreground: %b",
                features.isEnabled(Features.Feature.BARCODE_SCANNERS),
                detailSearchableListScreenInForeground
            )
          }
        }
      }
    }.disposeOnExit(newScope)
  }

  override fun start() = ensureWorkflow()

  /**
   * Each new configuration replaces props entirely. Whether a favorites editor exists is asked
   * again on every call rather than cached.
   */
  override fun updateConfiguration(configuration: DetailSearchableListConfiguration) {
    props =
      DetailSearchableListInput(configuration, orderEntryAppletGateway.hasFavoritesEditor())
  }

  /**
   * Rebuilds the history so that the items applet screens stay below a home screen opened in edit
   * mode. For example, with a history of [Home, Master, A, B] and B on top, B and A are popped
   * into the stack and Master ends the loop. The master screen is not pushed back, so the rebuilt
   * history is [Home, A, B] with the edit-mode screen on top.
   */
  internal fun showHomeScreenInEditModeFromItemsApplet() {
    // CalculatedKey receives the history current when flow applies it, not the one at call time.
    flow.set(CalculatedKey("showHomeScreenInEditModeFromItemsApplet") { initialHistory ->
      val history = initialHistory.buildUpon()

      // Pop the screens of the items applet path that sit above the master screen.
      val afterMasterScreen = Stack<Any>()
      // The loop test reads the current top on every pass; it ends at the master screen or when the
      // top leaves ItemsAppletPath.
      var sawMaster = false
      while (history.peek().isInItemsAppletScope()) {
        val top = history.pop()
        if (top is ItemsAppletMasterScreen) {
          check(!history.peek().isInItemsAppletScope()) {
            "There must be nothing in ItemsAppletPath below the ItemsAppletMasterScreen."
          }
          sawMaster = true
          break
        } else {
          afterMasterScreen.push(top)
        }
      }
      // This also fails when the master screen itself is on top, because nothing was collected
      // above it.
      check(afterMasterScreen.isNotEmpty()) {
        "The current screen must be in ItemsAppletPath."
      }
      check(sawMaster) {
        "We expect the ItemsAppletMasterScreen below all keys in ItemsAppletPath."
      }

      // Now add back the screens above the top master screen, beginning with the bottom-most.
      while (!afterMasterScreen.isEmpty()) {
        history.push(afterMasterScreen.pop())
      }

      // ...top them with a screen configured to start in edit mode.
      val editModeScreen = if (rootContainerConfiguration.isAppRefreshEnabled) {
        history.push(
          CheckoutAppletBootstrapScreen(
            CheckoutAppletProps(
              CheckoutAppletConfiguration.StartWithEditModeEnabled
            )
          )
        ).build()
      } else {
        orderEntryAppletGateway.historyForFavoritesEditor(history.build())
      }

      // REPLACE swaps in the whole computed history in one step instead of pushing onto the old
      // one.
      Command.setHistory(editModeScreen, Direction.REPLACE)
    })
  }

  /**
   * The check is true only when the top key is a WorkflowTreeKey for DetailSearchableListScreen.
   * Any other key on top, including a different workflow screen, counts as background.
   */
  private fun isDetailSearchableListScreenInForeground(): Boolean {
    val top = flow.getHistory().top<Any>()
    return top is WorkflowTreeKey && top.screenKey == DetailSearchableListScreen.KEY
  }

  /**
   * Holds the injected dependencies and passes them unchanged to each runner it builds. Only the
   * view builder differs between builds, made from the requested data type.
   */
  class RealDetailSearchableListWorkflowRunnerFactory @Inject constructor(
    private val factoryOfViewFactory: RealDetailSearchableListViewBuilder.Factory,
    private val container: PosContainer,
    private val workflow: DetailSearchableListWorkflow,
    private val flow: Flow,
    private val orderEntryAppletGateway: LegacyOrderEntryAppletGateway,
    private val employeePermissionEnforcer: EmployeePermissionEnforcer,
    private val editItemGateway: EditItemGateway,
    private val analytics: Analytics,
    private val features: Features,
    private val itemsAppletScopeRunner: RealItemsAppletScopeRunner,
    private val cogs: Cogs,
    private val rootContainerConfiguration: RootContainerConfiguration
  ) : DetailSearchableListWorkflowRunner.DetailSearchableListWorkflowRunnerFactory {

    override fun build(dataType: DetailSearchableListDataType): RealDetailSearchableListWorkflowRunner {
      return RealDetailSearchableListWorkflowRunner(
        factoryOfViewFactory.build(dataType),
        container,
        workflow,
        flow,
        orderEntryAppletGateway,
        employeePermissionEnforcer,
        editItemGateway,
        analytics,
        features,
        itemsAppletScopeRunner,
        cogs,
        rootContainerConfiguration
      )
    }
  }
}
