package com.jalrara.library.utils;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jalrara.library.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner carousel fragment: a ViewPager of pictures with a row of dots under it, which can go
 * round and turn its pages by itself.
 * <p>
 * In a cycle the views handed to setData hold one extra page at each end (a copy of the last
 * banner before the first, a copy of the first after the last), so n banners come as n + 2
 * views. Reaching an extra page jumps to the banner it copies, and clicks report the page
 * position, 1 to n, with infos.get(position - 1).
 */
public class CycleViewPager extends Fragment {
    private static final int WHEEL_TIME = 4000;

    public interface ImageCycleViewListener {
        void onImageClick(HomeCarouselBean info, int position, View imageView);
    }

    private ViewPager viewPager;
    private LinearLayout indicatorLayout;
    private final List<ImageView> views = new ArrayList<>();
    private final List<ImageView> indicators = new ArrayList<>();
    private List<HomeCarouselBean> infos = new ArrayList<>();
    private ImageCycleViewListener listener;
    private boolean isCycle = true;
    private boolean isWheel;
    private int currentPosition;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable wheelRunnable = new Runnable() {
        @Override
        public void run() {
            if (isWheel && viewPager != null && views.size() > 1) {
                viewPager.setCurrentItem((currentPosition + 1) % views.size(), true);
                handler.postDelayed(this, WHEEL_TIME);
            }
        }
    };

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_cycle_viewpager, container, false);
        viewPager = view.findViewById(R.id.cycle_view_pager);
        indicatorLayout = view.findViewById(R.id.cycle_indicator);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                setIndicator();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Once the pager rests on an extra page it jumps, without animation, to the
                // banner that page copies.
                if (state == ViewPager.SCROLL_STATE_IDLE && isCycle && views.size() > 2) {
                    if (currentPosition == 0) {
                        viewPager.setCurrentItem(views.size() - 2, false);
                    } else if (currentPosition == views.size() - 1) {
                        viewPager.setCurrentItem(1, false);
                    }
                }
            }
        });
        return view;
    }

    public boolean isCycle() {
        return isCycle;
    }

    /**
     * Turns the pages by themselves every few seconds while the fragment is shown.
     */
    public void setWheel(boolean isWheel) {
        this.isWheel = isWheel;
        handler.removeCallbacks(wheelRunnable);
        if (isWheel && isResumed()) {
            handler.postDelayed(wheelRunnable, WHEEL_TIME);
        }
    }

    /**
     * views are the pages (with the two extra ones in a cycle), list the banners they show, and
     * listener gets the clicks. Must be called after the fragment's view exists.
     */
    public void setData(List<ImageView> views, List<HomeCarouselBean> list, ImageCycleViewListener listener) {
        this.views.clear();
        this.views.addAll(views);
        this.infos = list;
        this.listener = listener;
        for (int i = 0; i < this.views.size(); i++) {
            final int position = i;
            this.views.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CycleViewPager.this.listener == null) {
                        return;
                    }
                    int index = isCycle ? position - 1 : position;
                    if (index >= 0 && index < infos.size()) {
                        CycleViewPager.this.listener.onImageClick(infos.get(index), position, v);
                    }
                }
            });
        }
        indicatorLayout.removeAllViews();
        indicators.clear();
        int size = ToolUtils.dip2px(getContext(), 7);
        for (int i = 0; i < infos.size(); i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            indicatorLayout.addView(dot, params);
            indicators.add(dot);
        }
        viewPager.setAdapter(new ViewAdapter());
        currentPosition = isCycle && this.views.size() > 2 ? 1 : 0;
        viewPager.setCurrentItem(currentPosition, false);
        setIndicator();
        setWheel(isWheel);
    }

    /**
     * Puts the dots in the middle under the pictures (they start at the right).
     */
    public void setIndicatorCenter() {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) indicatorLayout.getLayoutParams();
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        indicatorLayout.setLayoutParams(params);
    }

    private void setIndicator() {
        int selected = isCycle ? currentPosition - 1 : currentPosition;
        if (isCycle && indicators.size() > 0) {
            selected = (selected + indicators.size()) % indicators.size();
        }
        for (int i = 0; i < indicators.size(); i++) {
            indicators.get(i).setImageResource(i == selected ? R.drawable.library_dot_selected : R.drawable.library_dot_normal);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        setWheel(isWheel);
    }

    @Override
    public void onPause() {
        super.onPause();
        handler.removeCallbacks(wheelRunnable);
    }

    private class ViewAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView view = views.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
