package anvil.hint.binding.com.squareup.moreappletworkflow

import com.squareup.dagger.ActivityScope
import com.squareup.moreappletworkflow.RealMoreAppletSelectionState
import kotlin.reflect.KClass

// Anvil binding hint: the bound implementation and the scope it is contributed to.
public val `com_squareup_moreappletworkflow_RealMoreAppletSelectionState_reference`: KClass<RealMoreAppletSelectionState> =
  RealMoreAppletSelectionState::class

/**
 * This scope and the reference share one prefix; Anvil contributes RealMoreAppletSelectionState
 * only to ActivityScope.
 */
public val `com_squareup_moreappletworkflow_RealMoreAppletSelectionState_scope`: KClass<ActivityScope> =
  ActivityScope::class
