/*
 * Contributes an empty Dagger module to ReportsAppletScope; the object has no members, so it adds
 * no bindings.
 */
package anvil.module.anvil.component.com.squareup.invoices.anvil.iposanvilactivitycomponent

import com.squareup.anvil.annotations.ContributesTo
import com.squareup.reports.applet.ReportsAppletScope
import dagger.Module

@Module
@ContributesTo(ReportsAppletScope::class)
object RealReportsAppletComponent_RealPhoneComponentAAnvilModule
