/*
 * Turns one media-quality response into a list of MediaQuality entries. With versions, each
 * version's format map gives one entry per file extension except m3u8, with the URL template
 * filled in for that version and extension, and image lists are then sorted with WidthComparator.
 * Without versions, only a video response gives output: a single YouTube embed entry built from
 * its external id. Any other response gives an empty list.
 */
package app.media

import app.common.MediaFactory
import com.oblezo.data.api.responses.photobank.ResponseMediaQuality
import com.oblezo.data.api.responses.photobank.ResponseVideoMediaQuality
import com.oblezo.domain.entity.quality.MediaQuality
import com.google.gson.internal.LinkedTreeMap
import util.Inspector

internal class MediaQualityConverter : MediaFactory<ResponseMediaQuality, @JvmSuppressWildcards List<MediaQuality>> {

    private val comparator = WidthComparator()

    private fun embedUrl(id: String): String {
        return "https://www.youtube.com/embed/$id"
    }

    override fun create(
        parentId: String,
        ownerId: String?,
        categoryId: String?,
        ownerType: MediaQuality.OwnerType,
        quality: ResponseMediaQuality?
    ): List<MediaQuality> {
        Inspector.inspect(quality)
        // The type and hasVersions are both force-unwrapped, so a null response or a null field
        // throws here or on the next line.
        val kind = MediaQuality.ContentType.get(quality?.type!!)
        if (quality!!.hasVersions!!) {
            val entries = ArrayList<MediaQuality>()
            for ((versionName, w, h, formats) in quality.versions) {
                // Formats are read only when Gson produced a LinkedTreeMap, so any other shape, or
                // an empty map, adds nothing for that version.
                if (formats is LinkedTreeMap<*, *>) {
                    if (formats.isNotEmpty()) {
                        // Each entry maps a file extension to its size; m3u8 playlists are skipped.
                        for ((format, size) in formats) {
                            if ("m3u8" != format.toString()) {
                                // Example: url "/{{version}}.{{ext}}", version "hd" and formats
                                // {mp4=1024.0, m3u8=12.0} give one entry with url "/hd.mp4" and
                                // size 1024.0. The version placeholder is matched ignoring case,
                                // but the extension placeholder is not.
                                val url = quality.url!!
                                    .replace("{{version}}", versionName!!, true)
                                    .replace("{{ext}}", format.toString())
                                // Audio entries store -1 for width and height, so w and h are
                                // unwrapped only for other kinds. The size cast relies on Gson
                                // reading untyped JSON numbers as Double.
                                entries.add(
                                    MediaQuality(
                                        parentId, ownerId, categoryId, ownerType,
                                        kind,
                                        url,
                                        versionName,
                                        if (kind == MediaQuality.ContentType.AUDIO) -1 else w!!,
                                        if (kind == MediaQuality.ContentType.AUDIO) -1 else h!!,
                                        size as Double,
                                        format.toString()
                                    )
                                )
                            }
                        }
                    }
                }
            }
            if (kind == MediaQuality.ContentType.IMAGE) {
                entries.sortWith(comparator)
            }
            return entries
        }
        val list = ArrayList<MediaQuality>(1)
        if (quality is ResponseVideoMediaQuality) {
            // The owner type is always CARD here, whatever ownerType was passed, and width, height
            // and size are -1.
            val external = quality.externalId!!
            list.add(
                MediaQuality(
                    parentId, ownerId, categoryId, MediaQuality.OwnerType.CARD,
                    MediaQuality.ContentType.YOUTUBE,
                    embedUrl(external),
                    MediaQuality.ContentType.YOUTUBE.type,
                    -1, -1, -1.0, MediaQuality.ContentType.YOUTUBE.type
                )
            )
        }
        return list
    }
}
