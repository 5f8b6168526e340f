/*
 * Has the same shape as the phone hint in this package, but for the nested RealTabletComponent of
 * RealReportsAppletComponent.
 */
package anvil.hint.subcomponent.com.squareup.reports.applet

import com.squareup.dagger.ActivityScope
import com.squareup.reports.applet.RealReportsAppletComponent
import kotlin.reflect.KClass

public val com_squareup_reports_applet_RealReportsAppletComponent_RealTabletComponent_reference: KClass<RealReportsAppletComponent.RealTabletComponent> =
    com.squareup.reports.applet.RealReportsAppletComponent.RealTabletComponent::class

/**
 * Uses the same scope as the phone variant, so both nested components attach under ActivityScope.
 */
public val com_squareup_reports_applet_RealReportsAppletComponent_RealTabletComponent_scope: KClass<ActivityScope> =
    com.squareup.dagger.ActivityScope::class
