/*
 * Drives the screens for creating or editing one service variation of an item, together with the
 * sub-screens for price type, assigned staff, resources and measurement unit. Changes are made on
 * a working copy held in editItemVariationState, and that copy is written back into
 * EditItemState's item data only when Done is pressed. Each edit pushes a signal through
 * serviceKicker, and editServiceVariationScreenData recombines that signal with business and staff
 * info to rebuild the screen model. Duration pickers report back through a shared stream, and each
 * result is routed by the token that the row click stored. Editing must be started through
 * createOrEditServiceVariation before any other editing call, or checkState throws.
 */
package com.squareup.ui.items

import android.os.Bundle
import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.analytics.Analytics
import com.squareup.analytics.RegisterActionName
import com.squareup.analytics.RegisterTapName
import com.squareup.api.items.Item.Type.APPOINTMENTS_SERVICE
import com.squareup.appointmentsapi.ServicesCustomization
import com.squareup.appointmentsapi.StaffInfo
import com.squareup.dagger.SingleIn
import com.squareup.eventstream.v1.EventStream
import com.squareup.eventstream.v1.EventStreamEvent
import com.squareup.intermission.GapTimeInfo
import com.squareup.intermission.IntermissionHelper
import com.squareup.intermission.getFinalDuration
import com.squareup.intermission.getGapDuration
import com.squareup.intermission.getInitialDuration
import com.squareup.intermission.updateFinalTime
import com.squareup.intermission.updateGapTime
import com.squareup.intermission.updateInitialTime
import com.squareup.listpicker.ListPickerItem
import com.squareup.listpicker.ListPickerOutput
import com.squareup.listpicker.ListPickerOutput.Cancel
import com.squareup.listpicker.ListPickerOutput.ListItemSelected
import com.squareup.listpicker.ListPickerOutput.MultipleListItemsSelected
import com.squareup.money.PriceLocaleHelper
import com.squareup.mortar.subscribeWith
import com.squareup.protos.common.CurrencyCode
import com.squareup.protos.common.Money
import com.squareup.quantity.getUnitDisplayData
import com.squareup.register.widgets.NohoDurationPickerRunner
import com.squareup.register.widgets.NohoDurationPickerRunner.DurationAndToken
import com.squareup.settings.server.Features
import com.squareup.shared.catalog.connectv2.models.CatalogMeasurementUnit
import com.squareup.shared.catalog.connectv2.models.CatalogResource
import com.squareup.shared.catalog.models.CatalogItemVariation
import com.squareup.subscription.SubscriptionIntegrationController
import com.squareup.subscription.SubscriptionIntegrationController.PaywallFeature
import com.squareup.subscription.SubscriptionIntegrationController.PaywallFeature.PROCESSING_TIME
import com.squareup.tutorialv2.TutorialCore
import com.squareup.ui.items.EditItemScopeRunner.StaffItemState
import com.squareup.ui.items.EditServiceAssignedEmployeesScreen.EditServiceAssignedEmployeesRunner
import com.squareup.ui.items.EditServicePriceTypeSelectionScreen.EditServicePriceTypeSelectionRunner
import com.squareup.ui.items.EditServiceVariationScreen.EditServiceVariationRunner
import com.squareup.ui.items.ServiceVariationEditingState.CREATING_NEW_VARIATION
import com.squareup.ui.items.ServiceVariationEditingState.EDITING_EXISTING_VARIATION
import com.squareup.ui.items.ServiceVariationEditingState.NOT_STARTED
import com.squareup.ui.items.option.AssignResourcesBootstrapScreen
import com.squareup.ui.items.option.AssignResourcesBootstrapScreen.EditServiceAssignedResourcesRunner
import com.squareup.ui.items.resource.AssignResourceOutputHandler
import com.squareup.ui.items.unit.AssignUnitToVariationBootstrapScreen
import com.squareup.ui.items.unit.AssignUnitToVariationWorkflowResultHandler
import com.squareup.ui.items.unit.ItemType
import com.squareup.ui.main.RegisterTreeKey
import com.squareup.util.Preconditions.checkState
import com.squareup.util.Res
import com.squareup.util.rx2.Observables
import flow.Flow
import io.reactivex.Observable
import io.reactivex.disposables.SerialDisposable
import javax.inject.Inject
import kotlin.random.Random
import mortar.MortarScope
import mortar.bundler.Bundler
import org.threeten.bp.Duration

/**
 * Lives for the whole EditItemScope, so the variation state and picker tokens persist across
 * sub-screens, and the state is saved to and restored from the Mortar bundle.
 */
@SingleIn(EditItemScope::class)
class RealEditServiceVariationRunner @Inject constructor(
  private val editItemState: EditItemState,
  private val flow: Flow,
  private val priceLocaleHelper: PriceLocaleHelper,
  private val currencyCode: CurrencyCode,
  private val durationPickerRunner: NohoDurationPickerRunner,
  private val tutorialCore: TutorialCore,
  private val servicesCustomization: ServicesCustomization,
  private val features: Features,
  private val res: Res,
  private val eventLogger: EditItemEventLogger,
  private val employeeHelper: EmployeeHelper,
  private val resourceHelper: ResourceHelper,
  private val intermissionHelper: IntermissionHelper,
  private val analytics: Analytics,
  private val subscriptionIntegrationController: SubscriptionIntegrationController
) : Bundler,
  EditServiceVariationRunner,
  EditServicePriceTypeSelectionRunner,
  EditServiceAssignedEmployeesRunner,
  EditServiceAssignedResourcesRunner,
  AssignUnitToVariationWorkflowResultHandler,
  AssignResourceOutputHandler {
  /**
   * Set in onEnterScope from the scope's tree key, so every method that builds a screen or reads
   * the item type needs the scope to have been entered first.
   */
  private lateinit var editItemPath: EditItemScope
  /**
   * The working copy and editing mode (NOT_STARTED, CREATING_NEW_VARIATION,
   * EDITING_EXISTING_VARIATION); onLoad replaces it from the saved bundle.
   */
  var editItemVariationState: EditServiceVariationState =
    EditServiceVariationState.create()
  /**
   * Kept only while the variation screen is up; unitTypeSelectClicked does nothing while this is
   * null, and backing out clears it.
   */
  private var editServiceVariationScreen: EditServiceVariationScreen? = null
  /**
   * Since we don't have a "field changed" listener, have observable that the
   * [editServiceVariationScreenData] watches, and just push to it whenever any data
   * changes so that the screen's buttons can get updated (eg Done button changes when some variable
   * changes).
   */
  private val serviceKicker = BehaviorRelay.createDefault(Unit)

  /**
   * Has no initial value, so subscribers see nothing until the first finish; as a BehaviorRelay it
   * then replays the last finish to any later subscriber.
   */
  private val variationEditingFinishedRelay: BehaviorRelay<Unit> = BehaviorRelay.create()

  /**
   * Each token holds the id of an open picker request, or null when none is pending; the matching
   * datePicked branch resets it to null, so a repeated emission for the same request is ignored.
   */
  var durationToken: Long? = null
  var initialDurationToken: Long? = null
  var gapDurationToken: Long? = null
  var finalDurationToken: Long? = null
  var extraTimeToken: Long? = null

  /**
   * Routes every picked duration to the field whose stored token matches. A result whose token
   * matches none of the stored tokens (for example, one from another runner's picker) falls
   * through the when and is ignored. Null tokens never equal a real token value, so cleared slots
   * cannot match.
   */
  override fun onEnterScope(scope: MortarScope) {
    editItemPath = RegisterTreeKey.get<EditItemScope>(scope)

    durationPickerRunner.datePicked().subscribeWith(scope) { token ->
      val tokenId: Long = token.token
      val duration: Duration = token.duration
      when (tokenId) {
        durationToken -> {
          ensureEditingStarted()
          // Durations are stored in milliseconds, e.g. 45 minutes becomes 2,700,000.
          editItemVariationState.variationInEditing!!.setDuration(duration.toMillis())
          updateServiceScreenData()
          durationToken = null
        }
        initialDurationToken -> {
          ensureEditingStarted()
          updateInitialTime(editItemVariationState.variationInEditing!!, duration)
          updateServiceScreenData()
          initialDurationToken = null
          analytics.logAction(RegisterActionName.GAP_TIME_MODIFIED_SERVICE)
        }
        gapDurationToken -> {
          ensureEditingStarted()
          updateGapTime(editItemVariationState.variationInEditing!!, duration)
          updateServiceScreenData()
          gapDurationToken = null
          analytics.logAction(RegisterActionName.GAP_TIME_MODIFIED_SERVICE)
        }
        finalDurationToken -> {
          ensureEditingStarted()
          updateFinalTime(editItemVariationState.variationInEditing!!, duration)
          updateServiceScreenData()
          finalDurationToken = null
          analytics.logAction(RegisterActionName.GAP_TIME_MODIFIED_SERVICE)
        }
        extraTimeToken -> {
          ensureEditingStarted()
          editItemVariationState.variationInEditing?.setTransitionTime(duration.toMillis())
          updateServiceScreenData()
          extraTimeToken = null
        }
      }
    }
  }

  /**
   * The class name keys this runner's entry in the scope bundle, so only one instance per scope
   * can save state.
   */
  override fun getMortarBundleKey() = javaClass.name

  /**
   * Restores only when the key is present; otherwise the fresh NOT_STARTED state from construction
   * stays.
   */
  override fun onLoad(savedInstanceState: Bundle?) {
    if (savedInstanceState != null &&
      savedInstanceState.containsKey(EDIT_ITEM_VARIATION_STATE_KEY)
    ) {
      editItemVariationState = savedInstanceState.getParcelable(EDIT_ITEM_VARIATION_STATE_KEY)!!
    }
  }

  override fun onSave(outState: Bundle) {
    outState.putParcelable(EDIT_ITEM_VARIATION_STATE_KEY, editItemVariationState)
  }

  /**
   * Holds at most one pending staff lookup; setting a new one disposes the previous one, and
   * leaving the scope disposes the last.
   */
  private val staffSerialSubscription: SerialDisposable = SerialDisposable()

  override fun onExitScope() {
    staffSerialSubscription.dispose()
  }

  fun isEditingServiceVariation(): Boolean {
    return editItemVariationState.variationEditingState != NOT_STARTED
  }

  /**
   * A null variation starts a new one with defaults: 30 minutes (1,800,000 ms), bookable online,
   * and a zero price unless unit-priced services are enabled. Otherwise the existing variation and
   * its unit are loaded for editing. The state must be started before setAllStaffAsAssignable,
   * because that method checks that editing has begun.
   */
  override fun createOrEditServiceVariation(
    variation: CatalogItemVariation?,
    measurementUnit: CatalogMeasurementUnit?
  ) {
    if (variation == null) {
      val newVariation = editItemState.createNewEmptyVariation()
      newVariation.setDuration(Duration.ofMinutes(30).toMillis())
      newVariation.setAvailableOnOnlineBookingSite(true)

      // If unit priced services are enabled, we start with no price.
      // If they are not enabled, we set free as the default / initial price.
      if (!isUnitPricedServiceCreationEnabled) {
        newVariation.setOrClearPrice(Money(0, currencyCode))
      }

      editItemVariationState.startCreatingNewVariation(newVariation)
      // Assignment happens when the staff list first emits, so the new variation can briefly have
      // no employees.
      setAllStaffAsAssignable()
    } else {
      editItemVariationState.startEditingExistingVariation(variation, measurementUnit)
    }

    val screen = EditServiceVariationScreen(editItemPath)
    editServiceVariationScreen = screen
    flow.set(screen)
  }

  /**
   * Recomputes whenever business info, the staff list or serviceKicker emits, reading the current
   * working copy each time; serviceKicker's default value means no extra kick is needed for the
   * first emission. Throws if editing has not started or the variation has no id.
   */
  override fun editServiceVariationScreenData(): Observable<EditServiceVariationScreenData> =
    Observables.combineLatest(
      servicesCustomization.businessInfo(),
      servicesCustomization.allStaffInfo(),
      serviceKicker
    ) { businessInfo, staffList, _ ->
      val state = editItemVariationState.variationEditingState
      val variation = editItemVariationState.variationInEditing
      val unit = editItemVariationState.measurementUnit

      checkState(
        state !== NOT_STARTED,
        "Should not be trying to " +
          "update the service variation subject when variation editing is not started."
      )

      EditServiceVariationScreenData(
        isNewVariation = state === CREATING_NEW_VARIATION,
        variationId = variation!!.id!!,
        name = variation.name,
        price = variation.price,
        hasInclusiveTaxesApplied = editItemState.hasInclusiveTaxesApplied(),
        measurementUnit = unit,
        variablePriceType = variation.isVariablePricing,
        duration = variation.duration,
        showCancellationField = businessInfo.noShowProtectionEnabled,
        cancellationPrice = variation.noShowFee,
        gapTimeInfo = intermissionHelper.getGapTimeInfo(variation),
        resourcesRequired = resourceHelper.resourcesRequired(variation.resourceTokens),
        assignedResourcesLabel = resourceHelper.formatAssignedResourcesString(
          variation.resourceTokens,
          editItemState.resourceData
        ),
        blockedExtraTime = variation.transitionTime,
        bookableByCustomer = variation.availableOnOnlineBookingSite,
        assignedEmployeesDescription = employeeHelper.formatAssignedEmployees(
          variation.employeeTokens,
          staffList
        ),
        priceDescription = variation.priceDescription,
        enableUnitPricedServices = isUnitPricedServiceCreationEnabled
      )
    }

  override fun variationNameChanged(newName: String) {
    ensureEditingStarted()
    editItemVariationState.variationInEditing?.setName(newName)
    updateServiceScreenData()
  }

  override fun serviceVariationPriceTypeClicked() {
    flow.set(EditServicePriceTypeSelectionCardScreen(editItemPath))
  }

  /**
   * The text is parsed with the unit's abbreviation so a unit-suffixed price can still be read.
   */
  override fun variationPriceChanged(newPrice: String) {
    ensureEditingStarted()

    val measurementUnit = editItemVariationState.measurementUnit
      ?.getUnitDisplayData(res)?.unitAbbreviation

    val updatedPrice = priceLocaleHelper.extractMoney(newPrice, measurementUnit)

    // This exact combination of conditions occurs when we've disabled price until we allow the
    // creation of usage based services. If we're not creating appointments and flipping that
    // boolean, we're always setting a price.
    if (editItemPath.type == APPOINTMENTS_SERVICE && !isUnitPricedServiceCreationEnabled) {
      editItemVariationState.variationInEditing?.setPrice(
        updatedPrice ?: Money(
          0,
          currencyCode
        )
      )
      return
    }

    // Check if the new price requires that we update our screen data.
    // It is possible that we went from a nonexistent price to a set price, or vice versa.
    // In both cases, either the fee NoShow field must be enabled or disabled.
    val prevPrice = editItemVariationState.variationInEditing?.price
    editItemVariationState.variationInEditing?.setOrClearPrice(updatedPrice)
    // Refreshes only when a price appears or disappears: null to $5 refreshes, while $3 to $5 does
    // not, because both are non-null.
    if ((prevPrice == null) xor (updatedPrice == null)) {
      updateServiceScreenData()
    }
  }

  /**
   * A fresh random token marks this request, so only the result of this picker updates the main
   * duration.
   */
  override fun durationRowClicked() {
    ensureEditingStarted()
    durationToken = Random.nextLong()
    durationPickerRunner.showDurationPickerDialog(
      com.squareup.widgets.pos.R.string.duration_title,
      DurationAndToken(
        Duration.ofMillis(editItemVariationState.variationInEditing?.duration!!),
        durationToken!!
      ),
      true
    )
  }

  /**
   * An unparseable fee is passed through as whatever extractMoney returns for it.
   */
  override fun cancellationFeeChanged(newCancellationFee: String) {
    ensureEditingStarted()
    val fee = priceLocaleHelper.extractMoney(newCancellationFee)
    // No need to updateServicesScreenData here because the screen already has the
    // updated info and doesn't use it to refresh.
    editItemVariationState.variationInEditing?.setNoShowFee(fee)
  }

  override fun maxCancellationFeeMoney(): Money {
    return CancellationFeePriceHelper.getMaxCancellationFee(currencyCode)
  }

  /**
   * The paywall check comes before ensureEditingStarted and any change, so a gated tap leaves the
   * variation untouched and only shows the paywall.
   */
  override fun gapTimeToggled(checked: Boolean) {
    if (subscriptionIntegrationController
        .isFeaturePaywallGated(PROCESSING_TIME)
    ) {
      subscriptionIntegrationController.showPaywall(PROCESSING_TIME)
      return
    }
    ensureEditingStarted()
    com.squareup.intermission.gapTimeToggled(
      editItemVariationState.variationInEditing!!,
      checked
    )
    updateServiceScreenData()
    servicesCustomization.maybeShowGapTimeEducation(editItemPath, true)
    analytics.logTap(RegisterTapName.GAP_TIME_TOGGLE_SERVICE)
  }

  /**
   * The picker starts at the current initial segment; intermissionHelper supplies the token, and
   * the datePicked handler applies and logs the result.
   */
  override fun initialDurationRowClicked() {
    ensureEditingStarted()
    val item = editItemVariationState.variationInEditing!!
    val duration = getInitialDuration(item)
    initialDurationToken = intermissionHelper.startDurationPicker(duration)
    updateServiceScreenData()
  }

  override fun gapDurationRowClicked() {
    ensureEditingStarted()
    val item = editItemVariationState.variationInEditing!!
    val duration = getGapDuration(item)
    gapDurationToken = intermissionHelper.startDurationPicker(duration)
    updateServiceScreenData()
  }

  override fun finalDurationRowClicked() {
    ensureEditingStarted()
    val item = editItemVariationState.variationInEditing!!
    val duration = getFinalDuration(item)
    finalDurationToken = intermissionHelper.startDurationPicker(duration)
    updateServiceScreenData()
  }

  /**
   * On sets 15 minutes (900,000 ms) of blocked time after the booking; off sets it to zero.
   */
  override fun blockExtraTimeToggled(blocked: Boolean) {
    ensureEditingStarted()
    val duration = Duration.ofMinutes(if (blocked) DEFAULT_EXTRA_TIME_MINUTES else 0)
    editItemVariationState.variationInEditing?.setTransitionTime(duration.toMillis())
    updateServiceScreenData()
  }

  /**
   * The picker opens at the current transition time and fails if that time is null.
   */
  override fun extraTimeRowClicked() {
    ensureEditingStarted()
    extraTimeToken = Random.nextLong()
    durationPickerRunner.showDurationPickerDialog(
      com.squareup.edititem.R.string.edit_service_extra_time,
      DurationAndToken(
        Duration.ofMillis(editItemVariationState.variationInEditing?.transitionTime!!),
        extraTimeToken!!
      ),
      false
    )
  }

  /**
   * Gated like gapTimeToggled: a paywalled tap shows the paywall and changes nothing. Off clears
   * all resource tokens.
   */
  override fun resourcesRequiredToggled(checked: Boolean) {
    if (subscriptionIntegrationController
        .isFeaturePaywallGated(PaywallFeature.RESOURCE_MANAGEMENT)
    ) {
      subscriptionIntegrationController.showPaywall(PaywallFeature.RESOURCE_MANAGEMENT)
      return
    }
    ensureEditingStarted()
    if (checked) {
      // When the Resources toggle is on, we must have a non-empty list of resources
      // tokens, so a placeholder token is set until resources are assigned.
      editItemVariationState.variationInEditing?.setResourceTokens(
        RESOURCES_ENABLED_EMPTY_LIST
      )
    } else {
      editItemVariationState.variationInEditing?.setResourceTokens(emptyList())
    }
    updateServiceScreenData()
  }

  /**
   * Opens the resource picker with the current tokens preselected; this runner receives its result
   * through handle.
   */
  override fun resourcesRowClicked() {
    ensureEditingStarted()

    val resourceData = editItemState.resourceData
    val resourceIds = editItemVariationState.variationInEditing!!.resourceTokens
    val bootstrapScreen = AssignResourcesBootstrapScreen(
      analytics, res, editItemPath, resourceIds, resourceData, this
    )
    flow.set(bootstrapScreen)
  }

  /**
   * Turning booking on reassigns every staff member, replacing any earlier selection; turning it
   * off removes all employees.
   */
  override fun bookableByCustomerToggled(bookable: Boolean) {
    ensureEditingStarted()
    editItemVariationState.variationInEditing?.setAvailableOnOnlineBookingSite(bookable)
    if (bookable) {
      setAllStaffAsAssignable()
    } else {
      editItemVariationState.variationInEditing?.setEmployeeTokens(emptyList())
    }

    updateServiceScreenData()
  }

  override fun assignEmployeesClicked() {
    ensureEditingStarted()
    flow.set(EditServiceAssignedEmployeesCardScreen(editItemPath))
  }

  /**
   * The editing check runs when the property is read, not when the observable emits.
   */
  override val staffItemState: Observable<StaffItemState> get() {
    ensureEditingStarted()
    // Employee tokens are read each time the staff list emits, not when this property is read.
    return servicesCustomization.allStaffInfo().map { staffList: List<StaffInfo> ->
      StaffItemState(
        editItemVariationState.variationInEditing?.employeeTokens,
        staffList
      )
    }
  }

  /**
   * No refresh here; the screen summary updates when assignedEmployeesFinish pushes one.
   */
  override fun setEmployeeAssigned(employeeIds: Set<String>) {
    ensureEditingStarted()
    editItemVariationState.variationInEditing?.setEmployeeTokens(employeeIds.toList())
  }

  override fun assignedEmployeesFinish() {
    ensureEditingStarted()
    flow.goBack()
    updateServiceScreenData()
  }

  /**
   * Tokens come from a set, so their stored order follows the set's iteration order.
   */
  override fun resourcesAssigned(resourceTokens: Set<String>) {
    ensureEditingStarted()
    editItemVariationState.variationInEditing?.setResourceTokens(resourceTokens.toList())
    flow.goBack()
    updateServiceScreenData()
  }

  override fun resourceAssignmentCancelled() {
    flow.goBack()
  }

  /**
   * Only an existing variation can be removed; calling this while creating throws from checkState.
   */
  override fun removeButtonClickedWhenEditingItemVariation() {
    checkState(editItemVariationState.variationEditingState === EDITING_EXISTING_VARIATION)
    removeVariationInEditing()
    finishEditing()
  }

  /**
   * Does nothing unless the variation screen is recorded. The unit list follows the iteration
   * order of the item's unit map values.
   */
  override fun unitTypeSelectClicked() {
    ensureEditingStarted()
    editServiceVariationScreen?.let {
      val variationInEditing = editItemVariationState.variationInEditing!!
      val itemType = if (it === editServiceVariationScreen) ItemType.SERVICE else ItemType.ITEM
      val currentMeasurementUnitToken = variationInEditing.catalogMeasurementUnitToken
      val sortedMeasurementUnits = editItemState.itemData
        .measurementUnits
        .values
        .toList()
      val showSelectNone = editItemState.shouldShowDefaultUnits()

      flow.set(
        AssignUnitToVariationBootstrapScreen(
          itemType,
          currentMeasurementUnitToken,
          sortedMeasurementUnits,
          it,
          res,
          false,
          showSelectNone
        )
      )
    }
  }

  /**
   * Newly created units are merged into the item's unit map before the lookup, so a unitId that
   * was just created still resolves. A blank unitId clears both the token and the unit. No screen
   * refresh is pushed here.
   */
  override fun onUnitAssignedToVariation(
    unitId: String,
    createdUnits: List<CatalogMeasurementUnit>
  ) {
    ensureEditingStarted()

    val variation = editItemVariationState.variationInEditing!!
    val oldUnitToken = variation.catalogMeasurementUnitToken
    val oldUnit = editItemVariationState.measurementUnit
    val allUnits = editItemState.itemData.measurementUnits

    allUnits.putAll(createdUnits.map { it.id to it }.toMap())

    variation.setCatalogMeasurementUnitToken(unitId.ifBlank { null })
    val unit = if (unitId.isBlank()) null else editItemState.itemData.measurementUnits[unitId]
    editItemVariationState.measurementUnit = unit

    eventLogger.logMeasurementUnitAssignment(
      variation.id,
      oldUnit,
      oldUnitToken,
      unit,
      unitId
    )
  }

  /**
   * Cancel just navigates back. Single selection is not expected and throws IllegalStateException.
   * A multiple selection is logged, mapped to resource ids and saved through resourcesAssigned.
   */
  override fun handle(output: ListPickerOutput) {
    when (output) {
      is Cancel -> resourceAssignmentCancelled()
      is ListItemSelected -> error("Assign Resources runs in Multiple Selection Mode")
      is MultipleListItemsSelected -> {
        analytics.logEvent(ResourceAssigned)
        resourcesAssigned(
          output.item.map { it: Any -> ((it as ListPickerItem).listItem as CatalogResource).id }
            .toHashSet()
        )
      }
    }
  }

  /**
   * The working copy is dropped without being written into item data, which leaves the item
   * unchanged.
   */
  override fun backClickedWhenEditingServiceVariation() {
    ensureEditingStarted()
    discardServiceVariationEdits()
    // All we really need to do is finishEditing, but let's be explicit.
    finishEditing()
    editServiceVariationScreen = null
  }

  /**
   * Edits are saved first, while the editing state and working copy still describe this variation,
   * and then control returns to the previous screen.
   */
  override fun doneClickedWhenEditingServiceVariation() {
    ensureEditingStarted()
    saveServiceVariationEdits()
    finishEditing()
  }

  override fun variationEditingFinished(): Observable<Unit> = variationEditingFinishedRelay

  // -------------------------- EditServicePriceTypeSelectionRunner---------------------
  override fun isVariablePriceType(): Boolean {
    // Throws if the working copy is missing, because the result is forced non-null.
    ensureEditingStarted()
    return editItemVariationState.variationInEditing?.isVariablePricing!!
  }

  /**
   * Variable pricing is stored as an absent price, and fixed pricing resets the price to zero;
   * either way the selection card closes.
   */
  override fun setVariablePriceType(isVariablePrice: Boolean) {
    ensureEditingStarted()
    if (isVariablePrice) {
      editItemVariationState.variationInEditing?.clearPrice()
    } else {
      editItemVariationState.variationInEditing?.setPrice(Money(0, currencyCode))
    }

    servicePriceTypeFinish()
  }

  override fun servicePriceTypeFinish() {
    flow.goBack()
  }

  override fun priceDescriptionChanged(newPriceDescription: String) {
    ensureEditingStarted()
    editItemVariationState.variationInEditing?.setPriceDescription(newPriceDescription)
    // No need to updateServicesScreenData here because the screen already has the
    // updated info and doesn't use it to refresh.
  }

  /**
   * A deletion is queued only when the variation was actually removed from item data, so an id
   * missing from the item adds nothing.
   */
  private fun removeVariationInEditing() {
    checkState(editItemVariationState.variationEditingState === EDITING_EXISTING_VARIATION)

    // Remove variation being edited in item data.
    val variation = editItemVariationState.variationInEditing!!
    val itemData = editItemState.itemData
    if (itemData.removeItemVariationById(variation.id)) {
      editItemState.pendingDeletions.add(variation.build())
    }
  }

  /**
   * Unit-priced appointment services have their duration forced to 0 before saving. A new
   * variation is appended, while an existing one replaces the entry that matches the original copy
   * captured when editing began.
   */
  private fun saveServiceVariationEdits() {
    if (editItemPath.type === APPOINTMENTS_SERVICE &&
      editItemVariationState.measurementUnit != null
    ) {
      /*
       * Services priced by usage type must not
       * have a set duration
       */
      editItemVariationState.variationInEditing!!.setDuration(0L)
    }
    if (editItemVariationState.variationEditingState === CREATING_NEW_VARIATION) {
      editItemState.itemData.addItemVariation(editItemVariationState.variationInEditing)
    } else {
      editItemState.itemData.replaceItemVariation(
        CatalogItemVariation.Builder(editItemVariationState.variationInEditingOriginal),
        editItemVariationState.variationInEditing
      )
    }
  }

  private fun discardServiceVariationEdits() {
    // Pending changes live only in editItemVariationState until saved, so nothing needs undoing.
  }

  /**
   * The order is: reset the editing state, tell listeners, navigate back, then post the tutorial
   * event.
   */
  private fun finishEditing() {
    editItemVariationState.finishEditingVariation()
    variationEditingFinishedRelay.accept(Unit)
    flow.goBack()
    tutorialCore.post("Item Variation Screen Dismissed")
  }

  /**
   * Throws when no variation is being created or edited; almost every entry point calls this
   * first.
   */
  private fun ensureEditingStarted() {
    checkState(
      isEditingServiceVariation()
    )
  }

  /**
   * Takes one snapshot of the staff list and assigns every employee id; the SerialDisposable makes
   * a later call cancel an earlier lookup that has not finished.
   */
  private fun setAllStaffAsAssignable() {
    ensureEditingStarted()
    staffSerialSubscription.set(
      servicesCustomization.allStaffInfo()
        .take(1)
        .map { staffList: List<StaffInfo> -> staffList.map { it.employeeId } }
        .subscribe { employeeTokens: List<String?> ->
          editItemVariationState.variationInEditing?.setEmployeeTokens(employeeTokens)
          updateServiceScreenData()
        }
    )
  }

  /**
   * Emitting on serviceKicker makes editServiceVariationScreenData rebuild the model from the
   * current working copy.
   */
  private fun updateServiceScreenData() {
    serviceKicker.accept(Unit)
  }

  /**
   * A snapshot of the working copy that the variation screen renders; durations and blocked extra
   * time are in milliseconds.
   */
  data class EditServiceVariationScreenData(
    val isNewVariation: Boolean,
    val variationId: String,
    val name: String?,

    /**
     * null price indicates variable price.
     */
    val price: Money?,
    val hasInclusiveTaxesApplied: Boolean,
    var measurementUnit: CatalogMeasurementUnit?,
    val variablePriceType: Boolean,
    val duration: Long,
    val showCancellationField: Boolean,
    val cancellationPrice: Money?,
    val gapTimeInfo: GapTimeInfo?,
    val resourcesRequired: Boolean,
    val assignedResourcesLabel: String?,
    val blockedExtraTime: Long,
    val bookableByCustomer: Boolean,
    val assignedEmployeesDescription: String,
    val priceDescription: String,
    val enableUnitPricedServices: Boolean
  )

  /**
   * Unit priced services feature gate
   */
  private val isUnitPricedServiceCreationEnabled: Boolean
    get() = features.isEnabled(Features.Feature.ENABLE_RATE_BASED_SERVICES)

  companion object {
    // Used by blockExtraTimeToggled when extra time is switched on.
    private const val DEFAULT_EXTRA_TIME_MINUTES: Long = 15
    const val EDIT_ITEM_VARIATION_STATE_KEY = "EDIT_ITEM_VARIATION_STATE_KEY"

    /**
     * Placeholder token that marks resources as required while none are assigned.
     */
    @JvmField
    val RESOURCES_ENABLED_EMPTY_LIST: List<String> = listOf("INVALID-RESOURCE-TOKEN")

    // Logged in handle each time a multiple resource selection is saved.
    object ResourceAssigned :
      EventStreamEvent(
        EventStream.Name.TAP, "Variation: Resource Required Toggle On and Save" +
          " CTA Tap"
      )
  }
}
