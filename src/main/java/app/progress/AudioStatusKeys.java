/*
 * Supplies the two status keys marking audio as in progress or completed.
 */
package app.progress;

import java.util.List;

import ml.l_2;

final class AudioStatusKeys implements StatusKeysSource {
   public AudioStatusKeys() {
   }

   @Override
   public List<String> getStatusKeys() {
      return l_2.h(new String[]{"skillcup.audio.in_progress", "skillcup.audio.completed"});
   }
}
