/*
 * Shows a card's hashtags in a text view as clickable "#tag" text. Cards with a training id, or
 * with no hashtags, get the view hidden. Tagged cards get the joined text and a HashTagHelper
 * built with a blue colour and a click callback. That callback passes each clicked tag to the
 * caller's function.
 */
package app.ui.helpers;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.oblezo.domain.entity.cards.BasicCard;

import java.util.Collection;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import ru.oblezo.bmwstart.R;

import app.ui.HashTagHelper;

public final class HashtagBinderKt {
    public static final void bindHashtags(TextView view, BasicCard card, Context context, final Function1<? super String, Unit> onTagClicked) {
          if (card != null) {
              String trainingId = card.getTrainingId();
              // Hashtags are shown only for cards outside a training
              boolean hasTags = false;
              if (trainingId == null) {
                  Collection hashtags = card.getHashtags();
                  if (!hashtags.isEmpty()) {
                hasTags = true;
            }
            }
              // A null card returns earlier with the view left as it was. Otherwise the view is
              // hidden whenever there are no tags to show.
              view.setVisibility(hasTags ? View.VISIBLE : View.GONE);
              if (hasTags) {
                  // Tags are joined with single spaces, with no limit, and each gets a '#' prefix:
                  // ["sale", "new"] becomes "#sale #new".
                  view.setText(CollectionsKt.joinToString(card.getHashtags(), " ", "", "", -1, "...", tag -> "#" + tag));
                  HashTagHelper creator = HashTagHelper.Creator.create(ContextCompat.getColor(context, R.color.dodger_blue), tag -> invokeTagClick(onTagClicked, tag));
                  creator.attachTo(view);
            }
          }
    }

    /**
     * Forwards the clicked tag text unchanged to the caller's handler.
     */
    private static final void invokeTagClick(Function1 onTagClicked, String tag) {
          onTagClicked.invoke(tag);
    }
}
