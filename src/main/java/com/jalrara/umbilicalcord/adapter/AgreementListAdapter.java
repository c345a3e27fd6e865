/*
 * Binds each Contract to a list row: identity fields, status badge, date rows, a grid of action
 * buttons and an optional expandable panel. The type code decides whether name and card number
 * come from party A or from the mother. AgreementStatusUtil supplies both the button list and the
 * status text. Rows with no id are treated as drafts and show only a warning. A protocolSource of
 * "2" and a multi-room icon check run last, so they override visibility set earlier. The listener
 * passed in is shared by the expandable panel and the draft warning click.
 */
package com.jalrara.umbilicalcord.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrara.library.utils.ToolUtils;
import com.jalrara.library.views.MyGridViews;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.bean.SelectBean;
import com.jalrara.umbilicalcord.utils.AgreementStatusUtil;
import com.jalrara.umbilicalcord.utils.IDCardUtils;
import com.jalrara.umbilicalcord.utils.SPuUtils;
import com.jalrara.umbilicalcord.views.ExpandView;

import io.swagger.client.model.Contract;

import java.util.ArrayList;
import java.util.List;

public class AgreementListAdapter extends BaseQuickAdapter<Contract, BaseViewHolder> {
    /**
     * This field is replaced on every convert call, so it only refers to the adapter of the most
     * recently bound row.
     */
    private AgreementSelectAdapter adapter;
    /**
     * The same listener goes into each row's ExpandView and receives the draft warning click,
     * which uses action code 3.
     */
    private SelectAdapter.SelectClickListener listener;

    public AgreementListAdapter(int layoutResId, @Nullable List<Contract> data, SelectAdapter.SelectClickListener listener) {
        super(layoutResId, data);
        this.listener = listener;
    }


    @Override
    protected void convert(BaseViewHolder helper, final Contract item) {
        // These eleven type codes (9, 14, 15, 17, 22 and 25 to 30) take name and card number from
        // party A, and all others use the mother's. Either card number is passed through
        // IDCardUtils.getCardStarUtils before it is shown.
        if ("9".equals(item.getType())
                || "14".equals(item.getType())
                || "15".equals(item.getType())
                || "17".equals(item.getType())
                || "22".equals(item.getType())
                || "25".equals(item.getType())
                || "26".equals(item.getType())
                || "27".equals(item.getType())
                || "28".equals(item.getType())
                || "29".equals(item.getType())
                || "30".equals(item.getType())) {

            helper.setText(R.id.name, "姓名：" + item.getPartyAName());
            // The idcard_no label is set again on every bind because the protocolSource "2" branch
            // below overwrites it with agree_no, and a recycled row would otherwise keep that
            // text.
            helper.setText(R.id.idcard_no, R.string.certificate_no);
            helper.setText(R.id.certificate_no, IDCardUtils.getCardStarUtils(item.getPartyACardNum()));
        } else {
            helper.setText(R.id.name, "姓名：" + item.getMotherName());
            helper.setText(R.id.idcard_no, R.string.certificate_no);
            helper.setText(R.id.certificate_no, IDCardUtils.getCardStarUtils(item.getMotherIdCard()));
        }

        helper.setText(R.id.prenatal_hospital, item.getPreBirthHospitalName());
        helper.setText(R.id.future_date, item.getExpectedDateOfChildbirth());
        // The badge shows the signing icon only for status 2 or 3 with signStatus "1". It shows
        // the relieve icon for status 4 with isRemoved "1", and is hidden in every other case,
        // including an empty status.
        if (!TextUtils.isEmpty(item.getStatus())) {
            if ("2".equals(item.getStatus()) || "3".equals(item.getStatus())) {
                if ("1".equals(item.getSignStatus())) {
                    helper.setGone(R.id.agreement_signing, true);
                    helper.setImageResource(R.id.agreement_signing, R.mipmap.icon_signing);
                } else {
                    helper.setGone(R.id.agreement_signing, false);
                }
            } else if ("4".equals(item.getStatus()) && "1".equals(item.getIsRemoved())) {
                helper.setGone(R.id.agreement_signing, true);
                helper.setImageResource(R.id.agreement_signing, R.mipmap.icon_relieve_contract);
            } else {
                helper.setGone(R.id.agreement_signing, false);
            }

            // The same eleven type codes hide the due-date and prenatal-hospital rows. All other
            // types show them.
            if ("9".equals(item.getType())
                    || "14".equals(item.getType())
                    || "15".equals(item.getType())
                    || "17".equals(item.getType())
                    || "22".equals(item.getType())
                    || "25".equals(item.getType())
                    || "26".equals(item.getType())
                    || "27".equals(item.getType())
                    || "28".equals(item.getType())
                    || "29".equals(item.getType())
                    || "30".equals(item.getType())) {
                helper.setGone(R.id.future_date_view, false);
                helper.setGone(R.id.prenatal_hospital_view, false);
            } else {
                helper.setGone(R.id.future_date_view, true);
                helper.setGone(R.id.prenatal_hospital_view, true);
            }

        } else {
            helper.setGone(R.id.agreement_signing, false);
        }

        // Both views are fetched once here. more_v is final so the toggle listener below can reach
        // it.
        GridView selectGridView = (MyGridViews) helper.getView(R.id.gridview);
        final ExpandView more_v = (ExpandView) helper.getView(R.id.more_v);

        // A non-empty id marks a submitted agreement, which shows status, number, grid, date and
        // selection rows and hides the warning.
        if (item.getId() != null && !"".equals(item.getId())) {
            helper.setGone(R.id.warning, false);
            helper.setGone(R.id.status, true);
            helper.setGone(R.id.agree_no_v, true);
            helper.setGone(R.id.gridview, true);
            helper.setGone(R.id.sign_date_v, true);
            helper.setGone(R.id.select_v, true);
            helper.setGone(R.id.line, true);
            helper.setGone(R.id.line, true);
            // Only these five codes show contractDate as stored. Every other type formats signTime
            // to yyyy-MM-dd through ToolUtils.changeTime.
            if ("9".equals(item.getType())
                    || "14".equals(item.getType())
                    || "15".equals(item.getType())
                    || "17".equals(item.getType())
                    || "22".equals(item.getType())) {
                helper.setText(R.id.sign_date_t, R.string.contract_date);
                helper.setText(R.id.sign_date, item.getContractDate());
            } else {
                helper.setText(R.id.sign_date_t, R.string.sign_date);
                helper.setText(R.id.sign_date, ToolUtils.changeTime(item.getSignTime(), "yyyy-MM-dd"));
            }

            // The login type stored on the user decides both the button list here and whether the
            // expandable panel is offered below.
            int state = SPuUtils.getUser().getLogin_type();
            List<SelectBean> allList = new ArrayList<>();
            allList = AgreementStatusUtil.getAgreementStatus(item, state);

            // Types 25 to 30, or a true displayButton, keep the full list. Otherwise the entries
            // named base_info, refund_account or multiple_storage are dropped by copying the rest
            // in order. For example, [base_info, A, refund_account, B] becomes [A, B].
            if ("25".equals(item.getType())
                    || "26".equals(item.getType())
                    || "27".equals(item.getType())
                    || "28".equals(item.getType())
                    || "29".equals(item.getType())
                    || "30".equals(item.getType())
                    || item.getDisplayButton()) {
                //不做处理
            } else {
                List<SelectBean> deleteList = new ArrayList<>();
                for (int i = 0; i < allList.size(); i++) {
                    if (mContext.getResources().getString(R.string.base_info).equals(allList.get(i).getName())
                            || mContext.getResources().getString(R.string.refund_account).equals(allList.get(i).getName())
                            || mContext.getResources().getString(R.string.multiple_storage).equals(allList.get(i).getName())) {
                        //如果是基础信息和代扣和多份储存就不显示
                    } else {
                        deleteList.add(allList.get(i));
                    }
                }
                allList = deleteList;
            }
            // A fresh AgreementSelectAdapter is built for each bind from the filtered list and
            // this contract.
            adapter = new AgreementSelectAdapter(mContext, allList, item, true);

            selectGridView.setAdapter(adapter);
            //签约状态
            helper.setText(R.id.status, AgreementStatusUtil.getAgree(mContext, item.getStatus()));
            // With protocolSource "2" the more panel is hidden. The identity row is reused for the
            // agreement code, and the sign-date row for the masked mother ID card, overwriting the
            // texts set above.
            if (item.getProtocolSource() != null && "2".equals(item.getProtocolSource())) {

                helper.setGone(R.id.more_v, false);
                helper.setText(R.id.idcard_no, R.string.agree_no);
                helper.setText(R.id.certificate_no, item.getAgreementCode());
                helper.setText(R.id.sign_date_t, R.string.certificate_no);
                helper.setText(R.id.sign_date, IDCardUtils.getCardStarUtils(item.getMotherIdCard()));

            } else {

                // Only login type 1 fills the ExpandView with the sales status list, row position,
                // shared listener and contract. Other login types hide both the panel and its
                // toggle.
                if (SPuUtils.getUser().getLogin_type() == 1) {
                    more_v.setContentView(AgreementStatusUtil.getSalesAgreeStatus(item), helper.getLayoutPosition(), listener, item, true);
                    helper.getView(R.id.more_v).setClickable(true);
                    helper.setGone(R.id.more, true);
                    // The toggle reads the panel's current expanded state at click time. It then
                    // flips the panel, switches the label between more and collapse, and turns the
                    // arrow between 0 and 180 degrees.
                    helper.getView(R.id.more).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (more_v.isExpand()) {
                                more_v.collapse();
                                helper.setText(R.id.more_t, R.string.more);
                                helper.getView(R.id.more_img).setRotation(0);
                            } else {
                                more_v.expand();
                                helper.setText(R.id.more_t, R.string.collapse);
                                helper.getView(R.id.more_img).setRotation(180);
                            }
                        }
                    });
                } else {
                    helper.setGone(R.id.more_v, false);
                    helper.setGone(R.id.more, false);
                }

            }
        } else {
            //草稿：不展示详情，只展示提醒（点击提交）
            helper.setVisible(R.id.warning, true);
            // In a draft, every detail row, the grid and the more controls are hidden, leaving
            // only the warning visible.
            helper.setGone(R.id.status, false);
            helper.setGone(R.id.agree_no_v, false);
            helper.setGone(R.id.gridview, false);
            helper.setGone(R.id.more_v, false);
            helper.setGone(R.id.more, false);
            helper.setGone(R.id.select_v, false);
            helper.setGone(R.id.sign_date_v, false);
            helper.setGone(R.id.line, false);
        }

        // This listener is set on every row but only fires for drafts, where the warning is
        // visible. It reports the layout position, an empty string and action code 3.
        helper.getView(R.id.warning).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.selectAgreeClick(helper.getLayoutPosition(), "", 3);
            }
        });

        // Because this runs after the status logic, protocolSource "2" always ends with hospital
        // and due-date rows hidden, the badge forced to the paper_agreement image and the more
        // toggle hidden.
        if (!TextUtils.isEmpty(item.getProtocolSource()) && "2".equals(item.getProtocolSource())) {
            helper.setGone(R.id.prenatal_hospital_view, false);
            helper.setGone(R.id.future_date_view, false);
            helper.setImageResource(R.id.agreement_signing, R.mipmap.paper_agreement);
            helper.setGone(R.id.agreement_signing, true);
            helper.setGone(R.id.more,  false);
        }

        //补签多份 图标展示

        if ("12".equals(item.getType()) && !"2".equals(item.getProductType())) {   //productType 为 2 时不显示多份储存图标
            // Only type 12 with a productType other than "2" can show this icon. multiRoomStatus
            // "1" shows ic_buqianduofen_1 only when status is 6 or 7. Status "2" and "3" pick
            // their own images, and anything else hides it. For example, multiRoomStatus "1" with
            // status "5" hides the icon.
            helper.setGone(R.id.ivBuQianDuoFen, true);
            if ("1".equals(item.getmultiRoomStatus()) && ("6".equals(item.getStatus()) || "7".equals(item.getStatus()))) {
                helper.setImageResource(R.id.ivBuQianDuoFen, R.mipmap.ic_buqianduofen_1);
            } else if ("2".equals(item.getmultiRoomStatus())) {
                helper.setImageResource(R.id.ivBuQianDuoFen, R.mipmap.ic_buqianduofen_2);
            } else if ("3".equals(item.getmultiRoomStatus())) {
                helper.setImageResource(R.id.ivBuQianDuoFen, R.mipmap.ic_buqianduofen_3);
            } else {
                helper.setGone(R.id.ivBuQianDuoFen, false);
            }
        } else {
            // Every other row hides the icon explicitly, so a recycled row never keeps one from an
            // earlier bind.
            helper.setGone(R.id.ivBuQianDuoFen, false);
        }
    }
}
