package app.hashtag;

/** A hashtag offered by search and whether the user picked it; two items are equal when their titles are. */
public final class HashtagItem {

    private final String title;
    private boolean selected;

    public HashtagItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public boolean equals(Object other) {
        return this == other || (other instanceof HashtagItem && java.util.Objects.equals(title, ((HashtagItem) other).title));
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(title);
    }

    @Override
    public String toString() {
        return "HashtagItem(title=" + title + ", selected=" + selected + ")";
    }
}
