/*
 * Filters the language list as the user types in a search box. On each change it rebuilds the
 * ListView's adapter. With fewer than two characters the full list is shown; otherwise only
 * languages whose names contain the input, ignoring case.
 */
package app.autodetect;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dorrito.batchimagetotext.Activities.AutoDetectActivity;

import java.util.ArrayList;
import java.util.List;

public class LanguageSearchWatcher implements TextWatcher {
    public final ListView listView;
    public final Context context;
    public final ArrayList<String> languages;
    /**
     * One list is reused across keystrokes; it is cleared on each change and refilled with the
     * current matches.
     */
    public List<String> filteredLanguages;

    public LanguageSearchWatcher(AutoDetectActivity outerActivity, ListView listView, Context context, ArrayList<String> languages) {
        this.listView = listView;
        this.context = context;
        this.languages = languages;
        this.filteredLanguages = new ArrayList();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        // Clear previous suggestions
        filteredLanguages.clear();
        // The view is first reset to the emptied filter list, so input with no matches leaves the
        // list empty.
        ListAdapter adapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, filteredLanguages);
        listView.setAdapter(adapter);

        String input = s.toString();
        if (input.length() > 1) {
            for (String language : languages) {
                // Case-insensitive substring match: the input "en" keeps both "English" and
                // "French".
                if (language.toLowerCase().contains(input.toLowerCase()) && input.length() > 1) {
                    filteredLanguages.add(language);

                    // Update the ListView with the filtered languages
                    ArrayAdapter<String> updatedAdapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, filteredLanguages);
                    listView.setAdapter(updatedAdapter);
                }
            }
        } else {
            // Input of one character or less shows the full language list
            ListAdapter originalAdapter = new ArrayAdapter<String>(context, android.R.layout.simple_list_item_1, languages);
            listView.setAdapter(originalAdapter);
        }


    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
