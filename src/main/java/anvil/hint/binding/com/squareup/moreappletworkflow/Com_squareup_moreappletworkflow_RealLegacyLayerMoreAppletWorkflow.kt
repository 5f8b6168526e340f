package anvil.hint.binding.com.squareup.moreappletworkflow

import com.squareup.dagger.ActivityScope
import com.squareup.moreappletworkflow.RealLegacyLayerMoreAppletWorkflow
import kotlin.reflect.KClass

// Anvil binding hint: the bound implementation and the scope it is contributed to.
public val `com_squareup_moreappletworkflow_RealLegacyLayerMoreAppletWorkflow_reference`: KClass<RealLegacyLayerMoreAppletWorkflow> =
  RealLegacyLayerMoreAppletWorkflow::class

/**
 * Binds RealLegacyLayerMoreAppletWorkflow into ActivityScope components only; the property prefix
 * must match its reference exactly.
 */
public val `com_squareup_moreappletworkflow_RealLegacyLayerMoreAppletWorkflow_scope`: KClass<ActivityScope> =
  ActivityScope::class
