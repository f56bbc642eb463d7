package com.oblezo.delivery.screens.mycase;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;

import ru.oblezo.bmwstart.R;

import y1.a_2;

public class CaseGroupAnswerFragment_ViewBinding implements Unbinder {
    public CaseGroupAnswerFragment_ViewBinding(CaseGroupAnswerFragment target, View source) {
        target.imageViewTop = a_2.b(source, R.id.image_view_top, "field 'imageViewTop'", SimpleDraweeView.class);
        target.recyclerViewColleagues = a_2.b(source, R.id.recycler_view_colleagues, "field 'recyclerViewColleagues'", RecyclerView.class);
    }
}
