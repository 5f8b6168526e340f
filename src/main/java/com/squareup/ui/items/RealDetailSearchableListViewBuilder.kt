/*
 * Assembles the view builder for the Items applet's searchable list screens, one instance per list
 * data type. Factory holds the injected dependencies and, on each build call, turns the data type
 * into an applet section class. It passes everything to the private constructor, which hands the
 * result of buildBuilders to CompoundPosViewBuilder. buildBuilders binds the list layout to a
 * DetailSearchableListCoordinator, adds the limit-alert dialog and the edit-unit bindings, and
 * returns them together with the edit option and manage resource builders.
 */
package com.squareup.ui.items

import com.squareup.barcodescanners.BarcodeScannerTracker
import com.squareup.container.spot.Spots
import com.squareup.items.editoption.GlobalEditOptionViewBuilder
import com.squareup.items.unit.ui.EditUnitViewBindings
import com.squareup.itemsapplet.impl.R
import com.squareup.protos.common.CurrencyCode
import com.squareup.quantity.PerUnitFormatter
import com.squareup.recycler.RecyclerFactory
import com.squareup.resourcemanagement.ManageResourceViewBuilder
import com.squareup.rootcontainer.RootContainerConfiguration
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.text.ForPercentage
import com.squareup.text.Formatter
import com.squareup.text.durationformatter.DurationFormatter
import com.squareup.text.durationformatter.LongDuration
import com.squareup.tutorialv2.TutorialCore
import com.squareup.ui.photo.ItemPhoto
import com.squareup.ui.settings.tiles.TileAppearanceSettings
import com.squareup.util.Device
import com.squareup.util.Percentage
import com.squareup.util.Res
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.CompoundPosViewBuilder
import com.squareup.workflow.pos.PosViewBuilder
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.unwrapLayerRendering
import flow.Flow
import javax.inject.Inject

/**
 * The real [DetailSearchableListViewBuilder], consisting of:
 *
 * - [DetailSearchableListCoordinator]
 * - [MaximumObjectCountLimitAlertDialogFactory]
 * - the global edit option, manage resource and edit unit view builders
 *
 * A separate instance is built for each [DetailSearchableListDataType].
 */
class RealDetailSearchableListViewBuilder private constructor(
  recyclerFactory: RecyclerFactory,
  device: Device,
  res: Res,
  itemPhotos: ItemPhoto.Factory,
  priceFormatter: PerUnitFormatter,
  @ForPercentage percentageFormatter: Formatter<Percentage>,
  @LongDuration durationFormatter: DurationFormatter,
  currencyCode: CurrencyCode,
  tileAppearanceSettings: TileAppearanceSettings,
  barcodeScannerTracker: BarcodeScannerTracker,
  tutorialCore: TutorialCore,
  editUnitViewBindings: EditUnitViewBindings,
  manageResourceViewFactory: ManageResourceViewBuilder,
  globalEditOptionViewFactory: GlobalEditOptionViewBuilder,
  section: Class<*>,
  flow: Flow,
  containerConfig: RootContainerConfiguration,
  settings: AccountStatusSettings
) : CompoundPosViewBuilder(
  *buildBuilders(
      recyclerFactory = recyclerFactory,
      device = device,
      res = res,
      itemPhotos = itemPhotos,
      priceFormatter = priceFormatter,
      percentageFormatter = percentageFormatter,
      durationFormatter = durationFormatter,
      currencyCode = currencyCode,
      tileAppearanceSettings = tileAppearanceSettings,
      barcodeScannerTracker = barcodeScannerTracker,
      tutorialCore = tutorialCore,
      editUnitViewBindings = editUnitViewBindings,
      manageResourceViewFactory = manageResourceViewFactory,
      globalEditOptionViewFactory = globalEditOptionViewFactory,
      section = section,
      flow = flow,
      containerConfig = containerConfig,
      settings = settings
  )
), DetailSearchableListViewBuilder {

  // Holds every constructor dependency except the section, which it works out on each build call.
  // Because the outer constructor is private, this factory is the only way to get an instance.
  class Factory @Inject constructor(
    private val recyclerFactory: RecyclerFactory,
    private val device: Device,
    private val res: Res,
    private val itemPhotos: ItemPhoto.Factory,
    private val priceFormatter: PerUnitFormatter,
    @ForPercentage private val percentageFormatter: Formatter<Percentage>,
    @LongDuration private val durationFormatter: DurationFormatter,
    private val currencyCode: CurrencyCode,
    private val tileAppearanceSettings: TileAppearanceSettings,
    private val barcodeScannerTracker: BarcodeScannerTracker,
    private val tutorialCore: TutorialCore,
    private val editUnitViewBindings: EditUnitViewBindings,
    private val manageResourceViewFactory: ManageResourceViewBuilder,
    private val globalEditOptionViewFactory: GlobalEditOptionViewBuilder,
    private val flow: Flow,
    private val containerConfig: RootContainerConfiguration,
    private val settings: AccountStatusSettings
  ) {

    /**
     * Each call returns a new builder that shares the injected dependencies. For example,
     * Discounts resolves to ItemsAppletSection.Discounts, and that class ends up only in the
     * ScreenHint of the list screen binding.
     */
    fun build(dataType: DetailSearchableListDataType): RealDetailSearchableListViewBuilder {
      return RealDetailSearchableListViewBuilder(
          recyclerFactory, device, res, itemPhotos, priceFormatter, percentageFormatter,
          durationFormatter, currencyCode, tileAppearanceSettings, barcodeScannerTracker,
          tutorialCore, editUnitViewBindings, manageResourceViewFactory,
          globalEditOptionViewFactory, dataType.section, flow, containerConfig, settings
      )
    }

    companion object {
      /**
       * This getter's when is an expression with no else branch, so the compiler requires a branch
       * for each data type. Adding a new DetailSearchableListDataType without a mapping here fails
       * to compile.
       */
      val DetailSearchableListDataType.section: Class<out ItemsAppletSection>
        get() = when (this) {
          DetailSearchableListDataType.Items -> ItemsAppletSection.AllItems::class.java
          DetailSearchableListDataType.Services -> ItemsAppletSection.AllServices::class.java
          DetailSearchableListDataType.Resources -> ItemsAppletSection.Resources::class.java
          DetailSearchableListDataType.Categories -> ItemsAppletSection.Categories::class.java
          DetailSearchableListDataType.Discounts -> ItemsAppletSection.Discounts::class.java
          // The names differ here: ModifierSets maps to the Modifiers section, while Items and
          // Services map to AllItems and AllServices.
          DetailSearchableListDataType.ModifierSets -> ItemsAppletSection.Modifiers::class.java
          DetailSearchableListDataType.Options -> ItemsAppletSection.Options::class.java
          DetailSearchableListDataType.Units -> ItemsAppletSection.Units::class.java
        }
    }
  }
}

/**
 * This is a top-level function because it runs while the superclass constructor arguments are
 * evaluated, before the instance exists. Its array is spread into CompoundPosViewBuilder's vararg.
 */
private fun buildBuilders(
  recyclerFactory: RecyclerFactory,
  device: Device,
  res: Res,
  itemPhotos: ItemPhoto.Factory,
  priceFormatter: PerUnitFormatter,
  percentageFormatter: Formatter<Percentage>,
  durationFormatter: DurationFormatter,
  currencyCode: CurrencyCode,
  tileAppearanceSettings: TileAppearanceSettings,
  barcodeScannerTracker: BarcodeScannerTracker,
  tutorialCore: TutorialCore,
  editUnitViewBindings: EditUnitViewBindings,
  manageResourceViewFactory: ManageResourceViewBuilder,
  globalEditOptionViewFactory: GlobalEditOptionViewBuilder,
  section: Class<*>,
  flow: Flow,
  containerConfig: RootContainerConfiguration,
  settings: AccountStatusSettings
): Array<PosViewBuilder> {
  // Binds DetailSearchableListScreen.KEY to the detail_searchable_list layout under a hint
  // carrying the section from the factory. The lambda builds the coordinator from the incoming
  // screens.
  val detailSearchableList =
    BasePosViewBuilder.bindLayout(
        DetailSearchableListScreen.KEY, R.layout.detail_searchable_list,
        ScreenHint(
            // The spot depends on whether the device shows a master-detail layout.
            spot = if (device.isMasterDetail()) Spots.HERE else Spots.RIGHT_STABLE_ACTION_BAR,
            section = section
        )
    ) { screens ->
      val hacked =
        screens.map {
          // Each rendering is unwrapped before the cast, so the coordinator receives plain
          // DetailSearchableListScreen values. A rendering of any other type throws
          // ClassCastException here.
          it.unwrapLayerRendering as DetailSearchableListScreen
        }
      // The coordinator gets the same device that chose the spot above, along with the formatters,
      // settings, flow and container configuration the factory injected.
      DetailSearchableListCoordinator(
          hacked, recyclerFactory, res, itemPhotos, priceFormatter, percentageFormatter,
          durationFormatter, currencyCode, tileAppearanceSettings, device, barcodeScannerTracker,
          tutorialCore, flow, containerConfig, settings
      )
    }

  // The result always has three elements: the two injected builders, then one BasePosViewBuilder.
  // That last builder groups the list binding, the MaximumObjectCountLimitAlertScreen dialog
  // binding and every binding from editUnitViewBindings, spread from its list into the vararg.
  return arrayOf(
      globalEditOptionViewFactory,
      manageResourceViewFactory,
      BasePosViewBuilder(
          detailSearchableList,
          BasePosViewBuilder.bindDialog(MaximumObjectCountLimitAlertScreen::class) { MaximumObjectCountLimitAlertDialogFactory(it) },
          *editUnitViewBindings.bindings.toTypedArray()
      )
  )
}
