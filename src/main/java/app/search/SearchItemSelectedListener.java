/*
 * Receives the search result whose row was tapped.
 */
package app.search;

import app.card.SearchableCard;

public interface SearchItemSelectedListener {

    void onSearchItemSelected(SearchableCard searchItem);

}
