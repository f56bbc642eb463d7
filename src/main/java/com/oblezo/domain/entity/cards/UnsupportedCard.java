/*
 * Fallback card of type UNSUPPORTED that carries only the shared BasicCard fields and adds no data
 * or behaviour of its own.
 */
package com.oblezo.domain.entity.cards;

public final class UnsupportedCard extends BasicCard {

    public UnsupportedCard(
            String guid,
            String label,
            String imageUrl,
            String description,
            long orderIndex,
            int itemIndex,
            int itemsCount
    ) {
        super(guid, Type.UNSUPPORTED, label, imageUrl, description, orderIndex, itemIndex, itemsCount);
    }
}
