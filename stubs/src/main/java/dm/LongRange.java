package dm;

/**
 * Kotlin's kotlin.ranges.LongRange as the shipped code names it (real name, obfuscated package
 * and members); wraps the real (final) one.
 */
public final class LongRange {

    private final kotlin.ranges.LongRange range;

    public LongRange(long start, long endInclusive) {
        this.range = new kotlin.ranges.LongRange(start, endInclusive);
    }

    /** contains(long) */
    public boolean g(long value) {
        return range.contains(value);
    }
}
