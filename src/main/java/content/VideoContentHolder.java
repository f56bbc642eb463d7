package content;

import com.oblezo.domain.entity.quality.MediaQuality;

import java.util.List;

/** An entity that carries the video versions of its media. */
public interface VideoContentHolder {

    List<MediaQuality> getVideoContent();

    void setVideoContent(List<MediaQuality> content);
}
