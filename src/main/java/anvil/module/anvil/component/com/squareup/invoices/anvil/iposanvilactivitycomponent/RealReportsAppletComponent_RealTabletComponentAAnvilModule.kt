/*
 * Adds a member-free Dagger module to ReportsAppletScope, so it contributes no bindings to that
 * graph.
 */
package anvil.module.anvil.component.com.squareup.invoices.anvil.iposanvilactivitycomponent

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.reports.applet.ReportsAppletScope
import dagger.Module

@Module
@ContributesTo(ReportsAppletScope::class)
object RealReportsAppletComponent_RealTabletComponentAAnvilModule
