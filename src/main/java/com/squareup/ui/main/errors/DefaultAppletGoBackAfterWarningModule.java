package com.squareup.ui.main.errors;

import dagger.Binds;
import dagger.Module;

/** Warnings lead back to the applet's home: {@link DefaultAppletGoBackAfterWarning}. */
@Module
public abstract class DefaultAppletGoBackAfterWarningModule {
  @Binds abstract GoBackAfterWarning bindGoBackAfterWarning(
      DefaultAppletGoBackAfterWarning goBackAfterWarning);
}
