/*
 * Turns external onboarding deep links into a result carrying an OnboardingHistoryFactory built on
 * the injected OnboardingDiverter. A URI is recognized only if its host is one of six listed
 * values and its path is one of four; any other URI yields UNRECOGNIZED.
 */
package com.squareup.ui.onboarding;

import android.net.Uri;

import com.squareup.deeplinks.DeepLinkHandler;
import com.squareup.deeplinks.DeepLinkResult;
import com.squareup.deeplinks.DeepLinkStatus;
import com.squareup.onboarding.OnboardingDiverter;

import javax.inject.Inject;

public class OnboardingDeepLinkHandler implements DeepLinkHandler {

  private final OnboardingDiverter onboardingDiverter;

  @Inject
  OnboardingDeepLinkHandler(OnboardingDiverter onboardingDiverter) {
    this.onboardingDiverter = onboardingDiverter;
  }

  @Override public DeepLinkResult handleExternal(Uri uri) {
    // Matching is exact and case-sensitive, and a null host or path makes the String switch throw
    // NullPointerException. A listed host with an unlisted path falls out of both switches to the
    // UNRECOGNIZED return.
    switch (uri.getHost()) {
      case "square.app.link":
      case "bnc.lt":
      case "square.test-app.link":
      case "root":
      case "settings":
      case "square-alternative.app.link": {
        switch(uri.getPath()) {
          case "/finishOnboard":
          case "/finish-onboard":
          case "/activate":
          case "/finish-onboarding": {
            return new DeepLinkResult(new OnboardingHistoryFactory(onboardingDiverter));
          }
        }
      }
    }
    return new DeepLinkResult(DeepLinkStatus.UNRECOGNIZED);
  }
}
