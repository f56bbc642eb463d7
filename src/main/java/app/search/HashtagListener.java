/*
 * Receives a hashtag click together with the adapter position that was current when the row was
 * bound.
 */
package app.search;

import app.hashtag.HashtagItem;

public interface HashtagListener {
    void onHashtagClicked(HashtagItem item, int position);
}
