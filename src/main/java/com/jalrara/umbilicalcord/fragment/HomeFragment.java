/*
 * Builds the home screen: a banner carousel that opens bundled PDFs, four action buttons whose
 * icons, labels and targets depend on the stored user's login type, a grid, and a questionnaire
 * entry. initView wires all of this once. setInitView can run again whenever the Contract.change
 * broadcast arrives. The home-page request in getBanner fills hasPayOrder and questionUrl, which
 * the questionnaire tap in onClick reads later. View fields are filled by ButterKnife.bind in
 * onCreateView and cleared in onDestroyView, which also unregisters the receiver.
 */
package com.jalrara.umbilicalcord.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.jalrara.library.utils.CycleViewPager;
import com.jalrara.library.utils.HomeCarouselBean;
import com.jalrara.library.utils.ToastUtils;
import com.jalrara.library.utils.ToolUtils;
import com.jalrara.library.utils.ViewFactory;
import com.jalrara.library.views.CustomProgressDialog;
import com.jalrara.library.views.MyGridViews;
import com.jalrara.library.views.MyTextView;
import com.jalrara.umbilicalcord.AppContext;
import com.jalrara.umbilicalcord.Contract;
import com.jalrara.umbilicalcord.Convention;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.activity.agreement.AgreementListActivity;
import com.jalrara.umbilicalcord.activity.bind.BindAgreeActivity;
import com.jalrara.umbilicalcord.activity.mine.MyContributionActivity;
import com.jalrara.umbilicalcord.adapter.HomeAdapter;
import com.jalrara.umbilicalcord.base.BaseActivity;
import com.jalrara.umbilicalcord.base.BaseFragment;
import com.jalrara.umbilicalcord.dialog.SelectBloodTestTypeDialog;
import com.jalrara.umbilicalcord.dialog.SelectSignTypeDialog;
import com.jalrara.umbilicalcord.utils.DismissUtils;
import com.jalrara.umbilicalcord.utils.ErrorResponse;
import com.jalrara.umbilicalcord.utils.PdfUtils;
import com.jalrara.umbilicalcord.utils.SPuUtils;
import com.jalrara.umbilicalcord.views.ShadowDrawable;

import io.swagger.client.api.ConsentformControllerApi;
import io.swagger.client.api.HomePageControllerApi;
import io.swagger.client.model.ConsentFormShowParam;
import io.swagger.client.model.ResponseHomePageVO;
import io.swagger.client.model.ResponseListConsentform;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomeFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it, which nulls
     * every bound view field below.
     */
    Unbinder unbinder;

    @BindView(R.id.one)
    MyTextView one;
    @BindView(R.id.two)
    MyTextView two;
    @BindView(R.id.three)
    MyTextView three;
    @BindView(R.id.two_three)
    LinearLayout twoThree;
    @BindView(R.id.four)
    MyTextView four;
    @BindView(R.id.question_top)
    TextView questionTop;
    @BindView(R.id.question)
    TextView question;
    @BindView(R.id.question_bg)
    LinearLayout questionBg;
    @BindView(R.id.question_next)
    ImageView questionNext;
    @BindView(R.id.gridviews)
    MyGridViews gridviews;
    @BindView(R.id.left)
    TextView left;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    TextView right;
    /**
     * Bound as a plain View. Its visibility is set both by setShowButton and by the getBanner
     * response, and it is the questionnaire tap target.
     */
    @BindView(R.id.question_v)
    View questionV;
    private HomeAdapter adapter;
    //banner
    private CycleViewPager cycleViewPager;

    /**
     * initCycle adds an extra copy of the first drawable at each end of the carousel's view list,
     * and its click handler subtracts one from the carousel position to index the homeBannerPdf
     * array.
     */
    private int[] bannerImg = {R.mipmap.banner1
            , R.mipmap.banner2, R.mipmap.banner3, R.mipmap.banner4};

    @BindView(R.id.banner_empty)
    ImageView bannerEmpty;

    /**
     * Registered on the application context in initView for Contract.change. Each broadcast reruns
     * setInitView, which refreshes the home-page data, the buttons and the grid adapter.
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            setInitView();
        }
    };

    @Override
    public int getLayout() {
        return R.layout.fragment_home;
    }

    /**
     * titles, list and homeBean are cleared at the start of initCycle, so a repeated call rebuilds
     * them rather than appending to them.
     */
    List<String> titles = new ArrayList<>();
    List<String> pdfList = new ArrayList<>();
    List<ImageView> list = new ArrayList<ImageView>();
    List<HomeCarouselBean> homeBean = new ArrayList<HomeCarouselBean>();

    /**
     * Builds the carousel from local resources only. It creates six image views (the first banner,
     * all four banners, then the first banner again) against four beans with empty image strings,
     * so the view list is two longer than the bean list.
     */
    private void initCycle() {
        titles.clear();
        list.clear();
        homeBean.clear();
        titles.add("储存流程");
        titles.add("关于脐血库");
        titles.add("脐带血储存");
        titles.add("脐带储存");

        // Replaces pdfList with a fixed-size list backed by the resource array. A click that
        // reports position 4 reads its fourth name.
        pdfList = Arrays.asList(getResources().getStringArray(R.array.homeBannerPdf));
        ImageView i1 = ViewFactory.getImageView(getActivity(), bannerImg[0]);
        list.add(i1);
        for (int i = 0; i < bannerImg.length; i++) {
            ImageView i2 = ViewFactory.getImageView(getActivity(), bannerImg[i]);
            list.add(i2);

            HomeCarouselBean bean = new HomeCarouselBean();
            bean.setCarousel_img("");
            homeBean.add(bean);
        }
        ImageView i3 = ViewFactory.getImageView(getActivity(), bannerImg[0]);
        list.add(i3);
        cycleViewPager.isCycle();
        cycleViewPager.setWheel(true);
        cycleViewPager.setData(list, homeBean, new CycleViewPager.ImageCycleViewListener() {
            @Override
            public void onImageClick(HomeCarouselBean info, int position, View imageView) {
                // Position 1 opens pdfList.get(0), and position 4 opens pdfList.get(3).
                PdfUtils.downloadAssetsPdfRead(getActivity(), pdfList.get(position - 1));
            }
        });
        cycleViewPager.setIndicatorCenter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView() {
        // 设置标题布局
        title.setText("示例样本中心");
        left.setVisibility(View.GONE);
        // onDestroyView must unregister on this same application context, because
        // unregisterReceiver throws for a receiver that is not registered there.
        IntentFilter localIntentFilter = new IntentFilter(Contract.change);
        AppContext.mContext.registerReceiver(receiver, localIntentFilter);
        // The carousel is a child fragment taken from the layout. It has to be found here, before
        // initCycle uses it at the end of this method.
        cycleViewPager = (CycleViewPager) getChildFragmentManager().findFragmentById(R.id.cycle);
        // 设置底部按钮
        setShowButton();
        // 设置界面初始化
        setInitView();
        // setInitView above already calls getBanner and setShowButton, so this first pass sends
        // two home-page requests. Whichever response is handled last decides hasPayOrder and
        // questionUrl.
        getBanner();

        one.setOnClickListener(this);
        two.setOnClickListener(this);
        three.setOnClickListener(this);
        four.setOnClickListener(this);
        questionV.setOnClickListener(this);
        api = new ConsentformControllerApi();
        // The current dialog field is passed in and the result is stored back. The consent
        // response dismisses it.
        dialog = ToastUtils.showProgress(getActivity(), dialog, "");
        ConsentFormShowParam formShowParam = new ConsentFormShowParam();
        // A non-empty result replaces the shared Convention.consentformList. An empty or null list
        // leaves the previous value in place.
        api.getConsentInfoUsingPOST(formShowParam, SPuUtils.getUser().getToken(), new Response.Listener<ResponseListConsentform>() {
            @Override
            public void onResponse(ResponseListConsentform response) {
                // When DismissUtils.isLive rejects the activity, nothing here runs, and that
                // includes dismissing the dialog.
                if (DismissUtils.isLive(getActivity())) {
                    if (response.getData() != null && !response.getData().isEmpty()) {
                        Convention.consentformList = response.getData();
                    }
                    dialog.dismiss();
                }
            }
        }, new ErrorResponse());
        // Runs right after the request is sent, not after its response, since the carousel needs
        // only local resources.
        initCycle();
    }

    /**
     * Loads no images. It asks the home-page endpoint whether the user has a paid order; if so, it
     * shows the questionnaire entry and keeps its URL, and otherwise it hides the entry.
     */
    public void getBanner() {
        HomePageControllerApi codeControllerApi = new HomePageControllerApi();
        codeControllerApi.getHomePageInfoUsingGET(SPuUtils.getUser().getToken(), SPuUtils.getUser().getUserId(), new Response.Listener<ResponseHomePageVO>() {
            @Override
            public void onResponse(ResponseHomePageVO response) {
                if (DismissUtils.isLive(getActivity())) {
                    // The code is compared as a string. Any other code, and any network error (the
                    // error listener below is empty), leaves hasPayOrder, questionUrl and the
                    // entry's visibility as they were.
                    if (response.getCode().equals("200")) {
                        hasPayOrder = response.getData().getHasPayOrder();
                        if (hasPayOrder) {
                            questionV.setVisibility(View.VISIBLE);
                            questionUrl = response.getData().getQuestionnaireUrl();
                        } else {
                            questionV.setVisibility(View.GONE);
                        }
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

    }

    /**
     * hasPayOrder stays false and questionUrl null until a home-page response with code "200"
     * arrives.
     */
    private boolean hasPayOrder;
    private String questionUrl;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The receiver is unregistered before unbind, so no later broadcast can run setInitView
        // against nulled view fields.
        AppContext.mContext.unregisterReceiver(receiver);
        unbinder.unbind();
    }

    private CustomProgressDialog dialog;
    private ConsentformControllerApi api;

    /**
     * 设置界面初始化
     */
    public void setInitView() {
        // When the fragment has no activity, nothing is refreshed.
        if (getActivity() != null) {
            getBanner();
            // 设置底部按钮
            setShowButton();


            // A new HomeAdapter replaces the previous one on every call, so the grid is rebuilt
            // each time.
            adapter = new HomeAdapter(getActivity());
            gridviews.setAdapter(adapter);
        }
    }

    @Override
    public void onClick(View v) {
        // Every tap is dropped unless ToolUtils.isFastClick returns true.
        if (ToolUtils.isFastClick()) {
            Bundle bundle;
            switch (v.getId()) {
                case R.id.one:
                    showSelectSignTypeDialog();
                    break;
                case R.id.two:
                    // Contract.isLogin gates buttons two to four, while button one opens the
                    // sign-type dialog without it. For login_type 1, button two opens the
                    // agreement list in query mode; other types get the bind-agreement screen.
                    if (Contract.isLogin(getActivity())) {
                        if (SPuUtils.getUser().getLogin_type() == 1) {
                            bundle = new Bundle();
                            bundle.putBoolean("isQuery", true);
                            ((BaseActivity) getActivity()).startActivityWithExtra(AgreementListActivity.class, bundle, false, -1);
                        } else {
                            ((BaseActivity) getActivity()).startActivityWithoutExtra(BindAgreeActivity.class, false, -1);
                        }
                    }
                    break;
                case R.id.three:
                    if (Contract.isLogin(getActivity())) {
                        // This branch mirrors button two, but here login_type 1 picks the blood
                        // test type and other types get the agreement list in query mode.
                        if (SPuUtils.getUser().getLogin_type() == 1) {
                            showSelectBloodTestTypeDialog();
                        } else {
                            bundle = new Bundle();
                            bundle.putBoolean("isQuery", true);
                            ((BaseActivity) getActivity()).startActivityWithExtra(AgreementListActivity.class, bundle, false, -1);
                        }
                    }
                    break;
                case R.id.four:
                    if (Contract.isLogin(getActivity())) {
                        // Here the split is on login_type 0: type 0 opens its contributions, and
                        // every other type opens the agreement list with index 3.
                        if (SPuUtils.getUser().getLogin_type() == 0) {
                            ((BaseActivity) getActivity()).startActivityWithoutExtra(MyContributionActivity.class, false, -1);
                        } else {
                            bundle = new Bundle();
                            bundle.putInt("index", 3);
                            ((BaseActivity) getActivity()).startActivityWithExtra(AgreementListActivity.class, bundle, false, -1);
                        }
                    }
                    break;
                case R.id.question_v:
                    // hasPayOrder is true only after a getBanner response set it, and that same
                    // response stored questionUrl.
                    if (hasPayOrder) {
                        Intent intent = new Intent();
                        // ACTION_VIEW hands the server-supplied questionnaire URI to whichever app
                        // handles it.
                        intent.setAction("android.intent.action.VIEW");
                        Uri uri = Uri.parse(questionUrl);
                        intent.setData(uri);
                        startActivity(intent);
                    } else {
                        ToastUtils.showToast(getActivity(), "您没有已支付协议，无法参与调查问卷");
                    }
                    break;
            }
        }
    }

    /**
     * Returns the bound view, which is null after onDestroyView.
     */
    public MyTextView getOne() {
        return one;
    }

    public View getTwoThree() {
        return twoThree;
    }

    /**
     * 设置底部按钮
     */
    public void setShowButton() {
        // For login_type 1 the entry is hidden here, but a later home-page response reporting a
        // paid order shows it again. The shadow background is applied only in the other branch.
        if (SPuUtils.getUser().getLogin_type() == 1) {
            questionV.setVisibility(View.GONE);
            three.setTopImage(R.mipmap.look_blood);
            four.setTopImage(R.mipmap.sales_pay);
            two.setTextString("协议");
            three.setVisibility(View.VISIBLE);
            two.setVisibility(View.VISIBLE);
        } else {
            three.setTopImage(R.mipmap.my_agreement);
            four.setTopImage(R.mipmap.pay);
            two.setTextString("协议绑定");
            three.setTextString("我的协议");
            // For other types, an empty user id hides the questionnaire entry and any other id
            // shows it.
            if (SPuUtils.getUser().getUserId().equals("")) {
                questionV.setVisibility(View.GONE);
            } else {
                questionV.setVisibility(View.VISIBLE);
            }
            ShadowDrawable.setShadowDrawable(questionBg, Color.parseColor("#CCB0A0"),
                    24, Color.parseColor("#feCCB0A0"), 40, 0, 0);
            three.setVisibility(View.VISIBLE);
            two.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 显示检测类型选择dialog
     */
    public void showSelectBloodTestTypeDialog() {
        // Builds a new dialog on every call, and no reference to it is kept.
        new SelectBloodTestTypeDialog(getActivity()).show();
    }

    /**
     * 显示签约类型选择dialog
     */
    public void showSelectSignTypeDialog() {
        new SelectSignTypeDialog(getActivity()).show();
    }

}
