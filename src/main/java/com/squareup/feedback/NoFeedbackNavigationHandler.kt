/*
 * An injectable FeedbackNavigationHandler that delegates every call to
 * allMethodsThrowUnsupportedOperation's object for that interface.
 */
package com.squareup.feedback

import com.squareup.util.allMethodsThrowUnsupportedOperation
import javax.inject.Inject

class NoFeedbackNavigationHandler @Inject constructor():
    FeedbackNavigationHandler by allMethodsThrowUnsupportedOperation(FeedbackNavigationHandler::class.java, null)
