// Stand-in for the Baidu map SDK search (com.baidu.mapapi.search), which no registry serves:
// answers, on the main thread, with the places in KnownPlaces whose name or address contains
// the keyword (RESULT_NOT_FOUND and no list when none does).
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.KnownPlaces;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the SDK, whose server does the matching, this answers from KnownPlaces.matching: a
     * trimmed, case-insensitive substring of name or address, option.city first; a blank keyword
     * still returns true, answering RESULT_NOT_FOUND.
     */
    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (option == null || option.keyword == null) return false;
        final SuggestionResult result = new SuggestionResult();
        List<KnownPlaces.Place> found = KnownPlaces.matching(option.keyword, option.city);
        if (found.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            result.suggestions = new ArrayList<SuggestionResult.SuggestionInfo>();
            for (KnownPlaces.Place p : found) {
                SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
                info.key = p.name;
                info.city = p.city;
                info.district = p.district;
                info.pt = p.location;
                result.suggestions.add(info);
            }
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onGetSuggestionResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
