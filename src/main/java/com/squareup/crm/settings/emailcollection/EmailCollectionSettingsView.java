/*
 * A LinearLayout that holds the email-collection toggle row and its hint text. It is injected with
 * the screen's presenter in its constructor and finds its child views after inflation. It
 * registers with the presenter only while attached to a window. Order matters: presenter.takeView
 * leads to calls to setEnableToggleState, which relies on enableToggle having been set in
 * onFinishInflate.
 */
package com.squareup.crm.settings.emailcollection;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.squareup.dagger.Components;
import com.squareup.noho.NohoActionBar;
import com.squareup.ui.HasNohoActionBar;
import com.squareup.ui.LinkSpan;
import com.squareup.util.Views;
import com.squareup.widgets.MessageView;
import com.squareup.widgets.list.ToggleButtonRow;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

public class EmailCollectionSettingsView extends LinearLayout
        implements HandlesBack, HasNohoActionBar {

    @Inject EmailCollectionSettingsScreen.Presenter presenter;

    private ToggleButtonRow enableToggle;
    private MessageView enableLabel;


    public EmailCollectionSettingsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Injection happens here, before onFinishInflate installs a listener that calls presenter
        // and before attachment calls takeView.
        Components.component(context, EmailCollectionSettingsScreen.Component.class).inject(this);
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        enableToggle = Views.findById(this, R.id.crm_email_collection_settings_screen_toggle);
        enableLabel = Views.findById(this, R.id.crm_email_collection_settings_screen_hint);
        // Passes the hint pattern, its "support_center_link" key, a URL string and the
        // support-center label to LinkSpan.Builder, and shows the resulting CharSequence.
        enableLabel.setText(new LinkSpan.Builder(getContext())
                .pattern(R.string.crm_email_collection_settings_screen_hint,
                        "support_center_link")
                .url(R.string.crm_email_collection_settings_url)
                .clickableText(com.squareup.checkout.R.string.support_center)
                .asCharSequence());
        // isChecked is ignored; the presenter is only told that the toggle changed.
        enableToggle.setOnCheckedChangeListener((button, isChecked) -> {
            presenter.onToggleClicked();
        });
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        presenter.takeView(this);
    }

    @Override protected void onDetachedFromWindow() {
        // dropView runs before super, so the presenter releases this view before the base detach
        // logic runs.
        presenter.dropView(this);
        super.onDetachedFromWindow();
    }


    @Override public boolean onBackPressed() {
        presenter.onBackPressed();
        // Returns true, so this view always consumes back presses.
        return true;
    }

    /**
     * The presenter calls this for each emitted enabled state, so it must not run before
     * onFinishInflate has set enableToggle.
     */
    public void setEnableToggleState(boolean isChecked) {
        enableToggle.setChecked(isChecked);
    }

    @Override
    public NohoActionBar getActionBar() {
        return NohoActionBar.findIn(this);
    }
}
