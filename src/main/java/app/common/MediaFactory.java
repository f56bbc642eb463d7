/*
 * Builds a Quality value from a media id, URL, extension, owner type and owner object of type
 * Type.
 */
package app.common;

import com.oblezo.domain.entity.quality.MediaQuality;

public interface MediaFactory<Type, Quality> {

    Quality create(
            String mediaId,
            String mediaUrl,
            String mediaExtension,
            MediaQuality.OwnerType ownerType,
            Type ownerObject
    );
}
