/*
 * Value object for one link between a training and a card at a position, with equality, hashing
 * and text form covering all three fields.
 */
package app.training2;

import kotlin.jvm.internal.Intrinsics;

public final class TrainingJoinCardObject {
	private String trainingId;

	private String cardId;

	private int position;

	public TrainingJoinCardObject(String trainingId, String cardId, int position) {
		// Both ids are rejected if null, which hashCode depends on because it calls hashCode on
		// each.
		Intrinsics.checkNotNullParameter(trainingId, "trainingId");
		Intrinsics.checkNotNullParameter(cardId, "cardId");
		this.trainingId = trainingId;
		this.cardId = cardId;
		this.position = position;
	}

	public final String getCardId() {
		return this.cardId;
	}

	public final int getPosition() {
		return this.position;
	}

	public final String getTrainingId() {
		return this.trainingId;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		} else if (!(o instanceof TrainingJoinCardObject)) {
			return false;
		} else {
			TrainingJoinCardObject other = (TrainingJoinCardObject)o;
			if (!Intrinsics.areEqual(this.trainingId, other.trainingId)) {
				return false;
			} else if (!Intrinsics.areEqual(this.cardId, other.cardId)) {
				return false;
			} else {
				return this.position == other.position;
			}
		}
	}

	@Override
	public int hashCode() {
		// For example, trainingId "a" (hash 97), cardId "b" (hash 98) and position 2 give
		// (97*31+98)*31+2 = 96257.
		return (this.trainingId.hashCode() * 31 + this.cardId.hashCode()) * 31 + this.position;
	}

	@Override
	public String toString() {
		return "TrainingJoinCardObject(trainingId=" + this.trainingId + ", cardId=" + this.cardId + ", position=" + this.position + ')';
	}
}
