package com.squareup.ui.main;

import com.squareup.caller.ProgressPopup;
import com.squareup.checkoutflow.workflowrunner.CheckoutWorkflowRunner;
import com.squareup.onboarding.OnboardingWorkflowRunner;
import com.squareup.x2.X2MonitorWorkflowRunner;

/**
 * What every main activity's component gives, whatever the app: the activity's injection and the
 * workflow runners that {@link MainActivity#buildActivityScope} registers in the activity's scope,
 * and the injection of the progress popup that the root view attaches.
 */
public interface CommonMainActivityComponent extends
    MainActivity.Component,
    CheckoutWorkflowRunner.ParentComponent,
    OnboardingWorkflowRunner.ParentComponent,
    X2MonitorWorkflowRunner.ParentComponent,
    ProgressPopup.Component {
}
