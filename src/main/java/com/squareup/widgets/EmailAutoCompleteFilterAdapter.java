/*
 * Supplies email suggestions to an AutoCompleteTextView by completing the part after the first @
 * with a fixed set of domains read from string resources. The adapter's displayed items and the
 * domains field are separate copies of that set. This lets the filter clear and refill the
 * displayed items while it always matches against the full set. Matching happens in
 * performFiltering, and publishResults swaps the results into the adapter; the filter reaches the
 * adapter only through a weak reference.
 */
package com.squareup.widgets;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.squareup.util.Res;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Custom adapter for the {@link android.widget.AutoCompleteTextView}.
 * Adapter uses a {@link android.widget.Filter} to display appropriate email domains based on
 * what the user types so far following the @ symbol.
 */
public class EmailAutoCompleteFilterAdapter extends ArrayAdapter<String> {

  private final Filter nameFilter;
  private final List<String> domains;
  private final int viewResourceId;

  public EmailAutoCompleteFilterAdapter(Context context, Res res) {
    this(context, new EmailDomains(res));
  }

  private EmailAutoCompleteFilterAdapter(Context context, EmailDomains domains) {
    // getDomains returns a fresh copy on each call, so the shown items and the domains field never
    // share storage.
    super(context, R.layout.auto_complete_row, domains.getDomains());
    this.domains = domains.getDomains();
    this.viewResourceId = R.layout.auto_complete_row;
    this.nameFilter = new EmailFilter(this);
  }

  @Override public View getView(int position, View convertView, ViewGroup parent) {
    View retView = convertView;
    if (retView == null) {
      // Rows are inflated without a parent and reused when offered; the row layout's root has to
      // be a TextView for the cast below.
      retView = LayoutInflater.from(getContext()).inflate(viewResourceId, null);
    }

    String domain = getItem(position);
    if (domain != null) {
      TextView autoCompleteRow = (TextView) retView;
      if (autoCompleteRow != null) {
        autoCompleteRow.setText(domain);
      }
    }

    return retView;
  }

  @Override public Filter getFilter() {
    return nameFilter;
  }

  /**
   * This provides the string array of all possible mail domains.
   */
  private static class EmailDomains {
    private final ArrayList<String> emails = new ArrayList<>();

    EmailDomains(Res res) {
      buildEmails(res, R.string.email_domain_1, R.string.email_domain_2, R.string.email_domain_3,
          R.string.email_domain_4, R.string.email_domain_5, R.string.email_domain_6);
    }

    public ArrayList<String> getDomains() {
      // Return a copy so the stored list is never shared.
      return new ArrayList<>(emails);
    }

    private void buildEmails(Res res, int... emailDomains) {
      // Strings are resolved once, in argument order, which sets the order of the suggestions.
      for (int i = 0; i < emailDomains.length; i++) {
        emails.add(res.getString(emailDomains[i]));
      }
    }
  }


  private static class EmailFilter extends Filter {
    private final WeakReference<EmailAutoCompleteFilterAdapter> adapterWeakReference;

    private EmailFilter(EmailAutoCompleteFilterAdapter adapter) {
      // Keep a weak reference on the adapter to avoid Leaks.
      adapterWeakReference = new WeakReference<>(adapter);
    }

    @Override protected FilterResults performFiltering(CharSequence constraint) {
      EmailAutoCompleteFilterAdapter adapter = adapterWeakReference.get();
      if (adapter == null || constraint == null) {
        return new FilterResults();
      }
      String email = constraint.toString();
      FilterResults results = new FilterResults();

      if (email.contains("@")) {
        String atString = email.substring(email.indexOf("@"));
        String emailPrefix = "";
        try {
          emailPrefix = email.substring(0, email.indexOf("@"));
        } catch (StringIndexOutOfBoundsException e) {

          // Nothing to do here.
        }
        List<String> filteredEmails = new ArrayList<>();
        for (String domain : adapter.domains) {
          // The comparison ignores case. A domain equal to what was typed is skipped, so a
          // finished address gets no suggestion of itself.
          if (domain.toLowerCase().startsWith(atString.toLowerCase())
              && !domain.toLowerCase().equals(atString.toLowerCase())) {
            // Filter out results that are identical.
            filteredEmails.add(emailPrefix + domain);
          }
        }
        results.values = filteredEmails;
        results.count = filteredEmails.size();
      }

      return results;
    }

    @SuppressWarnings("rawtypes") @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
      EmailAutoCompleteFilterAdapter adapter = adapterWeakReference.get();
      if (adapter == null || results == null) {
        return;
      }
      // Only a list result replaces the adapter's items. Null values from the early returns or
      // from input without an @ are skipped, which leaves the shown list as it was.
      if (results.count >= 0 && results.values instanceof ArrayList) {
        ArrayList filteredList = (ArrayList) results.values;
        adapter.clear();
        for (Object email : filteredList) {
          adapter.add((String) email);
        }
        adapter.notifyDataSetChanged();
      }
    }
  }
}
