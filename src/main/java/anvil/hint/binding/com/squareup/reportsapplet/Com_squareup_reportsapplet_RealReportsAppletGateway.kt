/*
 * Ties RealReportsAppletGateway to ActivityScope through a reference value and a matching scope
 * value, both typed KClass.
 */
package anvil.hint.binding.com.squareup.reportsapplet

import com.squareup.dagger.ActivityScope
import com.squareup.reportsapplet.RealReportsAppletGateway
import kotlin.reflect.KClass

val com_squareup_reportsapplet_RealReportsAppletGateway_reference: KClass<RealReportsAppletGateway> =
    RealReportsAppletGateway::class

/**
 * Like the other hint files, this one holds only these two values.
 */
val com_squareup_reportsapplet_RealReportsAppletGateway_scope: KClass<ActivityScope> =
    ActivityScope::class
