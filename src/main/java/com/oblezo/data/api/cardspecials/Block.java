/*
 * Common type for test and exam blocks; each must expose an id.
 */
package com.oblezo.data.api.cardspecials;

public interface Block {

    String getId();
}
