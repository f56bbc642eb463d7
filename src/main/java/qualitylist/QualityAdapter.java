/*
 * Lists video qualities as rows of the player-option layout, marks the row whose quality equals
 * the current one as selected, and passes the tapped quality to the listener; the list is fixed
 * when the adapter is built.
 */
package qualitylist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblezo.domain.entity.quality.MediaQuality;

import java.util.ArrayList;
import java.util.List;

import ru.oblezo.bmwstart.R;

/** The video qualities offered in the player's settings panel; the current one is marked selected. */
public final class QualityAdapter extends RecyclerView.Adapter<QualityAdapter.QualityViewHolder> {

    /** Told which quality the user picked. */
    public interface Listener {
        void onQualitySelected(MediaQuality quality);
    }

    private final List<MediaQuality> qualities;
    private final MediaQuality currentQuality;
    private final Listener listener;

    public QualityAdapter(List<MediaQuality> qualities, MediaQuality currentQuality, Listener listener) {
        // Copied, so later changes to the caller's list don't shift positions under the
        // RecyclerView; a null list throws here.
        this.qualities = new ArrayList<>(qualities);
        this.currentQuality = currentQuality;
        this.listener = listener;
    }

    @Override
    public QualityViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.al_item_player_option, parent, false);
        return new QualityViewHolder(view);
    }

    @Override
    public void onBindViewHolder(QualityViewHolder holder, int position) {
        MediaQuality quality = qualities.get(position);
        holder.label.setText(quality.getVersion());
        // With a null current quality no row is selected; equality is MediaQuality's equals, not
        // identity.
        holder.label.setSelected(quality.equals(currentQuality));
        // The lambda captures this position's quality, so a recycled row reports the item it was
        // last bound to.
        holder.itemView.setOnClickListener(view -> listener.onQualitySelected(quality));
    }

    @Override
    public int getItemCount() {
        return qualities.size();
    }

    static final class QualityViewHolder extends RecyclerView.ViewHolder {
        final TextView label;

        QualityViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.text_option);
        }
    }
}
