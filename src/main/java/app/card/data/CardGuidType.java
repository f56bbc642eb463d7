package app.card.data;

/**
 * A card's guid and type index, as {@link CardDao#findCardsByGuids} reads them from the `card` table
 * (`SELECT guid, type FROM card`). {@code app.training.TrainingRepository2} names it {@code CardTypeRow}.
 */
public final class CardGuidType {

    private final String cardGuid;

    private final int typeIndex;

    public CardGuidType(String cardGuid, int typeIndex) {
        this.cardGuid = cardGuid;
        this.typeIndex = typeIndex;
    }

    public String getCardGuid() {
        return cardGuid;
    }

    /** The card's type, an index into {@code BasicCard.Type.values()}. */
    public int getTypeIndex() {
        return typeIndex;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CardGuidType)) {
            return false;
        }
        CardGuidType that = (CardGuidType) other;
        return typeIndex == that.typeIndex && (cardGuid == null ? that.cardGuid == null : cardGuid.equals(that.cardGuid));
    }

    @Override
    public int hashCode() {
        return (cardGuid == null ? 0 : cardGuid.hashCode()) * 31 + typeIndex;
    }

    @Override
    public String toString() {
        return "CardGuidType(cardGuid=" + cardGuid + ", typeIndex=" + typeIndex + ")";
    }
}
