/*
 * Holds the state of one photomarks card: the tags found so far, the latest toast message, tapped
 * tags and a completion flag, each exposed as a stream the activity subscribes to. onCardLoaded
 * binds the card and loads its saved state, onTagTapAt matches taps against tag circles and
 * extends the found list, reporting completion, and onCleared reports partial progress made during
 * the visit.
 */
package com.oblezo.delivery.screens.photomarks;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import app.engagement.FeedRepository;
import app.util.ElementFinder;

import com.oblezo.delivery.common.android.SkillCupCardViewModel;
import com.oblezo.domain.entity.cards.PhotomarksCard;

import ik.n_2;

import il.a_2;
import il.b_2;

import java.util.ArrayList;
import java.util.List;

import photomarks.PhotomarksState;

import message.MessageText;

import ru.oblezo.bmwstart.R;

import va.g_2;

import yf.l_2;

public class PhotomarksViewModel extends SkillCupCardViewModel<PhotomarksCard> {
	private final a_2<List<PhotomarksCard.PhotoTagsItem>> foundTags = a_2.h1(new ArrayList<>());
	private final b_2<PhotomarksCard.PhotoTagsItem> tappedTag = b_2.g1();
	private final a_2<MessageText> messages = a_2.h1(new MessageText("", 0));
	private final b_2<Boolean> completed = b_2.g1();
	private final FeedRepository photomarkService;
	/**
	 * Found-tag count from the first loaded state; hasNewTags compares the current count against
	 * it.
	 */
	private int initialTagCount;
	private boolean isFirstFound = true;

	public PhotomarksViewModel(FeedRepository photomarkService) {
		this.photomarkService = photomarkService;
	}

	/**
	 * Returns, for each found tag in found order, the value ElementFinder.indexOf gives for it in
	 * the card's item list; these arrays go into the completed and in-progress reports.
	 */
	private int[] getFoundTagIndexes() {
		int[] foundTagIndexes = new int[this.foundTags.i1().size()];
		for (int i = 0; i < this.foundTags.i1().size(); ++i) {
			foundTagIndexes[i] = ElementFinder.indexOf(this.foundTags.i1().get(i), this.card.getItems());
		}
		return foundTagIndexes;
	}

	private boolean hasNewTags() {
		return this.initialTagCount != this.foundTags.i1().size();
	}

	/**
	 * The message depends on whether the loaded state is complete; only the first state sets
	 * initialTagCount.
	 */
	@WorkerThread
	private void onMarksUpdated(PhotomarksCard card, PhotomarksState state) {
		if (state.isComplete()) {
			messages.d(new MessageText(null, R.string.sc_photomarks_finish_default));
		} else {
			messages.d(new MessageText(card.getQuestion(), R.string.toast_photomark_find_all_marks));
		}

		this.foundTags.d(state.getFoundTags());
		if (isFirstFound) {
			initialTagCount = state.getFoundTags().size();
			isFirstFound = false;
		}
	}

	n_2<List<PhotomarksCard.PhotoTagsItem>> foundTagsStream() {
		return this.foundTags;
	}

	n_2<PhotomarksCard.PhotoTagsItem> tappedTagStream() {
		return this.tappedTag;
	}

	n_2<MessageText> messageStream() {
		return this.messages;
	}

	n_2<Boolean> completedStream() {
		return this.completed;
	}

	boolean onTagTapAt(float x, float y, float displayedWidth, float displayedHeight, final g_2 imageInfo) {
		if (card == null) return false;

		// The image is scaled to the view's height and centered horizontally
		float ratioWidth = imageInfo.b() * displayedHeight / imageInfo.a();
		// Example: image info giving 1500 and 1000 in a 1200×500 view gives ratioWidth 750 and
		// offsetLeft 225; a mark at (0.4, 0.5) with radius 0.1 lands at (525, 250) and accepts
		// taps within 37.5 px. The first matching mark in card order wins.
		float offsetLeft = (displayedWidth - ratioWidth) / 2.0f;
		PhotomarksCard.PhotoTagsItem photoItem = null;

		for (PhotomarksCard.PhotoTagsItem mark : this.card.getItems()) {
			float markX = (float) (mark.getX() * ratioWidth) + offsetLeft;
			float markY = (float) (mark.getY() * displayedHeight);
			float distance = (float) Math.sqrt(Math.pow(markX - x, 2.0) + Math.pow(markY - y, 2.0));
			if (distance <= mark.getRadius() * ratioWidth / 2.0f) {
				photoItem = mark;
				break;
			}
		}

		if (photoItem == null) {
			return false;
		} else {
			// Every hit is pushed to tappedTag, even one already found, so its description shows
			// again; only new tags extend the list.
			this.tappedTag.d(photoItem);
			if (!this.foundTags.i1().contains(photoItem)) {
				List<PhotomarksCard.PhotoTagsItem> newTags = new ArrayList<>(this.foundTags.i1());
				newTags.add(photoItem);
				this.foundTags.d(newTags);

				int[] foundTagIndexes;
				// When the list reaches the card's item count, completion is pushed, the completed
				// report sent and the completion recorded, with a flush only for cards that have a
				// training id.
				if (newTags.size() == this.card.getItems().size()) {
					completed.d(true);
					foundTagIndexes = getFoundTagIndexes();
					sendReport(reportFactory.createPhotomarkCompleted(
						null, card.getGuid(), card.getTrainingId(),
						card.getTaskId(), card.getPostId(),
						System.currentTimeMillis(),
						false, foundTagIndexes));
					repository.recordCompletion(card);
					if (card.getTrainingId() != null) {
						repository.flush();
					}
				}
			}
			return true;
		}
	}

	/**
	 * Re-pushes the current message so the help button can show it again.
	 */
	void replayMessage() {
		messages.d(messages.i1());
	}

	public void onCardLoaded(final @NonNull PhotomarksCard aCard, final @NonNull mk.b_2 disposables) {
		super.bind(aCard, disposables);
		sendReport(reportFactory.createPhotomarkOpened(
				null, aCard.getGuid(), aCard.getTrainingId(),
				aCard.getTaskId(), aCard.getPostId(),
				System.currentTimeMillis(), false));

		addDisposable(ik.t_2.of(photomarkService.getPhotomarksState(aCard.getTaskId(), aCard.getTrainingId(), aCard.getPostId(), aCard))
				.G(hl.a_2.c())
				.D(state -> onMarksUpdated(aCard, state))
		);
	}

	void onScreenRotated() {
		card = null;
		messages.d(new MessageText(null, R.string.toast_photomark_rotate_screen));
	}

	@Override
    protected void onCleared() {
		// A progress report is sent only when a card is bound, some but not all tags are found and
		// the count differs from the first loaded count, e.g. 5 tags with 2 found at load and 3
		// now.
		if (this.card != null && !this.foundTags.i1().isEmpty()) {
			if (this.card.getItems().size() > this.foundTags.i1().size()) {
				if (hasNewTags()) {
					sendReport(reportFactory.createPhotomarkInProgress(
						null, card.getGuid(), card.getTrainingId(),
						card.getTaskId(), card.getPostId(), System.currentTimeMillis(),
						false, getFoundTagIndexes()));
				}
			}
		}

	    l_2.k(repository);
	    super.onCleared();
    }
}
