/*
 * Builds Handlers whose messages can be marked asynchronous. Depending on the API level, it uses
 * Handler.createAsync, a hidden three-argument constructor found by reflection, or a plain
 * Handler(looper).
 */
package app.ui2

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainHandlerFactory {
    @Volatile
    private var choreographer: Choreographer? = null

    init {
        val dispatcher: HandlerDispatcher? =
            runCatching { HandlerContext(createHandler(Looper.getMainLooper(), true)) }.getOrNull()
    }

    /**
     * Creates a handler for [looper]; when [async] is set, tries to make it asynchronous.
     */
    @JvmStatic
    fun createHandler(looper: Looper, async: Boolean): Handler {
        // A plain Handler is returned when async is false or the API level is below 16.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && async) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // createAsync is static, so invoke gets null as its receiver; reflection errors on
                // this path are not caught.
                Handler::class.java
                    .getDeclaredMethod("createAsync", Looper::class.java)
                    .invoke(null, looper) as Handler
            } else {
                val constructor = try {
                    // javaPrimitiveType makes the lookup match a primitive boolean parameter; only
                    // NoSuchMethodException is caught.
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java,
                        Handler.Callback::class.java,
                        Boolean::class.javaPrimitiveType
                    )
                } catch (e: NoSuchMethodException) {
                    // Fallback to a handler created with just a looper.
                    return Handler(looper)
                }
                // The callback is null and true is passed as the async flag.
                constructor.newInstance(looper, null, true)
            }
        } else {
            Handler(looper)
        }
    }
}
