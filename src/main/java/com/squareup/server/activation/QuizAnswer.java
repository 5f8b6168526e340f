package com.squareup.server.activation;

/** The chosen answer to one identity question, by the question's id. */
public class QuizAnswer {
  public final String id;
  public final String answer;

  public QuizAnswer(String id, String answer) {
    this.id = id;
    this.answer = answer;
  }
}
