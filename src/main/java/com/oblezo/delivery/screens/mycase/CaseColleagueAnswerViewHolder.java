/*
 * Binds one colleague comment row, filling the avatar, author and text from the item's
 * CardComment. The placeholder avatar is set once, when the holder is built.
 */
package com.oblezo.delivery.screens.mycase;

import android.view.View;

import app.ui.binding.AnswerResultBinding;
import recycler.BaseAdapter;
import recycler.BaseViewHolder;

import ru.oblezo.bmwstart.R;

public class CaseColleagueAnswerViewHolder extends BaseViewHolder< CaseCommentItem > {

    private final AnswerResultBinding binding;

    public CaseColleagueAnswerViewHolder( BaseAdapter adapter, View itemView ) {

        super( adapter, itemView );

        binding = AnswerResultBinding.bind( itemView );

        binding.draweeAvatar.getHierarchy().setPlaceholderImage( R.drawable.ic_avatar_placeholder );
    }

    /**
     * There is nothing to release, so closing does nothing.
     */
    @Override
    public void close() {

    }

    @Override
    public void bind( CaseCommentItem item, int position ) {

        // Each rebind overwrites all three views, so a recycled row keeps no data from its
        // previous item.
        binding.draweeAvatar.setImageURI( item.getComment().getAvatar() );

        binding.txtFrom.setText( item.getComment().getAuthor() );

        binding.txtComment.setText( item.getComment().getText() );
    }
}
