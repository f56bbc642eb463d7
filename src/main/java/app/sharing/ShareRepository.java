/*
 * Declares share and unshare operations keyed by String ids for duels, trainings and posts, an
 * unshare for MelmeVio, and an n_2 of ShareState per content type and id.
 */
package app.sharing;

import com.oblezo.domain.entity.ShareState;
import com.oblezo.domain.entity.basic.IShareable;

import ik.n_2;

/**
 * Хранилище данных “расшаривания” сущностей.
 */
public interface ShareRepository {
   void unshareMelmeVio(String melmeVioId);

   void shareDuel(String duelId);

   void unshareTraining(String trainingId);

   void sharePost(String postId);

   void unsharePost(String postId);

   void unshareDuel(String duelId);

   void shareTraining(String trainingId);

   n_2<ShareState> observeShareState(IShareable.Type contentType, String contentId);
}
