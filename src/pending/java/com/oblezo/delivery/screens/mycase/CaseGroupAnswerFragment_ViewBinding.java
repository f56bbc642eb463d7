/*
 * Binds the header image and the colleagues list onto a CaseGroupAnswerFragment with a_2.b, and
 * keeps the fragment so unbind can null both fields again.
 */
package com.oblezo.delivery.screens.mycase;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.oblezo.bmwstart.R;

import y1.a_2;

public class CaseGroupAnswerFragment_ViewBinding implements Unbinder {
    private CaseGroupAnswerFragment target;

    public CaseGroupAnswerFragment_ViewBinding(CaseGroupAnswerFragment target, View source) {
        this.target = target;
        target.imageViewTop = a_2.b(source, R.id.image_view_top, "field 'imageViewTop'", SimpleDraweeView.class);
        target.recyclerViewColleagues = a_2.b(source, R.id.recycler_view_colleagues, "field 'recyclerViewColleagues'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        CaseGroupAnswerFragment target = this.target;
        // A repeated unbind finds the target already cleared and returns without doing anything.
        if (target == null) {
            return;
        }
        // The target is forgotten first, so later calls take the early return above.
        this.target = null;
        target.imageViewTop = null;
        target.recyclerViewColleagues = null;
    }
}
