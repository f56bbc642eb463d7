/*
 * Supplies the starting filter rows, each pairing a card type with the string resource used as its
 * label.
 */
package app.feed.filter;

import com.oblezo.domain.entity.cards.BasicCard.Type;

import java.util.List;

import collections.CollectionUtils;

import ru.oblezo.bmwstart.R;

public final class FilterItemsKt {

    private FilterItemsKt() {
    }

    /**
     * Creates new FilterItem objects on every call, twelve in all, one per listed card type, so
     * each caller gets unselected items it can change without touching another caller's list.
     */
    public static final List<FilterItem> defaultFilters() {
        return CollectionUtils.listOf(
                new FilterItem(R.string.filter_photo, Type.PHOTO),
                new FilterItem(R.string.filter_audio, Type.AUDIO),
                new FilterItem(R.string.filter_video, Type.VIDEO),
                new FilterItem(R.string.filter_timeline, Type.TIMELINE),
                new FilterItem(R.string.filter_longread, Type.LONGREAD),
                new FilterItem(R.string.filter_test, Type.TEST),
                new FilterItem(R.string.filter_case, Type.CASE),
                new FilterItem(R.string.filter_survey, Type.SURVEY),
                new FilterItem(R.string.filter_photomark, Type.PHOTOMARK),
                new FilterItem(R.string.filter_open_question, Type.OPENQUESTION),
                new FilterItem(R.string.filter_exam, Type.EXAM),
                new FilterItem(R.string.filter_scorm, Type.SCORM)
        );
    }

}
