/*
 * Routes share requests and share-state reads to one of four DAOs by content kind: trainings, feed
 * posts, duels and MelmeVio entries. Each write method forwards its id unchanged to a single DAO
 * call. observeShareState picks a DAO query by IShareable.Type and maps each returned row into a
 * ShareState through the private converters at the bottom.
 */
package app.sharing;

import com.oblezo.domain.entity.ShareState;
import com.oblezo.domain.entity.basic.IShareable;

import app.duel.DuelDao;
import app.duel.PlayerProfile;
import app.feed3.FeedDao;
import app.feed3.FeedItem2;
import app.training2.MelmeVioDao;
import app.training2.TrainingDao;
import app.training2.TrainingEntity;

import ik.n_2;

public final class ShareRepositoryImpl implements ShareRepository {
  private final TrainingDao trainingDao;

  private final FeedDao feedDao;

  private final DuelDao duelsDao;

  /**
   * Named categoryDao but typed MelmeVioDao; only unshareMelmeVio uses it.
   */
  private final MelmeVioDao categoryDao;

  public ShareRepositoryImpl(final TrainingDao trainingDao, final FeedDao feedDao,
      final DuelDao duelsDao, final MelmeVioDao categoryDao) {
    this.trainingDao = trainingDao;
    this.feedDao = feedDao;
    this.duelsDao = duelsDao;
    this.categoryDao = categoryDao;
  }

  @Override
  public void unshareMelmeVio(final String melmeVioId) {
    this.categoryDao.clearShareableByGuid(melmeVioId);
  }

  @Override
  public void shareDuel(final String duelId) {
    this.duelsDao.incrementShareCount(duelId);
  }

  @Override
  public void unshareTraining(final String trainingId) {
    this.trainingDao.disableSharing(trainingId);
  }

  @Override
  public void sharePost(final String postId) {
    this.feedDao.sharePost(postId);
  }

  @Override
  public void unsharePost(final String postId) {
    this.feedDao.unsharePost(postId);
  }

  @Override
  public void unshareDuel(final String duelId) {
    this.duelsDao.markNotShareable(duelId);
  }

  @Override
  public void shareTraining(final String trainingId) {
    this.trainingDao.incrementShareCount(trainingId);
  }

  @Override
  public n_2<ShareState> observeShareState(final IShareable.Type contentType, final String contentId) {
    n_2<ShareState> observable;
    // A null contentType makes this switch throw NullPointerException. Any type other than
    // TRAINING, POST or DUEL yields n_2.t0() instead of a mapped query.
    switch (contentType) {
      case TRAINING:
        // Training and duel results go through C and then W, whereas the post result goes through
        // p0 alone, so the three branches do not share one call chain.
        observable = trainingDao.observeTraining(contentId)
            .C(ShareRepositoryImpl::toTrainingShareState)
            .W();
        break;
      case POST:
        observable = feedDao.getFeedObservable(contentId)
            .p0(ShareRepositoryImpl::toFeedShareState);
        break;
      case DUEL:
        observable = duelsDao.observeByGuid(contentId)
            .C(ShareRepositoryImpl::toDuelShareState)
            .W();
        break;
      default:
        observable = n_2.t0();
        break;
    }
    return observable;
  }

  private static ShareState toDuelShareState(final PlayerProfile it) {
    // the duel row: is_shareable, share_count and is_shared are read into online, losses and premium
    return new ShareState(it.getOnline(), it.getLosses(), it.getPremium());
  }

  private static ShareState toFeedShareState(final FeedItem2 it) {
    // Feed and training rows map field for field into ShareState's constructor order: shareable
    // flag, share count, shared flag.
    return new ShareState(it.isShareable(), it.getShareCount(), it.isShared());
  }

  private static ShareState toTrainingShareState(final TrainingEntity it) {
    return new ShareState(it.isShareable(), it.getShareCount(), it.isShared());
  }
}
