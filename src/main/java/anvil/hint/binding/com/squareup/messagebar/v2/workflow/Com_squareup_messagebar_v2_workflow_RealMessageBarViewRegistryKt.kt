/*
 * Pairs RealMessageBarViewRegistry with AppScope through two public KClass constants, while the
 * workflow pair in this package names ActivityScope instead.
 */
package anvil.hint.binding.com.squareup.messagebar.v2.workflow

import com.squareup.dagger.AppScope
import com.squareup.messagebar.v2.workflow.RealMessageBarViewRegistry
import kotlin.reflect.KClass

public val com_squareup_messagebar_v2_workflow_RealMessageBarViewRegistry_reference:
    KClass<RealMessageBarViewRegistry> = RealMessageBarViewRegistry::class

/**
 * Holds only the class object, so reading it creates no instance.
 */
public val com_squareup_messagebar_v2_workflow_RealMessageBarViewRegistry_scope:
    KClass<AppScope> = AppScope::class
