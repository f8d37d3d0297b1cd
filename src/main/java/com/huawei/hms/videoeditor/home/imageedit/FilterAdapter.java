/*
 * Shows filter choices in a RecyclerView and tracks a single selection. The selection is stored as
 * a FuncBean pos value rather than an adapter position. Clicking a different item updates it,
 * rebinds every row so only the matching background is selected, and reports the pos to the
 * listener.
 */
package com.huawei.hms.videoeditor.home.imageedit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.imgedit.model.FuncBean;

import java.util.List;

import queek.huazhi.magic.R;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.ViewHolder> {
    public FilterListener filterListener;
    public List<FuncBean> data;
    /**
     * The pos value of the selected FuncBean; it is 0 after construction and after resetPos.
     */
    public int curPos = 0;

    public FilterAdapter(List<FuncBean> list) {
        this.data = list;
    }

    public void resetPos() {
        this.curPos = 0;
        this.notifyDataSetChanged();
    }

    public void setFilterListener(FilterListener filterListener) {
        this.filterListener = filterListener;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        return this.data != null ? this.data.size() : 0;
    }

    @Override
    public void onBindViewHolder(FilterAdapter.ViewHolder viewHolder, int position) {
        viewHolder.setData(this.data.get(position));
    }

    @Override
    public FilterAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.filter_item, viewGroup, false);
        return new FilterAdapter.ViewHolder(view);
    }

    public interface FilterListener {
        void filter(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public ImageView icon;
        public TextView name;
        public FuncBean funcBean;
        public RelativeLayout filter_bg;

        public ViewHolder(View itemView) {
            super(itemView);
            this.icon = itemView.findViewById(R.id.filter_icon);
            this.name = itemView.findViewById(R.id.filter_name);
            this.filter_bg = itemView.findViewById(R.id.filter_bg);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clicking the already selected item does nothing and sends no callback.
            if (curPos == this.funcBean.getPos()) {
                return;
            } else {
                curPos = this.funcBean.getPos();
                // A full rebind is needed because both the old and the new selected rows change
                // appearance.
                FilterAdapter.this.notifyDataSetChanged();
                if (filterListener != null) {
                    // The listener is optional; without one the selection still changes.
                    filterListener.filter(this.funcBean.getPos());
                }
            }
        }

        public void setData(FuncBean funcBean) {
            this.funcBean = funcBean;
            this.name.setText(funcBean.getName());
            this.icon.setImageResource(funcBean.getIcon());
            // Rows are marked selected by comparing pos values, so a rebind after any curPos
            // change refreshes the highlighting.
            if (curPos == funcBean.getPos()) {
                filter_bg.setSelected(true);
            } else {
                filter_bg.setSelected(false);
            }
        }
    }
}
