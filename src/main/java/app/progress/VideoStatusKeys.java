/*
 * Supplies the two status keys marking video as in progress or completed.
 */
package app.progress;

import java.util.List;

import ml.l_2;

final class VideoStatusKeys implements StatusKeysSource {
   public VideoStatusKeys() {
   }

   @Override
   public List<String> getStatusKeys() {
      return l_2.h(new String[]{"skillcup.video.in_progress", "skillcup.video.completed"});
   }
}
