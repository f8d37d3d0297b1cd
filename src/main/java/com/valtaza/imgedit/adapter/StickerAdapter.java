/*
 * Lists the sticker images of one asset folder. loadStickers rebuilds the path list from the
 * folder's file names and refreshes the list; each bind then decodes that row's file straight from
 * the assets, and a tap passes the row's "folder/name" path to listener when one is set.
 */
package com.valtaza.imgedit.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import queek.huazhi.magic.R;

/**
 * The stickers of one asset folder as thumbnails; a tap hands the sticker's asset path
 * ("folder/name") to the listener.
 */
public class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.ViewHolder> {
    public OnStickerClickListener listener;
    private final Context context;
    /**
     * Asset paths of the current folder, in the order AssetManager.list returns them.
     */
    private final List<String> paths = new ArrayList<>();

    public StickerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the list with the files of the asset folder; an unreadable folder gives an empty list.
     */
    public void loadStickers(String folder) {
        // Cleared first, so a failed listing leaves the list empty rather than showing the
        // previous folder.
        paths.clear();
        try {
            String[] names = context.getAssets().list(folder);
            if (names != null) {
                for (String name : names) {
                    paths.add(folder + "/" + name);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Reached after the catch too, so old rows disappear even when listing failed.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ie_sticker, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String path = paths.get(position);
        // The file is decoded on every bind, on the calling thread, and try-with-resources closes
        // the stream; if the file will not open, the image is cleared so a recycled row does not
        // keep the previous sticker.
        try (InputStream in = context.getAssets().open(path)) {
            holder.image.setImageBitmap(BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            holder.image.setImageDrawable(null);
        }
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(path);
            }
        });
    }

    @Override
    public int getItemCount() {
        return paths.size();
    }

    public interface OnStickerClickListener {
        void onItemClick(String path);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.ivSticker);
        }
    }
}
