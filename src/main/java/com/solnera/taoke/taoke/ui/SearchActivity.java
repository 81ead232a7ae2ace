/*
 * Runs the search screen: it keeps past search keywords and shows them as a list, and opens a
 * goods search fragment for a keyword. Keywords live in the activity's private preferences under
 * "history" as one comma-joined string with the newest first, and the adapter mirrors that string.
 * A search from the input runs through performSearch, which records the keyword and then calls
 * showSearchResults. A tap on a history row calls showSearchResults directly. The history and
 * result layouts are shown one at a time, and back returns from results to history before leaving.
 */
package com.solnera.taoke.taoke.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.solnera.taoke.taoke.ActivitySearchBinding;
import com.solnera.taoke.taoke.adapter.ItemClickHelper;
import com.solnera.taoke.taoke.adapter.slimadapter.SlimAdapter;
import com.solnera.taoke.taoke.adapter.slimadapter.SlimInjector;
import com.solnera.taoke.taoke.adapter.slimadapter.viewinjector.IViewInjector;
import com.solnera.taoke.taoke.util.ThrottleClicks;
import com.solnera.taoke.taoke.widget.decoration.DividerDecoration;

import io.dcloud.H5CEA9A4A.R;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends AppCompatActivity {
    private ActivitySearchBinding binding;
    /**
     * Comma-joined history as last read from or built for preferences; performSearch rebuilds it
     * on every non-empty search.
     */
    private String historyText;
    private SlimAdapter<String> historyAdapter;
    /**
     * Created on the first search and kept, so later searches reuse the same fragment.
     */
    private GoodsSearchFragment searchFragment;
    private MaterialDialog.Builder clearDialogBuilder;
    /**
     * Set by the history-match subscriber in performSearch and read in its completion callback.
     */
    private boolean noHistoryMatch;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search);

        ThrottleClicks.setThrottleClick(binding.backButton, () -> onBackPressed());
        historyText = getPreferences(MODE_PRIVATE).getString("history", "");
        setupViews();
    }


    /**
     * A blank or whitespace-only keyword returns before any history change or search; only the
     * search button passes true to hide the keyboard.
     */
    private void performSearch(boolean hideInputMethod) {
        if (hideInputMethod) {
            InputMethodManager imm = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
            imm.hideSoftInputFromWindow(binding.searchInput.getWindowToken(), 0);
        }

        SharedPreferences sp;
        String keyword = binding.searchInput.getText().toString().trim();

        if (TextUtils.isEmpty(keyword)) {
            return;
        }

        sp = getPreferences(MODE_PRIVATE);
        historyText = sp.getString("history", "");
        // Split before the keyword is prepended, so the match check sees only older entries; an
        // empty history splits to one empty item, which never equals a non-empty keyword.
        String[] historyItems = historyText.split(",");

        if (!TextUtils.isEmpty(historyText)) {
            // For history "a,b" and keyword "c" this builds "c,a,b"; the Flowable below finds no
            // match, so "c,a,b" is saved and "c" goes to row 0.
            historyText = keyword + "," + historyText;
        } else {
            historyText = keyword;
        }

        // The keyword is only saved when it is not already in the history
        noHistoryMatch = true;
        // Flowable.fromArray with no scheduler runs on this thread, so the flag and the save are
        // settled before showSearchResults runs.
        Flowable.fromArray(historyItems)
                .filter(s -> s.equals(keyword))
                .subscribe(s -> noHistoryMatch = false, throwable -> {
                }, () -> {
                    if (noHistoryMatch) {
                        SharedPreferences.Editor editor = sp.edit();
                        editor.putString("history", historyText);
                        editor.apply();
                        historyAdapter.getData().add(0, keyword);
                        historyAdapter.notifyItemInserted(0);
                    }
                });


        // Runs even when the keyword was already saved, so the list shows and the empty view hides
        // after any non-blank search.
        binding.historyList.scrollToPosition(0);
        binding.historyList.setVisibility(View.VISIBLE);
        binding.emptyHistoryView.setVisibility(View.GONE);

        showSearchResults(keyword);
    }

    /**
     * The fragment is added to frameLayout once with the search path and first keyword; later
     * calls hand it the new keyword and reload it.
     */
    private void showSearchResults(String keyword) {
        binding.historyLayout.setVisibility(View.GONE);
        binding.resultLayout.setVisibility(View.VISIBLE);
        if (searchFragment == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            searchFragment = GoodsSearchFragment.newInstance("/index.php?g=Coupon&m=Index&a=search", keyword);
            transaction.add(R.id.frameLayout, searchFragment);
            transaction.commit();
        } else {
            searchFragment.setKeyword(keyword);
            searchFragment.reload();
        }
    }

    @SuppressWarnings("unchecked")
    private void setupViews() {

        binding.historyList.setLayoutManager(new LinearLayoutManager(this));
        binding.historyList.addItemDecoration(new DividerDecoration(this));

        // Each history string is bound into the row's tv_content text.
        historyAdapter = SlimAdapter.create()
                .register(R.layout.recy_item_history, new SlimInjector<String>() {
                    @Override
                    public void onInject(String data, IViewInjector holder) {
                        holder.text(R.id.tv_content, data);
                    }
                })
                .attachTo(binding.historyList);
        // A history tap fills the input and searches at once without performSearch, so history
        // order is unchanged and the keyboard stays as it is.
        ItemClickHelper.addTo(binding.historyList).setOnItemClickListener((recyclerView, position, view) -> {
            String text = historyAdapter.getItem(position);
            binding.searchInput.setText(text);
            showSearchResults(text);
        });

        // Splits the saved string in list order, newest first; an empty string gives an empty list
        // instead of one blank row.
        if (!TextUtils.isEmpty(historyText)) {
            Flowable.fromArray(historyText.split(","))
                    .toList()
                    .subscribe((List<String> list) -> historyAdapter.updateData(list));

        } else {
            historyAdapter.updateData(new ArrayList<>());
        }
        ThrottleClicks.setThrottleClick(binding.backButton, () -> onBackPressed());
        ThrottleClicks.setThrottleClick(binding.clearHistoryButton, () -> {
            // The dialog builder is made on the first tap and shown again on later taps.
            if (clearDialogBuilder == null) {
                clearDialogBuilder = new MaterialDialog.Builder(this)
                        .title("提示")
                        .content("是否要清除历史记录")
                        .positiveText("确定")
                        .negativeText("取消")
                        .onAny((MaterialDialog dialog, DialogAction which) -> {
                            // Confirm empties both the saved string and the adapter list, then
                            // swaps the list for the empty view.
                            if (which == DialogAction.POSITIVE) {

                                SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
                                editor.putString("history", "");
                                editor.apply();

                                historyAdapter.getData().clear();
                                historyAdapter.notifyDataSetChanged();
                                binding.historyList.setVisibility(View.GONE);
                                binding.emptyHistoryView.setVisibility(View.VISIBLE);

                            } else if (which == DialogAction.NEGATIVE) {
                                dialog.dismiss();
                            }

                        });

            }
            clearDialogBuilder.show();
        });
        // Returning false leaves the editor's default handling of the action in place after the
        // search runs.
        binding.searchInput.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch(false);
            }
            return false;
        });
        ThrottleClicks.setThrottleClick(binding.searchButton, () -> performSearch(true));

    }


    @Override
    public void onBackPressed() {
        // While results are on screen, back switches to the history layout and keeps the activity
        // open.
        if (binding.resultLayout.isShown()) {
            binding.historyLayout.setVisibility(View.VISIBLE);
            binding.resultLayout.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }
}
