/*
 * Recycler view holder that renders one item of a long-read card: either a block of HTML text or
 * an image with an optional HTML caption. The constructor binds the views with ButterKnife, fills
 * the url opener from the app component, and routes links tapped inside formatted text to the
 * deep-link screen. bind shows only the views the item needs, and a tap on the image goes to the
 * url opener instead.
 */
package com.oblezo.delivery.screens.longread;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.base.Preconditions;

import com.oblezo.delivery.app.SkillcupApp;
import com.oblezo.delivery.screens.deeplink.DeepLinkResolverActivity;
import com.oblezo.domain.entity.cards.LongreadCard;
import com.facebook.drawee.view.SimpleDraweeView;

import app.content.HtmlTextFormatter;
import app.content.TextFormatter;

import javax.inject.Inject;

import ru.oblezo.bmwstart.R;

import recycler.BaseAdapter;
import recycler.BaseViewHolder;

import app.engagement.ForwardingStudyStore;

public class LongreadItemPreview extends BaseViewHolder<LongreadCard.LongreadItem> {

    @BindView(R.id.image_view)
    SimpleDraweeView imageView;
    @BindView(R.id.text_view)
    TextView textView;
    @BindView(R.id.text_view_description)
    TextView textViewDescription;

    @Inject
    ForwardingStudyStore urlOpener;

    /**
     * One formatter per holder; its link listener, set in the constructor, captures this holder's
     * content view.
     */
    private final TextFormatter stringResult = new HtmlTextFormatter();

    LongreadItemPreview(BaseAdapter parent, @NonNull View contentView) {
        super(parent, contentView);
        ButterKnife.bind(this, contentView);
        SkillcupApp.getAppComponent().inject(this);
        // Fails at construction, rather than at the first image tap, if the app component did not
        // supply the url opener.
        Preconditions.checkNotNull(urlOpener);
        stringResult.setLinkClickListener(url -> openDeepLink(contentView, url));
    }

    @Override
    public void close() {
    }

    @Override
    public void bind(LongreadCard.LongreadItem data, int position) {
        // All three views start hidden because holders are reused; otherwise a recycled holder
        // would keep showing views from its previous item. An item of any other type stays fully
        // hidden.
        textView.setVisibility(View.GONE);
        imageView.setVisibility(View.GONE);
        textViewDescription.setVisibility(View.GONE);
        String text;
        if (data instanceof LongreadCard.LongreadText) {
            LongreadCard.LongreadText longreadText = ((LongreadCard.LongreadText) data);
            text = longreadText.getText();
            if (TextUtils.isEmpty(text)) {
                // An item with empty text leaves the holder with nothing visible.
                return;
            }

            textView.setVisibility(View.VISIBLE);
            stringResult.setHtmlText(textView, text);
        } else if (data instanceof LongreadCard.LongreadImage) {
            LongreadCard.LongreadImage longreadImage = ((LongreadCard.LongreadImage) data);
            String imageUrl = longreadImage.getImageUrl();
            text = longreadImage.getDescription();
            if (!TextUtils.isEmpty(imageUrl)) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageURI(imageUrl);
                imageView.setOnClickListener(view -> openLink(imageUrl, view));
            }
            // An image without a description still shows the image; this return only skips the
            // caption.
            if (TextUtils.isEmpty(text)) {
                return;
            }

            textViewDescription.setVisibility(View.VISIBLE);
            stringResult.setHtmlText(textViewDescription, text);
        }
    }

    /**
     * Null URLs from the formatter are ignored; other URLs open the deep-link resolver with the
     * source label "Longread".
     */
    private static void openDeepLink(View view, @Nullable String url) {
        if (url != null) {
            DeepLinkResolverActivity.Companion.start(view.getContext(), url, "Longread");
        }
    }

    private void openLink(String url, View view) {
        urlOpener.openUrl(url);
    }
}
