/*
 * Edits a single stock-by-variation, either a new one with a freshly generated id or the one
 * passed in props, and renders it as a card with optional dialogs layered over it by PosLayering.
 * State comes from a snapshot when one exists; otherwise it starts as EditingVariation with empty
 * inventory info and an auto-SKU state derived from feature flags and the default sell-by
 * variation's SKU. During render, workers turn barcode scans, duplicate-SKU results, inventory
 * updates and generated SKUs into Actions. Each Action either replaces the state or emits an
 * output to the parent. Every dialog state wraps the EditingVariation it was opened from, so
 * closing the dialog returns to that edit unchanged.
 */
package com.squareup.inventory.componentinventory

import com.squareup.autosku.AutoSkuFetcher
import com.squareup.autosku.GenerateSkuResponse
import com.squareup.barcodescanner.BarcodeScanner
import com.squareup.cogs.NewIDGenerator
import com.squareup.container.PosLayering
import com.squareup.container.PosLayering.CARD_OVER_SHEET
import com.squareup.container.PosLayering.DIALOG
import com.squareup.container.toPosLayer
import com.squareup.gtin.GtinUtils
import com.squareup.gtin.GtinValidationResult.Invalid.InvalidCharacter
import com.squareup.gtin.GtinValidationResult.Invalid.InvalidLength
import com.squareup.gtin.GtinValidator
import com.squareup.inventory.EditInventoryStateController
import com.squareup.inventory.EditInventoryStateController.InventoryAssignment
import com.squareup.inventory.InventoryAvailabilityState
import com.squareup.inventory.componentinventory.EditStockByVariationOutput.AdjustInventoryRequested
import com.squareup.inventory.componentinventory.EditStockByVariationOutput.Discarded
import com.squareup.inventory.componentinventory.EditStockByVariationOutput.MeasurementUnitAssigned
import com.squareup.inventory.componentinventory.EditStockByVariationOutput.StockByVariationCreated
import com.squareup.inventory.componentinventory.EditStockByVariationOutput.StockByVariationRemoved
import com.squareup.inventory.componentinventory.EditStockByVariationOutput.StockByVariationUpdated
import com.squareup.inventory.componentinventory.EditStockByVariationOutput.ViewStockCountRequestedWithInventoryDisallowed
import com.squareup.inventory.componentinventory.EditStockByVariationProps.CreateNewStockByVariation
import com.squareup.inventory.componentinventory.EditStockByVariationProps.EditExistingStockByVariation
import com.squareup.inventory.componentinventory.EditStockByVariationState.AssigningMeasurementUnit
import com.squareup.inventory.componentinventory.EditStockByVariationState.EditingVariation
import com.squareup.inventory.componentinventory.EditStockByVariationState.ShowingDisallowUnitUpdateAlert
import com.squareup.inventory.componentinventory.EditStockByVariationState.ShowingGtinValidationError
import com.squareup.inventory.componentinventory.EditStockByVariationState.ShowingOngoingSkuGenerationWarning
import com.squareup.inventory.componentinventory.EditStockByVariationState.ShowingSkuGenerationError
import com.squareup.inventory.componentinventory.RealEditStockByVariationWorkflow.Action.AcknowledgeDisallowUnitUpdate
import com.squareup.inventory.componentinventory.RealEditStockByVariationWorkflow.Action.AcknowledgeGtinValidationError
import com.squareup.inventory.componentinventory.RealEditStockByVariationWorkflow.Action.AdjustInventory
import com.squareup.inventory.componentinventory.RealEditStockByVariationWorkflow.Action.AssignMeasurementUnitToDefaultSellByVariation
import com.squareup.inventory.componentinventory.RealEditStockByVariationWorkflow.Action.Cancel
import com.squareup.inventory.componentinventory.RealEditStockByVariationWorkflow.Action.CancelSkuGeneration
import com.squareup.inventory.componentinventory.RealEditStockByVariationWorkflow.Action.ContinueEditingVariation
import com.squareup.inventory.componentinventory.RealEditStockByVariationWorkflow.Action.Done
import com.squareup.inventory.componentinventory.RealEditStockByVariationWorkflow.Action.GenerateSku
import com.squareup.inventory.componentinventory.RealEditStockByVariationWorkflow.Action.RemoveVariation
import com.squareup.inventory.componentinventory.RealEditStockByVariationWorkflow.Action.RetrySkuGeneration
import com.squareup.inventory.componentinventory.RealEditStockByVariationWorkflow.Action.SelectMeasurementUnit
import com.squareup.inventory.componentinventory.RealEditStockByVariationWorkflow.Action.ShowOngoingSkuGenerationWarning
import com.squareup.inventory.componentinventory.RealEditStockByVariationWorkflow.Action.ShowSkuGenerationError
import com.squareup.inventory.componentinventory.RealEditStockByVariationWorkflow.Action.UpdateDefaultSellByVariationGTIN
import com.squareup.inventory.componentinventory.RealEditStockByVariationWorkflow.Action.UpdateDefaultSellByVariationPrice
import com.squareup.inventory.componentinventory.RealEditStockByVariationWorkflow.Action.UpdateDefaultSellByVariationSKU
import com.squareup.inventory.componentinventory.RealEditStockByVariationWorkflow.Action.UpdateDuplicateSkuValidationResult
import com.squareup.inventory.componentinventory.RealEditStockByVariationWorkflow.Action.UpdateInventoryState
import com.squareup.inventory.componentinventory.RealEditStockByVariationWorkflow.Action.UpdateName
import com.squareup.items.unit.SelectableUnit
import com.squareup.items.unit.toSelectableUnit
import com.squareup.money.PriceLocaleHelper
import com.squareup.quantity.PerUnitFormatter
import com.squareup.quantity.UnitDisplayData
import com.squareup.receiving.FailureMessage
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.settings.server.Features
import com.squareup.shared.catalog.connectv2.models.CatalogMeasurementUnit
import com.squareup.shared.catalog.models.CatalogItemVariation
import com.squareup.ui.items.sku.DuplicateSkuValidator
import com.squareup.ui.items.sku.DuplicateSkuValidator.DuplicateSkuValidationResult
import com.squareup.ui.items.unit.AssignUnitToVariationProps
import com.squareup.ui.items.unit.AssignUnitToVariationWorkflow
import com.squareup.ui.items.unit.toPosScreen
import com.squareup.ui.model.resources.FixedText
import com.squareup.util.Res
import com.squareup.workflow.pos.asWorkflow1
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.pos.text.renderEditText1
import com.squareup.workflow.pos.withPersistence
import com.squareup.workflow1.LifecycleWorker
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.PublisherWorker
import com.squareup.workflow1.rx2.asWorker
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import io.reactivex.BackpressureStrategy
import javax.inject.Inject
import javax.inject.Provider
import kotlin.reflect.KClass
import org.reactivestreams.Publisher
import java.util.Locale

/**
 * Collaborators are injected once and shared by all render passes. Values such as
 * duplicateSkuValidator, priceLocaleHelper and res are passed into actions as arguments, because
 * the nested Action classes are not inner classes and cannot reach this instance's fields.
 */
class RealEditStockByVariationWorkflow @Inject constructor(
  private val assignUnitToVariationWorkflow: AssignUnitToVariationWorkflow,
  val editInventoryStateController: EditInventoryStateController,
  private val idGenerator: NewIDGenerator,
  private val perUnitFormatter: PerUnitFormatter,
  private val localeProvider: Provider<Locale>,
  private val res: Res,
  private val features: Features,
  private val settings: AccountStatusSettings,
  val duplicateSkuValidator: DuplicateSkuValidator,
  private val barcodeScanner: BarcodeScanner,
  val priceLocaleHelper: PriceLocaleHelper,
  private val autoSkuFetcher: AutoSkuFetcher,
) : EditStockByVariationWorkflow,
  StatefulWorkflow<EditStockByVariationProps, EditStockByVariationState,
    EditStockByVariationOutput, Map<PosLayering, Screen<*, *>>>() {

  /**
   * Keeps the barcode scanner running for as long as this workflow is running.
   */
  private val lifecycleWorker = object : LifecycleWorker() {
    // Runs when the lifecycle worker is first started by a render pass, before any scan can arrive
    // from barcodeScanner.barcodeScanned.
    override fun onStarted() {
      barcodeScanner.start()
    }

    // Runs once render passes stop requesting the lifecycle worker, so the scanner stays on for
    // exactly as long as this workflow renders.
    override fun onStopped() {
      barcodeScanner.stop()
    }
  }

  /**
   * A restored snapshot wins over props, so a restored session keeps its parcelled edits. Props
   * are consulted only when there is no snapshot.
   */
  override fun initialState(
    props: EditStockByVariationProps,
    snapshot: Snapshot?
  ): EditStockByVariationState {
    return snapshot?.toParcelable<EditStockByVariationState>()
      ?: run {
        // The Boolean paired with the variation records whether it is new. Here it only feeds
        // initialAutoSkuState.
        val (variation, newVariation) = when (props) {
          is CreateNewStockByVariation -> {
            // A created variation gets a fresh id from the generator, so no two new variations in
            // a session collide.
            StockByVariation.new(idGenerator.id) to true
          }
          is EditExistingStockByVariation -> {
            props.stockByVariation to false
          }
        }

        // Inventory info starts empty until the inventory worker started in
        // toEditStockByVariationScreen delivers real values. The duplicate-SKU result also starts
        // empty.
        EditingVariation(
          variation,
          InventoryInfo.emptyInventoryInfo,
          props.initialSelectableMeasurementUnits,
          DuplicateSkuValidationResult.emptyResult,
          initialAutoSkuState(variation.defaultSellByVariation?.sku, newVariation)
        )
      }
  }

  override fun render(
    props: EditStockByVariationProps,
    state: EditStockByVariationState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {

    // Requested in every state on every pass, so the same worker keeps running across state
    // changes and the scanner is not restarted when a dialog opens or closes.
    context.runningWorker(lifecycleWorker)

    // The props hold catalog variations, which do not parcel: the screens are not kept with the
    // container's history.
    return when (state) {
      is AssigningMeasurementUnit -> {
        // Unit assignment needs a default sell-by variation; requireNotNull throws if there is
        // none. The selectable units come from state, so units created earlier in this session are
        // offered again.
        context.renderAssignUnitToVariationWorkflow(
          assignUnitToVariationWorkflow,
          AssignUnitToVariationProps(
            itemType = props.itemType,
            selectedUnitId = requireNotNull(state.editingVariation.stockByVariation.defaultSellByVariation).measurementUnitToken,
            selectableUnits = state.editingVariation.selectableMeasurementUnits,
            couldVariationHaveStock = editInventoryStateController.couldVariationHaveStockCount(state.editingVariation.stockByVariation.id),
            shouldShowDefaultStandardUnits = props.shouldShowDefaultUnits
          )
        ).toPosScreen(
          CARD_OVER_SHEET,
          CARD_OVER_SHEET
        )
      }

      is EditingVariation -> {
        // The SKU fetch worker runs only while a load is in progress. When a result action sets
        // NotApplicable, the next render drops the worker. If the merchant token is null, no
        // worker runs and the loading state remains.
        if (state.autoSkuState is AutoSkuState.LoadingSkuAutomatically ||
          state.autoSkuState is AutoSkuState.LoadingSkuByUser
        ) {
          settings.merchantLocationSettings.merchantToken?.let {
            context.runningWorker(
              worker = autoSkuFetcher.generateSkuValues(count = 1, it)
                .asWorker()
            ) {
              // One SKU is requested, so the first generated value is used. isGeneratedSku = true
              // records it in generatedSkus, which Done reports to the parent.
              if (it is GenerateSkuResponse.Success) {
                UpdateDefaultSellByVariationSKU(
                  sku = it.generatedSkus.first(),
                  duplicateSkuValidator = duplicateSkuValidator,
                  itemID = props.itemId,
                  itemName = props.itemName,
                  allExistingVariationsInItem = props.allExistingVariationsInItem,
                  existingSellByVariationIdListsByStockByVariationIds = props.existingSellByVariationIdListsByStockByVariationIds,
                  autoSkuState = AutoSkuState.NotApplicable,
                  isGeneratedSku = true
                )
              } else {
                // Any response other than Success is handled as an Error and carries its
                // FailureMessage.
                val error = (it as GenerateSkuResponse.Error).failure

                // `state` here is the state captured when this render ran. A load the user asked
                // for shows a retryable error dialog, while an automatic load quietly falls back
                // to NotApplicable.
                if ((state as EditingVariation).autoSkuState is AutoSkuState.LoadingSkuByUser) {
                  ShowSkuGenerationError(error)
                } else {
                  CancelSkuGeneration
                }
              }
            }
          }
        }

        // Plain editing shows only the card layer, with no dialog.
        toEditStockByVariationScreen(
          editingVariation = state,
          context = context,
          props = props, currentStateKClass = state::class
        ).asLegacyScreen().toPosLayer(CARD_OVER_SHEET)
      }
      is ShowingGtinValidationError -> {
        // The card underneath is still rendered from the wrapped EditingVariation, so the user's
        // edits stay visible behind the dialog.
        PosLayering.partial(
          CARD_OVER_SHEET to toEditStockByVariationScreen(
            editingVariation = state.editingVariation,
            context = context,
            props = props,
            currentStateKClass = state::class
          ).asLegacyScreen(),
          DIALOG to GtinValidationErrorScreen {
            context.actionSink.send(AcknowledgeGtinValidationError)
          }.asLegacyScreen()
        )
      }
      is ShowingSkuGenerationError -> {
        // Try again sends RetrySkuGeneration, which returns to EditingVariation with
        // LoadingSkuByUser and restarts the fetch worker above. Cancel goes back to NotApplicable.
        PosLayering.partial(
          CARD_OVER_SHEET to toEditStockByVariationScreen(
            editingVariation = state.editingVariation,
            context = context,
            props = props,
            currentStateKClass = state::class
          ).asLegacyScreen(),
          DIALOG to SkuGenerationErrorScreen(
            errorMessage = FixedText(state.failure.body),
            isRetryable = state.failure.retryable,
            onTryAgain = { context.actionSink.send(RetrySkuGeneration) },
            onCancel = { context.actionSink.send(CancelSkuGeneration) }
          ).asLegacyScreen()
        )
      }
      is ShowingOngoingSkuGenerationWarning -> {
        // The screen is kept in a variable so that "save without SKUs" can reuse its onDone.
        // Because currentStateKClass is this warning state, that onDone skips the warning and
        // sends Done directly.
        val screen = toEditStockByVariationScreen(
          editingVariation = state.editingVariation,
          context = context,
          props = props,
          currentStateKClass = state::class
        )
        PosLayering.partial(
          CARD_OVER_SHEET to screen.asLegacyScreen(),
          DIALOG to OngoingSkuGenerationWarningScreen(
            onContinueEditing = { context.actionSink.send(ContinueEditingVariation) },
            onSaveWithoutSkus = { screen.onDone() }
          ).asLegacyScreen()
        )
      }
      is ShowingDisallowUnitUpdateAlert -> {
        // Reached from SelectMeasurementUnit when the stock-by variation is not its own first
        // sell-by variation. Acknowledging returns to the wrapped edit.
        PosLayering.partial(
          CARD_OVER_SHEET to toEditStockByVariationScreen(
            editingVariation = state.editingVariation,
            context = context,
            props = props,
            currentStateKClass = state::class
          ).asLegacyScreen(),
          DIALOG to DisallowUnitUpdateAlertDialog(
            { context.actionSink.send(AcknowledgeDisallowUnitUpdate) }
          ).asLegacyScreen()
        )
      }
    }.withPersistence(false)
  }

  /**
   * Builds the card screen and also starts the barcode, duplicate-SKU and inventory workers. It is
   * called for every state except AssigningMeasurementUnit, so those workers stop while the unit
   * picker is open. The KClass argument lets onDone tell whether the ongoing-SKU warning is
   * already showing.
   */
  private fun toEditStockByVariationScreen(
    editingVariation: EditingVariation,
    context: RenderContext,
    props: EditStockByVariationProps,
    currentStateKClass: KClass<out EditStockByVariationState>
  ): EditStockByVariationScreen {
    val editStockByVariation = editingVariation.stockByVariation
    // The same flag controls save validity and shouldStopDefaultingVariationName on the screen.
    val settablePerItemUnitFeatureEnabled =
      features.isEnabled(Features.Feature.STOP_DEFAULTING_VARIATION_NAME)
    // This result is used only to enable the action button; Done itself does not recheck it.
    val isValidForSave = editStockByVariation.isValidForSave(settablePerItemUnitFeatureEnabled)
    val defaultSellByVariation = editStockByVariation.defaultSellByVariation
    // Looks up display data for the sell-by unit token among the selectable units. A null token, a
    // null list or no matching id all pass a null unit to UnitDisplayData.
    val defaultSellUnitDisplayData = defaultSellByVariation?.measurementUnitToken
      .getUnitDisplayData(editingVariation.selectableMeasurementUnits)
    val variationUnitDisplayData =
      editStockByVariation.measurementUnitToken.getUnitDisplayData(
        editingVariation.selectableMeasurementUnits
      )
    val selectedMeasurementUnit = props.initialSelectableMeasurementUnits.find {
      it.id == defaultSellByVariation?.measurementUnitToken
    }
    // The price is formatted together with the unit abbreviation, and
    // UpdateDefaultSellByVariationPrice parses the text back using that same abbreviation.
    val unitPrice =
      perUnitFormatter.format(
        defaultSellByVariation?.price,
        defaultSellUnitDisplayData.unitAbbreviation
      )
        .toString()

    // A new ListenForBarcodeScans is built on every pass, but doesSameWorkAs makes the runtime
    // keep the existing subscription instead of resubscribing.
    context.runningWorker(ListenForBarcodeScans()) {
      // A scanned code replaces the SKU. For example, when auto-SKU is enabled and a non-empty
      // scan arrives during LoadingSkuAutomatically, the state becomes NotApplicable and the fetch
      // worker is dropped on the next render.
      UpdateDefaultSellByVariationSKU(
        sku = it,
        duplicateSkuValidator = duplicateSkuValidator,
        itemID = props.itemId,
        itemName = props.itemName,
        allExistingVariationsInItem = props.allExistingVariationsInItem,
        existingSellByVariationIdListsByStockByVariationIds = props.existingSellByVariationIdListsByStockByVariationIds,
        autoSkuState = autoSkuStateAfterBarcodeScan(it, editingVariation.autoSkuState),
        isGeneratedSku = false
      )
    }

    // distinctUntilChanged stops repeated identical validation results from dispatching actions
    // that would not change anything.
    context.runningWorker(
      worker = duplicateSkuValidator.duplicateSkuValidationResult()
        .distinctUntilChanged()
        .asWorker()
    ) {
      UpdateDuplicateSkuValidationResult(it)
    }

    context.runningWorker(
      editInventoryStateController.editInventoryState()
        .asWorker()
    ) {
      // The id comes from the EditingVariation captured at render time. A stock-by variation's id
      // never changes during an edit, because every action copies it over.
      val id = editingVariation.stockByVariation.id
      // Reduces the controller's whole inventory state to the values for this one variation.
      UpdateInventoryState(
        inventoryInfo = InventoryInfo(
          it.getInventoryStockCountsLoadStatus(), it.getCurrentStockCountForVariation(id),
          it.getCurrentUnitCostForVariation(id), it.hasServerStockCountForVariation(id)
        ),
        availabilityState = it.getInventoryAvailabilityStateForVariation(id),
        isInventoryTracked = it.getIsInventoryTrackedForVariation(id)
      )
    }

    val isNewVariation = isNewVariation(props)

    // Every edit-text field is keyed, so its text state persists across renders even when the
    // displayed value changes.
    return EditStockByVariationScreen(
      name = context.renderEditText1(
        editableText = editingVariation.stockByVariation.name,
        key = "stock-by-variation-name",
        workflowActions = { UpdateName(it) }
      ),
      readOnlyName = editingVariation.stockByVariation.name,
      price = context.renderEditText1(
        editableText = unitPrice,
        key = "default-sell-by-variation-price",
        workflowActions = {
          UpdateDefaultSellByVariationPrice(
            priceText = it,
            unitAbbreviation = defaultSellUnitDisplayData.unitAbbreviation,
            priceLocaleHelper = priceLocaleHelper
          )
        }
      ),
      gtin = context.renderEditText1(
        editableText = defaultSellByVariation?.gtin,
        key = "default-sell-by-variation-gtin",
        workflowActions = { UpdateDefaultSellByVariationGTIN(it) }
      ),
      sku = context.renderEditText1(
        editableText = defaultSellByVariation?.sku,
        key = "default-sell-by-variation-sku",
        workflowActions = {
          UpdateDefaultSellByVariationSKU(
            sku = it,
            duplicateSkuValidator = duplicateSkuValidator,
            itemID = props.itemId,
            itemName = props.itemName,
            allExistingVariationsInItem = props.allExistingVariationsInItem,
            existingSellByVariationIdListsByStockByVariationIds = props.existingSellByVariationIdListsByStockByVariationIds,
            autoSkuState = AutoSkuState.NotApplicable,
            isGeneratedSku = false
          )
        }
      ),
      autoSkuState = editingVariation.autoSkuState,
      stockCountState = editingVariation.stockCountState(
        isNewVariation = isNewVariation,
        precision = variationUnitDisplayData.quantityPrecision,
        unitAbbreviation = variationUnitDisplayData.unitAbbreviation,
        res = res,
        localeProvider = localeProvider,
        settings = settings
      ),
      measurementUnitDisplayData = defaultSellUnitDisplayData,
      selectableMeasurementUnits = editingVariation.selectableMeasurementUnits,
      sellByVariations = editStockByVariation.sellByVariations,
      isNewVariation = isNewVariation,
      isActionButtonEnabled = isValidForSave,
      shouldShowRemoveVariationButton = !isNewVariation,
      gtinEnabled = features.isEnabled(Features.Feature.RETAIL_GTIN_SUPPORT),
      gtinValidationResult = GtinValidator.validate(
        editingVariation.stockByVariation.defaultSellByVariation?.gtin
      ),
      duplicateSkuValidationResult = editingVariation.duplicateSkuValidationResult,
      shouldStopDefaultingVariationName = settablePerItemUnitFeatureEnabled,
      shouldUseReadOnlyNameField = when (props) {
        is CreateNewStockByVariation -> false
        is EditExistingStockByVariation -> props.shouldUseReadOnlyNameField
      },
      onDone = {
        val isGtinEnabled = features.isEnabled(Features.Feature.RETAIL_GTIN_SUPPORT)
        // The GTIN the variation had before this edit session started.
        val originalGtin = if (isNewVariation) {
          // A new variation has no original GTIN, so any non-null GTIN counts as changed and is
          // validated by Done.
          null
        } else {
          (props as EditExistingStockByVariation).stockByVariation.defaultSellByVariation?.gtin
        }
        val shouldShowOngoingSkuGenerationWarning = shouldShowOngoingSkuGenerationWarning(
          editingVariation.autoSkuState,
          currentStateKClass
        )
        if (shouldShowOngoingSkuGenerationWarning) {
          // Saving while a SKU is still loading first asks the user to confirm; confirming calls
          // this same onDone from the warning state.
          context.actionSink.send(ShowOngoingSkuGenerationWarning)
        } else {
          // GTIN feature state and the original GTIN are captured now, at tap time, and Done
          // compares them against the current state.
          context.actionSink.send(
            Done(
              isNewVariation,
              isGtinEnabled,
              originalGtin = originalGtin
            )
          )
        }
      },
      onConfirmRemoveVariationClicked = { context.actionSink.send(RemoveVariation) },
      onStockCountClicked = {
        context.actionSink.send(
          AdjustInventory(
            precision = variationUnitDisplayData.quantityPrecision,
            unitAbbreviation = variationUnitDisplayData.unitAbbreviation
          )
        )
      },
      onMeasurementUnitClicked = { context.actionSink.send(SelectMeasurementUnit) },
      onGenerateSkuClicked = { context.actionSink.send(GenerateSku) },
      onCancel = {
        context.actionSink.send(
          Cancel(
            isNewVariation = props is CreateNewStockByVariation,
            originalStockByVariation = (props as? EditExistingStockByVariation)?.stockByVariation
          )
        )
      }
    )
  }

  /**
   * Resolves this token to display data. With a null list or no unit whose id matches the token,
   * the backing unit passed on is null.
   */
  private fun String?.getUnitDisplayData(allUnits: List<SelectableUnit>?) =
    UnitDisplayData.fromCatalogMeasurementUnit(
      res, allUnits?.find { it.id == this }?.backingUnit
    )

  /**
   * Each output of the child unit picker becomes an action that applies the chosen unit and
   * appends any units created in the picker.
   */
  private fun RenderContext.renderAssignUnitToVariationWorkflow(
    assignUnitToVariationWorkflow: AssignUnitToVariationWorkflow,
    assignUnitToVariationProps: AssignUnitToVariationProps
  ) = renderChild(assignUnitToVariationWorkflow.asWorkflow1(), assignUnitToVariationProps) {
    AssignMeasurementUnitToDefaultSellByVariation(
      selectedUnitId = it.selectedUnitId,
      createdUnits = it.createdUnits,
      res = res
    )
  }

  /**
   * LATEST backpressure keeps only the newest scan if scans arrive faster than they are consumed.
   */
  private inner class ListenForBarcodeScans : PublisherWorker<String>() {
    override fun runPublisher(): Publisher<out String> =
      barcodeScanner.barcodeScanned.toFlowable(BackpressureStrategy.LATEST)

    /**
     * Any two instances count as the same work, which keeps a single subscription across render
     * passes.
     */
    override fun doesSameWorkAs(otherWorker: Worker<*>) = otherWorker is ListenForBarcodeScans
  }

  /**
   * Every action casts `state` to the state type it expects, so each one must only be sent from
   * the states that render its trigger.
   */
  sealed class Action :
    WorkflowAction<EditStockByVariationProps, EditStockByVariationState, EditStockByVariationOutput>() {
    data class AdjustInventory(
      val precision: Int,
      val unitAbbreviation: String
    ) : Action() {
      /**
       * Only emits an output for the parent to handle; the state is left unchanged. The stock
       * count, unit cost and server-count flag come from the last inventory update.
       */
      override fun Updater.apply() {
        val editingVariation = state as EditingVariation
        val inventoryInfo = editingVariation.inventoryInfo
        val stockByVariation = editingVariation.stockByVariation
        setOutput(
          AdjustInventoryRequested(
            stockByVariation.id,
            stockByVariation.name,
            stockByVariation.merchantCatalogToken,
            inventoryInfo.stockCount,
            inventoryInfo.unitCost,
            inventoryInfo.hasServerStockCount,
            stockByVariation.isSoldOut,
            stockByVariation.soldOutExpirationTime,
            stockByVariation.isInventoryTracked,
            precision,
            unitAbbreviation
          )
        )
      }
    }

    data class AssignMeasurementUnitToDefaultSellByVariation(
      val selectedUnitId: String,
      val createdUnits: List<CatalogMeasurementUnit>,
      val res: Res
    ) : Action() {
      override fun Updater.apply() {
        // Units created in the picker are converted and appended to the selectable list, so they
        // stay available for later picks in this session.
        val newUnits = createdUnits.map { unit -> unit.toSelectableUnit(res) }
        val editingVariation = (state as AssigningMeasurementUnit).editingVariation
        val stockByVariation = editingVariation.stockByVariation
        val defaultSellByVariation = requireNotNull(stockByVariation.defaultSellByVariation)

        state = editingVariation.copy(
          stockByVariation = stockByVariation.copy(
            measurementUnitToken = if (stockByVariation.id == defaultSellByVariation.id) {
              selectedUnitId
            } else {
              stockByVariation.measurementUnitToken
            }
          ).copyWithUpdatedDefaultSellByVariation(
            defaultSellByVariation.copy(
              measurementUnitToken = selectedUnitId
            )
          ),
          selectableMeasurementUnits = editingVariation.selectableMeasurementUnits + newUnits
        )
        // defaultSellByVariation was read before the copy, so the last argument is the previous
        // unit token, not the newly selected one.
        setOutput(
          MeasurementUnitAssigned(
            defaultSellByVariation.id,
            selectedUnitId,
            createdUnits,
            defaultSellByVariation.measurementUnitToken
          )
        )
      }
    }

    object AcknowledgeGtinValidationError : Action() {
      override fun Updater.apply() {
        // Returns to the unchanged edit, so the user can correct the GTIN and tap done again.
        state = (state as ShowingGtinValidationError).editingVariation
      }
    }

    data class ShowSkuGenerationError(val failure: FailureMessage) : Action() {
      override fun Updater.apply() {
        // The wrapped edit is set to NotApplicable, so no fetch worker runs while the error dialog
        // is showing.
        state = ShowingSkuGenerationError(
          (state as EditingVariation).copy(autoSkuState = AutoSkuState.NotApplicable),
          failure
        )
      }
    }

    object ShowOngoingSkuGenerationWarning : Action() {
      override fun Updater.apply() {
        // Wraps the current edit as-is, which keeps its loading auto-SKU state for when the user
        // continues editing.
        state = ShowingOngoingSkuGenerationWarning(state as EditingVariation)
      }
    }

    object ContinueEditingVariation : Action() {
      override fun Updater.apply() {
        // Going back to EditingVariation with a loading auto-SKU state lets the fetch worker
        // resume on the next render.
        state = (state as ShowingOngoingSkuGenerationWarning).editingVariation
      }
    }

    object AcknowledgeDisallowUnitUpdate : Action() {
      override fun Updater.apply() {
        state = (state as ShowingDisallowUnitUpdateAlert).editingVariation
      }
    }

    object RetrySkuGeneration : Action() {
      override fun Updater.apply() {
        // LoadingSkuByUser both restarts the fetch and makes a second failure show this dialog
        // again.
        state =
          (state as ShowingSkuGenerationError).editingVariation
            .copy(autoSkuState = AutoSkuState.LoadingSkuByUser)
      }
    }

    object CancelSkuGeneration : Action() {
      override fun Updater.apply() {
        // Reached after a failed automatic fetch (state EditingVariation) or from the error
        // dialog's cancel (state ShowingSkuGenerationError). In any other state it changes
        // nothing.
        state = when (state) {
          is EditingVariation -> {
            (state as EditingVariation).copy(autoSkuState = AutoSkuState.NotApplicable)
          }
          is ShowingSkuGenerationError -> {
            (state as ShowingSkuGenerationError).editingVariation
              .copy(autoSkuState = AutoSkuState.NotApplicable)
          }
          else -> state
        }
      }
    }

    data class ReloadInventory(
      val isNewItem: Boolean,
      val variationIdsByMerchantCatalogTokens: Map<String, String>,
      val editInventoryStateController: EditInventoryStateController
    ) : Action() {
      override fun Updater.apply() {
        // Asks the controller to reload and clears the shown inventory info until the inventory
        // worker delivers fresh values.
        editInventoryStateController.loadInventoryStockCountsData(
          isNewItem, variationIdsByMerchantCatalogTokens
        )
        state =
          (state as EditingVariation).copy(inventoryInfo = InventoryInfo.emptyInventoryInfo)
      }
    }

    object ViewStockCount : Action() {
      override fun Updater.apply() {
        // Only emits an output; the state is unchanged.
        setOutput(ViewStockCountRequestedWithInventoryDisallowed)
      }
    }

    data class UpdateInventoryState(
      val inventoryInfo: InventoryInfo,
      val availabilityState: InventoryAvailabilityState?,
      val isInventoryTracked: Boolean?,
    ) : Action() {
      /**
       * A null availability state or tracking flag leaves the matching field unchanged. For
       * example, SoldOut with an expiration time sets isSoldOut true and copies that time, while
       * any other availability sets false and null.
       */
      override fun Updater.apply() {
        val editingVariation = state as EditingVariation
        val newStockByVariation = editingVariation.run {
          val newStockByVariation = stockByVariation.run {
            availabilityState?.let {
              copy(
                isSoldOut = it is InventoryAvailabilityState.SoldOut,
                soldOutExpirationTime = (it as? InventoryAvailabilityState.SoldOut)?.expirationTime
              )
            } ?: this
          }
          isInventoryTracked?.let {
            newStockByVariation.copy(isInventoryTracked = it)
          } ?: newStockByVariation
        }
        // The inventory info is always replaced, even when both optional values were null.
        state = editingVariation.copy(
          stockByVariation = newStockByVariation
        ).copy(
          inventoryInfo = inventoryInfo
        )
      }
    }

    data class UpdateDuplicateSkuValidationResult(
      val duplicateSkuValidationResult: DuplicateSkuValidationResult
    ) : Action() {
      override fun Updater.apply() {
        val editingVariation = state as EditingVariation
        state = editingVariation.copy(
          duplicateSkuValidationResult = duplicateSkuValidationResult
        )
      }
    }

    object SelectMeasurementUnit : Action() {
      override fun Updater.apply() {
        val editingVariation = state as EditingVariation
        // The unit picker opens only when the stock-by variation's id equals the first sell-by
        // variation's id. Otherwise the alert is shown. Indexing [0] requires at least one sell-by
        // variation.
        state = if (editingVariation.stockByVariation.id ==
          editingVariation.stockByVariation.sellByVariations[0].id
        ) {
          AssigningMeasurementUnit(editingVariation)
        } else {
          ShowingDisallowUnitUpdateAlert(editingVariation)
        }
      }
    }

    /**
     * Only emits Discarded. For an existing variation the caller passes its original from props,
     * which lets the parent restore it. A new variation has no original.
     */
    data class Cancel(
      val isNewVariation: Boolean,
      val originalStockByVariation: StockByVariation? = null,
      val originalInventoryAssignment: InventoryAssignment? = null,
      val originalLocalInventoryAvailability: InventoryAvailabilityState? = null
    ) : Action() {
      override fun Updater.apply() {
        setOutput(
          Discarded(
            isNewVariation, originalStockByVariation,
            originalInventoryAssignment, originalLocalInventoryAvailability
          )
        )
      }
    }

    data class Done(
      val isNewVariation: Boolean,
      val isGtinEnabled: Boolean,
      val originalGtin: String?,
    ) : Action() {
      /**
       * Accepts every state, since onDone can be triggered while any dialog is layered over the
       * card.
       */
      override fun Updater.apply() {
        val editingVariation = when (state) {
          is EditingVariation -> state as EditingVariation
          is AssigningMeasurementUnit -> (state as AssigningMeasurementUnit).editingVariation
          is ShowingGtinValidationError -> (state as ShowingGtinValidationError).editingVariation
          is ShowingOngoingSkuGenerationWarning -> (state as ShowingOngoingSkuGenerationWarning).editingVariation
          is ShowingSkuGenerationError -> (state as ShowingSkuGenerationError).editingVariation
          is ShowingDisallowUnitUpdateAlert -> (state as ShowingDisallowUnitUpdateAlert).editingVariation
        }
        val currentGtin = editingVariation.stockByVariation.defaultSellByVariation?.gtin
        // The GTIN is validated only when the feature is on and the GTIN changed. For example, an
        // original "123" left unchanged is saved without checking. Validation results other than
        // the two invalid kinds are allowed to save.
        if (isGtinEnabled && currentGtin != originalGtin) {
          when (GtinValidator.validate(gtin = currentGtin)) {
            is InvalidLength, is InvalidCharacter -> {
              state = ShowingGtinValidationError(editingVariation)
              // Returning here emits no output, so the edit stays open behind the error dialog.
              return
            }
            else -> Unit
          }
        }
        // Both outputs carry the SKUs generated in this session, together with the edited stock-by
        // variation.
        if (isNewVariation) {
          setOutput(
            StockByVariationCreated(
              editingVariation.stockByVariation,
              editingVariation.generatedSkus
            )
          )
        } else {
          setOutput(
            StockByVariationUpdated(
              editingVariation.stockByVariation,
              editingVariation.generatedSkus
            )
          )
        }
      }
    }

    object GenerateSku : Action() {
      override fun Updater.apply() {
        // LoadingSkuByUser starts the fetch worker on the next render and makes its failures show
        // the retry dialog.
        state =
          (state as EditingVariation).copy(autoSkuState = AutoSkuState.LoadingSkuByUser)
      }
    }

    object RemoveVariation : Action() {
      override fun Updater.apply() {
        // Emits only the id; the parent decides how to remove it.
        setOutput(StockByVariationRemoved((state as EditingVariation).stockByVariation.id))
      }
    }

    data class UpdateName(val name: String) : Action() {
      override fun Updater.apply() {
        state =
          (state as EditingVariation).run {
            val newStockByVariation = stockByVariation.copy(
              name = name
            )
            // The edit goes through updateStockByVariation, so all name changes follow the same
            // update path.
            updateStockByVariation(newStockByVariation)
          }
      }
    }

    data class UpdateDefaultSellByVariationGTIN(
      val gtin: String
    ) : Action() {
      override fun Updater.apply() {
        state =
          (state as EditingVariation).run {
            stockByVariation.run {
              updateStockByVariation(
                copyWithUpdatedDefaultSellByVariation(
                  requireNotNull(defaultSellByVariation).run {
                    copy(
                      gtin = GtinUtils.unformatGtin(this@UpdateDefaultSellByVariationGTIN.gtin)
                    )
                  }
                )
              )
            }
          }
      }
    }

    data class UpdateDefaultSellByVariationSKU(
      val sku: String,
      val duplicateSkuValidator: DuplicateSkuValidator,
      val itemID: String,
      val itemName: String,
      val allExistingVariationsInItem: List<CatalogItemVariation>,
      val existingSellByVariationIdListsByStockByVariationIds: Map<String, List<String>>,
      val autoSkuState: AutoSkuState,
      val isGeneratedSku: Boolean = false
    ) : Action() {
      override fun Updater.apply() {
        // Does nothing when a dialog or the unit picker is showing, for example when a scan or a
        // late generated SKU arrives during that time.
        val editingVariation = state as? EditingVariation ?: return
        state =
          editingVariation.run {
            val newStockByVariation = stockByVariation.run {
              copyWithUpdatedDefaultSellByVariation(
                requireNotNull(defaultSellByVariation).run {
                  copy(sku = this@UpdateDefaultSellByVariationSKU.sku)
                }
              )
            }.also {
              // Validates against the updated SKUs. With Map `+`, the right-hand entry for this
              // stock-by variation's id replaces any existing entry with the same key.
              duplicateSkuValidator.validateSkuAndUpdateErrorsBarForVariationGroup(
                variationNamesByIds = it.sellByVariationNamesByIds,
                skusByVariationIds = it.sellByVariationSkusByIds,
                itemId = itemID,
                itemName = itemName,
                originalVariations = allExistingVariationsInItem,
                sellByVariationIdListsByStockByVariationIds = existingSellByVariationIdListsByStockByVariationIds +
                  stockByVariation.singletonMapOfIdToSellByVariationIdList
              )
            }
            // A set, so re-adding a SKU that was already generated does nothing. Typed or scanned
            // SKUs are not added, and SKUs generated earlier stay in the set.
            val newSkusList = generatedSkus.toMutableSet()
            if (isGeneratedSku) {
              newSkusList.add(sku)
            }
            // Applies the new variation, the auto-SKU state chosen by the sender and the updated
            // generated-SKU set in one state change.
            updateStockByVariationAndAutoSkuProperties(
              newStockByVariation, this@UpdateDefaultSellByVariationSKU.autoSkuState, newSkusList
            )
          }
      }
    }

    data class UpdateDefaultSellByVariationPrice(
      val priceText: String,
      val unitAbbreviation: String,
      val priceLocaleHelper: PriceLocaleHelper
    ) : Action() {
      override fun Updater.apply() {
        // Parses the typed text with the unit abbreviation that was used when formatting it; the
        // result, even if null, becomes the sell-by price.
        val money =
          priceLocaleHelper.extractMoney(priceText, unitAbbreviation)
        state =
          (state as EditingVariation).run {
            stockByVariation.run {
              updateStockByVariation(
                copyWithUpdatedDefaultSellByVariation(
                  requireNotNull(defaultSellByVariation).run {
                    copy(
                      price = money
                    )
                  }
                )
              )
            }
          }
      }
    }
  }

  /**
   * With auto-SKU enabled, a non-empty scan ends any auto-SKU flow (NotApplicable), while an empty
   * scan keeps the current state, for example ToLoadSku. With auto-SKU disabled the result is
   * always NotApplicable.
   */
  internal fun autoSkuStateAfterBarcodeScan(
    sku: String,
    currentAutoSkuState: AutoSkuState
  ): AutoSkuState {

    if (!isAutoSkuEnabled()) {
      return AutoSkuState.NotApplicable
    }

    return if (sku.isNotEmpty()) {
      AutoSkuState.NotApplicable
    } else {
      currentAutoSkuState
    }
  }

  /**
   * Both the feature flag and the merchant capability are required. Null capabilities count as
   * disabled.
   */
  private fun isAutoSkuEnabled() =
    features.isEnabled(Features.Feature.RETAIL_AUTO_CREATE_SKUS) &&
      settings.merchantCapabilities?.use_items_autosku == true

  /**
   * With auto-SKU enabled, a missing or empty SKU gives LoadingSkuAutomatically for a new
   * variation and ToLoadSku for an existing one. Any SKU that is present gives NotApplicable.
   */
  private fun initialAutoSkuState(
    defaultVariationSku: String?,
    isNewVariation: Boolean
  ): AutoSkuState {
    if (!isAutoSkuEnabled()) {
      return AutoSkuState.NotApplicable
    }

    return when {
      defaultVariationSku.isNullOrEmpty() && isNewVariation -> AutoSkuState.LoadingSkuAutomatically
      defaultVariationSku.isNullOrEmpty() && !isNewVariation -> AutoSkuState.ToLoadSku
      else -> AutoSkuState.NotApplicable
    }
  }

  /**
   * The check excludes the warning state itself, so "save without SKUs" from the warning goes
   * straight to Done instead of showing the warning again.
   */
  private fun shouldShowOngoingSkuGenerationWarning(
    autoSkuState: AutoSkuState,
    currentStateKClass: KClass<out EditStockByVariationState>
  ): Boolean {
    return isAutoSkuEnabled() &&
      currentStateKClass != ShowingOngoingSkuGenerationWarning::class &&
      (autoSkuState is AutoSkuState.LoadingSkuAutomatically ||
        autoSkuState is AutoSkuState.LoadingSkuByUser)
  }

  /**
   * Decided only by which props type was passed, never by the state.
   */
  private fun isNewVariation(
    props: EditStockByVariationProps
  ) = when (props) {
    is CreateNewStockByVariation -> true
    is EditExistingStockByVariation -> false
  }

  /**
   * Parcels the whole state, including any dialog wrapper, which initialState restores before it
   * looks at props.
   */
  override fun snapshotState(state: EditStockByVariationState): Snapshot =
    state.toSnapshot()
}
