/*
 * Hint pair under Anvil's subcomponent package that names the nested RealPhoneComponent of
 * RealReportsAppletComponent as a subcomponent contributed to ActivityScope.
 */
package anvil.hint.subcomponent.com.squareup.reports.applet

import com.squareup.dagger.ActivityScope
import com.squareup.reports.applet.RealReportsAppletComponent
import kotlin.reflect.KClass

/**
 * Points at a nested class, so the property name joins the outer and inner class names with an
 * underscore.
 */
public val com_squareup_reports_applet_RealReportsAppletComponent_RealPhoneComponent_reference: KClass<RealReportsAppletComponent.RealPhoneComponent> =
    com.squareup.reports.applet.RealReportsAppletComponent.RealPhoneComponent::class

public val com_squareup_reports_applet_RealReportsAppletComponent_RealPhoneComponent_scope: KClass<ActivityScope> =
    com.squareup.dagger.ActivityScope::class
