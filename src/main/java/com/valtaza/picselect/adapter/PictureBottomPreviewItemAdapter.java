/*
 * Lists the picked entries as centre-cropped thumbnails, each with a delete mark. A tap on the
 * mark removes the entry from the list the caller passed in, then reports the entry's old adapter
 * position and the entry to onItemClickListener. The adapter sends no change notice itself, so
 * redrawing is left to the listener.
 */
package com.valtaza.picselect.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.valtaza.picselect.entity.SelectMediaEntity;
import com.valtaza.picselect.interfaces.OnItemClickListener;

import java.util.List;

import queek.huazhi.magic.R;

/**
 * Bottom strip of the picked entries; the delete mark on one unpicks it.
 */
public class PictureBottomPreviewItemAdapter extends RecyclerView.Adapter<PictureBottomPreviewItemAdapter.ViewHolder> {
    private final Context context;
    /**
     * The caller's list is kept as is, so removals here change the caller's list too.
     */
    public List<SelectMediaEntity> dataList;
    public OnItemClickListener<SelectMediaEntity> onItemClickListener;

    public PictureBottomPreviewItemAdapter(Context context, List<SelectMediaEntity> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_picture_bottom_preview, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SelectMediaEntity item = dataList.get(position);
        Glide.with(context).load(Uri.parse(item.getUri())).centerCrop().into(holder.ivPicture);
        holder.tvDelete.setOnClickListener(v -> {
            // Read at click time, because earlier removals shift positions, and read before the
            // remove so the listener gets the entry's old place.
            int pos = holder.getAdapterPosition();
            // Removes the first equal entry, and does so whether or not a listener is set.
            dataList.remove(item);
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(pos, item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivPicture;
        final View tvDelete;

        ViewHolder(View itemView) {
            super(itemView);
            ivPicture = itemView.findViewById(R.id.ivPicture);
            tvDelete = itemView.findViewById(R.id.tvDelete);
        }
    }
}
