package anvil.hint.binding.com.squareup.moreappletworkflow

import com.squareup.dagger.ActivityScope
import com.squareup.moreappletworkflow.RealMoreAppletWorkflow
import kotlin.reflect.KClass

// Anvil binding hint: the bound implementation and the scope it is contributed to.
internal val `com_squareup_moreappletworkflow_RealMoreAppletWorkflow_reference`: KClass<RealMoreAppletWorkflow> =
  RealMoreAppletWorkflow::class

/**
 * Pairs with the reference above; RealMoreAppletWorkflow is bound only into components merged for
 * ActivityScope.
 */
public val `com_squareup_moreappletworkflow_RealMoreAppletWorkflow_scope`: KClass<ActivityScope> =
  ActivityScope::class
