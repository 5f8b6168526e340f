/*
 * Pairs RealActivateEGiftCardWorkflowRunnerV2 with ActivityScope through two public top-level
 * KClass constants and holds no other code.
 */
package anvil.hint.binding.com.squareup.egiftcard.activation

import com.squareup.dagger.ActivityScope
import com.squareup.egiftcard.activation.RealActivateEGiftCardWorkflowRunnerV2
import kotlin.reflect.KClass

public val com_squareup_egiftcard_activation_RealActivateEGiftCardWorkflowRunnerV2_reference:
    KClass<RealActivateEGiftCardWorkflowRunnerV2> =
    com.squareup.egiftcard.activation.RealActivateEGiftCardWorkflowRunnerV2::class

/**
 * Names the same ActivityScope as the workflow pair above, so both egiftcard activation classes
 * share one scope.
 */
public val com_squareup_egiftcard_activation_RealActivateEGiftCardWorkflowRunnerV2_scope:
    KClass<ActivityScope> =
    com.squareup.dagger.ActivityScope::class
