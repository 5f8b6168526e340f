/*
 * Gives Anvil a binding hint by pairing the IposAppFeedbackNavigationHandler class with the
 * ActivityScope annotation class.
 */
package anvil.hint.binding.com.squareup.invoices.feedback

import com.squareup.dagger.ActivityScope
import com.squareup.invoices.feedback.IposAppFeedbackNavigationHandler
import kotlin.reflect.KClass

public val com_squareup_invoices_feedback_IposAppFeedbackNavigationHandler_reference: KClass<IposAppFeedbackNavigationHandler> =
  IposAppFeedbackNavigationHandler::class

/**
 * This holds the scope annotation's class object, not an annotation instance.
 */
public val com_squareup_invoices_feedback_IposAppFeedbackNavigationHandler_scope: KClass<ActivityScope> =
  ActivityScope::class
