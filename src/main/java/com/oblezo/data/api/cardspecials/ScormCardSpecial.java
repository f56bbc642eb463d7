/*
 * SCORM card settings: the package link and its version string, as sent.
 */
package com.oblezo.data.api.cardspecials;

public class ScormCardSpecial implements CardSpecial {

    private String link;
    private String version;

    public String getLink() {
        return link;
    }

    public String getVersion() {
        return version;
    }
}
