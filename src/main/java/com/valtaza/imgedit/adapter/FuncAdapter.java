/*
 * Lists the editor functions as icon-and-name rows. Each click handler captures the bean bound at
 * that moment and forwards it to listener. The listener is read at click time, so it can be set or
 * replaced after the adapter is attached; with no listener the tap does nothing.
 */
package com.valtaza.imgedit.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.imgedit.model.FuncBean;

import java.util.List;

import queek.huazhi.magic.R;

/**
 * The editor's bottom function bar: an icon and a name per function; a tap hands the bean to the
 * listener.
 */
public class FuncAdapter extends RecyclerView.Adapter<FuncAdapter.ViewHolder> {
    public OnFuncClickListener listener;
    /**
     * Kept by reference, so changes to the caller's list show only after the adapter is notified.
     */
    private final List<FuncBean> data;

    public FuncAdapter(List<FuncBean> data) {
        this.data = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ie_func, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FuncBean bean = data.get(position);
        holder.icon.setImageResource(bean.getIcon());
        holder.name.setText(bean.getName());
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.func(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface OnFuncClickListener {
        void func(FuncBean bean);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        /**
         * Both views come from item_ie_func; onBindViewHolder only fills them.
         */
        ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.ivFuncIcon);
            name = itemView.findViewById(R.id.tvFuncName);
        }
    }
}
