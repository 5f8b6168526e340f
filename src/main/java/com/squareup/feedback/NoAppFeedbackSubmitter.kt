/*
 * An injectable AppFeedbackSubmitter that delegates every call to
 * allMethodsThrowUnsupportedOperation's object for that interface.
 */
package com.squareup.feedback

import com.squareup.util.allMethodsThrowUnsupportedOperation
import javax.inject.Inject

class NoAppFeedbackSubmitter @Inject constructor() :
    AppFeedbackSubmitter by allMethodsThrowUnsupportedOperation(AppFeedbackSubmitter::class.java, null)
