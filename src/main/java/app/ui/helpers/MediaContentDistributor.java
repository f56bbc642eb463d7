/*
 * Splits a list of media qualities by content type and hands each group to an element that can
 * hold it. One pass sorts images, videos and audio into three fresh lists, and YouTube entries
 * count as video. Each holder interface the element implements then receives its list, so an
 * element that holds several kinds gets each group.
 */
package app.ui.helpers;

import com.oblezo.domain.entity.quality.MediaQuality;

import java.util.ArrayList;
import java.util.List;

import content.AudioContentHolder;
import content.ImageContentHolder;
import content.VideoContentHolder;

public final class MediaContentDistributor {
    public static final MediaContentDistributor instance = new MediaContentDistributor();

    private MediaContentDistributor() {
    }

    public final void distributeByContentType(Object element, List<MediaQuality> mediaQualityList) {
          // A null element or an empty list returns early, so the holders keep their previous
          // content. An empty list does not clear them.
          if (element != null && (!mediaQualityList.isEmpty())) {
              ArrayList<MediaQuality> imageContent = new ArrayList<>();
              ArrayList<MediaQuality> videoContent = new ArrayList<>();
              ArrayList<MediaQuality> audioContent = new ArrayList<>();
              for (MediaQuality mediaQuality : mediaQualityList) {
                  switch (mediaQuality.getContentType()) {
                      case IMAGE:
                          imageContent.add(mediaQuality);
                          break;
                      case VIDEO:
                          videoContent.add(mediaQuality);
                          break;
                      // YouTube entries join the video group, so a video holder gets direct and
                      // YouTube sources in one list, in input order.
                      case YOUTUBE:
                          videoContent.add(mediaQuality);
                          break;
                      case AUDIO:
                          audioContent.add(mediaQuality);
                          break;
                      // Any other content type is dropped and reaches no holder.
                      default:
                          break;
                  }
              }
              // The checks are separate rather than else-if, so a holder of images and video
              // receives both lists, even an empty one.
              if (element instanceof ImageContentHolder) {
                  ((ImageContentHolder) element).setImageContent(imageContent);
              }
              if (element instanceof VideoContentHolder) {
                  ((VideoContentHolder) element).setVideoContent(videoContent);
              }
              if (element instanceof AudioContentHolder) {
                  ((AudioContentHolder) element).setAudioContent(audioContent);
              }
          }
    }
}
