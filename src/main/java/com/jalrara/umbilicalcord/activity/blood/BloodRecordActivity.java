/*
 * Shows a paged list of cord-blood collection records for the logged-in user, fetched from the
 * server with a set of filter values, and lets a button inside each row send a match request for
 * that record. Filter state lives in fields. On confirm, getFilterData turns the tag selections in
 * the slide-in filter panel into request codes, and getBloodData reads those fields, the search
 * box and the vessel inputs each time it builds a CollectListParam. Pull-to-refresh resets page to
 * 1 and load-more keeps it; the response handler clears the list on page 1 and advances page only
 * when rows arrive. Dates come back from DatePickerActivity through onActivityResult and are
 * checked against the opposite bound before they are shown.
 */
package com.jalrara.umbilicalcord.activity.blood;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrara.library.activity.DatePickerActivity;
import com.jalrara.library.interfaces.OnItemClickListener;
import com.jalrara.library.utils.ToastUtils;
import com.jalrara.library.utils.ToolUtils;
import com.jalrara.library.views.CustomProgressDialog;
import com.jalrara.library.views.SearchView;
import com.jalrara.umbilicalcord.AppContext;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.adapter.UnconfirmedBloodAdapter;
import com.jalrara.umbilicalcord.base.BaseActivity;
import com.jalrara.umbilicalcord.utils.DismissUtils;
import com.jalrara.umbilicalcord.utils.ErrorResponse;
import com.jalrara.umbilicalcord.utils.KeyboardUtils;
import com.jalrara.umbilicalcord.utils.MyDateUtils;
import com.jalrara.umbilicalcord.utils.RefreshUtils;
import com.jalrara.umbilicalcord.utils.SPuUtils;
import com.jalrara.umbilicalcord.utils.TypeUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.swagger.client.api.AgreementCollectControllerApi;
import io.swagger.client.api.DriverControllerApi;
import io.swagger.client.model.AgreementCollect;
import io.swagger.client.model.CollectListParam;
import io.swagger.client.model.MatchAgreementParam;
import io.swagger.client.model.ResponseCollectListVO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 脐血相关记录类
 */
public class BloodRecordActivity extends BaseActivity implements View.OnClickListener,
        OnItemClickListener, OnLoadMoreListener, OnRefreshListener {

    /**
     * Next page to request. It starts at 1 and is reset to 1 by refresh, search and a successful
     * match; only a non-empty response in getBloodData advances it.
     */
    private long page = 1;
    /**
     * Date bounds sent to the server, where empty means no bound. initView sets both to today, so
     * the first load covers only today's records.
     */
    private String startDate = "";
    private String endDate = "";
    /**
     * startAnimation slides the panel up from one own height below into place, and endAnimation
     * slides it back down by that height; both are built in initView.
     */
    TranslateAnimation startAnimation;
    TranslateAnimation endAnimation;

    @BindView(R.id.record_filter)
    View recordFilter;
    @BindView(R.id.sort_img)
    ImageView sortImg;
    @BindView(R.id.search)
    SearchView search;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.record_num)
    TextView recordNum;
    @BindView(R.id.left)
    TextView left;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    TextView right;

    /**
     * The adapter is built on the agreementCollects list object itself, so rows change by mutating
     * that list in place and then calling notifyDataSetChanged.
     */
    private UnconfirmedBloodAdapter adapter;

    private List<AgreementCollect> agreementCollects = new ArrayList<>();

    private List<String> productList;
    @BindView(R.id.product_tag)
    TagFlowLayout productTag;
    private TagAdapter productAdapter;
    /**
     * Default "1" matches the first product tag that showSortPopup preselects, because
     * getFilterData maps tag index i to i + 1.
     */
    private String productName = "1";

    @BindView(R.id.start_date)
    TextView start_date;
    @BindView(R.id.end_date)
    TextView end_date;

    private TagAdapter libraryAdapter;
    private List<String> libraryList;
    @BindView(R.id.library_tag)
    TagFlowLayout libraryTag;
    /**
     * Default "12" matches the first library tag that showSortPopup preselects, which
     * getFilterData maps from index 0 to "12".
     */
    private String libraryType = "12";

    private TagAdapter motherBloodAdapter;
    private List<String> motherBloodList;
    @BindView(R.id.mother_blood_tag)
    TagFlowLayout motherBloodTag;
    /**
     * Starts null, like isMatch and bloodStatus, so these are sent as null until confirm or clear
     * assigns a string.
     */
    private String isMother;

    @BindView(R.id.input_blood_hospital)
    EditText bloodHospital;

    /**
     * The four vessel inputs form two start/end pairs. getBloodData sends them as raw text, and
     * confirm requires each one to be non-blank.
     */
    @BindView(R.id.vessel_one_1)
    EditText vesselOne1;
    @BindView(R.id.vessel_one_2)
    EditText vesselOne2;
    @BindView(R.id.vessel_two_1)
    EditText vesselTwo1;
    @BindView(R.id.vessel_two_2)
    EditText vesselTwo2;

    private TagAdapter matchAdapter;
    private List<String> matchList;
    @BindView(R.id.match_tag)
    TagFlowLayout matchTag;
    private String isMatch;

    private TagAdapter statusAdapter;
    private List<String> statusList;
    @BindView(R.id.status_tag)
    TagFlowLayout statusTag;
    private String bloodStatus;

    @BindView(R.id.clear)
    Button clear;
    @BindView(R.id.confirm)
    Button confirm;

    @BindView(R.id.record_filter_view)
    View recordFilterView;

    /**
     * Reused across match calls: ToastUtils.showProgress receives the previous instance each time.
     */
    private CustomProgressDialog dialog;

    private Activity activity;
    private AgreementCollectControllerApi api;

    @Override
    public int getLayout() {
        return R.layout.activity_blood_record;
    }

    /**
     * Dates are set before showSortPopup, because that method writes startDate and endDate into
     * the date views.
     */
    @Override
    public void initView() {
        activity = this;
        setTitle(getResources().getString(R.string.record));

        search.setHint("产妇姓名、协议号");
        startDate = MyDateUtils.getNowTime("yyyy-MM-dd");
        endDate = MyDateUtils.getNowTime("yyyy-MM-dd");

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycler.setLayoutManager(manager);

        adapter = new UnconfirmedBloodAdapter(
                R.layout.item_blood_test, agreementCollects, 4);
        recycler.setAdapter(adapter);
        recordFilter.setOnClickListener(this);
        start_date.setOnClickListener(this);
        end_date.setOnClickListener(this);
        confirm.setOnClickListener(this);
        clear.setOnClickListener(this);
        api = new AgreementCollectControllerApi();
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);

        // The search key resets to page 1 and reloads with the current field values, without
        // calling getFilterData. Returning false leaves the editor's default handling in place.
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    getBloodData();
                    KeyboardUtils.hideKeyBoard(search);
                }
                return false;
            }
        });
        // The outer listener only swaps itself, on the first focus change, for an inner one that
        // dismisses the filter panel whenever the search box gains focus. The first focus change
        // therefore does not dismiss it.
        search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus)
                            filterDismiss();
                    }
                });
            }
        });
        startAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
                0, Animation.RELATIVE_TO_SELF, 1f, Animation.RELATIVE_TO_SELF, 0);
        startAnimation.setDuration(400);
        endAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF,
                0, Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1f);
        endAnimation.setDuration(400);
        showSortPopup();

        // A tap on a child view inside a row, not the whole row, calls matchData with the record
        // at that position in the adapter's data.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                matchData((AgreementCollect) adapter.getData().get(position));
            }
        });
    }

    @Override
    public void loading() {
        // First load through the BaseActivity hook, using page 1, today's dates, product "1" and
        // library "12".
        getBloodData();
    }

    /**
     * Builds the request from field values at call time, so anything changed since the last
     * confirm or clear is sent as it stands. Empty text inputs are sent as empty strings.
     */
    public void getBloodData() {
        CollectListParam param = new CollectListParam();
        param.setCurrentPage(page);
        param.setLikeStr(search.getText().toString());
        param.setSearchBloodStartDate(startDate);
        param.setSearchBloodEndDate(endDate);
        param.setUserId(SPuUtils.getUser().getUserId());

        param.setAgreementType(libraryType);
        param.setCollectStatus(bloodStatus);

        param.setVernesStatus(isMother);
        param.setMatchStatus(isMatch);
        param.setName(productName);
        param.setCollectHospitalName(bloodHospital.getText().toString());
        param.setVernesFristNumStart(vesselOne1.getText().toString());
        param.setVernesFristNumEnd(vesselOne2.getText().toString());
        param.setVernesSecondNumStart(vesselTwo1.getText().toString());
        param.setVernesSecondNumEnd(vesselTwo2.getText().toString());

        param.setClientType("0");
        api.collectListBySalesmanUsingPOST(param, SPuUtils.getUser().getToken(),
                new Response.Listener<ResponseCollectListVO>() {
                    @Override
                    public void onResponse(ResponseCollectListVO response) {
                        if (DismissUtils.isLive(BloodRecordActivity.this)) {
                            if (response.getCode().equals("200")) {
                                // Page 1 replaces the list, later pages append. Example: page 1
                                // returns 20 rows, so the list holds 20 and page becomes 2; if the
                                // next load-more returns none, the list and page stay as they are.
                                if (page == 1)
                                    agreementCollects.clear();
                                if (response.getData().getAgreementCollectList() != null
                                        && !response.getData().getAgreementCollectList().isEmpty()) {
                                    agreementCollects.addAll(response.getData().getAgreementCollectList());
                                    page++;
                                }
                                // The total shown comes from sourceNum in the response, not from
                                // the size of the loaded list.
                                recordNum.setText("全部：" + response.getData().getSourceNum() + "条");
                            } else {
                                DismissUtils.isLogin(BloodRecordActivity.this,
                                        response.getCode(), response.getMsg());
                            }
                            // Runs after both the success and non-200 branches, so the spinner
                            // always stops while the activity is live.
                            adapter.notifyDataSetChanged();
                            RefreshUtils.dissMissRefresh(refreshLayout);
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The error is handed to ErrorResponse whether or not the activity is
                        // live; only the spinner stop is guarded. page is unchanged, so a retried
                        // load-more asks for the same page.
                        new ErrorResponse().onErrorResponse(error);
                        if (DismissUtils.isLive(BloodRecordActivity.this)) {
                            RefreshUtils.dissMissRefresh(refreshLayout);
                        }
                    }
                });

    }

    /**
     * Sends the row's agreement code and the user id to the match endpoint. On code 200 it shows a
     * toast, resets page and calls autoRefresh, which triggers onRefresh and reloads page 1.
     */
    public void matchData(AgreementCollect agreementCollect) {
        dialog = ToastUtils.showProgress(this, dialog, "");
        MatchAgreementParam param = new MatchAgreementParam();
        param.setAgreementCode(agreementCollect.getAgreementCode());
        param.setUserId(SPuUtils.getUser().getUserId());
        // A new DriverControllerApi is created on each call; this local shadows the field api.
        DriverControllerApi api = new DriverControllerApi();
        api.matchButtonUsingPOST(param, SPuUtils.getUser().getToken(),
                new Response.Listener<io.swagger.client.model.Response>() {
                    @Override
                    public void onResponse(io.swagger.client.model.Response response) {
                        if (DismissUtils.isLive(BloodRecordActivity.this)) {
                            // Dismissed before the code is checked, so the progress dialog closes
                            // on success and on server-reported failure.
                            dialog.dismiss();
                            if (response.getCode().equals("200")) {
                                ToastUtils.showToast(BloodRecordActivity.this, R.string.match_s);
                                page = 1;
                                refreshLayout.autoRefresh();
                            } else {
                                DismissUtils.isLogin(BloodRecordActivity.this, response.getCode(), response.getMsg());
                            }
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        if (DismissUtils.isLive(BloodRecordActivity.this) && dialog != null) {
                            dialog.dismiss();
                        }
                        new ErrorResponse().onErrorResponse(error);
                    }
                });
    }

    public void filterShow() {
        // Visibility is set before the animation starts, so the panel is visible while it slides
        // in; the arrow rotated 180 marks the open state.
        recordFilterView.setVisibility(View.VISIBLE);
        recordFilterView.startAnimation(startAnimation);
        sortImg.setRotation(180);
    }

    public void filterDismiss() {
        // Called from the filter toggle, from confirm and from search focus; it hides the panel,
        // plays endAnimation and turns the arrow back to 0.
        recordFilterView.setVisibility(View.GONE);
        recordFilterView.startAnimation(endAnimation);
        sortImg.setRotation(0);
    }

    public void showSortPopup() {
        // Every tag group allows a single selection, so getFilterData sees at most one index per
        // group.
        productTag.setMaxSelectCount(1);
        libraryTag.setMaxSelectCount(1);
        motherBloodTag.setMaxSelectCount(1);
        matchTag.setMaxSelectCount(1);
        statusTag.setMaxSelectCount(1);

        // The order of these lists fixes the index-to-code mapping in getFilterData, for example
        // library index 0 becomes "12".
        productList = TypeUtils.getProductList();
        libraryList = TypeUtils.getLisbraryList();
        motherBloodList = TypeUtils.getMotherBloodtList();
        matchList = TypeUtils.getMatchList();
        statusList = TypeUtils.getBloodStatusList();

        //Flowlayout筛选
        productAdapter = new TagAdapter(productList) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView tv = (TextView) View.inflate(AppContext.mContext,
                        R.layout.item_blood_filter, null);
                tv.setText(productList.get(position));
                return tv;
            }
        };
        libraryAdapter = new TagAdapter(libraryList) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView tv = (TextView) View.inflate(AppContext.mContext,
                        R.layout.item_blood_filter, null);
                tv.setText(libraryList.get(position));
                return tv;
            }
        };
        motherBloodAdapter = new TagAdapter(motherBloodList) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView tv = (TextView) View.inflate(AppContext.mContext,
                        R.layout.item_blood_filter, null);
                tv.setText(motherBloodList.get(position));
                return tv;
            }
        };
        matchAdapter = new TagAdapter(matchList) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView tv = (TextView) View.inflate(AppContext.mContext,
                        R.layout.item_blood_filter, null);
                tv.setText(matchList.get(position));
                return tv;
            }
        };
        statusAdapter = new TagAdapter(statusList) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView tv = (TextView) View.inflate(AppContext.mContext,
                        R.layout.item_blood_filter, null);
                tv.setText(statusList.get(position));
                return tv;
            }
        };
        productTag.setAdapter(productAdapter);
        libraryTag.setAdapter(libraryAdapter);
        motherBloodTag.setAdapter(motherBloodAdapter);
        matchTag.setAdapter(matchAdapter);
        statusTag.setAdapter(statusAdapter);

        start_date.setText(startDate);
        end_date.setText(endDate);
        // Only the product and library groups start with index 0 selected, matching the
        // productName and libraryType defaults; the other three groups start unselected.
        productAdapter.setSelectedList(0);
        libraryAdapter.setSelectedList(0);

    }

    @Override
    public void onClick(View v) {
        // Every action is gated by ToolUtils.isFastClick, and a click that fails that check is
        // ignored.
        if (ToolUtils.isFastClick()) {
            switch (v.getId()) {
                case R.id.record_filter:
                    KeyboardUtils.hideKeyboard(this);
                    search.clearFocus();
                    if (recordFilterView.getVisibility() == View.VISIBLE) {
                        filterDismiss();

                    } else {
                        filterShow();
                    }
                    break;
                case R.id.start_date:
                    // Request codes 1 and 2 tell onActivityResult which bound the picked date is
                    // for.
                    startActivityWithoutExtra(DatePickerActivity.class, false, 1);
                    break;
                case R.id.end_date:
                    startActivityWithoutExtra(DatePickerActivity.class, false, 2);
                    break;
                case R.id.confirm:
                    // The text "不限" stands for no bound and becomes an empty string; any other
                    // text is used as the date.
                    if (!start_date.getText().toString().equals("不限")) {
                        startDate = start_date.getText().toString();
                    } else {
                        startDate = "";
                    }
                    if (!end_date.getText().toString().equals("不限")) {
                        endDate = end_date.getText().toString();
                    } else {
                        endDate = "";
                    }
                    // Runs before the vessel checks, so if a check fails and returns, the
                    // tag-derived fields are already updated but nothing reloads and the panel
                    // stays open. The next refresh or load-more then uses them.
                    getFilterData();

                    // All four vessel inputs must be non-blank after trimming; each pair shares
                    // one message.
                    if (TextUtils.isEmpty(vesselOne1.getText().toString().trim())) {
                        ToastUtils.showToast(this, "分离胶-EDTA.K2母血管不能为空");
                        return;
                    }

                    if (TextUtils.isEmpty(vesselOne2.getText().toString().trim())) {
                        ToastUtils.showToast(this, "分离胶-EDTA.K2母血管不能为空");
                        return;
                    }

                    if (TextUtils.isEmpty(vesselTwo1.getText().toString().trim())) {
                        ToastUtils.showToast(this, "EDTA.K2母血管不能为空");
                        return;
                    }

                    if (TextUtils.isEmpty(vesselTwo2.getText().toString().trim())) {
                        ToastUtils.showToast(this, "EDTA.K2母血管不能为空");
                        return;
                    }
                    // autoRefresh triggers onRefresh, which resets page to 1 and calls
                    // getBloodData with the new filters.
                    refreshLayout.autoRefresh();
                    filterDismiss();
                    break;
                case R.id.clear:
                    // Clearing resets the date views and fields to no bound and empties the filter
                    // codes, but it does not reload; the reload happens on confirm or refresh.
                    start_date.setText("不限");
                    end_date.setText("不限");
                    startDate = "";
                    endDate = "";

                    bloodHospital.setText("");

                    // The vessel inputs are refilled with "0" and "2" rather than emptied, so a
                    // confirm right after clear passes the non-blank checks.
                    vesselOne1.setText("0");
                    vesselOne2.setText("2");
                    vesselTwo1.setText("0");
                    vesselTwo2.setText("2");

                    productName = "";
                    libraryType = "";
                    isMatch = "";
                    isMother = "";
                    bloodStatus = "";

                    // The same empty set is passed to all five adapters to deselect every tag.
                    Set<Integer> set = new HashSet<>();
                    productAdapter.setSelectedList(set);
                    libraryAdapter.setSelectedList(set);
                    matchAdapter.setSelectedList(set);
                    motherBloodAdapter.setSelectedList(set);
                    statusAdapter.setSelectedList(set);
                    break;
            }
        }
    }

    @Override
    public void onItemClick(View view, int pos, Object object) {

    }

    /**
     * Converts the selected tag index in each group to the code the server expects, or to an empty
     * string when nothing is selected. If a group had several selections, the last index iterated
     * would win.
     */
    public void getFilterData() {
        //产品名称分类
        if (!productTag.getSelectedList().isEmpty()) {
            for (int i : productTag.getSelectedList()) {
                // Evaluated left to right as integer addition and then string concatenation, so
                // index 2 gives "3".
                productName = i + 1 + "";
            }
        } else {
            productName = "";
        }
        //采集方式
        if (!libraryTag.getSelectedList().isEmpty()) {
            for (int i : libraryTag.getSelectedList()) {
                libraryType = i + "";
            }
            // Library index 0 maps to "12", and any other index maps to "1".
            if (libraryType.equals("0")) {
                libraryType = "12";
            } else {
                libraryType = "1";
            }
        } else {
            libraryType = "";
        }
        //有无产妇血
        if (!motherBloodTag.getSelectedList().isEmpty()) {
            for (int i : motherBloodTag.getSelectedList()) {
                isMother = i + "";
            }
            // Mother-blood index 0 maps to "1", and any other index maps to "0".
            if (isMother.equals("0")) {
                //有产妇血
                isMother = "1";
            } else {
                //无
                isMother = "0";
            }
        } else {
            isMother = "";
        }

        //是否匹配
        if (!matchTag.getSelectedList().isEmpty()) {
            for (int i : matchTag.getSelectedList()) {
                // The match index is sent as it is; for example, index 1 becomes "1".
                isMatch = i + "";
            }
        } else {
            isMatch = "";
        }
        //脐血状态
        if (!statusTag.getSelectedList().isEmpty()) {
            for (int i : statusTag.getSelectedList()) {
                bloodStatus = i + "";
            }
            // Status index 0 maps to "10", and other indices stay as their index string; for
            // example, 3 becomes "3".
            if (bloodStatus.equals("0")) {
                bloodStatus = "10";
            }
        } else {
            bloodStatus = "";
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply with data is handled. The locals startDate and endDate shadow the
        // fields, so here only the date views change; the fields update on confirm.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                case 1:
                    String startDate = data.getStringExtra("date");
                    // The start date is accepted when the end is "不限" or when
                    // MyDateUtils.isDateOneBigger(end, start, pattern) returns true; otherwise a
                    // toast is shown and the old text stays.
                    if (end_date.getText().toString().equals("不限")
                            || MyDateUtils.isDateOneBigger(end_date.getText().toString(), startDate, "yyyy-MM-ss")) {
                        start_date.setText(data.getStringExtra("date"));
                    } else {
                        ToastUtils.showToast(activity, "开始日期不能大于结束日期");
                    }
                    break;
                case 2:
                    String endDate = data.getStringExtra("date");
                    // Mirrors the start case: the end date is accepted when the start is "不限" or
                    // isDateOneBigger(end, start, pattern) returns true.
                    if (start_date.getText().toString().equals("不限")
                            || MyDateUtils.isDateOneBigger(endDate, start_date.getText().toString(), "yyyy-MM-ss")) {
                        end_date.setText(data.getStringExtra("date"));
                    } else {
                        ToastUtils.showToast(activity, "结束日期不能小于开始日期");
                    }
                    break;
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // Load-more keeps the current page, which getBloodData advanced after the last non-empty
        // response.
        getBloodData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Refresh resets to page 1, so the response handler clears the list before adding rows.
        page = 1;
        getBloodData();
    }
}
