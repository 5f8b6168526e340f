/*
 * Drives the identity-confirmation quiz in onboarding. On load it gives the action bar a Continue
 * button, with no up button, and hands the model's quiz questions to the view along with any
 * answer indices restored from the bundle. Continue first checks that every question is answered
 * and shows a warning popup if not. Otherwise it sends the chosen answers through
 * updateCallPresenter using the shared update response. onSave stores the selected indices under
 * one bundle key and onLoad reads them back, so answers survive the view being recreated.
 */
package com.squareup.ui.onboarding;

import android.os.Bundle;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterTapName;
import com.squareup.flowlegacy.NoResultPopupPresenter;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.onboarding.ShareableReceivedResponse;
import com.squareup.onboardingv1legacy.impl.R;
import com.squareup.server.SimpleResponse;
import com.squareup.server.activation.AnswersBody;
import com.squareup.server.activation.QuizAnswer;
import com.squareup.server.activation.QuizQuestion;
import com.squareup.util.Res;
import com.squareup.widgets.warning.Warning;
import com.squareup.widgets.warning.WarningIds;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mortar.ViewPresenter;

/**
 * Presents the onboarding quiz flow
 */
public class ConfirmIdentityPresenter extends ViewPresenter<ConfirmIdentityView> {
  /**
   * Bundle key written by onSave and read by onLoad, so both must use this same key for answers to
   * be restored.
   */
  private static final String SELECTED_ANSWERS = "selected-answers";

  private final Res res;
  private final Analytics analytics;
  private final OnboardingModel model;

  final ActivationStatusPresenter<AnswersBody> updateCallPresenter;
  /**
   * Created here and not injected, so each presenter instance owns its own popup presenter.
   */
  final NoResultPopupPresenter<Warning> warningPopupPresenter = new NoResultPopupPresenter<>();

  private final ShareableReceivedResponse<AnswersBody, SimpleResponse> updateReceivedResponse;

  @Inject
  ConfirmIdentityPresenter(
      Res res,
      OnboardingModel model,
      ActivationStatusPresenter<AnswersBody> updateCallPresenter,
      Analytics analytics,
      ShareableReceivedResponse<AnswersBody, SimpleResponse> updateReceivedResponse) {
    this.res = res;
    this.model = model;
    this.updateCallPresenter = updateCallPresenter;
    this.analytics = analytics;
    this.updateReceivedResponse = updateReceivedResponse;
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);

    ConfirmIdentityView view = getView();
    view.getActionBar().setConfig(new MarinActionBar.Config.Builder()
        .hideUpButton()
        .setPrimaryButtonText(res.getString(R.string.onboarding_actionbar_continue))
        .showPrimaryButton(() -> onPrimaryButtonTapped())
        .build());

    // Restore the answers selected before the state was saved, if any.
    int[] selectedAnswers = savedInstanceState != null
        ? savedInstanceState.getIntArray(SELECTED_ANSWERS)
        : null;

    view.setQuestions(model.getQuizQuestions(), selectedAnswers);
  }

  /**
   * Returns true on every call, whatever the quiz state.
   */
  protected boolean onBackPressed() {
    return true;
  }

  @Override protected void onSave(Bundle outState) {
    super.onSave(outState);
    // Reads the indices from the current view, so this relies on getView returning the attached
    // view at save time.
    outState.putIntArray(SELECTED_ANSWERS, getView().getSelectedAnswerIndices());
  }

  private void onPrimaryButtonTapped() {
    // Validation runs before any network call. An incomplete quiz logs its own distinct tap name
    // and returns without sending anything.
    if (!getView().isEveryQuestionAnswered()) {
      analytics.logTap(RegisterTapName.ONBOARDING_CONFIRM_IDENTITY_CONTINUE_MISSING);
      WarningIds missingQuestion = new WarningIds(
          com.squareup.banklinking.R.string.missing_required_info_field,
          R.string.onboarding_answer_all);
      warningPopupPresenter.show(missingQuestion);
      return;
    }
    analytics.logTap(RegisterTapName.ONBOARDING_CONFIRM_IDENTITY_CONTINUE);

    // getAnswers sits inside the lambda, so the answers are read from the view whenever
    // updateCallPresenter runs it, not at the moment of the tap.
    updateCallPresenter.call(() ->
        updateReceivedResponse.send(getAnswers()));
  }

  void onAnswerRadioTapped() {
    analytics.logTap(RegisterTapName.ONBOARDING_CONFIRM_IDENTITY_RADIO);
  }

  void onLastAnswerRadioTapped() {
    analytics.logTap(RegisterTapName.ONBOARDING_CONFIRM_IDENTITY_RADIO_LAST);
  }

  /**
   * Pairs each question with the answer text at its selected index. For example, answers {A, B, C}
   * with selected index 2 give QuizAnswer(question.id, "C"). The index array must match the
   * questions in length and order, and each index must be within that question's answers, or the
   * loop throws.
   */
  private AnswersBody getAnswers() {
    int[] selectedAnswerIndices = getView().getSelectedAnswerIndices();
    QuizQuestion[] questions = model.getQuizQuestions();
    List<QuizAnswer> answers = new ArrayList<>();
    for (int i = 0; i < questions.length; i++) {
      QuizQuestion question = questions[i];
      String answer = question.answers[selectedAnswerIndices[i]];
      answers.add(new QuizAnswer(question.id, answer));
    }
    return new AnswersBody(answers);
  }
}
