/*
 * Pages full screen through one of SelectMediaData's shared lists, chosen by the page type given
 * to start, and opens at the given position. The inner adapter builds each page as an ImageView
 * loaded by Glide. A tap on the check toggles the current entry through
 * SelectMediaData.toggleSelect, then redraws the counter and the check and calls the static
 * listener, which the launching screen sets and onDestroy clears.
 */
package com.valtaza.picselect.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.valtaza.picselect.entity.SelectMediaEntity;
import com.valtaza.picselect.utils.SelectMediaData;

import java.util.List;

import queek.huazhi.magic.R;

/**
 * Full-screen pages over one of the picker's lists, from a given position; the check picks or unpicks the
 * page's entry and tells the listener.
 */
public class MaterialPreviewActivity extends FragmentActivity {
    private static final String EXTRA_PAGE_TYPE = "page_type";
    private static final String EXTRA_POSITION = "position";

    /**
     * Static, so it can be set before start runs; one listener is shared by every instance of this
     * screen.
     */
    public static ChoiceMaterialListener choiceMaterialListener;

    private List<SelectMediaEntity> dataList;
    private ViewPager viewPager;
    private TextView tvIndex;
    private TextView tvSelect;

    /**
     * @param pageType 0 all, 1 videos, 2 photos
     */
    public static void start(Activity activity, int pageType, int position) {
        Intent intent = new Intent(activity, MaterialPreviewActivity.class);
        intent.putExtra(EXTRA_PAGE_TYPE, pageType);
        intent.putExtra(EXTRA_POSITION, position);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_material_preview);
        // A missing extra defaults to 2, and any value other than 0 or 1 falls through to
        // photoList (for example, 5 shows photos).
        int pageType = getIntent().getIntExtra(EXTRA_PAGE_TYPE, 2);
        dataList = pageType == 0 ? SelectMediaData.allMediaList
                : pageType == 1 ? SelectMediaData.videoList : SelectMediaData.photoList;
        viewPager = findViewById(R.id.viewPager);
        tvIndex = findViewById(R.id.tvIndex);
        tvSelect = findViewById(R.id.tvSelect);
        findViewById(R.id.tvBack).setOnClickListener(v -> finish());
        viewPager.setAdapter(new PreviewAdapter());
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showStatus();
            }
        });
        // Runs after the adapter is set so the position is in range; false skips the scroll
        // animation. The showStatus call below fills in the opening page whether or not this call
        // reports a page change.
        viewPager.setCurrentItem(getIntent().getIntExtra(EXTRA_POSITION, 0), false);
        tvSelect.setOnClickListener(v -> {
            // The isEmpty check keeps get from failing on an empty list; the screen redraws and
            // the listener is called only when toggleSelect returns true.
            if (!dataList.isEmpty() && SelectMediaData.toggleSelect(dataList.get(viewPager.getCurrentItem()))) {
                showStatus();
                if (choiceMaterialListener != null) {
                    choiceMaterialListener.onChoiceChange();
                }
            }
        });
        showStatus();
    }

    private void showStatus() {
        if (dataList.isEmpty()) {
            return;
        }
        int position = viewPager.getCurrentItem();
        // The counter is 1-based: position 0 of 12 entries shows 1/12.
        tvIndex.setText((position + 1) + "/" + dataList.size());
        // The number is the entry's place in selectedList, not in this list: the third entry
        // picked shows 3, and an unpicked entry shows an empty, unselected check.
        int index = SelectMediaData.selectedList.indexOf(dataList.get(position));
        tvSelect.setSelected(index >= 0);
        tvSelect.setText(index >= 0 ? String.valueOf(index + 1) : "");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // the listener is the picker screen: do not keep it past this preview
        choiceMaterialListener = null;
    }

    /**
     * Builds each page on demand, and the page's view is also its key object, so isViewFromObject
     * compares by identity and destroyItem removes that same view.
     */
    private class PreviewAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            Glide.with(MaterialPreviewActivity.this).load(Uri.parse(dataList.get(position).getUri())).into(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public interface ChoiceMaterialListener {
        void onChoiceChange();
    }
}
