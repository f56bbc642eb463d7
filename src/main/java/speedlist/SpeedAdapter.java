/*
 * Lists playback speeds in the player-option row layout, labels each through the
 * video_speed_option string with the speed's name, marks the one equal to the current speed as
 * selected and hands a tapped speed to the listener.
 */
package speedlist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.video2.VideoSpeed;

import java.util.ArrayList;
import java.util.List;

import ru.oblezo.bmwstart.R;

/** The playback speeds offered in the player's settings panel; the current one is marked selected. */
public final class SpeedAdapter extends RecyclerView.Adapter<SpeedAdapter.SpeedViewHolder> {

    /** Told which speed the user picked. */
    public interface Listener {
        void onSpeedSelected(VideoSpeed speed);
    }

    private final List<VideoSpeed> speeds;
    private final VideoSpeed currentSpeed;
    private final Listener listener;

    public SpeedAdapter(List<VideoSpeed> speeds, VideoSpeed currentSpeed, Listener listener) {
        // Copied so the caller's later changes don't alter the rows; a null list throws here.
        this.speeds = new ArrayList<>(speeds);
        this.currentSpeed = currentSpeed;
        this.listener = listener;
    }

    @Override
    public SpeedViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.al_item_player_option, parent, false);
        return new SpeedViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SpeedViewHolder holder, int position) {
        VideoSpeed speed = speeds.get(position);
        // The speed's name fills the format argument of video_speed_option, read through the row's
        // own Context.
        holder.label.setText(holder.itemView.getContext().getString(R.string.video_speed_option, speed.getName()));
        // A null current speed selects no row.
        holder.label.setSelected(speed.equals(currentSpeed));
        // Each bind sets a fresh listener capturing this position's speed, so a reused row never
        // reports the speed it showed before.
        holder.itemView.setOnClickListener(view -> listener.onSpeedSelected(speed));
    }

    @Override
    public int getItemCount() {
        return speeds.size();
    }

    static final class SpeedViewHolder extends RecyclerView.ViewHolder {
        final TextView label;

        SpeedViewHolder(View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.text_option);
        }
    }
}
