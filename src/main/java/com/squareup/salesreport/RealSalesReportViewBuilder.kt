/*
 * Registers the views for the sales report screens with the base builder, one binding per screen
 * key. The main report uses a layout runner wrapped in a coordinator. The customize, employee
 * selection and email screens each get a layout placed in the current spot with a coordinator
 * built by its injected factory. The export and fee detail keys become dialogs, and the print
 * binding is supplied by its layout runner. Each coordinator or dialog factory is given the stream
 * of screens for its key, cast to the general screen type by legacyScreens.
 */
package com.squareup.salesreport

import com.squareup.container.spot.Spots
import com.squareup.salesreport.customize.CustomizeReportAllFieldsCoordinator
import com.squareup.salesreport.customize.CustomizeReportScreen
import com.squareup.salesreport.customize.employees.EmployeeSelectionCoordinator
import com.squareup.salesreport.export.ExportReportDialogFactory
import com.squareup.salesreport.export.ExportReportDialogScreen
import com.squareup.salesreport.export.email.EmailReportCoordinator
import com.squareup.salesreport.export.email.EmailReportScreen
import com.squareup.salesreport.export.print.PrintReportLayoutRunner
import com.squareup.salesreport.impl.R
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import com.squareup.workflow1.ui.ViewEnvironment
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Implements SalesReportViewBuilder only by configuring the base builder and adds no members of
 * its own, so supporting another screen means adding an entry to this array.
 */
class RealSalesReportViewBuilder @Inject constructor(
  salesReportLayoutRunnerFactory: SalesReportLayoutRunner.Factory,
  customizeReportAllFieldsCoordinatorFactory: CustomizeReportAllFieldsCoordinator.Factory,
  employeeSelectionCoordinatorFactory: EmployeeSelectionCoordinator.Factory,
  emailReportCoordinatorFactory: EmailReportCoordinator.Factory
) : SalesReportViewBuilder, BasePosViewBuilder(
    *arrayOf(
        BasePosViewBuilder.RealLayoutBinding(
            SalesReportScreen::class.asLegacyScreenKey(),
            R.layout.sales_report_view,
            ScreenHint(),
            InflaterDelegate.Real
        ) { screens: Observable<Screen<*, *>>, viewEnvironment: ViewEnvironment ->
          // Wraps the layout runner built for each view in a coordinator.
          LayoutRunnerCoordinator(screens, salesReportLayoutRunnerFactory::create, viewEnvironment)
        },
        BasePosViewBuilder.bindLayout(
            CustomizeReportScreen.CustomizeAllFieldsScreen::class.asLegacyScreenKey(),
            R.layout.customize_report_view,
            ScreenHint(spot = Spots.HERE),
            coordinator = { customizeReportAllFieldsCoordinatorFactory.create(it.legacyScreens()) }
        ),
        BasePosViewBuilder.bindDialog(ExportReportDialogScreen::class.asLegacyScreenKey()) {
          // Dialog bindings take no layout or hint; the factory builds the dialog from the cast
          // screen stream.
          ExportReportDialogFactory(it.legacyScreens())
        },
        BasePosViewBuilder.bindLayout(
            CustomizeReportScreen.EmployeeSelectionScreen::class.asLegacyScreenKey(),
            R.layout.employee_selection_view,
            ScreenHint(spot = Spots.HERE),
            coordinator = { employeeSelectionCoordinatorFactory.create(it.legacyScreens()) }
        ),
        BasePosViewBuilder.bindLayout(
            EmailReportScreen::class.asLegacyScreenKey(),
            R.layout.email_report_view,
            ScreenHint(spot = Spots.HERE),
            coordinator = { emailReportCoordinatorFactory.create(it.legacyScreens()) }
        ),
        PrintReportLayoutRunner.Binding,
        BasePosViewBuilder.bindDialog(FeeDetailDialogScreen::class.asLegacyScreenKey()) {
          FeeDetailDialogFactory(it.legacyScreens())
        }
    )
)

/** The screens of one key as the coordinators and dialog factories above take them. */
@Suppress("UNCHECKED_CAST")
private fun Observable<out Screen<*, *>>.legacyScreens() = this as Observable<Screen<*, *>>
