/*
 * Declares an empty class with no fields or methods.
 */
package app.engagement;

public class SessionMarker {
}
