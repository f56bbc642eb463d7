/*
 * Fills the {{version}} and {{ext}} placeholders of a ResponseMediaQuality URL template from one
 * of its version items, returning null when the quality or its URL is null or no item qualifies.
 * Items are scanned in order and the first match wins; only items whose ext is a non-empty
 * LinkedTreeMap count, and only that map's keys are used. resolveFirstExtensionUrl takes any item
 * with a non-empty version and uses the key returned by l_2.v, while resolveKnownExtensionUrl
 * needs a version containing default and picks jpg, then png, then webp.
 */
package app.common;

import com.oblezo.data.api.responses.photobank.ResponseMediaQuality;
import com.oblezo.data.api.responses.photobank.ResponseMediaQualityItem;
import com.google.gson.internal.LinkedTreeMap;

import java.util.Map;
import java.util.Set;

import kotlin.text.StringsKt;

import ml.l_2;

public final class MediaUrlResolver {

    /**
     * Extensions resolveKnownExtensionUrl accepts, in order of preference.
     */
    private static final String jpgExtension = "jpg";
    private static final String pngExtension = "png";
    private static final String webpExtension = "webp";

    private MediaUrlResolver() {
    }

    public static final String resolveFirstExtensionUrl(ResponseMediaQuality mediaQuality) {
        if (mediaQuality != null) {
            String url = mediaQuality.getUrl();
            if (url != null) {
                for (ResponseMediaQualityItem mediaQualityItem : mediaQuality.getVersions()) {
                    CharSequence mediaQualityVersion = mediaQualityItem.getVersion();

                    boolean versionExists = mediaQualityVersion != null
                            && mediaQualityVersion.length() > 0;

                    if (versionExists
                            && mediaQualityItem.getExt() instanceof LinkedTreeMap
                            && !((Map<?, ?>) mediaQualityItem.getExt()).isEmpty()) {
                        Set<?> keys = ((LinkedTreeMap<?, ?>) mediaQualityItem.getExt()).keySet();
                        Object anyKey = l_2.v(keys);
                        // A non-String key skips this item and the scan goes on to the next one.
                        if (anyKey instanceof String) {
                            String finalUrl = url;

                            // With ignoreCase false every exact occurrence is replaced: template
                            // base/{{version}}.{{ext}} with version small and key png gives
                            // base/small.png.
                            finalUrl = StringsKt.replace(
                                    finalUrl,
                                    "{{version}}",
                                    mediaQualityItem.getVersion(),
                                    false
                            );
                            finalUrl = StringsKt.replace(
                                    finalUrl,
                                    "{{ext}}",
                                    (String) anyKey,
                                    false
                            );

                            return finalUrl;
                        }
                    }
                }
            }
        }
        return null;
    }

    public static final String resolveKnownExtensionUrl(ResponseMediaQuality mediaQuality) {
        if (mediaQuality != null) {
            String url = mediaQuality.getUrl();
            if (url != null) {
                for (ResponseMediaQualityItem mediaQualityItem : mediaQuality.getVersions()) {
                    // The default check is case-sensitive, so a version such as large_default
                    // matches while one spelled Default does not.
                    if (mediaQualityItem.getVersion() != null
                            && StringsKt.contains(mediaQualityItem.getVersion(), "default", false)
                            && mediaQualityItem.getExt() instanceof LinkedTreeMap
                            && !((Map<?, ?>) mediaQualityItem.getExt()).isEmpty()) {
                        String mainExt;

                        // When several extensions are present jpg wins, then png, then webp; an
                        // item with none of them is skipped by the continue below.
                        if (((Map<?, ?>) mediaQualityItem.getExt()).containsKey(jpgExtension)) {
                            mainExt = jpgExtension;
                        } else if (((Map<?, ?>) mediaQualityItem.getExt()).containsKey(pngExtension)) {
                            mainExt = pngExtension;
                        } else if (((Map<?, ?>) mediaQualityItem.getExt()).containsKey(webpExtension)) {
                            mainExt = webpExtension;
                        } else {
                            continue;
                        }

                        String finalUrl = url;

                        finalUrl = StringsKt.replace(
                                finalUrl,
                                "{{version}}",
                                mediaQualityItem.getVersion(),
                                false
                        );
                        finalUrl = StringsKt.replace(
                                finalUrl,
                                "{{ext}}",
                                mainExt,
                                false
                        );

                        return finalUrl;
                    }
                }
            }
        }
        return null;
    }
}
