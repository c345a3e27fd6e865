/*
 * Presents two MyContributionFragment pages, created with types 1 and 2, under the tabs "pending
 * payment" and "paid", in a ViewPager linked to a TabLayout. showFragment offers a direct
 * hide/show switch between the same two instances.
 */
package com.jalrara.umbilicalcord.activity.mine;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.jalrara.library.adapter.TabAdapter;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.base.BaseActivity;
import com.jalrara.umbilicalcord.fragment.MyContributionFragment;

public class MyContributionActivity extends BaseActivity {
    @BindView(R.id.tab)
    TabLayout tab;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    private String[] title = {"待缴费", "已缴费"};
    /**
     * Index order must match title: index 0 is type 1 under the first title, and index 1 is type 2
     * under the second.
     */
    private Fragment[] fragments = {MyContributionFragment.newInstance(1),
            MyContributionFragment.newInstance(2)};

    @Override
    public void initView() {
        setTitle(getResources().getString(R.string.my_contribution));
        viewpager.setAdapter(new TabAdapter(getSupportFragmentManager(), fragments, title));
        tab.setupWithViewPager(viewpager);
        // A limit of fragments.length, here 2, keeps both pages alive while swiping between them.
        viewpager.setOffscreenPageLimit(fragments.length);
    }

    public void showFragment(int id) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // An id of 1 shows the first fragment; any other value shows the second.
        if (id == 1) {
            ft.hide(fragments[1]);
            ft.show(fragments[0]);
        } else {
            ft.hide(fragments[0]);
            ft.show(fragments[1]);
        }
        ft.commit();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_my_contribution;
    }

    @Override
    public void loading() {

    }
}
