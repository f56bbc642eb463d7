/*
 * Binds one card row in a RecyclerView for three sources: feed items, task items and training
 * cards. Each source has a bind method that does a full bind when the payload list is empty and
 * otherwise applies only the parts named by the payloads. Binds store the item and card in mutable
 * fields. Click listeners read these fields when tapped, not when created, so they act on whatever
 * was bound last. Subclasses supply the type label resources and can override the
 * lock/complete/ready display and the comment and grade hooks. The `expanded` flag is flipped
 * through setExpanded or the description's trim action, and each flip reports the card as opened.
 */
package app.cards

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.oblezo.delivery.screens.custom.ExpandableTextView
import com.oblezo.domain.entity.FeedDataItem
import com.oblezo.domain.entity.basic.IShareable
import com.oblezo.domain.entity.basic.UserExamAttemptCount
import com.oblezo.domain.entity.cards.BasicCard
import com.oblezo.domain.entity.cards.CardProgressState
import com.oblezo.domain.entity.cards.ExamCard
import com.oblezo.domain.entity.task.TaskDataItem
import com.oblezo.domain.entity.task.TaskType
import com.oblezo.domain.entity.training.TrainingCardItem
import com.oblezo.likefavoriteview.IndicatorView
import com.oblezo.likefavoriteview.LikesFavoritesView
import com.facebook.drawee.view.SimpleDraweeView
import app.tasks.TaskProgressBinder
import app.ui.HashTagHelper
import app.ui.helpers.ViewInsetsKt.setVisibleOrGone
import app.content.FeedItemType
import app.content.HtmlTextFormatter
import app.content.TextFormatter
import ru.oblezo.bmwstart.R

/**
 * Subclasses must supply typeTextRes and typeBackgroundRes, which bindCardContent reads on every
 * content bind. The callbacks may be null; calls to the listener are guarded, so with no listener
 * the taps do nothing.
 */
abstract class CardViewHolder(
    itemView: View,
    callbacks: FeedCallbacks.EventListener?
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Holder-level expansion flag. bindCardContent sets it from the caller's value, toggleExpanded
     * inverts it, and isExpanded reports it.
     */
    private var expanded: Boolean = false


    /**
     * Set only by feed binds and read by the feed click, favorite, like and share handlers; task
     * and training binds leave it untouched.
     */
    private var feedItem: FeedDataItem? = null
    /**
     * Set only by task binds; completed/ready clicks read it, so after training binds its guid
     * comes from whatever task was bound before, or is null.
     */
    private var taskItem: TaskDataItem? = null

    /**
     * Assigned at the start of every bind path before any helper runs, because reportCardOpened,
     * setThumbnailImage and the click handlers read this field rather than a parameter.
     */
    private var card: BasicCard? = null


    protected abstract val typeTextRes: Int
    protected abstract val typeBackgroundRes: Int

    private var listener: FeedCallbacks.EventListener? = callbacks


    /**
     * All these views are looked up once per holder; the layout must contain each ID, since a
     * missing view fails the non-null assignment during construction.
     */
    private val thumbnail: SimpleDraweeView = itemView.findViewById(R.id.img_thumbnail)
    private val label: TextView = itemView.findViewById(R.id.txt_label)
    private val typeText: TextView = itemView.findViewById(R.id.txt_type)
    private val description: ExpandableTextView = itemView.findViewById(R.id.txt_description)
    private val hashtagsText: TextView = itemView.findViewById(R.id.txt_hashtags)

    private val likesFavoritesView: LikesFavoritesView =
        itemView.findViewById(R.id.likesFavoritesView)

    /**
     * Both indicators belong to likesFavoritesView, so hiding that view in task and training binds
     * hides them together.
     */
    private val favoriteIndicator: IndicatorView = likesFavoritesView.favoriteView
    private val likeIndicator: IndicatorView = likesFavoritesView.likesView

    private val shareIndicator: IndicatorView = itemView.findViewById(R.id.shareIndicatorView)

    private val lockShadow: View = itemView.findViewById(R.id.lock_shadow)
    private val completedShadow: View = itemView.findViewById(R.id.completed_shadow)

    private val clickableView: View = itemView.findViewById(R.id.clickableView)
    private val debugImageInfo: TextView = itemView.findViewById(R.id.debug_image_info)
    private val helpView: View = itemView.findViewById(R.id.help_view)

    /**
     * Assigned in init so its link listener is registered once per holder.
     */
    private val descriptionFormatter: TextFormatter

    private val taskProgressHolder: ConstraintLayout

    /**
     * Created on the first bind that shows hashtags and attached to hashtagsText once; later binds
     * reuse it.
     */
    private var hashtagHelper: HashTagHelper? = null

    /**
     * Updated on every hashtag bind; the helper's click lambda reads it when tapped, so a recycled
     * holder reports the current item type.
     */
    private var hashtagItemType: FeedItemType? = null


    init {
        // Without a movement method, the clickable link spans produced by the formatter would not
        // receive taps.
        description.movementMethod = LinkMovementMethod.getInstance()

        descriptionFormatter = HtmlTextFormatter()
        // Forwards tapped URLs from description links to the listener, looked up at tap time.
        descriptionFormatter.setLinkClickListener { url: String -> listener?.onLinkTapped(url) }

        taskProgressHolder = itemView.findViewById(R.id.cl_task_progress_holder)
        val dueDateView: TextView = itemView.findViewById(R.id.task_due_date)
        val statusIconView: AppCompatImageView = itemView.findViewById(R.id.ic_task_status)

        // The task progress block starts hidden; after construction, only TaskProgressBinder in
        // bindTaskItemFully handles it.
        setVisibleOrGone(taskProgressHolder, false)
    }


    /**
     * Prefixes each tag with "#" and follows it with a space: ["news", "bmw"] gives "#news #bmw "
     * with a trailing space; a null entry appends as "#null ".
     */
    private fun buildHashtagText(hashtags: List<String?>): StringBuilder {
        val sb = StringBuilder()

        for (tag in hashtags) {
            sb.append("#").append(tag).append(" ")
        }

        return sb
    }


    /**
     * Completion is checked first, so an item that is both completed and overdue maps to
     * TASK_COMPLETED.
     */
    private fun resolveTaskStatus(taskItem: TaskDataItem): FeedItemType {
        return if (taskItem.isCompleted) {
            FeedItemType.TASK_COMPLETED
        } else if (taskItem.isOverdue) {
            FeedItemType.TASK_OVERDUE
        } else {
            FeedItemType.TASK_IN_PROGRESS
        }
    }


    /**
     * Reports the current card's guid; does nothing when no card is bound or no listener is set.
     */
    private fun reportCardOpened() {
        if (this.card != null && listener != null) {
            listener?.onCardOpened(card!!.guid)
        }
    }


    /**
     * A zero width means the view may not be measured yet. If it is already laid out with no
     * pending layout, the image loads at that width. Otherwise a one-shot layout listener removes
     * itself and loads after the next pass. The card parameter is unused; the URL comes from the
     * card field at load time, so a rebind before layout loads the newer card.
     */
    private fun loadThumbnail(card: BasicCard, thumbnail: SimpleDraweeView) {
        if (thumbnail.width == 0) {
            if (ViewCompat.isLaidOut(thumbnail) && !thumbnail.isLayoutRequested) {
                setThumbnailImage(thumbnail)
            } else {
                thumbnail.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        l: Int,
                        t: Int,
                        r: Int,
                        b: Int,
                        oldL: Int,
                        oldT: Int,
                        oldR: Int,
                        oldB: Int
                    ) {
                        view.removeOnLayoutChangeListener(this)
                        setThumbnailImage(view as SimpleDraweeView)
                    }
                })
            }
        } else {
            // A measured view loads immediately at its current width.
            setThumbnailImage(this.thumbnail)
        }
    }


    /**
     * Asks the bound card for the image variant matching the view's width; with no card bound, the
     * URI is null.
     */
    private fun setThumbnailImage(thumbnail: SimpleDraweeView) {
        val uri: String? = this.card?.getImageByWidth(thumbnail.width)

        setVisibleOrGone(debugImageInfo, false)


        thumbnail.setImageURI(uri)
    }


    /**
     * Installed only by bindFeedItemFully, so feedItem is set when this runs. Exam cards take
     * their spent-attempt count from the feed item, or 0 when it is null, before navigation.
     */
    private fun setClickListener() {
        clickableView.setOnClickListener {
            if (card != null && feedItem != null) {
                card!!.sharedCount = card!!.sharedCount
                card!!.favoritesCount = card!!.favoritesCount
                card!!.likesCount = card!!.likesCount
                card!!.isShareable = card!!.isShareable
                card!!.isShared = card!!.isShared
                card!!.isFavorite = card!!.isFavorite
                card!!.isLiked = card!!.isLiked

                // лимит попыток сохраняем только для экзаменов
                if (card is UserExamAttemptCount) {
                    (card as ExamCard).spentAttemptsByUser =
                        (feedItem?.feedUserExamAttempts ?: 0).toInt()
                }
            }

            // Navigates by the feed item's guid and its card, read at tap time.
            listener?.navigateToCard(null, null, feedItem!!.guid, feedItem!!.basicCard)

        }
    }


    /**
     * Resets the description, sets the formatted text as spannable so link spans stay clickable,
     * then applies the expansion state.
     */
    private fun bindCardContent(card: BasicCard, expanded: Boolean) {
        this.expanded = expanded

        description.reset()

        description.setText(
            descriptionFormatter.formatText(card.description),
            TextView.BufferType.SPANNABLE
        )

        description.setExpanded(expanded)


        // The expand/collapse action flips the holder flag and reports the card as opened.
        description.setTrimActionListener(object : ExpandableTextView.TrimActionListener {
            override fun onTrimAction() {
                // click on "collapse/expand" button
                toggleExpanded()

                reportCardOpened()
            }
        })

        typeText.setText(typeTextRes)
        typeText.setBackgroundResource(typeBackgroundRes)

        loadThumbnail(card, thumbnail)
        label.text = card.label
    }


    /**
     * Shows tags only when the list is non-empty and an item type is given; otherwise hides the
     * view. Training binds pass nulls to always hide it.
     */
    private fun bindHashtags(list: List<String?>?, itemType: FeedItemType?) {
        if (!list.isNullOrEmpty() && itemType != null) {
            hashtagsText.visibility = View.VISIBLE
            hashtagsText.text = buildHashtagText(list)
            this.hashtagItemType = itemType

            // The helper is attached only once, so later binds only replace the text and the item
            // type.
            if (this.hashtagHelper == null) {
                this.hashtagHelper =
                    HashTagHelper.Creator.create(
                        ContextCompat.getColor(
                            itemView.context,
                            R.color.dodger_blue
                        )
                    ) { tag: String? ->
                        if (listener != null) {
                            listener!!.onHashtagClicked(hashtagItemType!!, tag)
                        }
                    }

                hashtagHelper!!.attachTo(hashtagsText)
            }
        } else {
            hashtagsText.visibility = View.GONE
        }
    }


    private fun toggleExpanded() {
        expanded = !expanded
    }


    /**
     * States other than the three listed leave shadows and the click listener as they were. The
     * help view shows only for a READY card at adapter position 0; a holder with no position (-1)
     * keeps it hidden.
     */
    private fun bindProgressState(cardItem: TrainingCardItem) {
        when (cardItem.progressState) {
            CardProgressState.COMPLETED -> showCompletedState()
            CardProgressState.LOCK -> showLockedState()
            CardProgressState.READY -> showReadyState(null)
            else -> {
            }
        }

        setVisibleOrGone(
            helpView,
            cardItem.progressState === CardProgressState.READY && adapterPosition == 0
        )
    }


    /**
     * Requires feedItem and its card to be non-null. The click passes whatever card the feed item
     * holds at tap time.
     */
    private fun bindFavorites() {
        favoriteIndicator.count = feedItem!!.basicCard?.favoritesCount
        favoriteIndicator.setChecked(feedItem!!.basicCard!!.isFavorite)

        favoriteIndicator.setOnClickListener {
            listener?.onFavoriteClicked(
                feedItem!!.basicCard!!
            )
        }
    }


    /**
     * Same contract as bindFavorites, for the like indicator.
     */
    private fun bindLikes() {
        likeIndicator.count = feedItem!!.basicCard?.likesCount
        likeIndicator.setChecked(feedItem!!.basicCard!!.isLiked)

        likeIndicator.setOnClickListener { listener?.onLikeClicked(feedItem!!.basicCard!!) }
    }


    /**
     * Unshareable cards hide the indicator. A share tap sends the bound card's guid and the feed
     * item's label as a POST.
     */
    private fun bindShare() {
        if (feedItem!!.basicCard!!.isShareable) {
            shareIndicator.visibility = View.VISIBLE

            shareIndicator.count = feedItem!!.basicCard?.sharedCount
            shareIndicator.setChecked(feedItem!!.basicCard!!.isShared)

            shareIndicator.setOnClickListener {
                listener?.onShareClicked(
                    card!!.guid,
                    IShareable.Type.POST, feedItem!!.label
                )
            }
        } else {
            shareIndicator.visibility = View.GONE
        }
    }


    fun isExpanded(): Boolean {
        return expanded
    }


    /**
     * Lets subclasses reach the same possibly null listener.
     */
    protected fun getListener(): FeedCallbacks.EventListener? {
        return listener
    }


    /**
     * Removing the click listener makes a locked card untappable.
     */
    open fun showLockedState() {
        lockShadow.visibility = View.VISIBLE
        completedShadow.visibility = View.GONE

        clickableView.setOnClickListener(null)
    }


    /**
     * Completed and ready cards both navigate with the task guid and the bound card.
     */
    open fun showCompletedState() {
        lockShadow.visibility = View.GONE
        completedShadow.visibility = View.VISIBLE

        clickableView.setOnClickListener {
            listener?.navigateToCard(taskItem?.guid, null, null, card)
        }
    }


    open fun showReadyState(data: String?) {
        lockShadow.visibility = View.GONE
        completedShadow.visibility = View.GONE

        clickableView.setOnClickListener {
            listener?.navigateToCard(taskItem?.guid, null, null, card)
        }
    }


    /**
     * Acts only on a change. With expanded false, setExpanded(true) flips it and reports the
     * opening, while setExpanded(false) does nothing. Only the flag changes; the description view
     * is not updated here.
     */
    fun setExpanded(flag: Boolean) {
        val prev = this.expanded

        if (prev != flag) {
            // это приведет к смене состояния [expanded]
            // на противоположное
            toggleExpanded()

            reportCardOpened()
        }
    }


    /**
     * No-op hooks; subclasses that show comments or grades override them.
     */
    open fun bindCommentCounts(userCommentsCount: Int?, totalCommentsCount: Int?) {}


    open fun bindGrade(grade: Int) {}


    /**
     * Payloads are matched as strings, and unrecognised ones are ignored. For example, ["LIKE"]
     * refreshes only the like indicator. Partial binds do not reinstall the feed click listener.
     */
    open fun bindFeedItem(item: FeedDataItem, payloads: List<Any>, expand: Boolean) {
        if (payloads.isNotEmpty()) {
            feedItem = item
            card = item.basicCard

            if (payloads.contains("CARD")) {
                bindCardContent(item.basicCard!!, expand)
                bindHashtags(card?.hashtags, FeedItemType.FEED)
            }
            if (payloads.contains("FAVORITE")) {
                bindFavorites()
            }
            if (payloads.contains("SHARE")) {
                bindShare()
            }
            if (payloads.contains("LIKE")) {
                bindLikes()
            }
            if (payloads.contains("COMMENTS")) {
                bindCommentCounts(item.userCommentsCount, item.totalCommentsCount)
            }
            if (payloads.contains("GRADE")) {
                bindGrade(0)
            }
        } else {
            // An empty payload list means a full rebind.
            bindFeedItemFully(item, expand)
        }
    }


    /**
     * Fields are assigned first because every helper below reads them rather than taking the item.
     */
    open fun bindFeedItemFully(item: FeedDataItem, expand: Boolean) {
        feedItem = item
        card = item.basicCard

        bindCardContent(card!!, expand)
        bindHashtags(card?.hashtags, FeedItemType.FEED)
        bindLikes()
        bindShare()
        bindFavorites()

        setClickListener()
    }


    /**
     * Only the first payload is examined, and only if it is a Bundle. Keys are tested for presence
     * and their values are never read.
     */
    open fun bindTaskItem(item: TaskDataItem, payloads: List<Any>, expand: Boolean) {
        if (payloads.isNotEmpty()) {
            taskItem = item
            card = item.basicCard

            val payload: Any? = payloads.firstOrNull()
            val bundle = payload as? Bundle

            if (bundle != null) {
                if (bundle.containsKey("CARD")) bindCardContent(
                    card!!,
                    expand
                )

                if (bundle.containsKey("COMMENTS")) bindCommentCounts(
                    item.userCommentsCount,
                    item.totalCommentsCount
                )

                if (bundle.containsKey("EXAM_ATTEMPTS") && card is UserExamAttemptCount) {
                    (card as ExamCard).spentAttemptsByUser = taskItem!!.taskUserExamAttemptsCount
                }
            }

        } else {
            bindTaskItemFully(item, expand)
        }
    }


    /**
     * Hides likes and share and picks the hashtag source by task type. Task types other than POST
     * and TRAINING leave the hashtag view as the previous bind left it.
     */
    open fun bindTaskItemFully(item: TaskDataItem, expand: Boolean) {
        taskItem = item
        card = item.basicCard

        bindCardContent(card!!, expand)

        likesFavoritesView.visibility = View.GONE
        shareIndicator.visibility = View.GONE

        when (item.taskType) {
            TaskType.POST -> bindHashtags(card?.hashtags, resolveTaskStatus(item))
            TaskType.TRAINING -> bindHashtags(item.trainingItem?.hashtags, resolveTaskStatus(item))
            else -> {
            }
        }


        // Thumbnail taps open a post by task guid or hand a training to onTrainingClicked; other
        // task types do nothing.
        thumbnail.setOnClickListener {
            if (listener != null) {
                when (item.taskType) {
                    TaskType.POST -> listener!!.navigateToCard(
                        taskItem?.guid, null, null,
                        taskItem!!.basicCard!!
                    )

                    TaskType.TRAINING -> listener!!.onTrainingClicked(
                        taskItem?.guid,
                        taskItem!!.trainingItem
                    )

                    else -> {
                    }
                }
            }
        }

        // Row taps navigate only for POST tasks, using the ids stored on the card itself.
        clickableView.setOnClickListener {
            if (listener != null && item.taskType == TaskType.POST) {
                listener!!.navigateToCard(
                    card?.taskId, card?.trainingId, card?.postId,
                    card
                )
            }
        }

        if (card is UserExamAttemptCount) {
            (card as ExamCard).spentAttemptsByUser = taskItem!!.taskUserExamAttemptsCount
        }

        TaskProgressBinder.INSTANCE.bindTaskProgress(taskProgressHolder, item)
        bindCommentCounts(item.userCommentsCount, item.totalCommentsCount)
    }

    /**
     * In partial training binds, "LOCK" reapplies the progress state and "COMMENTS" updates
     * counts; other payloads are ignored.
     */
    open fun bindTrainingItem(cardItem: TrainingCardItem, payloads: List<Any>, expand: Boolean) {
        if (payloads.isNotEmpty()) {
            card = cardItem.card

            if (payloads.contains("LOCK")) bindProgressState(cardItem)

            if (payloads.contains("COMMENTS")) bindCommentCounts(
                cardItem.userComments,
                cardItem.totalComments
            )
        } else {
            bindTrainingItemFully(cardItem, expand)
        }
    }

    /**
     * Listeners are cleared before bindProgressState because that call reinstalls the row listener
     * for READY and COMPLETED cards; reversing the order would leave every card untappable.
     */
    open fun bindTrainingItemFully(cardItem: TrainingCardItem, expand: Boolean) {
        card = cardItem.card

        bindCardContent(card!!, expand)

        bindHashtags(null, null)

        // обнулим листенеры
        thumbnail.setOnClickListener(null)
        clickableView.setOnClickListener(null)

        bindProgressState(cardItem)

        likesFavoritesView.visibility = View.GONE
        shareIndicator.visibility = View.GONE
    }


    /**
     * Gives subclasses the currently bound card, or null before any bind.
     */
    protected fun getCard(): BasicCard? {
        return card
    }

    companion object
}
