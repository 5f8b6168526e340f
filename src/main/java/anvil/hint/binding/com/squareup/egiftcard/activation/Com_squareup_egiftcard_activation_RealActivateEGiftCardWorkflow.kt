/*
 * Publishes RealActivateEGiftCardWorkflow alongside ActivityScope as two public KClass references,
 * each written with a wrapped type.
 */
package anvil.hint.binding.com.squareup.egiftcard.activation

import com.squareup.dagger.ActivityScope
import com.squareup.egiftcard.activation.RealActivateEGiftCardWorkflow
import kotlin.reflect.KClass

public val com_squareup_egiftcard_activation_RealActivateEGiftCardWorkflow_reference:
    KClass<RealActivateEGiftCardWorkflow> =
    com.squareup.egiftcard.activation.RealActivateEGiftCardWorkflow::class

/**
 * The name repeats the full package path of the referenced class, which keeps it distinct from the
 * RunnerV2 pair in this package.
 */
public val com_squareup_egiftcard_activation_RealActivateEGiftCardWorkflow_scope:
    KClass<ActivityScope> =
    com.squareup.dagger.ActivityScope::class
