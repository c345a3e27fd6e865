/*
 * Shows the user's contracts in a paged, pull-to-refresh list backed by ContractControllerApi,
 * with filter and sort panels that change the query. queryData clears the shared lists and, when
 * the intent carries isQuery, puts locally saved drafts from SaveData at the front of allContract;
 * it then calls getData. getData sends every committed filter field, and its response handler
 * re-adds those drafts on page 1 before filterData appends the server rows. Dates picked in the
 * filter panel only change the on-screen text; the query fields change when confirm is pressed.
 * Row actions (copy, delete, submit draft) come back through selectAgreeClick, and an "agreement"
 * broadcast or request code 1000 triggers an automatic refresh.
 */
package com.jalrara.umbilicalcord.activity.agreement;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalrara.library.activity.DatePickerActivity;
import com.jalrara.library.dialog.ShowDialog;
import com.jalrara.library.utils.ToastUtils;
import com.jalrara.library.utils.ToolUtils;
import com.jalrara.library.views.CustomProgressDialog;
import com.jalrara.library.views.SearchView;
import com.jalrara.umbilicalcord.AppContext;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.adapter.AgreementListAdapter;
import com.jalrara.umbilicalcord.adapter.SelectAdapter;
import com.jalrara.umbilicalcord.base.BaseActivity;
import com.jalrara.umbilicalcord.bean.AgreementBean;
import com.jalrara.umbilicalcord.bean.ContractBean;
import com.jalrara.umbilicalcord.bean.ParentBean;
import com.jalrara.umbilicalcord.utils.AgreementStatusUtil;
import com.jalrara.umbilicalcord.utils.DismissUtils;
import com.jalrara.umbilicalcord.utils.ErrorResponse;
import com.jalrara.umbilicalcord.utils.KeyboardUtils;
import com.jalrara.umbilicalcord.utils.MyDateUtils;
import com.jalrara.umbilicalcord.utils.RefreshUtils;
import com.jalrara.umbilicalcord.utils.SPuUtils;
import com.jalrara.umbilicalcord.utils.SaveData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import io.swagger.client.api.ContractControllerApi;
import io.swagger.client.model.Contract;
import io.swagger.client.model.CreateContractParam;
import io.swagger.client.model.ResponseListContract;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * 合同列表
 */
public class AgreementListActivity extends BaseActivity implements View.OnClickListener, SelectAdapter.SelectClickListener, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.left)
    TextView left;
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.classicsFooter)
    ClassicsFooter classicsFooter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.search)
    SearchView search;
    @BindView(R.id.sort_t)
    TextView sortT;
    @BindView(R.id.sort_img)
    ImageView sortImg;
    @BindView(R.id.sort)
    LinearLayout sort;
    @BindView(R.id.filter_t)
    TextView filterT;
    @BindView(R.id.filter_img)
    ImageView filterImg;
    @BindView(R.id.filter)
    LinearLayout filter;

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.filter_view)
    View filterView;
    @BindView(R.id.agree_list_num)
    TextView agreeListNum;
    @BindView(R.id.sort_listView)
    ListView sortListView;
    @BindView(R.id.agreement_filter)
    View agreementFilter;
    @BindView(R.id.agreement_sort)
    View agreementSort;

    @BindView(R.id.start_date)
    TextView startDate;
    @BindView(R.id.start_birth)
    TextView startBirth;
    @BindView(R.id.end_date)
    TextView endDate;
    @BindView(R.id.end_birth)
    TextView endBirth;
    @BindView(R.id.contract_start_date)
    TextView contractStartDate;
    @BindView(R.id.contract_end_date)
    TextView contractEndDate;
    @BindView(R.id.create_start_date)
    TextView createStartDate;
    @BindView(R.id.create_end_date)
    TextView createEndDate;
    @BindView(R.id.flowlayout)
    TagFlowLayout flowlayout;
    @BindView(R.id.statusFlow)
    TagFlowLayout statusFlow;
    @BindView(R.id.start_blood)
    TextView bloodStartDate;
    @BindView(R.id.end_blood)
    TextView bloodEndDate;
    @BindView(R.id.flowlayout_media)
    TagFlowLayout flowlayout_media;

    @BindView(R.id.confirm)
    Button confirm;

    @BindView(R.id.clear)
    Button clear;


    /**
     * 请求页数
     */
    private long page = 1L;
    /**
     * 筛选页开始时间
     */
    private String startTime = "";
    /**
     * 筛选页结束时间
     */
    private String endTime = "";
    /**
     * 筛选页 签约开始时间
     */
    private String signStartTime = "";
    /**
     * 筛选页 签约结束时间
     */
    private String signEndTime = "";

    /**
     * Text form of the chosen type tag: one id, or a comma list for grouped tags such as
     * "2,3,11,13"; showFilterPopup reads it to preselect a tag, and it is "" when nothing is
     * chosen.
     */
    private String typeMsg = "";
    /**
     * Id of the selected media tag, sent to listContractUsingGET as is; "" means no media filter.
     */
    private String mediaMsg = "";

    /**
     * 协议状态列表
     */
    List<AgreementBean> agreementStatusList;
    /**
     * Source list for flowlayout_media; the indexes returned by its getSelectedList point into
     * this list.
     */
    List<AgreementBean> mediaStatusList;
    /**
     * 筛选页 协议开始时间
     */
    private String contractStartTime = "";
    /**
     * 筛选页 协议结束时间
     */
    private String contractEndTime = "";
    /**
     * 筛选页 创建开始时间
     */
    private String createStartTime = "";
    /**
     * 筛选页 创建结束时间
     */
    private String createEndTime = "";
    /**
     * 筛选页 查血结束时间
     */
    private String agreementCollectTimeEnd = "";
    /**
     * 筛选页 查血开始时间
     */
    private String agreementCollectTimeStart = "";
    /**
     * 筛选页 合同状态
     */
    private List<String> status = new ArrayList<>();
    /**
     * Type ids sent to the server; confirm rebuilds it from the type tag, where grouped tags
     * expand to several ids.
     */
    private List<String> agreementType = new ArrayList<>();

    @BindView(R.id.title)
    TextView title;
    /**
     * Created in initView, so no request method may run before initView.
     */
    private ContractControllerApi api;
    /**
     * One shared progress dialog; each request passes it to ToastUtils.showProgress and stores the
     * returned instance, so the handlers dismiss whichever dialog is current.
     */
    private CustomProgressDialog dialog;
    private AgreementListAdapter adapter;
    /**
     * Taken from the "index" extra and used by getIndexStatus to choose the default status set.
     */
    private int index = 0;
    /**
     * Set only when the keyboard's search action fires, so it stays null until the first search.
     */
    private String searchMsg;
    TagAdapter<String[]> flowAdapter, mediaflowAdapter, statusAdapter;
    /**
     * Source list for the status tags; confirm maps the selected tag index to its status id
     * through this list.
     */
    List<ContractBean> list;
    /**
     * sortMsg and isDesc stay null until a sort row is picked, and are then sent with every later
     * request.
     */
    private String sortMsg;
    private String isDesc;
    /**
     * Local drafts in the same order as the first rows of allContract, so a row position from the
     * adapter also indexes this list for createContract.
     */
    private List<ParentBean> personList = new ArrayList<>();
    private List<Contract> contractList = new ArrayList<>();
    /**
     * Backing list handed to the adapter in initView, so clearing or filling it changes what the
     * list shows once the adapter is notified.
     */
    private List<Contract> allContract = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_agreement_list;
    }

    /**
     * Posts a copy of the contract with this id. While the screen is live, any reply closes the
     * dialog and reloads from page 1, whether or not the copy succeeded. A non-200 code goes to
     * DismissUtils.isLogin with the code and message.
     */
    public void copyAgreement(String id) {
        dialog = ToastUtils.showProgress(this, dialog, "");
        api.copyContractUsingPOST(SPuUtils.getUser().getToken(), id, new Response.Listener<io.swagger.client.model.Response>() {
            @Override
            public void onResponse(io.swagger.client.model.Response response) {
                if (DismissUtils.isLive(AgreementListActivity.this)) {
                    dialog.dismiss();
                    if ("200".equals(response.getCode())) {
                        ToastUtils.showToast(activity, R.string.copy_s);
                    } else {
                        DismissUtils.isLogin(activity, response.getCode(), response.getMsg());
                    }
                    page = 1L;
                    queryData();
                }
            }
        }, dismissOnError());
    }

    /**
     * Submits the local draft at this position as a new contract. The position is valid for
     * personList because queryData puts the drafts at the front of allContract in personList
     * order. On a 200 reply the draft is deleted from local storage and autoRefresh reloads the
     * list through onRefresh.
     */
    public void createContract(int position) {
        dialog = ToastUtils.showProgress(activity, dialog, "");
        ParentBean person = personList.get(position);

        CreateContractParam param = new CreateContractParam();
        SaveData.getParam(person, param);
        List<String> consentInfoList = new ArrayList<>();
        // The consent list is stored as a JSON array of strings; when it is blank an empty list is
        // sent instead.
        if (person != null && person.getConsentInfoList() != null && !"".equals(person.getConsentInfoList())) {
            consentInfoList = new Gson().fromJson(person.getConsentInfoList(),
                    new TypeToken<List<String>>() {
                    }.getType());
        }
        api.createContractUsingPOST(param,
                SPuUtils.getUser().getToken(), consentInfoList,
                SPuUtils.getUser().getUserId(), new Response.Listener<io.swagger.client.model.Response>() {
                    @Override
                    public void onResponse(io.swagger.client.model.Response response) {
                        if (DismissUtils.isLive(AgreementListActivity.this)) {
                            dialog.dismiss();
                            if ("200".equals(response.getCode())) {
                                SaveData.deleteData(person);
                                refreshLayout.autoRefresh();
                                setTitle(getResources().getString(R.string.sign_s));
                            } else {
                                DismissUtils.isLogin(activity, response.getCode(), response.getMsg());
                            }

                        }
                    }
                }, dismissOnError());
    }

    /**
     * On success it removes only the row at this adapter position and does not reload, so the
     * server total in agreeListNum is not recomputed.
     */
    public void deleteAgreement(int position, String id) {
        dialog = ToastUtils.showProgress(this, dialog, "");
        api.deleteContractUsingPOST(SPuUtils.getUser().getToken(), id, new Response.Listener<io.swagger.client.model.Response>() {
            @Override
            public void onResponse(io.swagger.client.model.Response response) {
                if (DismissUtils.isLive(AgreementListActivity.this)) {
                    dialog.dismiss();
                    if ("200".equals(response.getCode())) {
                        adapter.remove(position);
                        ToastUtils.showToast(activity, R.string.delete_s);
                    } else {
                        DismissUtils.isLogin(activity, response.getCode(), response.getMsg());
                    }

                }
            }
        }, dismissOnError());
    }

    /**
     * For login type 0 it keeps only contracts whose check id-card number contains the user's id
     * card or, when the user has no id card, whose check mobile contains the user's phone; a user
     * with neither keeps no rows. The result is appended to allContract rather than replacing it,
     * so page 2 adds to page 1. Only the page-1 response clears the list.
     */
    public void filterData(List<Contract> contract) {
        // 本地筛选手机号或身份证号
        List<Contract> list = new ArrayList<>();
        if (SPuUtils.getUser().getLogin_type() == 0) {
            for (int i = 0; i < contract.size(); i++) {
                if (!TextUtils.isEmpty(SPuUtils.getUser().getIdCard())) {
                    if (contract.get(i).getCheckIdCardNum().contains(SPuUtils.getUser().getIdCard())) {
                        list.add(contract.get(i));
                    }

                } else if (!TextUtils.isEmpty(SPuUtils.getUser().getPhone())) {
                    if (contract.get(i).getCheckMobile().contains(SPuUtils.getUser().getPhone())) {
                        list.add(contract.get(i));
                    }
                }
            }
            contract = list;
        }
        allContract.addAll(contract);
        // setNewData touches the adapter's views, so it is posted to the UI thread.
        runOnUiThread(
                () -> adapter.setNewData(allContract)
        );
    }

    /**
     * Puts the panel's arrow back to its resting rotation before the slide-out animation.
     */
    public void filterViewDismiss() {
        filterImg.setRotation(0);
        agreementFilter.setVisibility(View.GONE);
        agreementFilter.startAnimation(endAnimation);
    }

    /**
     * Each date field is refilled from the committed query value, so dates picked but never
     * confirmed are dropped when the panel reopens; an empty value shows the 不限 placeholder.
     */
    public void filterViewShow() {
        filterImg.setRotation(180);
        agreementFilter.setVisibility(View.VISIBLE);
        agreementFilter.startAnimation(startAnimation);
        startDate.setText(signStartTime.equals("") ? "不限" : signStartTime);
        endDate.setText(signEndTime.equals("") ? "不限" : signEndTime);
        startBirth.setText(startTime.equals("") ? "不限" : startTime);
        endBirth.setText(endTime.equals("") ? "不限" : endTime);
        contractStartDate.setText(contractStartTime.equals("") ? "不限" : contractStartTime);
        contractEndDate.setText(contractEndTime.equals("") ? "不限" : contractEndTime);
        createStartDate.setText(createStartTime.equals("") ? "不限" : createStartTime);
        createEndDate.setText(createEndTime.equals("") ? "不限" : createEndTime);
        bloodStartDate.setText(agreementCollectTimeStart.equals("") ? "不限" : agreementCollectTimeStart);
        bloodEndDate.setText(agreementCollectTimeEnd.equals("") ? "不限" : agreementCollectTimeEnd);
    }

    /**
     * The generated client takes its filters by position, so swapping two neighbouring strings
     * here swaps the filters on the server without any error. The empty string sits in the slot
     * between status and agreementType. On a page-1 success, allContract is cleared and the local
     * drafts are re-added first, so drafts stay at the top while later pages only append.
     */
    public void getData() {
        api.listContractUsingGET(SPuUtils.getUser().getToken(),
                endTime,
                startTime,
                contractEndTime,
                contractStartTime,
                createEndTime,
                createStartTime,
                agreementCollectTimeEnd,
                agreementCollectTimeStart,
                page,
                isDesc,
                searchMsg,
                mediaMsg,
                signEndTime,
                signStartTime,
                sortMsg,
                status,
                "",
                agreementType,
                SPuUtils.getUser().getUserId(),
                new Response.Listener<ResponseListContract>() {
                    @Override
                    public void onResponse(ResponseListContract list) {
                        if (DismissUtils.isLive(AgreementListActivity.this)) {
                            if ("200".equals(list.getCode())) {
                                // Only the first page resets the list. Load-more pages arrive with
                                // page above 1 and keep what is already shown.
                                if (page == 1) {
                                    allContract.clear();
                                    if (contractList != null && !contractList.isEmpty()) {
                                        allContract.addAll(contractList);
                                    }

                                }

                                filterData(list.getData());
                            } else {
                                DismissUtils.isLogin(AgreementListActivity.this, list.getCode(), list.getMsg());
                            }

                            // The refresh or load-more spinner and the progress dialog are closed
                            // for both success and error codes.
                            RefreshUtils.dissMissRefresh(refreshLayout);

                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                        // This runs even when the screen is no longer live, so agreeListNum is
                        // null-checked. The label shows the server's total, not the number of rows
                        // loaded.
                        if (list != null && list.getSum() != null) {
                            if (agreeListNum != null) {
                                agreeListNum.setText("全部：" + list.getSum());
                            }

                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The shared error handler runs first; the UI is cleaned up only while the
                        // activity is still live.
                        new ErrorResponse().onErrorResponse(error);
                        if (DismissUtils.isLive(AgreementListActivity.this)) {
                            RefreshUtils.dissMissRefresh(refreshLayout);
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    }
                });
    }

    /**
     * Appends the default status ids for the current index without clearing first, so callers that
     * need a fresh set clear status beforehand. Index 0 adds "1" to "10" and then "15" (11 ids); 1
     * adds 6, 8 and 9; 2 adds 1, 2 and 3; 3 adds only 5; any other index adds nothing, which
     * leaves status empty.
     */
    public void getIndexStatus() {
        setTitle("协议列表");
        if (index == 0) {
            for (int i = 1; i < 11; i++) {
                status.add("" + i);
            }
            status.add("15");
        } else if (index == 1) {
            status.add("6");
            status.add("8");
            status.add("9");
        } else if (index == 2) {
            status.add("1");
            status.add("2");
            status.add("3");
        } else if (index == 3) {
            status.add("5");
        }
    }

    @Override
    public void loading() {

    }

    /**
     * getIndexStatus must run before showFilterPopup, because the status tag is preselected only
     * when status holds exactly one id; with index 3, for example, "5" is preselected. The
     * animations are built after the listeners are attached, but before any panel can be toggled.
     */
    @Override
    public void initView() {
        activity = this;


        Bundle bundle = getIntent().getExtras();
        index = bundle == null ? 0 : bundle.getInt("index", 0);
        getIndexStatus();
        // 注册广播
        IntentFilter filter = new IntentFilter();
        filter.addAction("agreement");
        // Registered on the application context; onDestroy unregisters it from the same context.
        AppContext.mContext.registerReceiver(receiver, filter);

        search.setHint(R.string.maternal_infos);

        classicsFooter.setTextSizeTitle(12);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(layoutManager);
        // allContract is shared with the adapter, so every list method that changes it changes the
        // adapter's data.
        adapter = new AgreementListAdapter(R.layout.item_agreement, allContract, this);
        recycler.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);

        sort.setOnClickListener(this);
        this.filter.setOnClickListener(this);

        api = new ContractControllerApi();

        search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    filterViewDismiss();
                    sortViewDismiss();
                }
            }
        });
        //监听响应软键盘的搜索按钮
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // page is reset before queryData so the search result starts at page 1. Returning
                // false leaves the editor's default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    dialog = ToastUtils.showProgress(AgreementListActivity.this, dialog, "");
                    page = 1;
                    searchMsg = search.getText().toString();
                    queryData();
                    KeyboardUtils.hideKeyBoard(search);

                }
                return false;
            }
        });
        //列表点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Contract contract = (Contract) adapter.getItem(position);

                // Local draft rows are built in queryData without an id, so tapping them does
                // nothing here; they are handled through selectAgreeClick.
                if (contract.getId() == null || "".equals(contract.getId())) {
                    return;
                }

                // A contract with status 2 or 3 and signStatus 1 only shows a hint and does not
                // open the details screen.
                if (("2".equals(contract.getStatus()) || "3".equals(contract.getStatus()))
                        && "1".equals(contract.getSignStatus())) {
                    ToastUtils.showToast(AgreementListActivity.this, R.string.signing_hint);
                } else {
                    Bundle a = new Bundle();
                    a.putString("id", contract.getId());
                    a.putString("index", contract.getStatus());
                    a.putString("type", contract.getType());
                    // multiRoom is true only for status 6 or 7, multiRoomStatus 1 or 2, type "12"
                    // and a productType other than "2". For example, status "7", multiRoomStatus
                    // "2", type "12" and productType "1" gives true.
                    if (("6".equals(contract.getStatus()) || "7".equals(contract.getStatus()))
                            && ("1".equals(contract.getmultiRoomStatus()) || "2".equals(contract.getmultiRoomStatus()))
                            && "12".equals(contract.getType()) && !"2".equals(contract.getProductType())) {
                        a.putBoolean("multiRoom", true);
                    } else {
                        a.putBoolean("multiRoom", false);
                    }

                    startActivityWithExtra(AgreeDetailsActivity.class, a, false, -1);
                }
            }
        });

        showFilterPopup();
        showSortPopup();

        // Both slides use the view's own height: startAnimation moves from one height below into
        // place and endAnimation moves from place to one height below, each over 400 ms.
        startAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0);
        startAnimation.setDuration(400);
        endAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1);
        endAnimation.setDuration(400);

        // Login type 0 hides filterView; for that type filterData also narrows the list to the
        // user's own records.
        if (SPuUtils.getUser().getLogin_type() == 0) {
            filterView.setVisibility(View.GONE);
        } else {
            filterView.setVisibility(View.VISIBLE);
        }
    }

    TranslateAnimation startAnimation;
    TranslateAnimation endAnimation;

    /**
     * Any broadcast with action "agreement" reloads the list through autoRefresh, which runs
     * onRefresh. The null check covers a broadcast that arrives when the view is not bound.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("agreement".equals(intent.getAction())) {
                if (refreshLayout != null) {
                    refreshLayout.autoRefresh();
                }
            }
        }
    };

    /**
     * Request codes 1 to 10 come from the date pickers opened in onClick: odd codes set a start
     * date and even codes set an end date. Each pick is checked against the opposite bound with
     * MyDateUtils.isDateOneBigger in yyyy-MM-dd format, and the check is skipped while that bound
     * shows 不限. Only the TextView changes here; the query fields change when confirm is pressed.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && data != null) {

            switch (requestCode) {
                case 1:
                    String startDate = data.getStringExtra("date");
                    if (!endDate.getText().toString().equals("不限")) {
                        if (MyDateUtils.isDateOneBigger(startDate, endDate.getText().toString(), "yyyy-MM-dd")) {
                            ToastUtils.showToast(activity, "签约开始日期不能大于结束日期");
                            // break leaves the switch, so a rejected date keeps the text shown
                            // before.
                            break;
                        }
                    }

                    this.startDate.setText(data.getStringExtra("date"));
                    break;
                case 2:
                    String startDate2 = data.getStringExtra("date");
                    if (!this.startDate.getText().toString().equals("不限")) {
                        if (!MyDateUtils.isDateOneBigger(startDate2, this.startDate.getText().toString(), "yyyy-MM-dd")) {
                            ToastUtils.showToast(activity, "签约结束日期不能小于开始日期");
                            break;
                        }
                    }

                    endDate.setText(data.getStringExtra("date"));
                    break;
                case 3:
                    String startDate3 = data.getStringExtra("date");
                    if (!endBirth.getText().toString().equals("不限")) {
                        if (MyDateUtils.isDateOneBigger(startDate3, endBirth.getText().toString(), "yyyy-MM-dd")) {
                            ToastUtils.showToast(activity, "生产开始日期不能大于开始日期");
                            break;
                        }
                    }

                    startBirth.setText(data.getStringExtra("date"));
                    break;
                case 4:
                    String endDate2 = data.getStringExtra("date");
                    if (!startBirth.getText().toString().equals("不限")) {
                        if (!MyDateUtils.isDateOneBigger(endDate2, startBirth.getText().toString(), "yyyy-MM-dd")) {
                            ToastUtils.showToast(activity, "生产结束日期不能小于开始日期");
                            break;
                        }
                    }

                    endBirth.setText(data.getStringExtra("date"));
                    break;
                case 5:
                    String startDate5 = data.getStringExtra("date");
                    if (!contractEndDate.getText().toString().equals("不限")) {
                        if (MyDateUtils.isDateOneBigger(startDate5, contractEndDate.getText().toString(), "yyyy-MM-dd")) {
                            ToastUtils.showToast(activity, "合同开始日期不能大于开始日期");
                            break;
                        }
                    }

                    contractStartDate.setText(data.getStringExtra("date"));
                    break;
                case 6:
                    String endDate3 = data.getStringExtra("date");
                    if (!contractStartDate.getText().toString().equals("不限")) {
                        if (!MyDateUtils.isDateOneBigger(endDate3, contractStartDate.getText().toString(), "yyyy-MM-dd")) {
                            ToastUtils.showToast(activity, "合同结束日期不能小于开始日期");
                            break;
                        }
                    }

                    contractEndDate.setText(data.getStringExtra("date"));
                    break;
                case 7:
                    String createStartDate6 = data.getStringExtra("date");
                    if (!createEndDate.getText().toString().equals("不限")) {
                        if (MyDateUtils.isDateOneBigger(createStartDate6, createEndDate.getText().toString(), "yyyy-MM-dd")) {
                            ToastUtils.showToast(activity, "创建开始日期不能大于开始日期");
                            break;
                        }
                    }

                    createStartDate.setText(data.getStringExtra("date"));
                    break;
                case 8:
                    String createEndDate6 = data.getStringExtra("date");
                    if (!createStartDate.getText().toString().equals("不限")) {
                        if (!MyDateUtils.isDateOneBigger(createEndDate6, createStartDate.getText().toString(), "yyyy-MM-dd")) {
                            ToastUtils.showToast(activity, "创建结束日期不能小于开始日期");
                            break;
                        }
                    }

                    createEndDate.setText(data.getStringExtra("date"));
                    break;
                case 9:
                    String startDate8 = data.getStringExtra("date");
                    if (!bloodEndDate.getText().toString().equals("不限")) {
                        if (MyDateUtils.isDateOneBigger(startDate8, bloodEndDate.getText().toString(), "yyyy-MM-dd")) {
                            ToastUtils.showToast(activity, "查血开始日期不能大于开始日期");
                            break;
                        }
                    }

                    bloodStartDate.setText(data.getStringExtra("date"));
                    break;
                case 10:
                    String endDate8 = data.getStringExtra("date");
                    if (!bloodStartDate.getText().toString().equals("不限")) {
                        if (!MyDateUtils.isDateOneBigger(endDate8, bloodStartDate.getText().toString(), "yyyy-MM-dd")) {
                            ToastUtils.showToast(activity, "查血结束日期不能小于开始日期");
                            break;
                        }
                    }

                    bloodEndDate.setText(data.getStringExtra("date"));
                    break;
                // Code 1000 is answered with a full refresh rather than a date update.
                case 1000:
                    if (refreshLayout != null) {
                        refreshLayout.autoRefresh();
                    }
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Every click is ignored unless ToolUtils.isFastClick returns true.
        if (ToolUtils.isFastClick()) {
            if (v.getId() == R.id.sort) {
                KeyboardUtils.hideKeyboard(AgreementListActivity.this);
                if (agreementSort.getVisibility() == View.VISIBLE) {
                    sortViewDismiss();
                } else {
                    // The sort and filter panels are kept mutually exclusive: opening one closes
                    // the other, and the search field loses focus.
                    if (agreementFilter.getVisibility() == View.VISIBLE) {
                        filterViewDismiss();
                    }
                    search.clearFocus();


                    sortViewShow();

                }
            } else if (v.getId() == R.id.filter) {
                KeyboardUtils.hideKeyboard(AgreementListActivity.this);
                if (agreementFilter.getVisibility() == View.VISIBLE) {
                    filterViewDismiss();
                } else {
                    if (agreementSort.getVisibility() == View.VISIBLE) {
                        sortViewDismiss();
                    }
                    search.clearFocus();

                    filterViewShow();


                }
            } else if (v.getId() == R.id.start_date) {
                startActivityWithoutExtra(DatePickerActivity.class, false, 1);
            } else if (v.getId() == R.id.end_date) {
                startActivityWithoutExtra(DatePickerActivity.class, false, 2);
            } else if (v.getId() == R.id.start_birth) {
                startActivityWithoutExtra(DatePickerActivity.class, false, 3);
            } else if (v.getId() == R.id.end_birth) {
                startActivityWithoutExtra(DatePickerActivity.class, false, 4);
            } else if (v.getId() == R.id.contract_start_date) {
                startActivityWithoutExtra(DatePickerActivity.class, false, 5);
            } else if (v.getId() == R.id.contract_end_date) {
                startActivityWithoutExtra(DatePickerActivity.class, false, 6);
            } else if (v.getId() == R.id.create_start_date) {
                startActivityWithoutExtra(DatePickerActivity.class, false, 7);
            } else if (v.getId() == R.id.create_end_date) {
                startActivityWithoutExtra(DatePickerActivity.class, false, 8);
            } else if (v.getId() == R.id.start_blood) {
                startActivityWithoutExtra(DatePickerActivity.class, false, 9);
            } else if (v.getId() == R.id.end_blood) {
                startActivityWithoutExtra(DatePickerActivity.class, false, 10);
            } else if (v.getId() == R.id.confirm) {
                dialog = ToastUtils.showProgress(AgreementListActivity.this, dialog, "");
                page = 1L;
                // Each placeholder 不限 turns back into "" so that an unset bound is sent as empty.
                startTime = startBirth.getText().toString().equals("不限") ? "" : startBirth.getText().toString();
                endTime = endBirth.getText().toString().equals("不限") ? "" : endBirth.getText().toString();
                signStartTime = startDate.getText().toString().equals("不限") ? "" : startDate.getText().toString();
                signEndTime = endDate.getText().toString().equals("不限") ? "" : endDate.getText().toString();
                contractEndTime = contractEndDate.getText().toString().equals("不限") ? "" : contractEndDate.getText().toString();
                contractStartTime = contractStartDate.getText().toString().equals("不限") ? "" : contractStartDate.getText().toString();
                createStartTime = createStartDate.getText().toString().equals("不限") ? "" : createStartDate.getText().toString();
                createEndTime = createEndDate.getText().toString().equals("不限") ? "" : createEndDate.getText().toString();
                agreementCollectTimeEnd = bloodEndDate.getText().toString().equals("不限") ? "" : bloodEndDate.getText().toString();
                agreementCollectTimeStart = bloodStartDate.getText().toString().equals("不限") ? "" : bloodStartDate.getText().toString();

                agreementType.clear();
                // Example: a tag with id 20 sets typeMsg to "2,3,11,13" and adds those four ids to
                // agreementType; id 21 adds 14 and 15; any other tag adds its own id.
                if (!flowlayout.getSelectedList().isEmpty()) {
                    for (Integer typeAdx : flowlayout.getSelectedList()) {
                        Log.e("*****", agreementStatusList.get(typeAdx).getAgreeStatusId() + "*****");
                        if (agreementStatusList.get(typeAdx).getAgreeStatusId() == 20) {
                            typeMsg = "2,3,11,13";
                            agreementType.add("2");
                            agreementType.add("3");
                            agreementType.add("11");
                            agreementType.add("13");
                        } else if (agreementStatusList.get(typeAdx).getAgreeStatusId() == 21) {
                            typeMsg = "14,15";
                            agreementType.add("14");
                            agreementType.add("15");
                        } else {
                            typeMsg = "" + agreementStatusList.get(typeAdx).getAgreeStatusId();
                            agreementType.add(typeMsg);
                        }

                    }
                } else {
                    typeMsg = "";
                }

                if (!flowlayout_media.getSelectedList().isEmpty()) {
                    for (Integer typeAdx : flowlayout_media.getSelectedList()) {
                        // The media layout allows at most one selection, so this loop sets
                        // mediaMsg to that one tag's id.
                        mediaMsg = mediaStatusList.get(typeAdx).getAgreeStatusId() + "";
                    }
                } else {
                    mediaMsg = "";
                }

                // A chosen status tag replaces the status set with its one id; with no tag chosen,
                // the default set for index comes back.
                status.clear();
                if (!statusFlow.getSelectedList().isEmpty()) {
                    for (Integer type : statusFlow.getSelectedList()) {
                        status.add(list.get(type).getStatusId() + "");
                    }
                } else {
                    getIndexStatus();
                }

                // Resets to page 1 and reloads with the new fields, then slides the panel away.
                queryData();
                filterViewDismiss();
            } else if (v.getId() == R.id.clear) {
                // Resets every committed filter, restores the default status set and clears all
                // three tag selections with one empty set. The date TextViews pick up the cleared
                // values the next time filterViewShow runs.
                dialog = ToastUtils.showProgress(this, dialog, "");
                startTime = "";
                endTime = "";
                signEndTime = "";
                signStartTime = "";
                contractStartTime = "";
                contractEndTime = "";
                createEndTime = "";
                createStartTime = "";
                agreementCollectTimeEnd = "";
                agreementCollectTimeStart = "";
                status.clear();
                getIndexStatus();
                typeMsg = "";
                mediaMsg = "";
                agreementType.clear();
                page = 1L;
                HashSet<Integer> set = new HashSet<>();
                statusAdapter.setSelectedList(set);
                flowAdapter.setSelectedList(set);
                mediaflowAdapter.setSelectedList(set);

                queryData();
                filterViewDismiss();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields; they are null until this call.
        ButterKnife.bind(this);
    }

    /** The usual error handling, then the progress dialog closes while the screen is live. */
    private Response.ErrorListener dismissOnError() {
        // Used by the copy, create and delete requests, which each assign dialog through
        // showProgress first, so dialog is set when this runs.
        return new ErrorResponse() {
            @Override
            public void onErrorResponse(VolleyError error) {
                super.onErrorResponse(error);
                if (DismissUtils.isLive(AgreementListActivity.this)) {
                    dialog.dismiss();
                }
            }
        };
    }

    @Override
    protected void onDestroy() {
        AppContext.mContext.unregisterReceiver(receiver);
        super.onDestroy();
    }

    /**
     * After a one-second delay it moves to the next page and calls getData directly instead of
     * queryData, so the current rows and drafts stay and the new page is appended. For example,
     * page 1 becomes 2.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                page++;
                getData();
            }
        }, 1000);
    }

    /**
     * Goes back to page 1 through queryData, which also rebuilds the local draft rows.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1L;
                queryData();
            }
        }, 1000);
    }

    /**
     * Reloads from page 1 every time the screen comes to the front, including the first time it is
     * shown.
     */
    @Override
    protected void onResume() {
        super.onResume();
        page = 1L;
        queryData();
    }

    /**
     * Clears all three shared lists and tells the adapter before the request, so old rows
     * disappear straight away. With the isQuery extra, each saved draft becomes a Contract row
     * with only the mother's name, id card, hospital and expected date, and no id. These rows go
     * first in allContract.
     */
    public void queryData() {
        dialog = ToastUtils.showProgress(this, dialog, "");
        contractList.clear();
        personList.clear();
        allContract.clear();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.getBoolean("isQuery", false)) {
            // personList is replaced by the stored drafts, and contractList is built in the same
            // order so the positions line up.
            personList = SaveData.queryData();
            for (int i = 0; i < personList.size(); i++) {
                ParentBean parent = personList.get(i);
                Contract contract = new Contract();
                contract.setMotherName(parent.getMotherName());
                contract.setMotherIdCard(parent.getMotherCardNum());
                contract.setPreBirthHospitalName(parent.getPreBirthHospitalName());
                contract.setExpectedDateOfChildbirth(parent.getExpectedDateOfChildbirth());
                contractList.add(contract);
            }
            if (!contractList.isEmpty()) {
                allContract.addAll(contractList);
            }
        }
        adapter.notifyDataSetChanged();
        getData();
    }

    /**
     * Action 1 copies and action 2 deletes the contract with this id. Action 3 asks for
     * confirmation and then submits the draft at this position.
     */
    @Override
    public void selectAgreeClick(int position, String id, int action) {
        if (action == 1) {
            copyAgreement(id);
        } else if (action == 2) {
            deleteAgreement(position, id);
        } else if (action == 3) {
            ShowDialog dialog1 = new ShowDialog(this);
            dialog1.setContent("是否提交该协议？");
            dialog1.setCancel();
            dialog1.setSure(R.string.sure, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    createContract(position);
                    dialog1.dismiss();
                }
            });
            dialog1.show();

        }
    }

    /**
     * Builds the tag adapters for type, media and status from AgreementStatusUtil and attaches the
     * date, clear and confirm click listeners. It is called only from initView, when typeMsg and
     * mediaMsg are still "", so the preselection branches for those two are skipped there.
     */
    public void showFilterPopup() {
        agreementStatusList = AgreementStatusUtil.getAgreementStatusList();
        flowAdapter = new TagAdapter(agreementStatusList) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView tv = (TextView) View.inflate(AppContext.mContext, R.layout.item_filter, null);
                tv.setText(agreementStatusList.get(position).getAgreeStatus());
                return tv;
            }
        };

        mediaStatusList = AgreementStatusUtil.getAgreementmediaStatusList();
        mediaflowAdapter = new TagAdapter(mediaStatusList) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView tv = (TextView) View.inflate(AppContext.mContext, R.layout.item_filter, null);
                tv.setText(mediaStatusList.get(position).getAgreeStatus());
                return tv;
            }
        };

        if (typeMsg != null && !typeMsg.equals("")) {
            // A grouped typeMsg containing "13" selects tag position 2; one containing "15"
            // selects position 5.
            if (typeMsg.contains(",")) {
                if (typeMsg.contains("13")) {
                    flowAdapter.setSelectedList(2);
                } else if (typeMsg.contains("15")) {
                    flowAdapter.setSelectedList(5);
                }
            } else {
                int index = Integer.parseInt(typeMsg);
                for (int i = 0; i < agreementStatusList.size(); i++) {
                    if (index == agreementStatusList.get(i).getAgreeStatusId()) {
                        flowAdapter.setSelectedList(i);
                        return;
                    }
                }
            }
        }

        if (mediaMsg != null && !mediaMsg.equals("")) {
            int index = Integer.parseInt(mediaMsg);
            for (int i = 0; i < mediaStatusList.size(); i++) {
                if (index == mediaStatusList.get(i).getAgreeStatusId()) {
                    mediaflowAdapter.setSelectedList(i);
                    return;
                }
            }
        }

        // Each tag layout allows one selection, which confirm relies on when it reads
        // getSelectedList.
        flowlayout.setMaxSelectCount(1);
        flowlayout.setAdapter(flowAdapter);

        flowlayout_media.setMaxSelectCount(1);
        flowlayout_media.setAdapter(mediaflowAdapter);


        list = AgreementStatusUtil.getContractBean();
        statusAdapter = new TagAdapter(list) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                TextView tv = (TextView) View.inflate(AppContext.mContext, R.layout.item_filter, null);
                tv.setText(list.get(position).getStatus());
                return tv;
            }
        };

        // Only a single default status is shown as selected. positon stays 0 when no tag matches,
        // so the first tag is selected in that case.
        if (status.size() == 1) {
            int s = Integer.parseInt(status.get(0));
            int positon = 0;
            for (int i = 0; i < list.size(); i++) {
                if (s == list.get(i).getStatusId()) {
                    positon = i;
                }
            }
            statusAdapter.setSelectedList(positon);
        }

        statusFlow.setMaxSelectCount(1);
        statusFlow.setAdapter(statusAdapter);

        startDate.setOnClickListener(this);
        endDate.setOnClickListener(this);
        startBirth.setOnClickListener(this);
        endBirth.setOnClickListener(this);
        this.bloodStartDate.setOnClickListener(this);
        this.bloodEndDate.setOnClickListener(this);
        contractStartDate.setOnClickListener(this);
        contractEndDate.setOnClickListener(this);
        createStartDate.setOnClickListener(this);
        createEndDate.setOnClickListener(this);
        clear.setOnClickListener(this);
        confirm.setOnClickListener(this);

        // Shows the committed dates, or the 不限 placeholder for empty ones, so the panel starts in
        // step with the query fields.
        startDate.setText(signStartTime.equals("") ? "不限" : signStartTime);
        endDate.setText(signEndTime.equals("") ? "不限" : signEndTime);
        startBirth.setText(startTime.equals("") ? "不限" : startTime);
        endBirth.setText(endTime.equals("") ? "不限" : endTime);
        contractStartDate.setText(contractStartTime.equals("") ? "不限" : contractStartTime);
        contractEndDate.setText(contractEndTime.equals("") ? "不限" : contractEndTime);
        createStartDate.setText(createStartTime.equals("") ? "不限" : createStartTime);
        createEndDate.setText(createEndTime.equals("") ? "不限" : createEndTime);
        bloodStartDate.setText(agreementCollectTimeStart.equals("") ? "不限" : agreementCollectTimeStart);
        bloodEndDate.setText(agreementCollectTimeEnd.equals("") ? "不限" : agreementCollectTimeEnd);
    }

    /**
     * Each sort field has two rows: positions 0–1 use the expected childbirth date, 2–3 sign time,
     * 4–5 collect time and 6 the hospital name. An even position sends isDesc "0" and an odd one
     * sends "1"; position 3, for example, gives SIGN_TIME with isDesc "1". A position above 6
     * keeps the previous sortMsg.
     */
    public void showSortPopup() {
        ArrayAdapter<CharSequence> adapter1 = ArrayAdapter.createFromResource(this,
                R.array.sort_list, R.layout.item_sort);
        sortListView.setAdapter(adapter1);
        sortListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                if (position < 2) {
                    sortMsg = "EXPECTED_DATE_OF_CHILDBIRTH";
                } else if (position >= 2 && position < 4) {
                    sortMsg = "SIGN_TIME";
                } else if (position >= 4 && position < 6) {
                    sortMsg = "AGREEMENT_COLLECT_TIME";
                } else if (position == 6) {
                    sortMsg = "BIRTH_HOSPITAL_NAME";
                }

                if (position % 2 == 0) {
                    isDesc = "0";
                } else {
                    isDesc = "1";
                }


                // A new sort starts again from page 1 and closes the sort panel.
                dialog = ToastUtils.showProgress(AgreementListActivity.this, dialog, "");
                page = 1L;

                queryData();
                sortViewDismiss();
                sortImg.setRotation(0);
            }
        });
    }

    /**
     * Used when the search field gains focus and when the other panel opens, as well as after a
     * sort is picked.
     */
    public void sortViewDismiss() {
        sortImg.setRotation(0);
        agreementSort.setVisibility(View.GONE);
        agreementSort.startAnimation(endAnimation);
    }

    /**
     * The 180-degree rotation flips the arrow while the panel is open; sortViewDismiss puts it
     * back.
     */
    public void sortViewShow() {
        sortImg.setRotation(180);
        agreementSort.setVisibility(View.VISIBLE);
        agreementSort.startAnimation(startAnimation);
    }


}
