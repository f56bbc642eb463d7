/*
 * Creates share links and keeps a local record in shareRepository of what was shared.
 * createShareLink first logs a "Shared" analytics event and then asks the deep link resolver for a
 * link. The callback that receives the link records the share, and the callback that receives a
 * Throwable undoes the record when the error is one of four network exception types. getShareState
 * reads straight from shareRepository.
 */
package app.engagement;

import android.util.Pair;

import com.oblezo.domain.entity.ShareState;
import com.oblezo.domain.entity.basic.IShareable;

import app.data.DeepLinkResolver;
import app.network.ClientException;
import app.network.ConnectionException;
import app.network.ResponseException;
import app.network.ServerException;
import app.sharing.ShareRepository;

import ik.n_2;
import ik.t_2;

public final class ShareGatewayImpl implements ShareGateway {
    private final DeepLinkResolver deepLinkRepository;
    private final ShareRepository shareRepository;
    private final AnalyticsTracker amplitudeInteractor;


    public ShareGatewayImpl(DeepLinkResolver deepLinkRepository,
                            ShareRepository shareRepository,
                            AnalyticsTracker amplitudeInteractor) {
        this.deepLinkRepository = deepLinkRepository;
        this.shareRepository = shareRepository;
        this.amplitudeInteractor = amplitudeInteractor;
    }

    /**
     * Undo counterpart of storeDeepLink, keyed by share type. DISABLED, and any type without a
     * case, changes nothing.
     */
    private void revertDeepLink(final IShareable.Type type, String id) {
        switch (type) {
            case POST:
                shareRepository.unsharePost(id);
                break;
            case DUEL:
                shareRepository.unshareDuel(id);
                break;
            case TRAINING:
                shareRepository.unshareTraining(id);
                break;
            case TRAINING_CATEGORY:
                shareRepository.unshareMelmeVio(id);
                break;
        }
    }

    @Override
    public t_2<String> createShareLink(final IShareable.Type type, String id, String name) {

        // The event is sent synchronously, before createLink is called, so it is logged whatever
        // happens to the link request. A null label, from DISABLED or an unlisted type, suppresses
        // the event but not the request.
        String labelName = shareTypeLabel(type);
        if( labelName != null ) {
            amplitudeInteractor.trackEvent(
                    "Shared",
                    Pair.create("Shared - Type", labelName),
                    Pair.create("Shared - Name", name)
            );
        }

        // The success callback ignores the link value itself and records only the type and id.
        return deepLinkRepository.createLink(type, id)
            .f((link) -> {

                storeDeepLink(type, id);
            }).i(throwable ->{
                // Only network failures roll back the local share state
                if (throwable instanceof ServerException
                    || throwable instanceof ConnectionException
                    || throwable instanceof ResponseException
                    || throwable instanceof ClientException) {
                    revertDeepLink(type, id);
                }
            });
    }

    /**
     * Returns the analytics label for a share type: "Card" for POST, "Duel" for DUEL, "Training"
     * for TRAINING and "Category" for TRAINING_CATEGORY. DISABLED and unlisted types give null,
     * which createShareLink treats as no event.
     */
    private String shareTypeLabel(IShareable.Type type) {
        String labelName;
        switch (type) {
            case POST:
                labelName = "Card";
                break;
            case DUEL:
                labelName = "Duel";
                break;
            case TRAINING:
                labelName = "Training";
                break;
            case TRAINING_CATEGORY:
                labelName = "Category";
                break;
            case DISABLED:
            default:
                labelName = null;
                break;
        }
        return labelName;
    }

    /**
     * Records a share only for POST, DUEL and TRAINING; for TRAINING_CATEGORY, DISABLED or any
     * other type nothing is stored. The last case has no break, but it ends the switch, so nothing
     * falls through.
     */
    private void storeDeepLink(final IShareable.Type type, String id) {
        switch (type) {
            case POST:
                shareRepository.sharePost(id);
                break;
            case DUEL:
                shareRepository.shareDuel(id);
                break;
            case TRAINING:
                shareRepository.shareTraining(id);
        }
    }


    @Override
    public n_2<ShareState> getShareState(IShareable.Type type, String id) {
        // Reads from the same shareRepository that storeDeepLink and revertDeepLink write to.
        return shareRepository.observeShareState(type, id);
    }
}
