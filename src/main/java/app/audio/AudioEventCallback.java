/*
 * Callback contract for audio card playback. Start, finish and seek each pass the card along with
 * the training item, training and task ids, and a seek also carries a position.
 */
package app.audio;

import com.oblezo.domain.entity.cards.AudioCard;

public interface AudioEventCallback {

    void onAudioFinished(AudioCard card, String trainingItemId, String trainingId, String taskId);

    void onAudioSeeked(
            AudioCard audioCard,
            String trainingItemId,
            String trainingId,
            String taskId,
            long position);

    void onAudioStarted(AudioCard card, String trainingItemId, String trainingId, String taskId);
}
