/*
 * Holds ReaderOptOutTask, a queued Retrofit task that reports an out-of-band reader through the
 * account service. The outer class has no members of its own and only groups the task.
 */
package com.squareup.ui.onboarding;

import com.squareup.account.PersistentAccountService;
import com.squareup.queue.retrofit.RetrofitTask;
import com.squareup.server.SimpleResponse;
import com.squareup.server.SquareCallback;

import javax.inject.Inject;

import mortar.MortarScope;

@Deprecated
public class PersonalInfoFragment {
  public static class ReaderOptOutTask
      implements RetrofitTask<OnboardingLoggedInComponent> {
    /**
     * Fixes the serialized form of the task so a queued task can still be read back after the
     * class is recompiled.
     */
    private static final long serialVersionUID = -301596160490865127L;

    /**
     * Transient, so the service is not serialized with the task; inject() must run after the task
     * is restored and before execute().
     */
    @Inject transient PersistentAccountService accountService;

    @Override public void execute(SquareCallback<SimpleResponse> callback) {
      accountService.reportOutOfBandReader("").subscribe(callback::accept);
    }

    @Override public void inject(OnboardingLoggedInComponent component, MortarScope scope) {
      component.inject(this);
    }

    /**
     * The task holds no fields besides the transient service, so there is nothing to strip and it
     * logs itself as is.
     */
    @Override public Object secureCopyWithoutPIIForLogs() {
      return this;
    }
  }
}
