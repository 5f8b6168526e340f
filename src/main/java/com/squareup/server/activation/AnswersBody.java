package com.squareup.server.activation;

import java.util.List;

/** The answers to the identity questions, sent together. */
public class AnswersBody {
  public final List<QuizAnswer> answers;

  public AnswersBody(List<QuizAnswer> answers) {
    this.answers = answers;
  }
}
