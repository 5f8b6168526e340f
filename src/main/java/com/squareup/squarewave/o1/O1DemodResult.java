package com.squareup.squarewave.o1;

import com.squareup.protos.logging.events.swipe_experience.O1DemodInfo;
import com.squareup.squarewave.decode.DemodResult;

/** The outcome of the O1 pipeline: the result for the caller and the detail that is logged. */
public final class O1DemodResult {
  public final DemodResult globalResult;
  public final O1DemodInfo.DemodResult detailedResult;

  public O1DemodResult(DemodResult globalResult, O1DemodInfo.DemodResult detailedResult) {
    this.globalResult = globalResult;
    this.detailedResult = detailedResult;
  }
}
