/*
 * Shows the crop ratios as icon-and-text rows with one highlighted. The public selectedPos marks
 * that row; a tap moves it, rebinds every row so only the new row stays selected, then passes the
 * item's ratio to cropListener if one is set.
 */
package com.valtaza.imgedit.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.imgedit.model.RatioItem;

import java.util.List;

import queek.huazhi.magic.R;

/**
 * The crop ratio list. The item at selectedPos is shown selected; a tap selects an item and hands
 * its ratio to the listener.
 */
public class CropAdapter extends RecyclerView.Adapter<CropAdapter.ViewHolder> {
    public CropListener cropListener;
    /**
     * Starts at 0, so the first ratio shows selected before any tap.
     */
    public int selectedPos = 0;
    private final List<RatioItem> data;

    public CropAdapter(List<RatioItem> data) {
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ie_crop, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RatioItem item = data.get(position);
        holder.icon.setImageResource(item.getIcon());
        holder.text.setText(item.getText());
        holder.itemView.setSelected(position == selectedPos);
        holder.itemView.setOnClickListener(v -> {
            // Read at click time rather than using position, which may be stale after the list
            // changes; NO_POSITION means the row is no longer bound to an item, so the tap is
            // ignored.
            int pos = holder.getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            selectedPos = pos;
            notifyDataSetChanged();
            if (cropListener != null) {
                // Reads the ratio through pos, the item now at this row, so -1 reaches the
                // listener unchanged for a free ratio.
                cropListener.crop(data.get(pos).getRatio());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface CropListener {
        void crop(float ratio);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView text;

        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.ivRatioIcon);
            text = itemView.findViewById(R.id.tvRatioText);
        }
    }
}
