/*
 * Lets the user pick a hospital from a server-loaded list, filter it by name while typing, and
 * then either return the choice to the caller or, in transfer mode, post a hospital change for a
 * contract. The intent's index decides three things: which list is fetched (sales Hospital objects
 * kept in hospitalList, or Map rows kept in list), which adapter method shows it, and what a tap
 * does. The search listeners and searchData only filter the cached full list, so filtering does
 * nothing until a fetch has filled it. Clearing the query refills the adapter from that cache.
 * Before a hospital is returned or changed, birthHospitalType and currentHospitalName decide
 * whether a group-discount warning dialog is shown first.
 */
package com.jalrara.umbilicalcord.activity.consent;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.volley.Response;
import com.jalrara.library.dialog.ShowDialog;
import com.jalrara.library.interfaces.OnItemClickListener;
import com.jalrara.library.utils.ToastUtils;
import com.jalrara.library.views.CustomProgressDialog;
import com.jalrara.library.views.SearchView;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.adapter.SelectHospitalAdapter;
import com.jalrara.umbilicalcord.base.BaseActivity;
import com.jalrara.umbilicalcord.utils.DismissUtils;
import com.jalrara.umbilicalcord.utils.ErrorResponse;
import com.jalrara.umbilicalcord.utils.KeyboardUtils;
import com.jalrara.umbilicalcord.utils.ReceiverUtils;
import com.jalrara.umbilicalcord.utils.SPuUtils;

import io.swagger.client.api.AgreementCollectControllerApi;
import io.swagger.client.api.HospitalControllerApi;
import io.swagger.client.model.ChangeHospitalParam;
import io.swagger.client.model.Hospital;
import io.swagger.client.model.ResponseListMap;
import io.swagger.client.model.ResponseSalesmanAndDriverHospitalListVO;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SelectHospitalActivity extends BaseActivity implements OnItemClickListener {
    @BindView(R.id.search)
    SearchView search;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.search_v)
    View searchV;
    /**
     * Full, unfiltered Map rows from getHospital or getImmunityHospital. Rows are only ever
     * appended, and this is the source for every search outside index 1.
     */
    private List<Map> list = new ArrayList<>();
    /**
     * Full Hospital list for index 1. Each successful sales fetch replaces it rather than
     * appending to it.
     */
    private List<Hospital> hospitalList = new ArrayList<>();
    private SelectHospitalAdapter adapter;
    private HospitalControllerApi api;
    CustomProgressDialog dialog;
    private int index;//1销售端医院列表，2转院，3免疫医院
    /**
     * Only the values "1" and "2" trigger the discount warnings in changeHospitalNeedNotice and
     * modifyHospitalNeedNotice.
     */
    private String birthHospitalType;//服务医院类型
    /**
     * Compared by exact name with the picked hospital. An equal name means the plain prompt or no
     * warning.
     */
    private String currentHospitalName;//当前服务医院名称
    @Override
    public void initView() {
        setTitle(getResources().getString(R.string.select_hospital));
        index = getIntent().getIntExtra("index", 0);
        birthHospitalType=getIntent().getStringExtra("birthHospitalType");
        currentHospitalName=getIntent().getStringExtra("currentHospitalName");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recycler.setLayoutManager(manager);
        adapter = new SelectHospitalAdapter(this, this, index);
        recycler.setAdapter(adapter);
        recycler.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        api = new HospitalControllerApi();
        // Returns true for every editor action, so the event is consumed even when it is not the
        // search action.
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    // A non-empty query filters the list, and an empty query restores the full
                    // cached list. If no data has arrived yet, neither branch runs.
                    if (index == 1) {
                        if (!search.getText().toString().equals("") && !hospitalList.isEmpty()) {//不为空
                            searchData();
                        } else if (!hospitalList.isEmpty()) {
                            adapter.addSales(hospitalList);
                        }

                    } else {
                        if (!search.getText().toString().equals("") && !list.isEmpty()) {//不为空
                            searchData();
                        } else if (!list.isEmpty()) {
                            adapter.add(list);
                        }
                    }
                    KeyboardUtils.hideKeyBoard(search);
                }
                return true;
            }
        });
        // The same filter-or-restore logic runs after every edit, so results update live as the
        // user types. Beyond that, the search key mainly hides the keyboard.
        search.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (index == 1) {
                    if (!search.getText().toString().equals("") && !hospitalList.isEmpty()) {//不为空
                        searchData();
                    } else if (!hospitalList.isEmpty()) {
                        adapter.addSales(hospitalList);
                    }

                } else {
                    if (!search.getText().toString().equals("") && !list.isEmpty()) {//不为空
                        searchData();
                    } else if (!list.isEmpty()) {
                        adapter.add(list);
                    }
                }

            }
        });
    }
    @Override
    public int getLayout() {
        return R.layout.activity_select_hospital;
    }
    @Override
    public void loading() {
        // Relies on index having been read from the intent in initView. Index 0 and index 2 both
        // fall through to the general hospital list.
        if (index == 1) {
            getSalesHospital("");
        } else if(index==3){//免疫医院
            getImmunityHospital();
        }
        else {
            getHospital();
        }
    }
    @Override
    public void onItemClick(View view, int position, Object object) {
        // The clicked object must match the mode: a Hospital for index 1, otherwise a Map with
        // "hospitalName" and "hospitalCode" keys. Index 2 posts the change itself after
        // confirmation instead of returning the choice to the caller.
        if(index==2){
            Map map= (Map) object;
            changeHospitalNeedNotice(map.get("hospitalName").toString(),map.get("hospitalCode").toString());
        }else {
            Intent intent = new Intent();
            if (index == 1) {
                Hospital hospital= (Hospital) object;
                modifyHospitalNeedNotice(intent,hospital.getHospitalName(),hospital.getHospitalCode());
            } else {
                Map map= (Map) object;
                modifyHospitalNeedNotice(intent,map.get("hospitalName").toString(),map.get("hospitalCode").toString());
            }
        }

    }

    /**
     * 切换服务医院，享受集团医院优惠时先提示
     */
    private void changeHospitalNeedNotice(String newHospitalName,String newHospitalCode){
        // Shows the plain "transfer?" prompt when the type is not "1" or "2", when either name is
        // empty, or when the names match; otherwise it shows the discount warning. Both confirm
        // buttons call changeHospital the same way, and only the text differs. Example: type "1",
        // current "A", new "B" gives the warning; new "A" gives the plain prompt.
        if (TextUtils.isEmpty(birthHospitalType)||(!"1".equals(birthHospitalType) && !"2".equals(birthHospitalType))||
                TextUtils.isEmpty(newHospitalName)||
                TextUtils.isEmpty(currentHospitalName)||
                currentHospitalName.equals(newHospitalName)) {
            ShowDialog showDialog = new ShowDialog(BaseActivity.activity);
            showDialog.setCancel();
            showDialog.setContent("是否转院？");
            showDialog.setSure(R.string.sure, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    changeHospital(newHospitalName,newHospitalCode);
                    showDialog.dismiss();
                }
            });
            showDialog.show();
        }else {
            ShowDialog showDialog = new ShowDialog(BaseActivity.activity);
            showDialog.setCancel();
            showDialog.setContent("当前协议享受集团医院优惠，若转院分娩则无法享受该优惠，请解除协议联系分娩医院顾问重新完成签约，是否转院？");
            showDialog.setSure(R.string.sure, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    changeHospital(newHospitalName,newHospitalCode);
                    showDialog.dismiss();
                }
            });
            showDialog.show();
        }
    }


    /**
     * @desc 变更服务医院（用户端和销售端）
     */

    private void modifyHospitalNeedNotice(Intent intent,String hospitalName,String hospitalCode){
        // The warning only appears for login_type 1 together with the same discount conditions as
        // the transfer check. In every other case the "name" and "code" extras are set at once,
        // RESULT_OK is returned and the screen closes without a dialog.
        if (SPuUtils.getUser().getLogin_type() == 1&&!TextUtils.isEmpty(birthHospitalType)&&("1".equals(birthHospitalType) || "2".equals(birthHospitalType))&&!TextUtils.isEmpty(hospitalName)&&!TextUtils.isEmpty(currentHospitalName)&&!currentHospitalName.equals(hospitalName)&&index!=2) {
            ShowDialog showDialog = new ShowDialog(BaseActivity.activity);
            showDialog.setCancel();
            showDialog.setContent("当前协议享受集团医院优惠，转院后将清除此优惠，请重新审核此协议");
            showDialog.setSure(R.string.sure, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showDialog.dismiss();
                    intent.putExtra("name", hospitalName);
                    intent.putExtra("code", hospitalCode);
                    setResult(Activity.RESULT_OK,intent);
                    finish();
                }
            });
            showDialog.show();
        } else {
            intent.putExtra("name", hospitalName);
            intent.putExtra("code", hospitalCode);
            setResult(Activity.RESULT_OK,intent);
            finish();
        }
    }

    /**
     * 切换服务医院
     */
    public void changeHospital(String name, String code) {
        // The progress dialog is dismissed only inside the response callback, and only while the
        // activity is still live.
        dialog = ToastUtils.showProgress(this, dialog,"");
        ChangeHospitalParam param = new ChangeHospitalParam();
        // The contract id comes from the "id" intent extra; the user id and token come from the
        // stored user.
        param.setContractId(getIntent().getStringExtra("id"));
        param.setHospitalCode(code);
        param.setHospitalName(name);
        param.setUserId(SPuUtils.getUser().getUserId());
        api.changeHospitalUsingPOST(param, SPuUtils.getUser().getToken(), new Response.Listener<io.swagger.client.model.Response>() {
            @Override
            public void onResponse(io.swagger.client.model.Response response) {
                // Skips all UI work if the response arrives after the activity has gone.
                if (DismissUtils.isLive(SelectHospitalActivity.this)) {
                    // On "200", a broadcast with these keys prompts the agreement details to
                    // refresh, and an empty RESULT_OK intent is returned.
                    if (response.getCode().equals("200")) {
                        ToastUtils.showToast(activity, R.string.change_hospital_s);
                        ReceiverUtils.sendReceiver("agreement", "agreementDetails");
                        Intent intent = new Intent();
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } else
                        DismissUtils.isLogin(activity, response.getCode(), response.getMsg());
                    dialog.dismiss();
                }
            }
        }, new ErrorResponse());
    }

    /**
     * @class describe 获取医院列表
     */
    public void getHospital() {
        // Rows are both appended to list (for searching) and shown. A null or empty data list
        // leaves the screen unchanged, and calling this twice would duplicate the rows in list.
        api.listHospitalUsingGET(SPuUtils.getUser().getToken(),"", new Response.Listener<ResponseListMap>() {
            @Override
            public void onResponse(ResponseListMap response) {
                if (DismissUtils.isLive(SelectHospitalActivity.this)) {
                    if (response.getCode().equals("200")) {
                        if (response.getData() != null && !response.getData().isEmpty()) {
                            list.addAll(response.getData());
                            adapter.add(response.getData());
                        }
                    } else
                        DismissUtils.isLogin(activity, response.getCode(), response.getMsg());
                }
            }
        }, new ErrorResponse());
    }

    /**
     * 获取免疫医院列表
     */
    public void getImmunityHospital(){
        // Same handling as getHospital, but against the immunity-hospital endpoint.
        api.listImmunityHospitalUsingGET(SPuUtils.getUser().getToken(),"", new Response.Listener<ResponseListMap>() {
            @Override
            public void onResponse(ResponseListMap response) {
                if (DismissUtils.isLive(SelectHospitalActivity.this)) {
                    if (response.getCode().equals("200")) {
                        if (response.getData() != null && !response.getData().isEmpty()) {
                            list.addAll(response.getData());
                            adapter.add(response.getData());
                        }
                    } else
                        DismissUtils.isLogin(activity, response.getCode(), response.getMsg());
                }
            }
        }, new ErrorResponse());
    }

    /**
     * @class describe 售货员查询归属售货员下面的所有的医院信息
     */
    public void getSalesHospital(String name) {
        // This local api shadows the HospitalControllerApi field. The request posts only the token
        // and the user id.
        AgreementCollectControllerApi api = new AgreementCollectControllerApi();
        api.getHospitalListByUserIdUsingPOST(SPuUtils.getUser().getToken(), SPuUtils.getUser().getUserId(), new Response.Listener<ResponseSalesmanAndDriverHospitalListVO>() {
            @Override
            public void onResponse(ResponseSalesmanAndDriverHospitalListVO response) {
                if (DismissUtils.isLive(SelectHospitalActivity.this)) {
                    if (response.getCode().equals("200")) {
                        if (response.getData().getHospitalList() != null && !response.getData().getHospitalList().isEmpty()) {
                            // Replacing hospitalList here makes the new list the base for later
                            // searches and for restoring an empty query.
                            hospitalList = response.getData().getHospitalList();
                            adapter.addSales(hospitalList);
                        }
                    } else
                        DismissUtils.isLogin(SelectHospitalActivity.this, response.getCode(), response.getMsg());
                }
            }
        }, new ErrorResponse());
    }

    /**
     * Keeps the rows whose hospital name contains the current query as a case-sensitive substring.
     * Example: "Cent" matches "Central" but not "central". An empty match clears the adapter
     * rather than keeping the old rows.
     */
    public void searchData() {
        if (index == 1) {
            List<Hospital> list = new ArrayList<>();
            for (int i = 0; i < hospitalList.size(); i++) {
                if (hospitalList.get(i).getHospitalName().indexOf(search.getText().toString()) != -1) {
                    list.add(hospitalList.get(i));
                }
            }
            Log.e("------", list.size() + "&&&&");
            if (!list.isEmpty())
                adapter.addSales(list);
            else adapter.clear();
        } else {
            List<Map> list = new ArrayList<>();
            // The local list shadows the field, so this.list is the full cached list being
            // filtered.
            for (int i = 0; i < this.list.size(); i++) {
                if (this.list.get(i).get("hospitalName").toString().indexOf(search.getText().toString()) != -1) {
                    list.add(this.list.get(i));
                }
            }
            if (!list.isEmpty())
                adapter.add(list);
            else adapter.clear();
        }
    }
}
