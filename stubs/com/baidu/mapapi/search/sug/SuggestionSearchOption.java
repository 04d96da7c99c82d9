// Stand-in for the Baidu map SDK search (com.baidu.mapapi.search), which no registry serves:
// a suggestion question: what the user typed, and the city to look in first.
package com.baidu.mapapi.search.sug;

public class SuggestionSearchOption {
    String keyword;
    String city;

    public SuggestionSearchOption keyword(String keyword) {
        this.keyword = keyword;
        return this;
    }

    public SuggestionSearchOption city(String city) {
        this.city = city;
        return this;
    }
}
