package content;

import com.oblezo.domain.entity.quality.MediaQuality;

import java.util.List;

/** An entity that carries the image versions of its media. */
public interface ImageContentHolder {

    List<MediaQuality> getImageContent();

    void setImageContent(List<MediaQuality> content);

    /** The URL of the image version that best fits the given width in pixels. */
    String getImageByWidth(int width);
}
