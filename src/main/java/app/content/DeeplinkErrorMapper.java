/*
 * Turns a failure from opening a deep link into a BlockReason and hands it to the caller's c_2
 * callback. The entry point is handleDeeplinkError on the shared companion Mapper. It tries the
 * duel, card, training and category mappers in turn, and the first one that recognises the
 * throwable reports a reason and stops the search. If none matches, an InvalidLinkException yields
 * INVALID_LINK, and any other throwable is dropped without calling the callback.
 */
package app.content;

import blocking.BlockReason;
import deeplink.InvalidLinkException;
import exceptions.BlockErrorType;
import exceptions.CardException;
import exceptions.CategoryException;
import exceptions.DuelException;
import exceptions.TrainingException;
import il.c_2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Has no members of its own beyond the static companion that holds the mapping logic.
 */
public final class DeeplinkErrorMapper {
    /**
     * Shared stateless instance; callers reach handleDeeplinkError through this field.
     */
    public static final Mapper companion = new Mapper(null);

    public static final class Mapper {

        private Mapper() {
        }

        /**
         * The marker argument is ignored; this constructor exists so the outer class can build the
         * companion despite the private no-argument constructor.
         */
        public Mapper(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns true only for a CardException whose code is ALREADY_BLOCKED, BLOCKED,
         * UNAVAILABLE or NOT_PUBLISHED, after passing the matching CARD_ reason to
         * deeplinkError.d. Any other code or type returns false and leaves the callback untouched,
         * so the caller moves on to the next mapper.
         */
        private final boolean mapCardError(Throwable e, c_2<BlockReason> deeplinkError) {
            CardException it;
            if ((e instanceof CardException)
                    && (it = (CardException)e).getCode() == BlockErrorType.ALREADY_BLOCKED) {
                deeplinkError.d(BlockReason.CARD_ALREADY_BLOCKED);
                return true;
            } else if (e instanceof CardException
                    && (it = (CardException)e).getCode() == BlockErrorType.BLOCKED) {
                deeplinkError.d(BlockReason.CARD_BLOCKED);
                return true;
            } else if (e instanceof CardException
                    && (it = (CardException)e).getCode() == BlockErrorType.UNAVAILABLE) {
                deeplinkError.d(BlockReason.CARD_UNAVAILABLE);
                return true;
            } else if ((e instanceof CardException)
                    && (it = (CardException)e).getCode() == BlockErrorType.NOT_PUBLISHED) {
                deeplinkError.d(BlockReason.CARD_NOT_PUBLISHED);
                return true;
            }
            return false;
        }

        /**
         * Same contract as mapCardError, but for DuelException and the DUEL_ reasons: four codes
         * map one to one, anything else returns false without reporting.
         */
        private final boolean mapDuelError(Throwable e, c_2<BlockReason> deeplinkError) {
            DuelException it;
            if ((e instanceof DuelException)
                    && (it = (DuelException)e).getCode() == BlockErrorType.ALREADY_BLOCKED) {
                deeplinkError.d(BlockReason.DUEL_ALREADY_BLOCKED);
                return true;
            } else if (e instanceof DuelException
                    && (it = (DuelException)e).getCode() == BlockErrorType.BLOCKED) {
                deeplinkError.d(BlockReason.DUEL_BLOCKED);
                return true;
            } else if (e instanceof DuelException
                    && (it = (DuelException)e).getCode() == BlockErrorType.UNAVAILABLE) {
                deeplinkError.d(BlockReason.DUEL_UNAVAILABLE);
                return true;
            } else if ((e instanceof DuelException)
                    && (it = (DuelException)e).getCode() == BlockErrorType.NOT_PUBLISHED) {
                deeplinkError.d(BlockReason.DUEL_NOT_PUBLISHED);
                return true;
            }
            return false;
        }

        /**
         * For CategoryException, BLOCKED and ALREADY_BLOCKED both report CATEGORY_ALREADY_BLOCKED;
         * UNAVAILABLE and NOT_PUBLISHED report their own reasons. Other codes return false.
         */
        private final boolean mapCategoryError(Throwable e, c_2<BlockReason> deeplinkError) {
            CategoryException it;
            if ((e instanceof CategoryException)
                    && (it = (CategoryException)e).getCode() == BlockErrorType.ALREADY_BLOCKED) {
                deeplinkError.d(BlockReason.CATEGORY_ALREADY_BLOCKED);
                return true;
            } else if (e instanceof CategoryException
                    && (it = (CategoryException)e).getCode() == BlockErrorType.BLOCKED) {
                deeplinkError.d(BlockReason.CATEGORY_ALREADY_BLOCKED);
                return true;
            } else if (e instanceof CategoryException
                    && (it = (CategoryException)e).getCode() == BlockErrorType.UNAVAILABLE) {
                deeplinkError.d(BlockReason.CATEGORY_UNAVAILABLE);
                return true;
            } else if ((e instanceof CategoryException)
                    && (it = (CategoryException)e).getCode() == BlockErrorType.NOT_PUBLISHED) {
                deeplinkError.d(BlockReason.CATEGORY_NOT_PUBLISHED);
                return true;
            }
            return false;
        }

        /**
         * For TrainingException, BLOCKED and ALREADY_BLOCKED both report TRAINING_ALREADY_BLOCKED;
         * UNAVAILABLE and NOT_PUBLISHED map to their own reasons, and any other code returns
         * false.
         */
        private final boolean mapTrainingError(Throwable e, c_2<BlockReason> deeplinkError) {
            TrainingException it;
            if ((e instanceof TrainingException)
                    && (it = (TrainingException)e).getCode() == BlockErrorType.ALREADY_BLOCKED) {
                deeplinkError.d(BlockReason.TRAINING_ALREADY_BLOCKED);
                return true;
            } else if (e instanceof TrainingException
                    && (it = (TrainingException)e).getCode() == BlockErrorType.BLOCKED) {
                deeplinkError.d(BlockReason.TRAINING_ALREADY_BLOCKED);
                return true;
            } else if (e instanceof TrainingException
                    && (it = (TrainingException)e).getCode() == BlockErrorType.UNAVAILABLE) {
                deeplinkError.d(BlockReason.TRAINING_UNAVAILABLE);
                return true;
            } else if ((e instanceof TrainingException)
                    && (it = (TrainingException)e).getCode() == BlockErrorType.NOT_PUBLISHED) {
                deeplinkError.d(BlockReason.TRAINING_NOT_PUBLISHED);
                return true;
            }
            return false;
        }

        /**
         * Both arguments must be non-null, or the Kotlin null checks throw before any mapping. At
         * most one reason is reported per call.
         */
        public final void handleDeeplinkError(Throwable throwable, c_2<BlockReason> deeplinkError) {
            Intrinsics.checkNotNullParameter(throwable, "throwable");
            Intrinsics.checkNotNullParameter(deeplinkError, "deeplinkError");
            // Order matters only if a throwable were an instance of several of these exception
            // types; the first mapper to return true wins. For example, a DuelException with code
            // BLOCKED reports DUEL_BLOCKED and returns here.
            if (mapDuelError(throwable, deeplinkError)) {
                return;
            } else if (mapCardError(throwable, deeplinkError)) {
                return;
            } else if (mapTrainingError(throwable, deeplinkError)) {
                return;
            } else if (mapCategoryError(throwable, deeplinkError)) {
                return;
            } else {
                // Reached when no typed mapper matched, including a known exception type carrying
                // an unlisted code. Such failures are ignored unless they are an
                // InvalidLinkException.
                if (!(throwable instanceof InvalidLinkException)) return;
                deeplinkError.d(BlockReason.INVALID_LINK);
            }
        }
    }
}
