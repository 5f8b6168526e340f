package com.squareup.cardreader;

/** Something that paused firmware updates during a payment and resumes them after it. */
public interface ResumesUpdates {
  void resumeUpdates();
}
