/*
 * Shows an in-app messaging screen. onCreate installs the Helpshift service when a HelpshiftHelper
 * exists, reads custom issue fields from the launching intent, and then either attaches a
 * conversation fragment built from those fields or flags an error. onStart restarts the service
 * and, if the flag is set, shows a blocking dialog whose OK button finishes the activity. finish()
 * stops the service unless the activity is only being recreated, and both entry and exit play
 * slide animations.
 */
package com.squareup.help.messages;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.helpshift.support.ApiConfig;
import com.helpshift.support.Support;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.help.impl.R;
import com.squareup.helpshift.HelpshiftHelper;
import com.squareup.helpshift.HelpshiftService;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.protos.messagehub.service.CustomIssueField;
import com.squareup.widgets.dialog.ThemedAlertDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HelpshiftMessagesActivity extends AppCompatActivity {
    private HelpshiftService helpshiftService;
    private MarinActionBar actionBar;
    /**
     * Set by onCreate when the conversation cannot be attached; onStart reads it to show the error
     * dialog.
     */
    private boolean showError;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // With no HelpshiftHelper, helpshiftService stays null; later steps then skip start and
        // stop and attach an empty Fragment instead of the conversation.
        HelpshiftHelper helpshiftHelper = HelpshiftHelper.Companion.get();
        if (
                helpshiftHelper != null
        ) {
            helpshiftService = helpshiftHelper.install(getIntent());
        }
        super.onCreate(savedInstanceState);

        // Custom issue fields arrive as a serializable list inside a Bundle extra. A missing
        // bundle leaves the list null, which sends onCreate down the error path.
        Bundle intentBundle = getIntent().getParcelableExtra("IntentBundle");
        List<CustomIssueField> customIssueFields = null;
        if (intentBundle != null) {
            customIssueFields = (List<CustomIssueField>) intentBundle.getSerializable("customIssueFields");
        }

        if (helpshiftService != null) {
            helpshiftService.start();
        }

        setContentView(R.layout.messages_view);

        // Messaging is attached only when fields were supplied and the service is either absent or
        // installed. Otherwise onCreate returns early, so the action bar is never configured on
        // the error path.
        if ((helpshiftService == null || helpshiftService.isInstalled()) && customIssueFields != null) {
            attachMessagingFragment(customIssueFields);
        } else {
            showError = true;
            return;
        }

        ActionBarView actionBarView = findViewById(com.squareup.containerconstants.R.id.stable_action_bar);
        actionBar = actionBarView.getPresenter();

        actionBar.setConfig(getActionBarConfig(getString(R.string.message_us)));
    }

    public MarinActionBar.Config getActionBarConfig(String actionBarName) {
        return new MarinActionBar.Config.Builder()
                .setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, actionBarName)
                .showUpButton(this::finish)
                .build();
    }

    private void attachMessagingFragment(List<CustomIssueField> customIssueFields) {
        // Each field is keyed by issue_key and mapped to a two-element array holding the data
        // type, then the value. A repeated key keeps only the last field.
        Map<String, String[]> customIssueFieldsMap = new HashMap<>();
        for (CustomIssueField customIssue : customIssueFields) {
            customIssueFieldsMap.put(customIssue.issue_key, new String[]{customIssue.issue_data_type, customIssue.issue_data_value});
        }
        Map<String, Object> confMap = new HashMap<>();
        confMap.put("enableDefaultConversationalFiling", true);

        ApiConfig config = new ApiConfig.Builder()
                .setCustomIssueFields(customIssueFieldsMap)
                .setExtras(confMap)
                .build();
        Fragment fragment = helpshiftService != null ? Support.getConversationFragment(this, config) : new Fragment();

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(R.id.fragment_container, fragment);
        fragmentTransaction.commit();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (helpshiftService != null) {
            helpshiftService.start();
        }
        overridePendingTransition(com.squareup.widgets.R.anim.slide_in_bottom_opaque, com.squareup.widgets.R.anim.stay_put);
        if (showError) {
            showGenericErrorDialog();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // isChangingConfigurations() is true while the activity is being recreated, so the service
        // keeps running across that and is stopped only on a real exit.
        if (helpshiftService != null && !isChangingConfigurations()) {
            helpshiftService.stop();
        }
        overridePendingTransition(com.squareup.widgets.R.anim.stay_put, com.squareup.widgets.R.anim.slide_out_bottom_opaque);
    }

    private void showGenericErrorDialog() {
        // The dialog cannot be cancelled, so OK, which finishes the activity, is the only way out.
        new ThemedAlertDialog.Builder(this)
                .setTitle(com.squareup.pinpad.R.string.please_try_again)
                .setMessage(R.string.please_check_your_network_connection_try_again)
                .setPositiveButton(com.squareup.common.strings.R.string.ok, (dialog, which) -> finish())
                .setCancelable(false)
                .show();
    }
}
