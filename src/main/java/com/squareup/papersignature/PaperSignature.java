package com.squareup.papersignature;

import javax.inject.Scope;

/** Holds the scope of the paper signature (tips awaiting merchant entry) bindings. */
public final class PaperSignature {
  private PaperSignature() {
  }

  /**
   * One instance per component that carries it: the tender status cache and the schedulers of the
   * tenders awaiting a tip are shared by the screens of that component.
   */
  @Scope
  public @interface SharedScope {
  }
}
