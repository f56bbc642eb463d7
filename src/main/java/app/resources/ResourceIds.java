/*
 * Integer resource identifiers, exposed as constants for lookups elsewhere.
 */
package app.resources;

public final class ResourceIds {
	public static final int firstId = 0x7f0a01ad;
	public static final int secondId = 0x7f0a0358;
	public static final int thirdId = 0x7f0a047c;
}
