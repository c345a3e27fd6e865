/*
 * A paged picker that returns a date, and in some modes also a time. The intent's index decides
 * the pages: 0 to 3 show only DateFragment, and any other value adds HourFragment and
 * MinutesFragment. Each fragment reports through changeListener, which stores the values as
 * strings. On fragmentChange it either moves to the next page or, from the last page, returns
 * "date" and "time" extras. Both the toolbar left view and the hardware back key step back one
 * page and finish from the first page.
 */
package com.jalrara.umbilicalcord.activity.consent;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.base.BaseActivity;
import com.jalrara.umbilicalcord.fragment.DateFragment;
import com.jalrara.umbilicalcord.fragment.HourFragment;
import com.jalrara.umbilicalcord.fragment.MinutesFragment;
import com.jalrara.umbilicalcord.views.NoScrollViewPager;

public class SingleDateSelectActivity extends BaseActivity implements View.OnClickListener {
    TextView left;
    NoScrollViewPager viewPager;
    private DateFragment dateFragment;
    private HourFragment hourFragment;
    private MinutesFragment minutesFragment;
    Fragment[] fragments;
    private String dateSelect;
    private String hourSelect;
    private String minutesSelect;
    private int index = 0;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initView() {
        setTitle(R.string.select_date);
        viewPager = findViewById(R.id.viewpager);
        left = findViewById(R.id.left);
        index = getIntent().getIntExtra("index", 0);
        dateFragment = DateFragment.newInstance(changeListener, index);
        hourFragment = HourFragment.newInstance(changeListener);
        minutesFragment = MinutesFragment.newInstance(changeListener);
        if (index == 0 || index == 1 || index == 2 || index == 3) {//只选择日期
            fragments = new Fragment[]{dateFragment};
        } else {
            // Any index outside 0 to 3 gives three pages: date, hour, minute.
            fragments = new Fragment[]{dateFragment, hourFragment, minutesFragment};
        }
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments));
        // With swiping off, pages change only through changeListener and the back handling.
        viewPager.setCanSwipe(false);
        left.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Index 0 finishes at once. Index 1 to 3 also finish, because their single page is always
        // page 0.
        if (index == 0) {
            finish();
        } else if (viewPager.getCurrentItem() == 0) {
            finish();
        } else
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false after stepping back keeps the key from closing the activity.
        if (index == 0 || keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        } else if (viewPager.getCurrentItem() == 0) {
            return super.onKeyDown(keyCode, event);
        } else viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        return false;
    }


    @Override
    public int getLayout() {
        return R.layout.activity_single_select;
    }

    @Override
    public void loading() {

    }

    /**
     * 用于Fragment交互
     */
    public interface FragmentChangeListener {
        void fragmentChange(int id);

        void getDate(String date);

        void getHour(int hour);

        void getMinutes(int minute);
    }

    FragmentChangeListener changeListener = new FragmentChangeListener() {
        @Override
        public void fragmentChange(int id) {
            // The id is the reporting fragment's page position. With three pages, id 0 moves to
            // page 1, id 1 moves to page 2, and id 2 returns the result. With one page, id 0
            // returns straight away. An id past the last page finishes without a result.
            if (id == fragments.length - 1) {
                Intent intent = new Intent();
                intent.putExtra("date", dateSelect);
                intent.putExtra("time", hourSelect + ":" + minutesSelect);
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else if (id < fragments.length - 1) viewPager.setCurrentItem(id + 1);
            else {
                finish();
            }
        }

        @Override
        public void getDate(String date) {
            dateSelect = date;
        }

        @Override
        public void getHour(int hour) {
            // Zero-pads to two digits, so 7 becomes "07"; minutes are padded the same way.
            hourSelect = String.format("%1$02d", hour);
        }

        @Override
        public void getMinutes(int minute) {
            minutesSelect = String.format("%1$02d", minute);
        }
    };

    /**
     * FragmentPageAdapter
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * Serves the exact fragment instances passed in, in array order, with no page titles.
         */
        private Fragment[] fragments;

        public MyPagerAdapter(FragmentManager fm, Fragment[] fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments[position];
        }

        @Override
        public CharSequence getPageTitle(int index) {
            return null;
        }
    }
}
