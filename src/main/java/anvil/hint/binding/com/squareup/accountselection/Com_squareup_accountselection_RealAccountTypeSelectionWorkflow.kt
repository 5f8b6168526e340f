/*
 * Pairs RealAccountTypeSelectionWorkflow with ActivityScope in the same package as the view
 * builder pair. Every top-level property name must stay unique within the package, or Kotlin
 * reports conflicting declarations.
 */
package anvil.hint.binding.com.squareup.accountselection

import com.squareup.accountselection.RealAccountTypeSelectionWorkflow
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

public val com_squareup_accountselection_RealAccountTypeSelectionWorkflow_reference: KClass<RealAccountTypeSelectionWorkflow> =
    RealAccountTypeSelectionWorkflow::class

public val com_squareup_accountselection_RealAccountTypeSelectionWorkflow_scope: KClass<ActivityScope> =
    ActivityScope::class
