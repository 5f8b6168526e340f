/*
 * Android form for the business-info step of onboarding. It collects a business name, an income
 * range, and a yes/no EIN choice, and shows an EIN field only while "has EIN" is checked. Edits
 * and taps go to the injected BusinessInfoScreen.Presenter. The presenter reads values back
 * through the package-private getters and pushes income options, the selected income and a
 * business name in through the setters. Injection happens in the constructor, so the presenter is
 * set before onFinishInflate binds listeners and calls takeView. onDetachedFromWindow drops the
 * warning popup and then this view, in the reverse of the order they were taken.
 */
package com.squareup.ui.onboarding;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedChangeOnceTextWatcher;
import com.squareup.debounce.DebouncedOnEditorActionListener;
import com.squareup.debounce.DebouncedTextWatcher;
import com.squareup.flowlegacy.WarningPopup;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.onboardingv1legacy.impl.R;
import com.squareup.server.activation.ActivationResources;
import com.squareup.text.ScrubbingTextWatcher;
import com.squareup.text.TinFormatter;
import com.squareup.ui.CheckableGroups;
import com.squareup.util.Views;
import com.squareup.widgets.CheckableGroup;
import com.squareup.widgets.MessageView;
import com.squareup.widgets.SelectableEditText;

import java.util.List;

import javax.inject.Inject;

public class BusinessInfoView extends LinearLayout {

  /**
   * Assigned by the component injection in the constructor, and must be non-null before
   * onFinishInflate calls presenter.takeView.
   */
  @Inject BusinessInfoScreen.Presenter presenter;

  private EditText businessName;
  private CheckableGroup incomeRadios;
  private CheckableGroup einRadios;
  private SelectableEditText ein;
  private View einForm;

  /**
   * Created once per view and handed to the presenter's warningPopupPresenter for the span between
   * takeView and dropView.
   */
  private final WarningPopup warningPopup;

  public BusinessInfoView(Context context, AttributeSet attrs) {
    super(context, attrs);

    // Injection must run here and not later, because onFinishInflate calls presenter.takeView and
    // the listeners it binds call presenter methods.
    Components.component(context, BusinessInfoScreen.Component.class).inject(this);

    warningPopup = new WarningPopup(context);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    MessageView title = Views.findById(this, R.id.title);
    title.setText(R.string.business_info_heading);

    MessageView subtitle = Views.findById(this, R.id.subtitle);
    subtitle.setText(R.string.business_info_subheading);

    // One watcher is shared by the name and EIN fields, so an edit to either one re-checks whether
    // the EIN form should be visible.
    DebouncedTextWatcher textWatcher = new DebouncedTextWatcher() {
      @Override public void doAfterTextChanged(Editable s) {
        updateEINVisibility();
      }
    };

    businessName = Views.findById(this, R.id.business_name);
    businessName.addTextChangedListener(textWatcher);
    // The change-once watcher calls onBusinessNameChanged from its first-change hook, separate
    // from the shared visibility watcher above.
    businessName.addTextChangedListener(new DebouncedChangeOnceTextWatcher() {
      @Override public void doOnFirstTextChange(Editable editable) {
        presenter.onBusinessNameChanged();
      }
    });
    // Focus is requested in a posted runnable, so it runs after the current message finishes and
    // not during inflation.
    businessName.post(() -> businessName.requestFocus());

    einRadios = Views.findById(this, R.id.ein_radios);
    // "Has EIN" reveals the form and focuses the field, and any other id hides the keyboard. The
    // lambda reads the ein field only when it fires, so it needs ein to be assigned below before
    // any check event arrives.
    einRadios.setOnCheckedChangeListener((group, checkedId, indices) -> {
      updateEINVisibility();
      if (checkedId == R.id.has_ein) {
        ein.requestFocus();
      } else {
        Views.hideSoftKeyboard(ein);
      }
      presenter.onEinRadioTapped();
    });

    incomeRadios = Views.findById(this, R.id.income_radios);
    incomeRadios.setOnCheckedChangeListener(
        (group, checkedId, indices) -> presenter.onIncomeRangeSelected(checkedId));

    ein = Views.findById(this, R.id.ein_text);
    ein.addTextChangedListener(textWatcher);
    // Reformats the field's text with TinFormatter's EIN formatter as it changes, so getEin
    // returns whatever text the formatter leaves.
    ein.addTextChangedListener(new ScrubbingTextWatcher(TinFormatter.createEinFormatter(), ein));
    // Pressing the keyboard's Go action on the EIN field advances the flow.
    bindAdvanceOnGo(ein);
    ein.addTextChangedListener(new DebouncedChangeOnceTextWatcher() {
      @Override public void doOnFirstTextChange(Editable editable) {
        presenter.onEinChanged();
      }
    });

    einForm = Views.findById(this, R.id.ein_form);

    // Both views are taken last, so every field above is bound before the presenter's load can
    // read or set them.
    presenter.takeView(this);
    presenter.warningPopupPresenter.takeView(warningPopup);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.warningPopupPresenter.dropView(warningPopup);
    presenter.dropView(this);

    super.onDetachedFromWindow();
  }

  public void setBusinessName(String businessName) {
    this.businessName.setText(businessName);
  }

  private void updateEINVisibility() {
    // The form is visible only when the checked id equals has_ein. With no selection the id does
    // not match, so the form is gone.
    Views.setVisibleOrGone(einForm, einRadios.getCheckedId() == R.id.has_ein);
  }

  /**
   * Sets the IME action to Go. On that action alone it hides the keyboard, calls
   * presenter.onAdvanced and returns true to consume the event. Any other action returns false and
   * falls through to default handling.
   */
  protected void bindAdvanceOnGo(final EditText view) {
    view.setImeOptions(EditorInfo.IME_ACTION_GO);
    view.setOnEditorActionListener(
        new DebouncedOnEditorActionListener() {
          @Override public boolean doOnEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_GO) {
              Views.hideSoftKeyboard(view);
              presenter.onAdvanced();
              return true;
            }
            return false;
          }
        });
  }

  void setIncomeOptions(List<ActivationResources.RevenueEntry> revenueEntries) {
    // Existing rows are cleared first, so a repeated call replaces the options and does not append
    // duplicates.
    incomeRadios.removeAllViews();
    CheckableGroups.addAsRows(LayoutInflater.from(getContext()), incomeRadios, revenueEntries,
        true);
  }

  void setSelectedIncome(int checkId) {
    incomeRadios.check(checkId);
  }

  String getBusinessName() {
    return Views.getValue(businessName);
  }

  /**
   * Returns the checked radio's view id, not a position, despite the method's name.
   */
  int getEinCheckedIndex() {
    return einRadios.getCheckedId();
  }

  String getEin() {
    return Views.getValue(ein);
  }

  /**
   * Looks up the shared action bar view by the container's stable id on every call and returns its
   * presenter.
   */
  public MarinActionBar getActionBar() {
    ActionBarView actionBarView =
        Views.findById(this, com.squareup.containerconstants.R.id.stable_action_bar);
    return actionBarView.getPresenter();
  }
}
