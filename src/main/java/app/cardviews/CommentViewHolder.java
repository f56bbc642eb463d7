/*
 * Shows one CardComment in a list row. The constructor binds the row's views once and gives the
 * avatar a placeholder drawable. bind then fills in the avatar, the author name and the comment
 * text for each item it receives.
 */
package app.cardviews;

import android.view.View;

import com.oblezo.domain.entity.comments.CardComment;

import recycler.BaseAdapter;
import recycler.BaseViewHolder;
import app.ui.binding.CommentItemBinding;

import ru.oblezo.bmwstart.R;

public class CommentViewHolder extends BaseViewHolder<CardComment> {
    private final CommentItemBinding binding;

    public CommentViewHolder(final BaseAdapter listener, final View itemView) {
        super(listener, itemView);
        binding = CommentItemBinding.bind(itemView);
        binding.imageAvatar.getHierarchy().setPlaceholderImage(R.drawable.ic_avatar_placeholder);
    }

    /**
     * Only the item is read; the position argument does not change what the row shows.
     */
    @Override
    public void bind(final CardComment item, final int position) {
        binding.imageAvatar.setImageURI(item.getAvatar());
        binding.textViewName.setText(item.getAuthor());
        binding.textViewComment.setText(item.getText());
    }

    @Override
    public void close() {
    }
}
