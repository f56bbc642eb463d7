/*
 * Holds one compile-time int constant, which Java inlines into code reading it.
 */
package app.work;

public final class ResourceIds {
    public static final int nav_controller_view_tag = 2131034118;
}
