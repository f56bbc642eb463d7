/*
 * Holds an opponent's id and names, with an image URL that may be null.
 */
package com.oblezo.domain.entity

data class DuelOpponent(
    val id: String,
    val firstName: String,
    val lastName: String,
    private val imageUrl: String?
) {
    /**
     * A null imageUrl yields a fixed default URL.
     */
    fun getAvatarUrl() = imageUrl ?: "https://api.selcdn.ru/v1/ACCOUNT_ID/node1.storage.example/static/img/users/default.jpg"
}
