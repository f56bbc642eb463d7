/*
 * Marker type, with no methods, for a card's type-specific payload.
 */
package com.oblezo.data.api.cardspecials;

public interface CardSpecial {
}
