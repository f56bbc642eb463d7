package gk;

import android.view.View;

/**
 * Stand-in for DiscreteScrollView's Pivot (com.yarolegovich.discretescrollview.transform.Pivot)
 * under its shipped obfuscated name (the library isn't served): the point of a view that scale
 * and rotation work around.
 */
public class b_2 {

    /** AXIS_X */
    public static final int AXIS_X = 0;
    /** AXIS_Y */
    public static final int AXIS_Y = 1;

    private static final int PIVOT_CENTER = -1;
    private static final int PIVOT_MAX = -2;

    private final int axis;
    private final int pivotPoint;

    public b_2(int axis, int pivotPoint) {
        this.axis = axis;
        this.pivotPoint = pivotPoint;
    }

    /** setOn(View) */
    public void a(View view) {
        if (axis == AXIS_X) {
            if (pivotPoint == PIVOT_CENTER) {
                view.setPivotX(view.getWidth() * 0.5f);
            } else if (pivotPoint == PIVOT_MAX) {
                view.setPivotX(view.getWidth());
            } else {
                view.setPivotX(pivotPoint);
            }
        } else {
            if (pivotPoint == PIVOT_CENTER) {
                view.setPivotY(view.getHeight() * 0.5f);
            } else if (pivotPoint == PIVOT_MAX) {
                view.setPivotY(view.getHeight());
            } else {
                view.setPivotY(pivotPoint);
            }
        }
    }

    /** Pivot.X */
    public enum b_3 {
        LEFT(0), CENTER(PIVOT_CENTER), RIGHT(PIVOT_MAX);

        private final int point;

        b_3(int point) {
            this.point = point;
        }

        /** create */
        public b_2 a() {
            return new b_2(AXIS_X, point);
        }
    }

    /** Pivot.Y */
    public enum c_2 {
        TOP(0), CENTER(PIVOT_CENTER), BOTTOM(PIVOT_MAX);

        private final int point;

        c_2(int point) {
            this.point = point;
        }

        /** create */
        public b_2 a() {
            return new b_2(AXIS_Y, point);
        }
    }
}
