/*
 * Publishes IposAppFeedbackSubmitter and its ActivityScope as a pair of class references that
 * Anvil can read as a binding hint.
 */
package anvil.hint.binding.com.squareup.invoices.feedback

import com.squareup.dagger.ActivityScope
import com.squareup.invoices.feedback.IposAppFeedbackSubmitter
import kotlin.reflect.KClass

/**
 * The property name repeats the full package path, so it stays distinct from the other hint
 * properties in this package.
 */
public val com_squareup_invoices_feedback_IposAppFeedbackSubmitter_reference: KClass<IposAppFeedbackSubmitter> =
  IposAppFeedbackSubmitter::class

public val com_squareup_invoices_feedback_IposAppFeedbackSubmitter_scope: KClass<ActivityScope> =
  ActivityScope::class
