package app.layout;

import android.content.Context;

import androidx.recyclerview.widget.o_2;

import kotlin.jvm.internal.Intrinsics;

public final class ColumnLayoutManager extends o_2 {
    public ColumnLayoutManager(Context context, int columnsNumber) {
        super(context);
        // The null check can only run after super(context), because Java requires the super call
        // to come first.
        Intrinsics.checkNotNullParameter(context, "context");
        p(columnsNumber);
    }

    @Override // androidx.recyclerview.widget.o_2
    protected int B() {
        return -1;
    }
}
