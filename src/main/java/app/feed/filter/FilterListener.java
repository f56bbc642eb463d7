/*
 * Callback a row invokes after its checkbox is clicked, passing that row's updated item.
 */
package app.feed.filter;

public interface FilterListener {

    void onFilterChanged(FilterItem item);

}
