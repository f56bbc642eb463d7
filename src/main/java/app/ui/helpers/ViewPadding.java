/*
 * Holds a view's start, top, end and bottom padding as an immutable value with equality across all
 * four fields. A copy helper builds a new value in which a bit mask chooses, side by side, whether
 * each side comes from an existing padding or from an argument.
 */
package app.ui.helpers;

public final class ViewPadding {
    private final int bottom;
    private final int end;
    private final int start;
    private final int top;

    public ViewPadding(int start, int top, int end, int bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }

    public final int getStart() {
        return this.start;
    }

    public final int getTop() {
        return this.top;
    }

    public final int getEnd() {
        return this.end;
    }

    public final int getBottom() {
        return this.bottom;
    }

    // Each set bit of the mask takes that value from the source padding instead of the argument
    public static ViewPadding copyWithDefaults(ViewPadding viewPadding, int start, int top, int end, int bottom, int mask, Object unused) {
        // Bits are 1 for start, 2 for top, 4 for end and 8 for bottom. For example, mask 5 takes
        // start and end from the source and top and bottom from the arguments.
        if ((mask & 1) != 0) {
            start = viewPadding.start;
        }
        if ((mask & 2) != 0) {
            top = viewPadding.top;
        }
        if ((mask & 4) != 0) {
            end = viewPadding.end;
        }
        if ((mask & 8) != 0) {
            bottom = viewPadding.bottom;
        }
        // The result is always a new instance; the source is never changed.
        return viewPadding.copy(start, top, end, bottom);
    }

    public final ViewPadding copy(int start, int top, int end, int bottom) {
        return new ViewPadding(start, top, end, bottom);
    }

    public String toString() {
        return "ViewPadding(start=" + this.start + ", top=" + this.top + ", end=" + this.end + ", bottom=" + this.bottom + ')';
    }

    public int hashCode() {
        // Each field is folded in with a factor of 31 in the order start, top, end, bottom: (1, 2,
        // 3, 4) gives ((33 * 31 + 3) * 31) + 4 = 31810.
        return (((((this.start * 31) + this.top) * 31) + this.end) * 31) + this.bottom;
    }

    public boolean equals(Object other) {
        // Equal only for another ViewPadding with all four sides equal, which matches hashCode.
        if (this == other) {
            return true;
        }
        if (!(other instanceof ViewPadding)) {
            return false;
        }
        ViewPadding viewPadding = (ViewPadding) other;
        if (this.start != viewPadding.start) {
            return false;
        }
        if (this.top != viewPadding.top) {
            return false;
        }
        if (this.end != viewPadding.end) {
            return false;
        }
        return this.bottom == viewPadding.bottom;
    }
}
