/*
 * Declares an empty marker interface with no members to implement.
 */
package com.oblezo.delivery.common.android;

public interface CommonMarker {
}
