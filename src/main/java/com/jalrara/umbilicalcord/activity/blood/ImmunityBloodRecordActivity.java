/*
 * Shows a paged list of collection records fetched from the server, with a search box, a slide-in
 * filter panel and a match action on each row. initView wires the widgets and builds the filter
 * tags. Then loading and the refresh layout's callbacks call getBloodData, which reads the shared
 * filter fields and the page counter. Filter choices reach those fields only through the confirm
 * button, which calls getFilterData and then triggers a refresh; clear resets them without
 * reloading. Dates picked in DatePickerActivity come back through onActivityResult under request
 * codes 1 and 2.
 */
package com.jalrara.umbilicalcord.activity.blood;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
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
import com.jalrara.umbilicalcord.adapter.ImmunityBloodTestAdapter;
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

public class ImmunityBloodRecordActivity extends BaseActivity implements View.OnClickListener, OnItemClickListener,
        OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.left)
    TextView left;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.search)
    SearchView search;
    @BindView(R.id.sort_img)
    ImageView sortImg;
    @BindView(R.id.record_filter)
    View recordFilter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.record_num)
    TextView recordNum;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.record_filter_view)
    View recordFilterView;
    @BindView(R.id.clear)
    Button clear;
    @BindView(R.id.confirm)
    Button confirm;
    private Activity activity;
    private CustomProgressDialog dialog;
    /**
     * Next page to request. It is set back to 1 before a new search or refresh, and it moves
     * forward only after a response that holds records.
     */
    private long page = 1;
    private ImmunityBloodTestAdapter adapter;
    private AgreementCollectControllerApi api;
    /**
     * Built once in initView and reused each time the filter panel opens or closes.
     */
    TranslateAnimation startAnimation;
    TranslateAnimation endAnimation;

    @BindView(R.id.start_date)
    TextView start_date;
    @BindView(R.id.end_date)
    TextView end_date;
    @BindView(R.id.vessel_one_1)
    EditText vesselOne1;
    @BindView(R.id.vessel_one_2)
    EditText vesselOne2;
    @BindView(R.id.vessel_two_1)
    EditText vesselTwo1;
    @BindView(R.id.vessel_two_2)
    EditText vesselTwo2;

    /**
     * Filter dates as they are sent to the server. Both start as today in initView, and an empty
     * string means that side has no bound.
     */
    private String startDate = "";
    private String endDate = "";
    /**
     * Backing list shared with the adapter, so it is changed in place and the adapter is then
     * notified.
     */
    private List<AgreementCollect> agreementCollects = new ArrayList<>();
    /**
     * Filter values sent with each request. getFilterData sets productName back to "6" on every
     * confirm, and libraryType stays "25" even after clear.
     */
    private String productName = "6", bloodStatus, isMatch = "", libraryType = "25", isMother;
    @BindView(R.id.product_tag)
    TagFlowLayout productTag;
    @BindView(R.id.library_tag)
    TagFlowLayout libraryTag;
    @BindView(R.id.mother_blood_tag)
    TagFlowLayout motherBloodTag;
    @BindView(R.id.match_tag)
    TagFlowLayout matchTag;
    @BindView(R.id.status_tag)
    TagFlowLayout statusTag;
    @BindView(R.id.input_blood_hospital)
    EditText bloodHospital;

    private TagAdapter productAdapter, libraryAdapter, matchAdapter, motherBloodAdapter, statusAdapter;

    private List<String> productList, libraryList, matchList, motherBloodList, statusList;

    @Override
    public int getLayout() {
        return R.layout.activity_blood_record;
    }

    @Override
    public void initView() {
        activity = this;
        setTitle(getResources().getString(R.string.record));
        search.setHint("产妇姓名、协议号");
        // Both ends default to today, so the first load only asks for the current day's records
        // until the filter is changed.
        startDate = MyDateUtils.getNowTime("yyyy-MM-dd");
        endDate = MyDateUtils.getNowTime("yyyy-MM-dd");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycler.setLayoutManager(manager);
        adapter = new ImmunityBloodTestAdapter(R.layout.item_immunity_blood_test, agreementCollects, 4);
        recycler.setAdapter(adapter);
        recordFilter.setOnClickListener(this);
        start_date.setOnClickListener(this);
        end_date.setOnClickListener(this);
        confirm.setOnClickListener(this);
        clear.setOnClickListener(this);

        api = new AgreementCollectControllerApi();

        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a new query from page 1; returning
                // false leaves the view's own handling of the action in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    page = 1;
                    getBloodData();
                    KeyboardUtils.hideKeyBoard(search);
                }
                return false;
            }
        });

        // The first focus change only installs the inner listener. From then on, each time the
        // search box gains focus, the filter panel is closed.
        search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        if (hasFocus) {
                            filterDismiss();
                        }
                    }
                });
            }
        });

        // Slides the panel from one of its own heights below its place up into place over 400 ms;
        // endAnimation plays the reverse movement.
        startAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1f,
                TranslateAnimation.RELATIVE_TO_SELF, 0f);
        startAnimation.setDuration(400);
        endAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1f);
        endAnimation.setDuration(400);

        //选项弹出
        showSortPopup();
        // A child click in a row starts the match request for that row's record.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                matchData((AgreementCollect) adapter.getData().get(position));
            }
        });
    }

    @Override
    public void loading() {
        getBloodData();
    }

    /**
     * Builds the list query from the current page, the search text, the filter fields and the
     * hospital text. The vessel range fields go out as null, the client type is fixed at "2", and
     * the user id and token come from SPuUtils.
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
        param.setVernesStatus(null);
        param.setMatchStatus(isMatch);
        param.setName(productName);
        param.setCollectHospitalName(bloodHospital.getText().toString());
        param.setVernesFristNumStart(null);
        param.setVernesFristNumEnd(null);
        param.setVernesSecondNumStart(null);
        param.setVernesSecondNumEnd(null);
        param.setClientType("2");
        api.collectListBySalesmanUsingPOST(param, SPuUtils.getUser().getToken(), new Response.Listener<ResponseCollectListVO>() {
            @Override
            public void onResponse(ResponseCollectListVO response) {
                // Responses that arrive after the activity is no longer live are ignored, so no
                // view is touched once it is gone.
                if (DismissUtils.isLive(ImmunityBloodRecordActivity.this)) {
                    if (response.getCode().equals("200")) {
                        // Page 1 replaces the list and later pages append to it. For example, a
                        // refresh followed by two load-mores, each with records, leaves pages 1 to
                        // 3 in order and page set to 4.
                        if (page == 1) {
                            agreementCollects.clear();
                        }
                        // page moves forward only when records came back, so after an empty page
                        // the next load-more asks for the same page again.
                        if (response.getData().getAgreementCollectList() != null && !response.getData().getAgreementCollectList().isEmpty()) {
                            agreementCollects.addAll(response.getData().getAgreementCollectList());
                            page++;
                        }
                        // The total shown comes from the server's count, not from the size of the
                        // loaded list.
                        recordNum.setText("全部：" + response.getData().getSourceNum() + "条");
                    } else {
                        DismissUtils.isLogin(ImmunityBloodRecordActivity.this, response.getCode(), response.getMsg());
                    }
                    // Runs after both a 200 code and any other code, so the list and the refresh
                    // indicator are updated either way.
                    adapter.notifyDataSetChanged();
                    RefreshUtils.dissMissRefresh(refreshLayout);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The error is reported even when the activity is gone; only the refresh indicator
                // reset waits on isLive.
                new ErrorResponse().onErrorResponse(error);
                if (DismissUtils.isLive(ImmunityBloodRecordActivity.this)) {
                    RefreshUtils.dissMissRefresh(refreshLayout);
                }
            }
        });
    }

    /**
     * Asks the server to match the given record's agreement code for the current user, with a
     * progress dialog shown while waiting, and reloads from page 1 on success.
     */
    public void matchData(AgreementCollect agreementCollect) {
        // The dialog is dismissed only inside the isLive branches of the success and error listeners.
        dialog = ToastUtils.showProgress(this, dialog, "");
        MatchAgreementParam param = new MatchAgreementParam();
        param.setAgreementCode(agreementCollect.getAgreementCode());
        param.setUserId(SPuUtils.getUser().getUserId());
        // A separate API object is made for each call, apart from the api field used for the list.
        DriverControllerApi api = new DriverControllerApi();
        api.matchButtonUsingPOST(param, SPuUtils.getUser().getToken(), new Response.Listener<io.swagger.client.model.Response>() {
            @Override
            public void onResponse(io.swagger.client.model.Response response) {
                if (DismissUtils.isLive(ImmunityBloodRecordActivity.this)) {
                    dialog.dismiss();
                    if (response.getCode().equals("200")) {
                        ToastUtils.showToast(ImmunityBloodRecordActivity.this, R.string.match_s);
                        page = 1;
                        // autoRefresh leads to onRefresh, which sets page to 1 again and reloads
                        // the list.
                        refreshLayout.autoRefresh();
                    } else {
                        DismissUtils.isLogin(ImmunityBloodRecordActivity.this, response.getCode(), response.getMsg());
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                new ErrorResponse().onErrorResponse(error);
                if (DismissUtils.isLive(ImmunityBloodRecordActivity.this)) {
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or a result without data, leaves both date labels as they are.
        if (resultCode == RESULT_OK && data != null) {
            switch (requestCode) {
                // Code 1 comes from the start date button. The pick is taken when the end label
                // still shows the placeholder "不限" or the date compare allows it; otherwise a
                // toast refuses it.
                case 1: {
                    String s = data.getStringExtra("date");
                    if (end_date.getText().toString().equals("不限") ||
                            MyDateUtils.isDateOneBigger(end_date.getText().toString(), s, "yyyy-MM-ss")) {
                        // Only the label changes here; startDate and endDate take the new value on
                        // confirm.
                        start_date.setText(data.getStringExtra("date"));
                    } else {
                        ToastUtils.showToast(activity, "开始日期不能大于结束日期");
                    }
                    break;
                }
                // Code 2 comes from the end date button and is checked the same way against the
                // start label.
                case 2: {
                    String s = data.getStringExtra("date");
                    if (start_date.getText().toString().equals("不限") ||
                            MyDateUtils.isDateOneBigger(s, start_date.getText().toString(), "yyyy-MM-ss")) {
                        end_date.setText(data.getStringExtra("date"));
                    } else {
                        ToastUtils.showToast(activity, "结束日期不能小于开始日期");
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks are handled only when ToolUtils.isFastClick returns true.
        if (ToolUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.record_filter:
                    // Hides the keyboard and drops search focus, then opens or closes the panel
                    // according to its current visibility.
                    KeyboardUtils.hideKeyboard(ImmunityBloodRecordActivity.this);
                    search.clearFocus();
                    if (recordFilterView.getVisibility() == View.VISIBLE) {
                        filterDismiss();
                    } else {
                        filterShow();
                    }
                    break;
                case R.id.start_date:
                    startActivityWithoutExtra(DatePickerActivity.class, false, 1);
                    break;
                case R.id.end_date:
                    startActivityWithoutExtra(DatePickerActivity.class, false, 2);
                    break;
                case R.id.confirm: {
                    // The placeholder label maps to an empty date, so the query has no bound on
                    // that side.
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
                    // Tags are read before the vessel checks, so the status choice is stored even
                    // when a check below stops the refresh.
                    getFilterData();
                    // Each of the four vessel boxes must hold text after trimming; otherwise a
                    // toast is shown and the panel stays open without a reload.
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
                    // autoRefresh triggers onRefresh, which resets page to 1 and queries with the
                    // new filter values.
                    refreshLayout.autoRefresh();
                    filterDismiss();
                    break;
                }
                case R.id.clear:
                    // Resets labels, fields and tag selections but does not reload, so the list
                    // keeps its old results until confirm is pressed.
                    start_date.setText("不限");
                    end_date.setText("不限");
                    startDate = "";
                    endDate = "";
                    bloodHospital.setText("");
                    vesselOne1.setText("0");
                    vesselOne2.setText("2");
                    vesselTwo1.setText("0");
                    vesselTwo2.setText("2");
                    productName = "";
                    libraryType = "25";
                    isMatch = "";
                    isMother = "";
                    bloodStatus = "";
                    // One empty set clears the selection in all five tag groups.
                    HashSet<Integer> set = new HashSet<>();
                    productAdapter.setSelectedList(set);
                    libraryAdapter.setSelectedList(set);
                    matchAdapter.setSelectedList(set);
                    motherBloodAdapter.setSelectedList(set);
                    statusAdapter.setSelectedList(set);
                    break;
            }
        }
    }

    /**
     * Shows the panel with the slide-up animation and turns the sort icon upside down;
     * filterDismiss undoes both.
     */
    public void filterShow() {
        recordFilterView.setVisibility(View.VISIBLE);
        recordFilterView.startAnimation(startAnimation);
        sortImg.setRotation(180);
    }

    public void filterDismiss() {
        recordFilterView.setVisibility(View.GONE);
        recordFilterView.startAnimation(endAnimation);
        sortImg.setRotation(0);
    }

    public void showSortPopup() {

        // Each tag group allows at most one choice, which getFilterData relies on when it keeps
        // only the last selected position.
        productTag.setMaxSelectCount(1);
        libraryTag.setMaxSelectCount(1);
        motherBloodTag.setMaxSelectCount(1);
        matchTag.setMaxSelectCount(1);
        statusTag.setMaxSelectCount(1);

        productList = new ArrayList<>();
        productList.add("种子存储");

        // Three sections of the filter panel are hidden here before the tag adapters are built.
        findViewById(R.id.llLibraryType).setVisibility(View.GONE);
        findViewById(R.id.llBlood).setVisibility(View.GONE);
        findViewById(R.id.include_record_sort_mother).setVisibility(View.GONE);
        statusList = TypeUtils.getImmunityBloodStatusList();

        productAdapter = new TagAdapter(productList) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                // Each tag is a fresh TextView inflated from item_blood_filter with the
                // application context and shows the list entry at its position.
                TextView tv = (TextView) View.inflate(AppContext.mContext, R.layout.item_blood_filter, null);
                tv.setText(productList.get(position));
                return tv;
            }
        };
        libraryAdapter = new TagAdapter(libraryList) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView tv = (TextView) View.inflate(AppContext.mContext, R.layout.item_blood_filter, null);
                tv.setText(libraryList.get(position));
                return tv;
            }
        };
        motherBloodAdapter = new TagAdapter(motherBloodList) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView tv = (TextView) View.inflate(AppContext.mContext, R.layout.item_blood_filter, null);
                tv.setText(motherBloodList.get(position));
                return tv;
            }
        };
        matchAdapter = new TagAdapter(matchList) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView tv = (TextView) View.inflate(AppContext.mContext, R.layout.item_blood_filter, null);
                tv.setText(matchList.get(position));
                return tv;
            }
        };
        statusAdapter = new TagAdapter(statusList) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView tv = (TextView) View.inflate(AppContext.mContext, R.layout.item_blood_filter, null);
                tv.setText(statusList.get(position));
                return tv;
            }
        };

        productTag.setAdapter(productAdapter);
        libraryTag.setAdapter(libraryAdapter);
        motherBloodTag.setAdapter(motherBloodAdapter);
        matchTag.setAdapter(matchAdapter);
        statusTag.setAdapter(statusAdapter);
        // Copies today's date, set earlier in initView, into both date labels.
        start_date.setText(startDate);
        end_date.setText(endDate);
        // The product group's first and only tag starts out selected.
        productAdapter.setSelectedList(0);
        libraryAdapter.setSelectedList(0);
    }

    /**
     * Turns the status tag choice into bloodStatus and sets productName back to "6" each time it
     * runs.
     */
    public void getFilterData() {
        productName = "6";
        if (!statusTag.getSelectedList().isEmpty()) {
            for (Integer i : statusTag.getSelectedList()) {
                // 标签位置减一后再映射为接口使用的状态码
                bloodStatus = "" + (i - 1);
            }
            // For example, tag position 0 gives "-1" and becomes "5", position 1 gives "0" and
            // becomes "10", and position 2 stays "1"; with no selection the status is empty.
            if (bloodStatus.equals("-1")) {
                bloodStatus = "5";
            } else if (bloodStatus.equals("0")) {
                bloodStatus = "10";
            }
        } else {
            bloodStatus = "";
        }
    }

    @Override
    public void onItemClick(View view, int position, Object result) {
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more uses the current page value, which the last response that held records has
        // already moved forward.
        getBloodData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull to refresh starts again from page 1, so getBloodData replaces the list instead of
        // appending to it.
        page = 1;
        getBloodData();
    }
}
