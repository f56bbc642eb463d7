/*
 * Shows one card on a landing screen. onCreate inflates the binding and gets the view model from
 * the injected factory. It then reads the card from the launching intent and, if one is present,
 * fills in the image, label, description, type chip and hashtags and wires the like, favorite,
 * share and begin actions. User actions go to CardLandingViewModel, and share state comes back
 * through subscriptions held in the destroy disposables. The companion start method builds an
 * intent that carries the extras onCreate reads.
 */
package com.oblezo.delivery.screens

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.core.util.Consumer
import androidx.lifecycle.ViewModelProvider

import app.content.TextFormatter
import app.ui.LikesFavoritesBinder
import app.ui.binding.DefaultCardLandingBinding
import app.ui.helpers.HashtagBinderKt.bindHashtags
import app.ui.helpers.CardUtilsKt.chipDrawableRes
import app.ui.helpers.CardUtilsKt.tagStringRes
import app.ui.SubscriptionsKt.bindShareState
import app.ui.SubscriptionsKt.subscribeDeepLinkError
import app.ui.SubscriptionsKt.subscribeDeepLinkUrl

import com.oblezo.delivery.app.SkillcupApp
import com.oblezo.delivery.common.android.BaseNavigationActivity
import com.oblezo.domain.entity.basic.IFavoritable
import com.oblezo.domain.entity.basic.ILikable
import com.oblezo.domain.entity.cards.BasicCard
import com.oblezo.likefavoriteview.IndicatorView

import javax.inject.Inject

import ru.oblezo.bmwstart.R

class CardLandingActivity : BaseNavigationActivity() {

    /**
     * Null until onCreate reads the card extra, and it stays null when that extra is absent.
     */
    private var card: BasicCard? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var likeFavoriteStateHelper: LikesFavoritesBinder

    @Inject
    lateinit var activeLinksDecorator: TextFormatter

    private lateinit var viewModel: CardLandingViewModel

    private lateinit var binding: DefaultCardLandingBinding
    private lateinit var shareIndicator: IndicatorView
    /**
     * Injection runs at construction, so viewModelFactory and the binders are ready before
     * onCreate uses them.
     */
    init {
        SkillcupApp.getAppComponent().inject(this)
    }

    // region like and favorite

    private fun setupShareIndicator() {
        // Requires card to be set; it is only called from onCreate's non-null card block.
        card!!.let { card ->
            if (card.isShareable) {
                // Each subscription goes into the destroy disposables, so it is released when the
                // screen is destroyed.
                addDestroyDisposable(subscribeDeepLinkError(viewModel) { showReason(it) })
                addDestroyDisposable(bindShareState(viewModel, shareIndicator))
                addDestroyDisposable(subscribeDeepLinkUrl(viewModel) { shareText(it) })
            } else {
                // Cards that cannot be shared get no share subscriptions and no visible indicator.
                shareIndicator.visibility = View.GONE
            }
        }
    }

    /**
     * Builds a new Consumer each time it is called, and every tap forwards the tapped item to the
     * view model's favorite toggle.
     */
    private fun favoriteListener() = Consumer { v: IFavoritable ->
        viewModel.toggleFavorite(
            v
        )
    }

    private fun likeListener() = Consumer { v: ILikable ->
        viewModel.toggleLike(
            v
        )
    }

    // endregion

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DefaultCardLandingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel = ViewModelProvider(this, viewModelFactory)[CardLandingViewModel::class.java]
        // The !! throws if the layout has no shareIndicatorView, and setupShareIndicator depends
        // on this field.
        shareIndicator = findViewById(R.id.shareIndicatorView)!!
        setSupportActionBar(binding.toolbar)

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setDisplayShowTitleEnabled(false)
        }

        if (intent.hasExtra("com.oblezo.post_guid")) intent.getStringExtra(
            "com.oblezo.post_guid"
        )

        if (intent.hasExtra("com.oblezo.card_key")) {
            // The extra must hold a BasicCard, or the cast throws.
            card = intent.getSerializableExtra(
                "com.oblezo.card_key"
            ) as BasicCard
        }

        viewModel = getViewModel(
            CardLandingViewModel::class.java
        )

        // Without a card extra, none of the bindings below run and only the toolbar is set up.
        card?.let { card ->

            viewModel.bind(card, destroyDisposables)

            // Like and favorite controls are bound only when the card supports them.
            if (card.isLikable)
                likeFavoriteStateHelper.bindLike(binding.likesFavorites, card, likeListener())

            if (card.isFavoritable)
                likeFavoriteStateHelper.bindFavorite(
                    binding.likesFavorites,
                    card,
                    favoriteListener()
                )

            binding.image.setImageURI(card.imageUrl)
            binding.label.text = card.label

            // An empty description is skipped, so the view keeps its layout default instead of an
            // empty HTML render.
            if (card.description.isNotEmpty())
                activeLinksDecorator.setHtmlText(binding.description, card.description)

            binding.typeText.setText(tagStringRes(card.type))
            binding.typeText.setBackgroundResource(chipDrawableRes(card.type))
            // Tapping a hashtag passes it to the view model to open the matching feed.
            bindHashtags(binding.hashtags, card, this) {
                viewModel.openFeed(it)
            }

            binding.beginButton.setOnClickListener {
                viewModel.openPost()
            }

            binding.image.setOnClickListener {
                viewModel.prefetchImage()
            }

            // Runs last, after bind, so the share subscriptions attach to a view model that
            // already holds this card.
            setupShareIndicator()
        }
    }

    override fun initScreen(savedInstanceState: Bundle?) {
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home arrow enabled in onCreate closes this screen.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    companion object {

        fun start(context: Context, postId: String, card: BasicCard) {
            CardLandingActivity()
            // The card travels as a Serializable extra, and onCreate reads it back under the same
            // key.
            val intent = Intent(context, CardLandingActivity::class.java).apply {
                putExtra(
                    "com.oblezo.post_guid",
                    postId
                )
                putExtra(
                    "com.oblezo.card_key",
                    card
                )
            }
            context.startActivity(intent)
        }
    }
}
