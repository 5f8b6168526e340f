/*
 * Dagger module that supplies a Thumbor client built from the fixed production URL and key
 * constants below.
 */
package com.squareup;

import com.squareup.pollexor.Thumbor;

import dagger.Module;
import dagger.Provides;

@Module
public class ThumborProdModule {
  public static final String PRODUCTION_THUMBOR_URL = "https://images.example";
  public static final String PRODUCTION_THUMBOR_KEY = "THUMBOR_KEY_PLACEHOLDER";

  @Provides static Thumbor provideThumbor() {
    return Thumbor.create(PRODUCTION_THUMBOR_URL, PRODUCTION_THUMBOR_KEY);
  }
}
