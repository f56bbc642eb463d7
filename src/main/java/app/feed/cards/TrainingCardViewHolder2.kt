/*
 * Binds a training entry, or a task that wraps a training, into one feed card and forwards the
 * card's clicks to an optional event listener. Instances come only from FACTORY, which inflates
 * the card layout. The constructor looks up each child view once and prepares an HTML formatter
 * whose link clicks go to the listener. bindTrainingItem and bindTaskItem first store the current
 * item in mutable fields, and bindTraining and its helpers read those fields, so the fields must
 * be set before any helper runs. Partial updates use a Bundle payload whose keys choose which
 * parts to redraw.
 */
package app.feed.cards

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.cards.FeedCallbacks
import app.content.FeedItemType
import app.content.HtmlTextFormatter
import app.content.TextFormatter
import app.tasks.TaskProgressBinder
import app.ui.HashTagHelper
import app.ui.helpers.ViewInsetsKt.setVisibleOrGone
import com.oblezo.delivery.screens.custom.ExpandableTextView
import com.oblezo.delivery.screens.custom.RatingView
import com.oblezo.domain.entity.basic.IShareable
import com.oblezo.domain.entity.task.TaskDataItem
import com.oblezo.domain.entity.training.TrainingItem
import com.oblezo.likefavoriteview.IndicatorView
import com.oblezo.likefavoriteview.LikesFavoritesView
import com.facebook.drawee.view.SimpleDraweeView
import ru.oblezo.bmwstart.R

/**
 * The private constructor forces creation through TrainingCardFactory. The listener may be null,
 * and callbacks made with safe calls are then skipped.
 */
class TrainingCardViewHolder2 private constructor(itemView: View,
                                                  private val listener: FeedCallbacks.EventListener?) : RecyclerView.ViewHolder(itemView) {

    companion object {
        /**
         * One shared factory; adapters call FACTORY.create instead of the constructor.
         */
        val FACTORY: TrainingCardFactory = TrainingCardFactory()
    }

    private val imageView: SimpleDraweeView = itemView.findViewById(R.id.ivCardPicture)
    private val completedPercentView: TextView = itemView.findViewById(R.id.tvCompletedPercent)
    private val titleView: TextView = itemView.findViewById(R.id.tvTitle)
    private val descriptionView: ExpandableTextView = itemView.findViewById(R.id.tvDescription)
    private val hashtagsView: TextView = itemView.findViewById(R.id.tvHashtags)
    private val ratingView: RatingView = itemView.findViewById(R.id.bar_rating)
    private val cardsCountView: TextView = itemView.findViewById(R.id.cards_count)
    private val likesFavoritesView: LikesFavoritesView = itemView.findViewById(R.id.likesFavoritesView)
    private val shareIndicatorView: IndicatorView = itemView.findViewById(R.id.shareIndicatorView)
    private val clickableView: View = itemView.findViewById(R.id.clickableView)

    /**
     * Assigned once in init to an HtmlTextFormatter and used only to format the description text.
     */
    private val textFormatter: TextFormatter

    private val progressHolder: ConstraintLayout = itemView.findViewById(R.id.cl_task_progress_holder)


    // данные задачи, если карточка не для задачи то будет null
    private var taskDataItem: TaskDataItem? = null
    /**
     * Created on the first bind that has hashtags and reused on later rebinds, so only one helper
     * is ever attached to hashtagsView.
     */
    private var hashtagHighlighter: HashTagHelper? = null
    /**
     * Updated on each bind that has hashtags. The highlighter's click callback reads it at click
     * time, so a recycled card reports the state of its latest item, not its first one.
     */
    private var hashtagState: FeedItemType? = null
    /**
     * Item currently shown. Click listeners read this field when tapped, not a value captured at
     * bind time.
     */
    private var trainingItem: TrainingItem? = null

    /**
     * The progress holder and likes counter start hidden. LinkMovementMethod makes links inside
     * the description clickable.
     */
    init {
        setVisibleOrGone(progressHolder, false)
        likesFavoritesView.likesView.visibility = View.GONE
        descriptionView.movementMethod = LinkMovementMethod.getInstance()
        val htmlTextFormatter = HtmlTextFormatter()
        htmlTextFormatter.setLinkClickListener { s -> listener?.openLink(s) }
        textFormatter = htmlTextFormatter
    }

    /**
     * Prefixes each tag with '#' and follows it with a space, e.g. [a, b] gives "#a #b " with a
     * trailing space.
     */
    private fun buildHashtagText(tags: List<String>): StringBuilder {
        val builder = StringBuilder()
        for (tag in tags) {
            builder.append("#").append(tag).append(" ")
        }
        return builder
    }

    /**
     * Completion is checked before overdue, so an item that is both completed and overdue maps to
     * TASK_COMPLETED.
     */
    private fun toTaskState(item: TaskDataItem): FeedItemType {
        return when {
            item.isCompleted -> FeedItemType.TASK_COMPLETED
            item.isOverdue -> FeedItemType.TASK_OVERDUE
            else -> FeedItemType.TASK_IN_PROGRESS
        }
    }

    /**
     * The image URL depends on the view's pixel width. The request is therefore delayed until
     * layout when the width is still 0 and the view has not been laid out or is waiting for a new
     * layout.
     */
    private fun bindImage(view: SimpleDraweeView, item: TrainingItem) {
        if (view.width == 0 && (!ViewCompat.isLaidOut(view) || view.isLayoutRequested)) {
            view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
                    // The listener removes itself, so the image is requested once for this bind
                    // and not on every later layout change.
                    v.removeOnLayoutChangeListener(this)
                    view.setImageURI(item.getImageByWidth(view.width))
                }
            })
        } else {
            view.setImageURI(item.getImageByWidth(view.width))
        }
    }

    /**
     * Shows the favorites count and checked state, and sends taps on the favorite icon to the
     * listener with the current item.
     */
    private fun bindFavorite() {
        with(likesFavoritesView) {
            // устанавливаем количество
            setFavorites(trainingItem!!.favoritesCount, trainingItem!!.isFavorite)
            // устанавливаем слушатель на избранное
            favoriteView.setOnClickListener { view -> listener!!.onFavorite(trainingItem!!) }
        }
    }

    /**
     * For shareable items, shows the indicator with the share count and whether this item is
     * already shared. Otherwise it hides the indicator and clears its click listener, so a
     * recycled card does not keep the previous item's handler.
     */
    private fun bindShare() {
        with(trainingItem!!) {
            if (isShareable) {
                with(shareIndicatorView) {
                    visibility = View.VISIBLE
                    setCount(shareCount)
                    isChecked = isShare
                    setOnClickListener {
                        listener?.onShare(trainingItem!!.guid, IShareable.Type.TRAINING, trainingItem!!.label)
                    }
                }
            } else {
                shareIndicatorView.visibility = View.GONE
                shareIndicatorView.setOnClickListener(null)
            }
        }
    }


    /**
     * Hides the row when the list is null or empty or the state is null. The tag text is rebuilt
     * on each call, while the click helper is attached only once.
     */
    private fun bindHashtags(hashtags: List<String>?, state: FeedItemType?) {
        if (hashtags == null || hashtags.isEmpty() || state == null) {
            hashtagsView.visibility = View.GONE
        } else {
            hashtagsView.visibility = View.VISIBLE
            hashtagsView.text = buildHashtagText(hashtags)
            hashtagState = state
            if (hashtagHighlighter == null) {
                // Clicked tags are reported with the current hashtagState, e.g. TRAINING for a
                // plain training card or a task state for a task card.
                hashtagHighlighter = HashTagHelper.Creator.create(ContextCompat.getColor(itemView.context, R.color.dodger_blue)) { hashTag: String? -> hashtagState?.let { listener?.onHashtagClick(it, hashTag) } }
                    .also {
                        it.attachTo(hashtagsView)
                    }
            }
        }
    }

    /**
     * Progress is a percentage. 0 hides the badge, and 100 uses the full-completion background.
     * For example, 40 shows the badge with the half background and text formatted from 40.
     */
    private fun bindProgress(progress: Int) {
        completedPercentView.visibility = if (progress == 0) View.GONE else View.VISIBLE
        if (progress > 0) {
            completedPercentView.setBackgroundResource(if (progress == 100) R.drawable.al_completed_full else R.drawable.al_completed_half)
            completedPercentView.text = itemView.resources.getString(R.string.sc_training_completed_percent_format, progress)
        }
    }

    /**
     * Redraws the whole card from trainingItem and returns with nothing changed when no item is
     * set. Rating, likes and the progress holder are reset first because bindTaskItem hides or
     * fills them on the same recycled view.
     */
    private fun bindTraining(showFull: Boolean) {
        with(trainingItem ?: return) {
            ratingView.visibility = View.VISIBLE
            likesFavoritesView.visibility = View.VISIBLE
            setVisibleOrGone(progressHolder, false)
            ratingView.setStarState(ratingCount)
            ratingView.showRating(ratingCount, rating)
            bindImage(imageView, this)
            clickableView.setOnClickListener { listener?.onTaskClick(taskDataItem?.guid, trainingItem) }
            titleView.text = label
            descriptionView.run {
                reset()
                text = textFormatter.formatText(this@with.text)
                // showFull chooses whether the description starts expanded. Tapping the trim
                // action reports the current item's guid to the listener.
                setExpanded(expand = showFull)
                setTrimActionListener(object : ExpandableTextView.TrimActionListener {
                    override fun onTrimAction() {
                        listener?.onDescriptionExpand(trainingItem!!.guid)
                    }
                })
            }
            bindShare()
            bindFavorite()
            // The count shown is the number of cards in the training.
            val size = cards!!.size
            cardsCountView.text = size.toString()
            // прогресс и статус
            bindProgress(progress)
            // A plain training gets TRAINING and a task card gets its task state, which then sets
            // the hashtag click context.
            val state = taskDataItem.let {
                if (it == null) FeedItemType.TRAINING else toTaskState(it)
            }
            bindHashtags(hashtags, state)
        }
    }

    // показать обычную карточку
    fun bindTrainingItem(trainingItem: TrainingItem, payloads: List<Any?>, showFull: Boolean) {
        // Clearing taskDataItem makes a recycled task card act as a plain training card, so its
        // click passes a null task guid and its hashtags use TRAINING.
        this.trainingItem = trainingItem
        taskDataItem = null
        // Empty payloads mean a full bind. Otherwise only the first payload is read, as a Bundle,
        // and each of the keys PROGRESS, SHARE and FAVORITE redraws just that part.
        if (payloads.isEmpty()) {
            // если payloads пустой то рисуем обычную карточку
            bindTraining(showFull)
        } else {
            // среди полей в payload ищем тот, который нужно обновить
            val payload = payloads[0] as Bundle
            if (payload.containsKey("PROGRESS")) {
                bindProgress(trainingItem?.progress ?: 0)
            }
            if (payload.containsKey("SHARE")) {
                bindShare()
            }
            if (payload.containsKey("FAVORITE")) {
                bindFavorite()
            }
        }
    }

    // показать задачу
    fun bindTaskItem(item: TaskDataItem, payloads: List<Any>, showFull: Boolean) {
        // Both fields are stored first because bindTraining reads them. If the task's training is
        // null, bindTraining changes nothing.
        taskDataItem = item
        trainingItem = item.trainingItem
        // привязка такая же как для обычной карточки
        bindTraining(showFull)
        // скрываем лишние для задачи элементы
        likesFavoritesView.visibility = View.GONE
        shareIndicatorView.visibility = View.GONE
        ratingView.visibility = View.GONE
        // bindTraining hid the progress holder; TaskProgressBinder fills it with this task's data.
        TaskProgressBinder.INSTANCE.bindTaskProgress(progressHolder, item)
    }

    class TrainingCardFactory {
        /**
         * Inflates without attaching to parent, because RecyclerView attaches the view holder's
         * view itself.
         */
        fun create(parent: ViewGroup, listener: FeedCallbacks.EventListener): TrainingCardViewHolder2 {
            return TrainingCardViewHolder2(LayoutInflater.from(parent.context).inflate(R.layout.al_item_category_training, parent, false), listener)
        }
    }
}
