package content;

import com.oblezo.domain.entity.quality.MediaQuality;

import java.util.List;

/** An entity that carries the audio versions of its media. */
public interface AudioContentHolder {

    List<MediaQuality> getAudioContent();

    void setAudioContent(List<MediaQuality> content);
}
