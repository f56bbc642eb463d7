/*
 * Contract for observing one card's audio or video progress, scoped by service name, type and
 * label.
 */
package app.progress;

import com.oblezo.domain.entity.progress.AVProgressState;

import ik.j_2;

public interface ProgressRepository {
    j_2<AVProgressState> observeProgress(MediaType type, String servicename, String servicetype,
                                         String servicelabel, String cardId);
}
