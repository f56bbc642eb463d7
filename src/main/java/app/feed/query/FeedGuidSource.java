/*
 * Declares a lookup that takes a list of feed guids and returns matching guids.
 */
package app.feed.query;

import ik.j_2;

import java.util.List;

public interface FeedGuidSource {
    j_2<List<String>> queryGuids(List<String> feedGuids);
}
