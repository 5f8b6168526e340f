package com.squareup.cardreader.lcr;

/**
 * An opaque handle to a native {@code cr_ecr_t}: the address the native side gave out, which the app
 * only passes back. Address 0 stands for no object.
 */
public class SWIGTYPE_p_cr_ecr_t {
  private transient long swigCPtr;

  public SWIGTYPE_p_cr_ecr_t(long cPtr, @SuppressWarnings("unused") boolean futureUse) {
    swigCPtr = cPtr;
  }

  protected SWIGTYPE_p_cr_ecr_t() {
    swigCPtr = 0;
  }

  /** The address of {@code obj}, or 0 for null. */
  public static long getCPtr(SWIGTYPE_p_cr_ecr_t obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }
}
