/*
 * Target of a link: an entity id and its type name, stored unvalidated.
 */
package com.oblezo.data.api.responses;

public class DeepLinkContent {

    private String id;
    private String type;

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
