package com.squareup.firebase.common;

import dagger.Binds;

/** Module for apps that do not use Firebase. */
@dagger.Module
public abstract class NoFirebaseModule {
  /**
   * Any request for Firebase receives a MockFirebase.
   */
  @Binds abstract Firebase bindFirebase(MockFirebase firebase);
}
