/*
 * Binds grid cells over a list owned by the caller, showing each thumbnail and its 1-based place
 * in SelectMediaData.selectedList. A tap on the check calls toggleSelect, and only when that
 * returns true is the click passed to onSelectClickListener so the host can redraw. A tap on the
 * cell body reports its adapter position and entry to onItemClickListener.
 */
package com.valtaza.picselect.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valtaza.picselect.entity.SelectMediaEntity;
import com.valtaza.picselect.interfaces.OnItemClickListener;
import com.valtaza.picselect.utils.SelectMediaData;

import java.util.List;

import queek.huazhi.magic.R;

/**
 * Grid cell: the thumbnail and a check showing the entry's place in the pick order. A tap on the check
 * picks or unpicks the entry (up to the max count); a tap elsewhere opens it.
 */
public class PictureSelectItemAdapter extends RecyclerView.Adapter<PictureSelectItemAdapter.ViewHolder> {
    private final Context context;
    private final List<SelectMediaEntity> dataList;
    /**
     * Receives the check's view, not the entry, so the host has to read the selection state again
     * itself.
     */
    public View.OnClickListener onSelectClickListener;
    public OnItemClickListener<SelectMediaEntity> onItemClickListener;

    public PictureSelectItemAdapter(Context context, List<SelectMediaEntity> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_picture_select, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SelectMediaEntity item = dataList.get(position);
        Glide.with(context).load(Uri.parse(item.getUri())).centerCrop().into(holder.ivPicture);
        // indexOf searches the selection on every bind, and the number shown is that index plus
        // one: an entry picked second shows 2.
        int index = SelectMediaData.selectedList.indexOf(item);
        holder.tvSelect.setSelected(index >= 0);
        holder.tvSelect.setText(index >= 0 ? String.valueOf(index + 1) : "");
        // The listener is replaced on every bind, so a recycled cell always acts on the entry it
        // currently shows.
        holder.tvSelect.setOnClickListener(v -> {
            if (SelectMediaData.toggleSelect(item) && onSelectClickListener != null) {
                onSelectClickListener.onClick(v);
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read at click time, because the one from bind can be stale after
                // the list changes.
                onItemClickListener.onItemClick(holder.getAdapterPosition(), item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivPicture;
        final TextView tvSelect;

        ViewHolder(View itemView) {
            super(itemView);
            ivPicture = itemView.findViewById(R.id.ivPicture);
            tvSelect = itemView.findViewById(R.id.tvSelect);
        }
    }
}
