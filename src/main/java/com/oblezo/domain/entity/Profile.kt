/*
 * Models a user profile with defaulted fields and derives display strings from them; groups and
 * roles are private and reach callers only through the derived getters.
 */
package com.oblezo.domain.entity

import java.util.Random

data class Profile(
    val firstName: String = "",
    val middleName: String = "",
    val lastName: String = "",
    val email: String = "",
    val phone: String = "",
    val position: String = "",
    val location: String = "",
    val department: String = "",
    val avatar: String = "https://storage.example/static/img/users/default.jpg",
    private val isAdmin: Boolean = false,
    private val groups: List<String> = listOf(),
    private val roles: List<String> = listOf(),
) {

    /**
     * An empty email gives the literal text "null", not a null reference.
     */
    val emailNullString: String
        get() = email.takeIf { it.isNotEmpty() } ?: NULL_VALUE_STRING

    val phoneNullString: String
        get() = phone.takeIf { it.isNotEmpty() } ?: NULL_VALUE_STRING

    /**
     * Falls back from email to phone, then to first and last name joined without a space.
     */
    val loginName: String
        get() = if (email.isNotEmpty()) {
            email
        } else if (phone.isNotEmpty()) {
            phone
        } else {
            "$firstName$lastName"
        }

    val role: String
        get() = roles.firstOrNull() ?: ""

    /**
     * Joins groups with "+", e.g. [a, b] gives "a+b"; an empty list gives an empty string.
     */
    val statsGroupLabel
        get() = groups.foldIndexed(StringBuilder()) { index, acc, string ->
            acc.append(string).append(if (groups.size - index == 1) "" else "+")
        }.toString()

    val groupsCount
        get() = groups.size

    /**
     * A fresh random value per instance, copies included; it sits outside the constructor, so
     * equals ignores it.
     */
    val rand = Random().nextInt()

    companion object {
        private const val NULL_VALUE_STRING = "null"
    }
}
