/*
 * Holds the template list and binds each template to the PuzzleView of a recycled item.
 * setPuzzleLayout clears that view's pieces, so a preview shows only the areas and lines. With no
 * pieces, PuzzleView returns false on touch-down, which lets the tap reach the item view's click
 * listener.
 */
package com.valtaza.jigsaw.puzzle.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valtaza.jigsaw.puzzle.PuzzleLayout;
import com.valtaza.jigsaw.puzzle.PuzzleView;

import java.util.ArrayList;
import java.util.List;

import queek.huazhi.magic.R;

/**
 * The template list: each item shows a template's areas in the PuzzleView (id puzzleView) of the
 * given item layout; a tap hands that template to the listener.
 */
public class PuzzleLayoutAdapter extends RecyclerView.Adapter<PuzzleLayoutAdapter.Holder> {

  public interface OnItemClickListener {
    void onItemClick(PuzzleLayout puzzleLayout);
  }

  static class Holder extends RecyclerView.ViewHolder {
    final PuzzleView puzzleView;

    Holder(View itemView) {
      super(itemView);
      puzzleView = itemView.findViewById(R.id.puzzleView);
    }
  }

  private final int mItemLayoutId;
  /**
   * setListDatas stores the given list itself, so later changes to it appear only on the next bind
   * or notify.
   */
  private List<PuzzleLayout> mListDatas = new ArrayList<>();
  private OnItemClickListener mListener;

  public PuzzleLayoutAdapter(@LayoutRes int itemLayoutId) {
    mItemLayoutId = itemLayoutId;
  }

  public void setListDatas(List<PuzzleLayout> listDatas) {
    mListDatas = listDatas;
    notifyDataSetChanged();
  }

  public void setListener(OnItemClickListener listener) {
    mListener = listener;
  }

  @NonNull
  @Override
  public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // attachToRoot is false because RecyclerView attaches the item itself.
    return new Holder(LayoutInflater.from(parent.getContext()).inflate(mItemLayoutId, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull Holder holder, int position) {
    PuzzleLayout puzzleLayout = mListDatas.get(position);
    // Each bind replaces the template, so a recycled holder drops the one it showed before.
    holder.puzzleView.setPuzzleLayout(puzzleLayout);
    // The listener is read at click time, so a later setListener still takes effect. The lambda
    // holds this bind's template.
    holder.itemView.setOnClickListener(v -> {
      if (mListener != null) {
        mListener.onItemClick(puzzleLayout);
      }
    });
  }

  @Override
  public int getItemCount() {
    return mListDatas.size();
  }
}
