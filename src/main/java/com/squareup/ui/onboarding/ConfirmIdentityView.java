/*
 * Shows the identity-confirmation quiz as one inflated block per QuizQuestion, each holding a
 * CheckableGroup of answer rows, stacked inside a scrolling layout. The view injects itself in its
 * constructor, hands itself and its two popups to ConfirmIdentityPresenter once inflated, and
 * drops all three when detached. Every answer tap is reported to the presenter. While a question
 * is still open, the view also animates the scroll toward an unanswered one. Answers read back
 * with getSelectedAnswerIndices can be passed again to setQuestions to restore them.
 */
package com.squareup.ui.onboarding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.Transformation;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.squareup.caller.FailurePopup;
import com.squareup.dagger.Components;
import com.squareup.flowlegacy.WarningPopup;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.server.activation.QuizQuestion;
import com.squareup.ui.CheckableGroups;
import com.squareup.util.Views;
import com.squareup.widgets.CheckableGroup;
import com.squareup.widgets.MessageView;
import com.squareup.workflow.pos.ui.HandlesBack;

import java.util.Locale;

import javax.inject.Inject;
import javax.inject.Provider;

public class ConfirmIdentityView extends LinearLayout implements HandlesBack {
  private final Interpolator decelerate = new DecelerateInterpolator();
  @Inject ConfirmIdentityPresenter presenter;
  @Inject Provider<Locale> localeProvider;
  private final FailurePopup failurePopup;
  private final WarningPopup warningPopup;

  /**
   * Indexed by question position and filled by setQuestions; until then it is null, which the
   * getters treat as no answers.
   */
  CheckableGroup[] questionGroups;
  private ScrollView scrollContent;
  /**
   * Parallel to questionGroups: entry i is question i's whole block, and its top is the scroll
   * target for that question.
   */
  private View[] scrollAnchors;
  private LinearLayout layoutContent;

  public ConfirmIdentityView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection runs in the constructor so presenter and localeProvider are set before
    // onFinishInflate uses them.
    Components.component(context, ConfirmIdentityScreen.Component.class).inject(this);
    failurePopup = new FailurePopup(context);
    warningPopup = new WarningPopup(context);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    ((MessageView) Views.findById(this, com.squareup.onboardingv1legacy.impl.R.id.title))
        .setText(com.squareup.onboardingv1legacy.impl.R.string.confirm_identity_heading);

    ((MessageView) Views.findById(this, com.squareup.onboardingv1legacy.impl.R.id.subtitle))
        .setText(com.squareup.onboardingv1legacy.impl.R.string.confirm_identity_subheading);

    // Both containers are looked up before takeView; setQuestions adds to layoutContent and
    // scrolls scrollContent.
    scrollContent = Views.findById(this, com.squareup.onboardingv1legacy.impl.R.id.scroll_content);
    layoutContent = Views.findById(this, com.squareup.onboardingv1legacy.impl.R.id.layout_content);

    presenter.takeView(this);
    presenter.updateCallPresenter.takeView(failurePopup);
    presenter.warningPopupPresenter.takeView(warningPopup);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.warningPopupPresenter.dropView(warningPopup);
    presenter.updateCallPresenter.dropView(failurePopup);
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override public boolean onBackPressed() {
    return presenter.onBackPressed();
  }

  public void setQuestions(QuizQuestion[] questions, int[] checked) {
    CheckableGroup.OnCheckedChangeListener checkListener =
        (group, checkedId, checkedPosition) -> {
          if (!isEveryQuestionAnswered()) {
            presenter.onAnswerRadioTapped();
            showNextQuestion();
          } else {
            presenter.onLastAnswerRadioTapped();
          }
        };

    questionGroups = new CheckableGroup[questions.length];
    scrollAnchors = new View[questionGroups.length];
    LayoutInflater inflater = LayoutInflater.from(getContext());
    for (int i = 0; i < questionGroups.length; i++) {
      LinearLayout questionLayout = (LinearLayout) inflate(getContext(),
          com.squareup.onboardingv1legacy.impl.R.layout.confirm_identity_question, null);

      CheckableGroup answerGroup =
          Views.findById(questionLayout, com.squareup.onboardingv1legacy.impl.R.id.question_radios);
      QuizQuestion question = questions[i];
      CheckableGroups.addAsRows(inflater, answerGroup, question.answers, true);
      answerGroup.setOnCheckedChangeListener(checkListener);
      questionGroups[i] = answerGroup;

      // The first block hides its divider so no rule appears above the first question.
      if (i == 0) {
        View firstDivider = Views.findById(questionLayout,
            com.squareup.onboardingv1legacy.impl.R.id.question_divider);
        firstDivider.setVisibility(GONE);
      }

      TextView questionText = Views.findById(questionLayout,
          com.squareup.onboardingv1legacy.impl.R.id.question_title);
      questionText.setText(question.text.toUpperCase(localeProvider.get()));
      scrollAnchors[i] = questionLayout;
      layoutContent.addView(questionLayout);
    }

    // Saved choices are applied only when there is one per question; a null or mismatched array
    // leaves every group unchecked.
    if (checked != null && checked.length == questionGroups.length) {
      for (int i = 0; i < checked.length; i++) {
        questionGroups[i].check(checked[i]);
      }
    }
  }

  /**
   * Returns each group's checked id in question order, the same form that setQuestions hands back
   * to check; before setQuestions it returns an empty array.
   */
  public int[] getSelectedAnswerIndices() {
    if (questionGroups == null) {
      return new int[0];
    }
    int[] answers = new int[questionGroups.length];
    for (int i = 0; i < questionGroups.length; i++) {
      answers[i] = questionGroups[i].getCheckedId();
    }
    return answers;
  }

  /**
   * Returns false before setQuestions; with an empty question array the loop finds nothing
   * unchecked and returns true.
   */
  public boolean isEveryQuestionAnswered() {
    if (questionGroups == null) {
      return false;
    }
    for (int i = 0; i < questionGroups.length; i++) {
      if (!questionGroups[i].isChecked()) {
        return false;
      }
    }
    return true;
  }

  /**
   * Picks the scroll target: the first unanswered question after the last answered one, or else
   * the nearest unanswered one before it. With three questions and 0 and 2 answered,
   * highestAnswered is 2, the forward search finds nothing, and the backward search stops at 1.
   */
  private void showNextQuestion() {
    // Don't try to scroll if no question is answered yet.
    int highestAnswered = -1;
    for (int i = 0; i < questionGroups.length; i++) {
      if (questionGroups[i].isChecked()) {
        highestAnswered = i;
      }
    }
    if (highestAnswered == -1) {
      return;
    }

    // Zero stands for no target; it stays zero when every question the searches visit is answered,
    // and then no animation starts.
    int toLife = 0;
    for (int i = highestAnswered; i < questionGroups.length; i++) {
      if (!questionGroups[i].isChecked()) {
        toLife = scrollAnchors[i].getTop();
        break;
      }
    }

    if (toLife == 0) {
      for (int i = highestAnswered; i >= 0; i--) {
        if (!questionGroups[i].isChecked()) {
          toLife = scrollAnchors[i].getTop();
          break;
        }
      }
    }

    if (toLife != 0) {
      NextQuestionAnimation nextQuestionAnimation = new NextQuestionAnimation(toLife);
      scrollContent.startAnimation(nextQuestionAnimation);
    }
  }

  public MarinActionBar getActionBar() {
    return ((ActionBarView) Views.findById(this,
        com.squareup.containerconstants.R.id.stable_action_bar)).getPresenter();
  }

  /**
   * Works as a 500 ms timer: it leaves the Transformation untouched and calls scrollTo on each
   * frame.
   */
  private class NextQuestionAnimation extends Animation {
    private final int scrollFrom;
    private final int scrollDistance;

    private NextQuestionAnimation(int scrollTo) {
      // The start is captured at construction, so the distance is measured from wherever the
      // scroll view sits when the animation is made.
      this.scrollFrom = scrollContent.getScrollY();
      this.scrollDistance = scrollTo - scrollFrom;

      setInterpolator(decelerate);
      setDuration(500);
    }

    @Override protected void applyTransformation(float progress, Transformation t) {
      // Progress arrives already eased by the interpolator, running from 0 to 1; scrolling from
      // 100 to 600 gives a distance of 500, and progress 0.5 scrolls to 350.
      int scroll = (int) (progress * scrollDistance);
      scrollContent.scrollTo(0, scrollFrom + scroll);
    }
  }
}
