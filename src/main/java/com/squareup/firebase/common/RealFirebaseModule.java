package com.squareup.firebase.common;

import dagger.Binds;

/** The module for using the real Firebase. */
@dagger.Module(includes = SharedFirebaseModule.class)
public abstract class RealFirebaseModule {
  /**
   * Binds Firebase to RealFirebase; the includes clause also brings in SharedFirebaseModule's
   * bindings.
   */
  @Binds abstract Firebase bindFirebase(RealFirebase firebase);
}
