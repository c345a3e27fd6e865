/*
 * Lets the user pay the current contract phase, either by POS, by WeChat, by Alipay, or by
 * registering JD order numbers for the contract's agreements. initView reads the intent extras,
 * builds the option list and registers a receiver for the in-app "wx" result broadcast. The go_pay
 * click sends the order request for whichever option is selected. For login type 0 the WeChat and
 * Alipay apps are launched directly, and their results arrive through the receiver or
 * alipayCallBack. Otherwise a QR code is shown and payRunnable polls the matching trade query
 * every 4000 ms until it returns code 200, at which point setViewSuccess switches to the result
 * view. The order calls and the polls share orderNo, posApi, the handler and the progress dialog.
 */
package com.jalrara.umbilicalcord.activity.agreement;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.android.volley.Response;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrara.library.utils.ActivityCollector;
import com.jalrara.library.utils.ToastUtils;
import com.jalrara.library.utils.ToolUtils;
import com.jalrara.library.views.CustomProgressDialog;
import com.jalrara.umbilicalcord.AppContext;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.adapter.JdOrderAdapter;
import com.jalrara.umbilicalcord.adapter.PayAdapter;
import com.jalrara.umbilicalcord.base.BaseActivity;
import com.jalrara.umbilicalcord.dialog.JDOrderDialog;
import com.jalrara.umbilicalcord.pay.PayUtils;
import com.jalrara.umbilicalcord.utils.BigDecimalUtils;
import com.jalrara.umbilicalcord.utils.DismissUtils;
import com.jalrara.umbilicalcord.utils.ErrorResponse;
import com.jalrara.umbilicalcord.utils.QRCodeUtil;
import com.jalrara.umbilicalcord.utils.ReceiverUtils;
import com.jalrara.umbilicalcord.utils.SPuUtils;
import com.jalrara.umbilicalcord.views.ExpandView;
import com.jalrara.umbilicalcord.views.MyToast;

import io.swagger.client.api.AgreementControllerApi;
import io.swagger.client.api.AlipayControllerApi;
import io.swagger.client.api.PosPayControllerApi;
import io.swagger.client.api.WxPayControllerApi;
import io.swagger.client.model.Agreement;
import io.swagger.client.model.AgreementInfoParam;
import io.swagger.client.model.ContractPayPhases;
import io.swagger.client.model.ResponseAgreementInfoVO;
import io.swagger.client.model.ResponseAliPayOrderVO;
import io.swagger.client.model.ResponsePosPayOrderVo;
import io.swagger.client.model.ResponseWXPayOrderVo;
import io.swagger.client.model.SaveJdOrderNoDTO;
import io.swagger.client.model.SaveJdOrderNoParam;
import io.swagger.client.model.WXPayOrderVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付页面
 *
 */
public class SelectPayActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, PayAdapter.SelectPayListener {
    @BindView(R.id.right)
    TextView right;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.pay_money)
    TextView payMoney;
    @BindView(R.id.more)
    TextView more;
    @BindView(R.id.more_img)
    ImageView moreImg;
    @BindView(R.id.more_v)
    LinearLayout moreV;
    @BindView(R.id.more_pay)
    TextView morePay;
    @BindView(R.id.more_all_v)
    RelativeLayout moreAllV;
    @BindView(R.id.expandView)
    ExpandView expandView;
    @BindView(R.id.left)
    TextView left;
    @BindView(R.id.pay_status)
    ImageView payStatus;
    @BindView(R.id.pay_result)
    TextView payResult;
    @BindView(R.id.pay_price)
    TextView payPrice;
    /**
     * Built by expandView from the parallel img and titles arrays, with this activity as its
     * SelectPayListener. Its row 0 is WeChat, row 1 is Alipay and, only when login type is not 0,
     * row 2 is the JD order row.
     */
    private PayAdapter adapter;
    //支付选择
    @BindView(R.id.select_v)
    LinearLayout selectV;
    //支付成功
    @BindView(R.id.success)
    LinearLayout success;
    //确认
    @BindView(R.id.sure)
    Button sure;
    @BindView(R.id.qr_code)
    ImageView qrCode;
    @BindView(R.id.go_pay)
    Button goPay;
    @BindView(R.id.pay_money_t)
    TextView payMoneyT;
    //pos选择
    @BindView(R.id.pos_v)
    LinearLayout posV;
    @BindView(R.id.pos_c_one)
    CheckBox posCOne;
    @BindView(R.id.post_name_one)
    TextView postNameOne;
    @BindView(R.id.pos_c_two)
    CheckBox posCTwo;
    @BindView(R.id.post_name_two)
    TextView postNameTwo;
    //图标
    @BindView(R.id.pay_img_one)
    ImageView payImgOne;
    @BindView(R.id.pay_img_two)
    ImageView payImgTwo;
    //本次需要支付的金额
    private String price;
    //总共需要支付的金额
    private String totalPrice;
    //支付分期信息
    private ContractPayPhases payPhases;
    /**
     * Read from the "benefits" extra. On each go_pay click it is turned into benefitFlag, 1 or 0,
     * which goes to the server as a string.
     */
    private boolean benefits;
    /**
     * Holds the icons for the option rows, kept index-aligned with titles. A login type of 0 gets
     * two entries and any other login type gets three.
     */
    private int[] img;
    private String[] titles;
    //京东下单列表
    @BindView(R.id.pay_jd_recycler)
    RecyclerView payJdRecycler;
    private JdOrderAdapter jdOrderAdapter;
    private List<Agreement> agreementList;
    /**
     * The outTradeNo of the latest successful order response. Every trade-query poll sends it, so
     * a poll reports on whichever order was placed most recently.
     */
    private String orderNo;
    //延时器 循环获取
    private Handler mHandler = new Handler();
    /**
     * Assigned only inside payPos, so getPosPsyInfo can poll only after a POS order has been
     * placed.
     */
    PosPayControllerApi posApi;
    /**
     * The same reference is passed back into ToastUtils.showProgress on every request, and each
     * response listener dismisses whatever it holds at that moment.
     */
    private CustomProgressDialog dialog;
    //是否多套房
    private boolean multiRoom = false;
    //所要支付房的ContractPayPhases的id
    private String payPhasesId = "";

    /**
     * The WeChat order request and the WeChat trade query both go through this one client.
     */
    private WxPayControllerApi wxApi = new WxPayControllerApi();
    //刷新
    private BroadcastReceiver receiver =new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // When the activity is no longer live, the broadcast is ignored and no view is
            // touched.
            if (DismissUtils.isLive(SelectPayActivity.this)){
                //交易结果
                if (intent.getAction().equals("wx")){
                    // A true "result" extra shows the result view directly rather than going
                    // through setViewSuccess. As a result, other activities are always finished
                    // here, and the refresh broadcast carries three keys instead of four.
                    if (intent.getBooleanExtra("result",false)){
                        setTitle(getResources().getString(R.string.pay_result));
                        selectV.setVisibility(View.GONE);
                        success.setVisibility(View.VISIBLE);
                        payPrice.setText("付款：￥"+price);
                        //刷新条约详情
                        ReceiverUtils.sendReceiver("agreement", "agreementDetails", "phases");
                        ActivityCollector.finishOther();

                    }else {
                        // A false result only shows the failure toast and leaves the selection
                        // view in place.
                        MyToast.showToast(activity);
                    }
                }
            }
        }
    };

    @Override
    public int getLayout() {
        return R.layout.activity_select_pay;
    }

    @Override
    public void initView() {
        multiRoom = getIntent().getBooleanExtra("multiRoom", false);
        payPhasesId = getIntent().getStringExtra("phasesId");
        agreementList = new ArrayList<>();
        // Login type 0 pays in-app, so it offers only WeChat and Alipay. Any other type also gets
        // the JD order row at index 2, and the POS and QR-code flows below.
        if (SPuUtils.getUser().getLogin_type() == 0) {
            img = new int[]{R.mipmap.icon_weichat, R.mipmap.icon_alipay};
            titles = new String[]{"微信", "支付宝"};
        } else {
            img = new int[]{R.mipmap.icon_weichat, R.mipmap.icon_alipay, R.mipmap.icon_jd};
            titles = new String[]{"微信", "支付宝", "登记京东订单"};

        }
        setTitle(getResources().getString(R.string.pay));
        IntentFilter filter =new IntentFilter();
        filter.addAction("wx");
        // The receiver is registered on the application context with RECEIVER_NOT_EXPORTED, so
        // only broadcasts from inside the app reach it. onDestroy unregisters it from that same
        // context.
        AppContext.mContext.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        // getExtras() must be non-null here. The "bean" phase supplies getPhases() to every order
        // request.
        payPhases = (ContractPayPhases) getIntent().getExtras().getSerializable("bean");
        benefits = getIntent().getExtras().getBoolean("benefits", false);
        price = getIntent().getExtras().getString("price");
        totalPrice = getIntent().getExtras().getString("totalPrice");
        // The adapter must exist before the login-type branch below, which preselects row 0
        // through it.
        adapter = expandView.setContentViewPay(img, titles, this);
        moreV.setOnClickListener(this);
        sure.setOnClickListener(this);
        goPay.setOnClickListener(this);
        // For login type 0, the POS block and the collapsible header are hidden and the list is
        // expanded with WeChat preselected. Other login types start with POS option one checked.
        if (SPuUtils.getUser().getLogin_type() == 0) {
            posV.setVisibility(View.GONE);
            morePay.setVisibility(View.GONE);
            morePay.setVisibility(View.GONE);
            moreAllV.setVisibility(View.GONE);
            expandView.expand();
            adapter.setSelectPosition(0);
        } else {
            // This runs before the checked-change listeners are attached at the following lines,
            // so onCheckedChanged does not fire for this initial state.
            posCOne.setChecked(true);
        }
        payMoney.setText("￥" + price);
        posCOne.setOnCheckedChangeListener(this);
        posCTwo.setOnCheckedChangeListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        payJdRecycler.setLayoutManager(manager);
        jdOrderAdapter = new JdOrderAdapter(R.layout.item_jd_order, agreementList);
        payJdRecycler.setAdapter(jdOrderAdapter);
        // The header is inflated with no parent and added above the agreement rows.
        View view = LayoutInflater.from(this).inflate(R.layout.include_jd_head, null);
        jdOrderAdapter.addHeaderView(view);

        jdOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the adapter's data, while jdOrderInputListener later writes
                // to agreementList at the same index.
                Agreement bean = (Agreement) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.product_jd_order:
                        // The row position is handed to the dialog as its tag and comes back in
                        // jdOrderInput to pick which agreement gets the number.
                        JDOrderDialog dialog = new JDOrderDialog(SelectPayActivity.this, jdOrderInputListener, position);
                        // When the agreement already has an order number, the dialog opens
                        // pre-filled with it so it can be edited.
                        if (!TextUtils.isEmpty(bean.getJdOrderNo())) {
                            dialog.setContent(bean.getJdOrderNo());
                        }
                        dialog.show();
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void changeSelectPay(int position) {
        qrCode.setVisibility(View.GONE);
        payJdRecycler.setVisibility(View.GONE);
        posCOne.setChecked(false);
        posCTwo.setChecked(false);
        if (position == 2) {
            mHandler.removeCallbacks(payRunnable);
            // The JD list is shown and reloaded only when row 2 is not yet marked checked in the
            // adapter's list.
            if (!adapter.getList().get(position).isCheck()) {
                payJdRecycler.setVisibility(View.VISIBLE);
                getAgreement();
            }
        } else {
            // Selecting WeChat or Alipay stops a running poll, as does selecting the JD row.
            // A position of -1 leaves it alone.
            if (position != -1) {
                mHandler.removeCallbacks(payRunnable);
            }
        }
    }

    @Override
    public void loading() {
    }

    //获取协议信息
    public void getAgreement() {
        // Shows the progress dialog, then posts the contract id ("id" extra), the user id, the
        // phase id and multiRoom to load the contract's agreements.
        dialog = ToastUtils.showProgress(this, dialog, "");
        AgreementInfoParam agreementInfoParam = new AgreementInfoParam();
        agreementInfoParam.setContractId(getIntent().getExtras().getString("id"));
        agreementInfoParam.setUserId(SPuUtils.getUser().getUserId());
        agreementInfoParam.setPhasesId(getIntent().getStringExtra("phasesId"));
        agreementInfoParam.setMultiRoom(multiRoom);
        agreementApi.getAgreementInfoUsingPOST(agreementInfoParam, SPuUtils.getUser().getToken(),
                new Response.Listener<ResponseAgreementInfoVO>() {
                    @Override
                    public void onResponse(ResponseAgreementInfoVO response) {
                        if (DismissUtils.isLive(SelectPayActivity.this)) {
                            dialog.dismiss();
                            // On code 200 the list contents are replaced rather than appended, so
                            // reopening the JD row never duplicates entries. Any other code only
                            // dismisses the dialog.
                            if (response.getCode().equals("200")) {
                                agreementList.clear();
                                agreementList.addAll(response.getData().getAgreementList());
                                jdOrderAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }, new ErrorResponse());

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checking either POS box clears the option-row selection, hides the QR code and JD list,
        // and stops polling.
        if (isChecked) {
            adapter.setSelectPosition(-1);
            qrCode.setVisibility(View.GONE);
            payJdRecycler.setVisibility(View.GONE);
            mHandler.removeCallbacks(payRunnable);
        }
        switch (buttonView.getId()) {
            case R.id.pos_c_one:
                // Checking one box unchecks the other, while unchecking resets a box to its own
                // current value, which does nothing. For example, checking pos_c_one while
                // pos_c_two is checked calls posCTwo.setChecked(false). That fires this method
                // with false, which calls posCOne.setChecked(true) on a box that is already
                // checked, so the recursion stops there.
                posCTwo.setChecked(isChecked ? false : posCTwo.isChecked());
                break;
            case R.id.pos_c_two:
                posCOne.setChecked(isChecked ? false : posCOne.isChecked());
                break;
        }
    }

    @Override
    public void onClick(View view) {
        // The click is handled only when ToolUtils.isFastClick() returns true.
        if (ToolUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.sure:
                    finish();
                    break;
                case R.id.more_v:
                    if (expandView.isExpand()) {
                        expandView.collapse();
                        moreImg.setRotation(0);
                    } else {
                        expandView.expand();
                        // The arrow is turned to 180 degrees while the list is open and back to 0
                        // when it is collapsed.
                        moreImg.setRotation(180);
                    }
                    break;
                case R.id.go_pay:
                    if (benefits) {
                        // benefitFlag is recomputed on every pay click, so the order request
                        // always reflects the current "benefits" extra.
                        benefitFlag = 1;
                    } else {
                        benefitFlag = 0;
                    }
                    // A checked POS box takes priority over the option rows. Otherwise the first
                    // checked row is used, in the order WeChat, then Alipay, then JD.
                    if (!posCOne.isChecked() && !posCTwo.isChecked()) {
                        if (adapter.getList().get(0).isCheck()) {
                            if (SPuUtils.getUser().getLogin_type() == 0) {
                                // The WeChat app is only required for login type 0, because other
                                // login types pay by scanning a QR code instead.
                                if (!PayUtils.api.isWXAppInstalled()) {
                                    ToastUtils.showToast(activity, "未安装微信");
                                    return;
                                }
                            }
                            setWeichat();
                        } else if (adapter.getList().get(1).isCheck()) {
                            alipay();
                        } else if (adapter.getList().get(2).isCheck()) {
                            submitJdOrder();
                        }
                    } else {
                        // POS option one is sent as "2" and option two as "1". For example, with
                        // pos_c_one checked the call is payPos(2), and the request carries "2".
                        payPos(posCOne.isChecked() ? 2 : 1);
                    }
                    break;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the callbacks stops any pending poll from touching views once the activity is
        // gone.
        mHandler.removeCallbacks(payRunnable);
        AppContext.mContext.unregisterReceiver(receiver);
    }

    //支付成功之后的页面变换
    public void setViewSuccess() {
        // When this payment covers the whole remaining amount (price compares equal to
        // totalPrice), the other activities are finished. A partial instalment leaves them open.
        if (BigDecimalUtils.compareEquals(price,totalPrice)){
            ActivityCollector.finishOther();
        }
        qrCode.setVisibility(View.GONE);
        setTitle(getResources().getString(R.string.pay_result));
        selectV.setVisibility(View.GONE);
        success.setVisibility(View.VISIBLE);
        payPrice.setText("付款：￥" + price);

        //刷新条约详情
        ReceiverUtils.sendReceiver("agreement", "agreementDetails", "payAgreeDetails", "phases");
    }


    //pos支付
    public void payPos(final int selectPos) {
        dialog = ToastUtils.showProgress(this, dialog, "");
        // A new client is created for each POS order and kept in the field for the later trade
        // queries.
        posApi = new PosPayControllerApi();
        posApi.payOrderUsingPOST1(SPuUtils.getUser().getToken(), selectPos + "", getIntent().getExtras().getString("id"),
                benefitFlag + "", payPhases.getPhases(), price, SPuUtils.getUser().getUserId(), multiRoom, payPhasesId,
                new Response.Listener<ResponsePosPayOrderVo>() {
                    @Override
                    public void onResponse(ResponsePosPayOrderVo response) {
                        if (DismissUtils.isLive(SelectPayActivity.this)) {
                            if (response.getCode().equals("200")) {
                                // The QR code encodes the outTradeNo itself, whereas the WeChat
                                // and Alipay flows encode a separate qrCode field.
                                if (response.getData().getOutTradeNo() != null && !response.getData().getOutTradeNo().equals("")) {
                                    orderNo = response.getData().getOutTradeNo();
                                    qrCode.setVisibility(View.VISIBLE);
                                    qrCode.setImageBitmap(QRCodeUtil.generateXzing(response.getData().getOutTradeNo()));
                                }
                                // Polling starts on any code-200 response, even when no outTradeNo
                                // came back. In that case orderNo keeps its previous value.
                                mHandler.postDelayed(payRunnable, 4000);
                            } else {
                                // Non-200 codes are handed to DismissUtils.isLogin together with
                                // the server message.
                                DismissUtils.isLogin(activity, response.getCode(), response.getMsg());
                            }
                            dialog.dismiss();
                        }
                    }
                }, new ErrorResponse());
    }

    /**
     * Set on each go_pay click from benefits and sent as "1" or "0" with every order request.
     */
    int benefitFlag = 0;

    //设置微信支付
    public void setWeichat() {
        dialog = ToastUtils.showProgress(this, dialog, "");
        // The second argument is null here, in the position where payPos sends the POS selection.
        wxApi.payOrderUsingPOST2(SPuUtils.getUser().getToken(), null, getIntent().getExtras().getString("id"), benefitFlag + "",
                payPhases.getPhases(), price, SPuUtils.getUser().getUserId(), multiRoom, payPhasesId,
                new Response.Listener<ResponseWXPayOrderVo>() {
                    @Override
                    public void onResponse(ResponseWXPayOrderVo response) {
                        if (DismissUtils.isLive(SelectPayActivity.this)) {
                            dialog.dismiss();
                            if (response.getCode().equals("200")) {
                                orderNo = response.getData().getOutTradeNo();
                                if (SPuUtils.getUser().getLogin_type() == 0) {
                                    // For login type 0 the WeChat app handles the payment, and its
                                    // outcome returns through the "wx" broadcast to receiver
                                    // rather than through polling.
                                    PayUtils.wxPay(activity, response.getData());
                                } else {
                                    if (response.getData().getQrCode() != null && !response.getData().getQrCode().equals("")) {
                                        WXPayOrderVo data = response.getData();
                                        qrCode.setVisibility(View.VISIBLE);
                                        qrCode.setImageBitmap(QRCodeUtil.generateXzing(data.getQrCode()));
                                    }
                                    // The first poll is scheduled 4000 ms after the order
                                    // response, whether or not a QR code was drawn.
                                    mHandler.postDelayed(payRunnable, 4000);
                                }
                            } else {
                                DismissUtils.isLogin(activity, response.getCode(), response.getMsg());
                            }
                        }
                    }
                }, new ErrorResponse());
    }

    //支付宝支付
    public void alipay() {
        dialog = ToastUtils.showProgress(this, dialog, "");
        alipayApi.payOrderUsingPOST(SPuUtils.getUser().getToken(), null, getIntent().getExtras().getString("id"), benefitFlag + "",
                payPhases.getPhases(), price, SPuUtils.getUser().getUserId(), multiRoom, payPhasesId,
                new Response.Listener<ResponseAliPayOrderVO>() {
                    @Override
                    public void onResponse(ResponseAliPayOrderVO response) {
                        if (DismissUtils.isLive(SelectPayActivity.this)) {
                            dialog.dismiss();
                            if (response.getCode().equals("200")) {
                                orderNo = response.getData().getOutTradeNo();
                                if (SPuUtils.getUser().getLogin_type() == 0) {
                                    // For login type 0 the Alipay app is launched with the
                                    // server-signed string, and the outcome is delivered to
                                    // alipayCallBack.
                                    PayUtils.pay(activity, response.getData().getSign(), alipayCallBack);
                                } else {
                                    if (response.getData().getQrCode() != null && !response.getData().getQrCode().equals("")) {
                                        qrCode.setVisibility(View.VISIBLE);
                                        qrCode.setImageBitmap(QRCodeUtil.generateXzing(response.getData().getQrCode()));
                                    }
                                    // The other login types get a QR code for the qrCode field,
                                    // and payment completion is found by polling.
                                    mHandler.postDelayed(payRunnable, 4000);
                                }
                            } else {
                                DismissUtils.isLogin(activity, response.getCode(), response.getMsg());
                            }
                        }
                    }
                }, new ErrorResponse());
    }

    private PayUtils.AlipayCallBack alipayCallBack = new PayUtils.AlipayCallBack() {
        @Override
        public void payResult(boolean result) {
            // A successful in-app Alipay result goes straight to the result view, with no trade
            // query.
            if (result) {
                setViewSuccess();
            } else {
                MyToast.showToast(activity);
            }
        }
    };

    private Runnable payRunnable = new Runnable() {
        @Override
        public void run() {
            // The next run is scheduled before querying, so polling continues every 4000 ms until
            // some removeCallbacks call cancels every pending post of this Runnable.
            mHandler.postDelayed(payRunnable, 4000);
            // The query is chosen from the current selection, not from which order was placed. Any
            // POS box means POS, row 0 means WeChat, and anything else means Alipay.
            if (posCOne.isChecked() || posCTwo.isChecked()) {
                getPosPsyInfo();
            } else if (adapter.getList().get(0).isCheck()) {
                getWeiChatInfo();
            } else {
                getAlipayInfo();
            }
        }
    };

    AlipayControllerApi alipayApi = new AlipayControllerApi();

    public void getAlipayInfo() {
        // Only code 200 stops polling and shows success. Any other code is ignored, so the next
        // scheduled run queries again.
        alipayApi.tradeQueryUsingPOST(SPuUtils.getUser().getToken(), orderNo, multiRoom, payPhasesId, new Response.Listener<io.swagger.client.model.Response>() {
                    @Override
                    public void onResponse(io.swagger.client.model.Response response) {
                        if (DismissUtils.isLive(SelectPayActivity.this)) {
                            if (response.getCode().equals("200")) {
                                mHandler.removeCallbacks(payRunnable);
                                setViewSuccess();
                            }
                        }
                    }
                }, new ErrorResponse()
        );
    }

    public void getWeiChatInfo() {
        // Queries the WeChat trade for orderNo and, on code 200, stops polling and shows the
        // result view. Other codes leave polling running.
        wxApi.tradeQueryUsingPOST2(SPuUtils.getUser().getToken(), orderNo, multiRoom, payPhasesId, new Response.Listener<io.swagger.client.model.Response>() {
            @Override
            public void onResponse(io.swagger.client.model.Response response) {
                if (DismissUtils.isLive(SelectPayActivity.this)) {
                    if (response.getCode().equals("200")) {
                        mHandler.removeCallbacks(payRunnable);
                        setViewSuccess();
                    }
                }
            }
        }, new ErrorResponse());
    }

    public void getPosPsyInfo() {
        // posApi is the client created by the last payPos call.
        posApi.tradeQueryUsingPOST1(SPuUtils.getUser().getToken(), orderNo, multiRoom, payPhasesId, new Response.Listener<io.swagger.client.model.Response>() {
            @Override
            public void onResponse(io.swagger.client.model.Response response) {
                if (DismissUtils.isLive(SelectPayActivity.this)) {
                    if (response.getCode().equals("200")) {
                        mHandler.removeCallbacks(payRunnable);
                        setViewSuccess();
                    }
                }
            }
        }, new ErrorResponse());
    }

    /**
     * Shared by the agreement-list request in getAgreement and the JD order save in submitJdOrder.
     */
    AgreementControllerApi agreementApi = new AgreementControllerApi();

    public void submitJdOrder() {
        dialog = ToastUtils.showProgress(this, dialog, "");
        SaveJdOrderNoParam saveJdOrderNoParam = new SaveJdOrderNoParam();
        saveJdOrderNoParam.setUserId(SPuUtils.getUser().getUserId());
        // Builds one entry per agreement row, pairing its id with whatever JD order number it
        // currently holds. The number can be null or empty when none was entered.
        List<Agreement> list = jdOrderAdapter.getData();
        List<SaveJdOrderNoDTO> baseList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            SaveJdOrderNoDTO dto = new SaveJdOrderNoDTO();
            dto.setAgreementId(list.get(i).getId());
            dto.setJdOrderNo(jdOrderAdapter.getData().get(i).getJdOrderNo());
            baseList.add(dto);
        }
        saveJdOrderNoParam.setJdOrderNoList(baseList);
        agreementApi.saveJdOrderNoUsingPOST(saveJdOrderNoParam, SPuUtils.getUser().getToken(),
                new Response.Listener<io.swagger.client.model.Response>() {
                    @Override
                    public void onResponse(io.swagger.client.model.Response response) {
                        if (DismissUtils.isLive(SelectPayActivity.this)) {
                            dialog.dismiss();
                            // On code 200 a saved toast is shown and the page closes. Otherwise
                            // the server message is shown and the page stays open for corrections.
                            if (response.getCode().equals("200")) {
                                ToastUtils.showToast(SelectPayActivity.this, R.string.save_s);
                                finish();
                            } else {
                                ToastUtils.showToast(SelectPayActivity.this, response.getMsg());
                            }
                        }
                    }
                }, new ErrorResponse());
    }

    JDOrderDialog.JDOrderInputListener jdOrderInputListener = new JDOrderDialog.JDOrderInputListener() {
        @Override
        public void jdOrderInput(String jdOrderNo, int tag) {
            // tag is the row position passed to the dialog when it was opened, so the number lands
            // on the agreement that was tapped.
            agreementList.get(tag).setJdOrderNo(jdOrderNo);
            jdOrderAdapter.notifyDataSetChanged();
        }
    };
}
