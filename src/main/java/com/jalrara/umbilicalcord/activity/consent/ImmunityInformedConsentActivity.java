/*
 * Shows the immunity health questionnaire and passes the answers on to the next screen. initView
 * reads index, isEdit and saleId from the intent extras and starts two independent requests:
 * getTips sets the title and getConsent loads the questions. For index 1 it first parses saved
 * answers into healthAnswer, which getConsent then writes onto the fetched questions. getConsent
 * groups the flat question list into parent rows in mList, each with the questions of its category
 * in subList; the adapter, the item click handler and onClick all read and change those same
 * objects. onClick checks that every question is answered and that no question marked special is
 * answered yes, then for index other than 1 sends the answer map, saleId and version to
 * ImmunityInfoActivity.
 */
package com.jalrara.umbilicalcord.activity.consent;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.volley.Response;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrara.library.dialog.ShowDialog;
import com.jalrara.library.utils.FullyLinearLayoutManager;
import com.jalrara.library.utils.ToastUtils;
import com.jalrara.library.utils.ToolUtils;
import com.jalrara.library.views.CustomProgressDialog;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.activity.ImmunityLegalProvisionsActivity;
import com.jalrara.umbilicalcord.activity.InformedConsentFormActivity;
import com.jalrara.umbilicalcord.activity.agreement.ImmunityInfoActivity;
import com.jalrara.umbilicalcord.adapter.ImmunityInformedConsentAdapter;
import com.jalrara.umbilicalcord.base.BaseActivity;
import com.jalrara.umbilicalcord.utils.DismissUtils;
import com.jalrara.umbilicalcord.utils.ErrorResponse;
import com.jalrara.umbilicalcord.utils.ReceiverUtils;
import com.jalrara.umbilicalcord.utils.SPuUtils;

import io.swagger.client.api.ConsentformControllerApi;
import io.swagger.client.api.ConsentformInfoControllerApi;
import io.swagger.client.model.ConsentModifyParam;
import io.swagger.client.model.ImmunityInformedConsentform;
import io.swagger.client.model.ResponseImmunityInformedConsentform;
import io.swagger.client.model.ResponseTipsVo;
import io.swagger.client.model.TipsVO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImmunityInformedConsentActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.consent_title)
    TextView consentTitle;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.next_step)
    Button nextStep;

    /**
     * Progress dialog shared by getConsent and saveConsent; the previous instance is handed to
     * showProgress and the returned one is dismissed in the response callback.
     */
    private CustomProgressDialog dialog;

    private ConsentformControllerApi api;
    private ImmunityInformedConsentAdapter adapter;
    private Bundle bundle;
    private Activity activity;

    /**
     * Also passed to the adapter; when 1 the next step button is hidden and saved answers from the
     * healthAnswer extra are filled back in.
     */
    private int index = 0;//0.创建知情同意 1.查看/重新签署
    private boolean isEdit = true;//false时禁用下一步
    private List<String> check = new ArrayList<>();

    /**
     * Parent rows, one per change of categorySort in the fetched data; each parent's subList holds
     * all questions of that category, including the parent item itself.
     */
    private List<ImmunityInformedConsentform> mList = new ArrayList<>();
    /**
     * Kept from the getTips response; only its health consultation text is shown, as the title.
     */
    private TipsVO tipsVo = null;

    /**
     * The empty default is replaced by the saleId extra whenever extras exist, so it can become
     * null if that extra is absent; it is forwarded unchanged.
     */
    private String saleId = "";
    /**
     * Ends as the version of the last parent row found during grouping and is sent along with the
     * answers.
     */
    private String healthAnswerVersion = "";

    /**
     * One dialog instance is reused by the item click handler and onClick, so its title, content
     * and buttons are set again before each show.
     */
    ShowDialog showDialog = null;
    /**
     * 重新签署时回填的答案
     */
    HashMap<String, Integer> healthAnswer = new HashMap<>();



    @Override
    public int getLayout() {
        return R.layout.activity_immunity_informed_consent;
    }

    @Override
    public void initView() {
        activity = this;
        // Extras may be null; then index, isEdit and saleId keep their defaults.
        bundle = getIntent().getExtras();
        if (null != bundle) {
            index = bundle.getInt("index", 0);
            isEdit = bundle.getBoolean("isEdit", true);
            saleId = bundle.getString("saleId");
        }
        setTitle("健康征询");
        showDialog = new ShowDialog(this);

        // The adapter gets mList itself, so the changes made later by the click handler and by
        // getConsent appear once the adapter is notified.
        adapter = new ImmunityInformedConsentAdapter(R.layout.item_immunity_informed_consent, mList);
        adapter.setIndex(index);
        FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(fullyLinearLayoutManager);
        recycler.setAdapter(adapter);

        nextStep.setOnClickListener(this);
        api = new ConsentformControllerApi();


        // getTips and getConsent update different views, so their responses can arrive in either
        // order.
        getTips();
        if (index == 1) {
            nextStep.setVisibility(View.GONE);
            nextStep.setText(R.string.save);

            // index can only be 1 when the bundle was non-null, so this dereference has a bundle
            // to read; healthAnswer is filled before getConsent is called, so the response can use
            // it.
            if (null != bundle.getString("healthAnswer")) {
                healthAnswer.clear();
                String json = bundle.getString("healthAnswer");
                Map<String, Object> map;

                    // Gson parses JSON numbers inside a raw Map as Double, so each value is
                    // converted with intValue, e.g. {"q7":1.0} stores q7 → 1; values that are not
                    // numbers are logged and dropped.
                    map = GsonUtils.fromJson(json, Map.class);
                    for (Map.Entry<String, Object> entry : map.entrySet()) {
                        Object value = entry.getValue();
                        if (value instanceof Number) {
                            healthAnswer.put(entry.getKey(), ((Number) value).intValue());
                        } else {
                            LogUtils.e("Invalid value for key: " + entry.getKey());
                        }
                    }

                LogUtils.e("healthAnswer", healthAnswer);

            }
            getConsent();
        } else {
            getConsent();
        }

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Yes on a category marks the parent and sets every child answer to 1; llFalse
                // below does the same with 0, and the row is redrawn.
                if (view.getId() == R.id.llTrue) {
                    /** 本层 选中 是*/
                    mList.get(position).setAllChooseTrue(true);
                    /** 子层  选中 是*/
                    for (int i = 0; i < mList.get(position).getSubList().size(); i++) {
                        mList.get(position).getSubList().get(i).setIsChooseTrue(1);
                    }
                    adapter.notifyItemChanged(position);
                }
                if (view.getId() == R.id.llFalse) {
                    /** 本层 选中 否*/
                    mList.get(position).setAllChooseTrue(false);
                    /** 子层  选中 否*/
                    for (int i = 0; i < mList.get(position).getSubList().size(); i++) {
                        mList.get(position).getSubList().get(i).setIsChooseTrue(0);
                    }
                    adapter.notifyItemChanged(position);
                }

                // Flips the parent's expanded state and redraws only that row.
                if (view.getId() == R.id.ivShow) {
                    if (mList.get(position).isShow()) {
                        mList.get(position).setShow(false);
                    } else {
                        mList.get(position).setShow(true);
                    }
                    adapter.notifyItemChanged(position);
                }
                // After any child click, every question is scanned: a special question answered 1
                // is reset to -1 (unanswered) and the warning is shown unless the dialog is
                // already open, so a yes on such a question is not kept.
                for(int a_1=0;a_1<mList.size();a_1++){
                    for (int a=0;a<mList.get(a_1).getSubList().size();a++){
                        /**特殊限制，选择是显示弹框提示*/
                        if("1".equals(mList.get(a_1).getSubList().get(a).getSpecial())&&mList.get(a_1).getSubList().get(a).getIsChooseTrue()==1){
                            mList.get(a_1).getSubList().get(a).setIsChooseTrue(-1);
                            if(null!=showDialog&&!showDialog.isShowing()){
                                showDialog.setTitle("提示");
                                showDialog.setContent("您的健康征询结果存在异常，当前选择结果不满足细胞存储的必要条件，请确认。如有问题请直接联系您的咨询顾问，感谢您的理解与支持！");
                                // The update button only closes the dialog so the user can change
                                // the answer; the end button closes InformedConsentFormActivity,
                                // ImmunityLegalProvisionsActivity and then this activity.
                                showDialog.setCancel(R.string.update, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        showDialog.dismiss();
                                    }
                                });
                                showDialog.setSure(R.string.end, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        showDialog.dismiss();
                                        ActivityUtils.finishActivity(InformedConsentFormActivity.class);
                                        ActivityUtils.finishActivity(ImmunityLegalProvisionsActivity.class);
                                        finish();
                                    }
                                });
                                showDialog.show();

                            }
                        }
                    }
                }

            }
        });

        // With isEdit false the button stays visible but cannot be pressed, so the answers cannot
        // be forwarded.
        if (!isEdit) {
            nextStep.setEnabled(false);
        }

    }

    /**
     * 获取提示文字
     */
    private void getTips() {
        // Uses the token of the stored user; failures go to ErrorResponse and leave the title
        // unchanged.
        api.getTips(SPuUtils.getUser().getToken(),
                new Response.Listener<ResponseTipsVo>() {
                    @Override
                    public void onResponse(ResponseTipsVo rtipsVo) {
                        // The response is applied only when DismissUtils.isLive passes for this
                        // activity, and only if both the wrapper and its data are non-null.
                        if (DismissUtils.isLive(ImmunityInformedConsentActivity.this)) {
                            if (rtipsVo != null && rtipsVo.getData() != null) {
                                tipsVo = rtipsVo.getData();
                                consentTitle.setText(rtipsVo.getData().getHealthConsultation());
                            }
                        }
                    }
                },
                new ErrorResponse());
    }

    /**
     * 设置数据
     */
    public void getConsent() {
        // The progress dialog is dismissed in the success callback only after the liveness check
        // passes.
        dialog = ToastUtils.showProgress(this, dialog, "");
        api.getImmunityInformedConsentPOST(SPuUtils.getUser().getToken(),
                new Response.Listener<ResponseImmunityInformedConsentform>() {
                    @Override
                    public void onResponse(ResponseImmunityInformedConsentform response_doctorValue) {
                        if (DismissUtils.isLive(ImmunityInformedConsentActivity.this)) {
                            dialog.dismiss();
                            // A null or empty data list leaves mList and the adapter unchanged.
                            if (null != response_doctorValue.getData() && !response_doctorValue.getData().isEmpty()) {
                                //重新签署 回填值
                                if (healthAnswer != null && healthAnswer.size() > 0) {
                                    for (int a = 0; a < response_doctorValue.getData().size(); a++) {
                                        String id = response_doctorValue.getData().get(a).getId();
                                        if (healthAnswer.containsKey(id)) {
                                            response_doctorValue.getData().get(a).setIsChooseTrue(healthAnswer.get(id));
                                        }
                                    }
                                }

                                /** 类型 分组 */
                                String _id = "";
                                // A new parent starts only when categorySort differs from the item
                                // before it, which relies on items of one category being adjacent;
                                // e.g. sorts A, A, B make items 0 and 2 parents.
                                for (int i = 0; i < response_doctorValue.getData().size(); i++) {
                                    if (!_id.equals(response_doctorValue.getData().get(i).getCategorySort())) {
                                        _id = response_doctorValue.getData().get(i).getCategorySort();
                                        mList.add(response_doctorValue.getData().get(i));
                                        healthAnswerVersion = response_doctorValue.getData().get(i).getVersion();
                                    }
                                }
                                /** 相同，放入子集 中 */
                                for (int x = 0; x < mList.size(); x++) {
                                    for (int y = 0; y < response_doctorValue.getData().size(); y++) {
                                        if (mList.get(x).getCategorySort().equals(response_doctorValue.getData().get(y).getCategorySort())) {
                                            mList.get(x).getSubList().add(response_doctorValue.getData().get(y));
                                        }
                                    }
                                }
                                // setNewData is handed the same list the adapter already holds,
                                // which makes it redraw with the grouped rows.
                                adapter.setNewData(mList);
                            }
                        }

                    }
                },
                new ErrorResponse());
    }

    @Override
    public void loading() {

    }

    @Override
    public void onClick(View v) {
        // The body runs only when ToolUtils.isFastClick returns true; otherwise the click is
        // ignored.
        if (ToolUtils.isFastClick()) {
            // Maps question id to answer (1 yes, 0 no); it is sent on only if the scan finishes
            // without returning.
            HashMap<String, Integer> map = new HashMap<>();
            for (int i = 0; i < mList.size(); i++) {
                for (int x = 0; x < mList.get(i).getSubList().size(); x++) {
                    // -1 marks an unanswered question; the first one found stops the scan with a
                    // toast that names the question, and nothing is forwarded.
                    if (mList.get(i).getSubList().get(x).getIsChooseTrue() == -1) {
                        ToastUtils.showToast(activity, "请选择问题“" + mList.get(i).getSubList().get(x).getQuestion() + "”的答案");
                        return;
                    } else {
                        map.put(mList.get(i).getSubList().get(x).getId(), mList.get(i).getSubList().get(x).getIsChooseTrue());
                        /**特殊限制，选择是显示弹框提示*/
                        if("1".equals(mList.get(i).getSubList().get(x).getSpecial())&&mList.get(i).getSubList().get(x).getIsChooseTrue()==1){
                            showDialog.setTitle("提示");
                            showDialog.setContent("您的健康征询结果存在异常，当前选择结果不满足细胞存储的必要条件，请确认。如有问题请直接联系您的咨询顾问，感谢您的理解与支持！");
                            showDialog.setCancel(R.string.update, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    showDialog.dismiss();
                                }
                            });
                            showDialog.setSure(R.string.end, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    showDialog.dismiss();
                                    ActivityUtils.finishActivity(InformedConsentFormActivity.class);
                                    ActivityUtils.finishActivity(ImmunityLegalProvisionsActivity.class);
                                    finish();
                                }
                            });
                            showDialog.show();
                            return;
                        }
                    }
                }
            }


            // For index 1 a finished scan does nothing further, since that mode hides the button.
            if (index != 1) {
                // A new bundle replaces the field that held the intent extras; type is always 1
                // here and the HashMap is passed as Serializable.
                bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putSerializable("healthAnswer", map);
                bundle.putString("saleId", saleId);
                bundle.putString("healthAnswerVersion", healthAnswerVersion);
                startActivityWithExtra(ImmunityInfoActivity.class, bundle, false, -1);
            }
        }
    }

    //修改请求
    public void saveConsent(List<String> check) {
        // Sends the chosen option list as a modification of the contract whose id comes from the
        // id extra, so the intent must carry extras.
        dialog = ToastUtils.showProgress(this, dialog, "");
        ConsentformInfoControllerApi api = new ConsentformInfoControllerApi();
        ConsentModifyParam consentModifyParam = new ConsentModifyParam();
        consentModifyParam.setContractId(getIntent().getExtras().getString("id"));
        consentModifyParam.setOptionList(check);
        api.modifyConsentInfoUsingPOST(consentModifyParam, SPuUtils.getUser().getToken(),
                new Response.Listener<io.swagger.client.model.Response>() {
                    @Override
                    public void onResponse(io.swagger.client.model.Response response) {
                        if (DismissUtils.isLive(ImmunityInformedConsentActivity.this)) {
                            dialog.dismiss();
                            // The code is compared as the string "200"; any other code is passed
                            // with its message to DismissUtils.isLogin and the screen stays open.
                            if (response.getCode().equals("200")) {
                                ToastUtils.showToast(activity, R.string.modify_s);
                                // On success the toast and the agreementDetails signal are sent
                                // first, then RESULT_OK with an empty intent is set before the
                                // activity finishes.
                                ReceiverUtils.sendReceiver("agreementDetails");
                                Intent intent = new Intent();
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                DismissUtils.isLogin(activity, response.getCode(), response.getMsg());
                            }
                        }
                    }
                },
                new ErrorResponse());
    }
}
