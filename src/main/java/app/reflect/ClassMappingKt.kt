/*
 * Converts between Kotlin and Java class objects. A primitive Java class is swapped for its boxed
 * type, so Int::class gives java.lang.Integer rather than int, and getKotlinClass wraps a Class
 * back into a KClass.
 */
package app.reflect

import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
fun <T : Any> KClass<T>.getJavaObjectType(): Class<T> {
    val wrapped = java
    // Reference types, arrays included, return unchanged; only primitives reach the name match
    // below.
    if (!wrapped.isPrimitive) return wrapped as Class<T>
    when (wrapped.name) {
        "void" -> return Void::class.javaObjectType as Class<T>
        "boolean" -> return Boolean::class.javaObjectType as Class<T>
        "char" -> return Char::class.javaObjectType as Class<T>
        "byte" -> return Byte::class.javaObjectType as Class<T>
        "short" -> return Short::class.javaObjectType as Class<T>
        "int" -> return Int::class.javaObjectType as Class<T>
        "float" -> return Float::class.javaObjectType as Class<T>
        "long" -> return Long::class.javaObjectType as Class<T>
        "double" -> return Double::class.javaObjectType as Class<T>
        else -> return wrapped as Class<T>
    }
}

fun <T : Any> Class<T>.getKotlinClass(): KClass<T> = kotlin
