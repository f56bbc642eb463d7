/*
 * Maps a card to values the UI shows. It builds a composite id from the card's ids, and it picks a
 * tag string resource and a chip background drawable from the card type. Both type mappings accept
 * a null type and return their empty or neutral resource. An enum constant with no branch throws
 * rather than falling back.
 */
package app.ui.helpers;

import com.oblezo.domain.entity.CompositeId;
import com.oblezo.domain.entity.cards.BasicCard;

import kotlin.NoWhenBranchMatchedException;

import ru.oblezo.bmwstart.R;

public final class CardUtilsKt {
    /**
     * Fields go in a fixed order: guid, post id, training id, then task id. A null card throws at
     * the first getter.
     */
    public static final CompositeId toCompositeId(BasicCard card) {
        String guid = card.getGuid();
        return new CompositeId(guid, card.getPostId(), card.getTrainingId(), card.getTaskId());
    }

    public static final int tagStringRes(BasicCard.Type type) {
        // A null type gets the same empty string resource as UNSUPPORTED.
        if (type == null) {
            return R.string.empty;
        }
        switch (type) {
            case PHOTO:
                return R.string.tag_photo;
            case VIDEO:
                return R.string.tag_video;
            case AUDIO:
                return R.string.tag_audio;
            case OPENQUESTION:
                return R.string.tag_open_question;
            case TIMELINE:
                return R.string.tag_timeline;
            case TEST:
                return R.string.tag_test;
            case LONGREAD:
                return R.string.tag_longread;
            case CASE:
                return R.string.tag_case;
            case DUEL:
                return R.string.tag_duel;
            case PHOTOMARK:
                return R.string.tag_photomark;
            case SURVEY:
                return R.string.tag_survey;
            case YOUTUBE:
                return R.string.tag_youtube;
            case EXAM:
                return R.string.tag_exam;
            case SCORM:
                return R.string.tag_scorm;
            case UNSUPPORTED:
                return R.string.empty;
            // Reached only by a type constant that has no case above. Throwing makes such a type
            // fail loudly instead of getting a wrong label.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    public static final int chipDrawableRes(BasicCard.Type type) {
        if (type == null) {
            return R.drawable.shape_chip_none;
        }
        // Types fall into three chip colours. Yellow covers photo, video, audio, timeline,
        // longread and youtube. Blue covers the other listed types except duel, which alone is
        // red. UNSUPPORTED and null share the neutral shape.
        switch (type) {
            case PHOTO:
            case VIDEO:
            case AUDIO:
            case TIMELINE:
            case LONGREAD:
            case YOUTUBE:
                return R.drawable.shape_chip_yellow;
            case OPENQUESTION:
            case TEST:
            case CASE:
            case PHOTOMARK:
            case SURVEY:
            case EXAM:
            case SCORM:
                return R.drawable.shape_chip_blue;
            case DUEL:
                return R.drawable.shape_chip_red;
            case UNSUPPORTED:
                return R.drawable.shape_chip_none;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
