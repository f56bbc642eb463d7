/*
 * A BasicCard of type PHOTO that adds no fields or behaviour.
 */
package com.oblezo.domain.entity.cards;

public class PhotoCard extends BasicCard {

    public PhotoCard(String guid, String label, String image, String description, long timestamp,
        int favoritesCount, int likesCount)
    {
        super(guid, Type.PHOTO, label, image, description, timestamp, favoritesCount, likesCount);
    }

}
