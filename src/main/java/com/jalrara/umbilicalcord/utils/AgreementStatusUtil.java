/*
 * Turns contract status and type codes into display text, and into the ordered button lists for
 * the agreement list, detail and sales screens. Codes are strings throughout. Lookups in the two
 * tables trim the code and return an empty string on no match, while the button builders compare
 * codes exactly. Each builder reads a Contract or Agreement, derives flags such as renewal,
 * immunity or signed, and appends buttons in a fixed order. The SelectBean builders take names
 * from resources through AppContext.mContext, so that context must be set before they run.
 */
package com.jalrara.umbilicalcord.utils;

import android.content.Context;
import android.text.TextUtils;

import com.jalrara.umbilicalcord.AppContext;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.bean.AgreementBean;
import com.jalrara.umbilicalcord.bean.ContractBean;
import com.jalrara.umbilicalcord.bean.SelectBean;

import io.swagger.client.model.Agreement;
import io.swagger.client.model.Contract;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 协议状态码、协议类型码到页面文字的映射，以及协议列表、详情页的操作按钮。
 * 按钮名称取自字符串资源（或与点击分支相同的固定文字），AgreementSelectAdapter、SelectAdapter
 * 和AgreeSelectSecondAdapter按名称逐字比较决定点击行为，两边须保持一致。
 * SelectBean的show为"1"时按钮高亮，表示当前该做的下一步。
 */
public class AgreementStatusUtil {

    /**
     * 协议状态（Contract.status、Agreement.contentType）
     */
    private static final String[][] STATUS = {
            {"1", "待完善"}, {"2", "已审核"}, {"3", "变更中"}, {"4", "已变更"}, {"5", "已签约"},
            {"6", "已付款"}, {"7", "已采集"}, {"8", "已取血"}, {"9", "已到库"}, {"10", "待续约"},
            {"11", "检测完结"}, {"15", "已预约"}};

    /**
     * 协议类型（Contract.type、Agreement.agreementType）
     */
    private static final String[][] TYPE = {
            {"1", "公库"}, {"2", "签约未采集解除"}, {"3", "制备前废弃解除"}, {"4", "制备后废弃解除"},
            {"5", "冻存后废弃解除"}, {"6", "继续冻存协议"}, {"7", "公转自"}, {"8", "自转公"},
            {"9", "续签协议"}, {"10", "公库废弃"}, {"11", "未采集采集不成功"}, {"12", "自体"},
            {"13", "未检测主动放弃"}, {"14", "续签解除"}, {"15", "续签合同超过15天自动解除"},
            {"16", "纸质协议"}, {"17", "续签补充协议"}, {"20", "制备前废弃解除"}, {"21", "甲方主动放弃解除"},
            {"22", "续存公库"}, {"25", "成人免疫"}, {"26", "采集前放弃"}, {"27", "取血前放弃"},
            {"28", "取血后放弃"}, {"29", "细胞数量不足"}, {"30", "健康情况不满足"}};

    /**
     * 续签类协议，没有知情同意书
     */
    private static final List<String> RENEWAL = Arrays.asList("9", "14", "15", "17", "22");
    /**
     * 成人免疫类协议，以健康征询代替知情同意书
     */
    private static final List<String> IMMUNITY = Arrays.asList("25", "26", "27", "28", "29", "30");

    /**
     * 状态码对应的文字，例如"5"为"已签约"；空或未知的码返回""。
     */
    public static String getAgree(Context context, String status) {
        // The code is trimmed first, so " 5 " also gives 已签约. Codes "12" to "14" have no entry and
        // give "".
        return find(STATUS, status);
    }

    /**
     * 协议类型码对应的名称，例如"12"为"自体"、"14"为"续签解除"；空或未知的码返回""。
     */
    public static String getAgreementType(Context context, String type) {
        // Two codes share one name: "3" and "20" both give 制备前废弃解除. Codes "18", "19", "23" and
        // "24" have no entry and give "".
        return find(TYPE, type);
    }

    /**
     * 产品信息（库别等）只在待完善、已审核时可修改。
     */
    public static boolean isUpdateInfo(int status) {
        // Takes the status as an int, unlike the string-based builders. For example, 2 gives true
        // and 3 (变更中) gives false.
        return status == 1 || status == 2;
    }

    /**
     * 协议列表筛选的协议类型标签。20、21是组合标签：20查2、3、11、13，21查14、15，
     * AgreementListActivity按位置2、5回显这两个组合，顺序不能变。
     */
    public static List<AgreementBean> getAgreementStatusList() {
        // Builds a new list on each call, so a caller may modify it freely.
        List<AgreementBean> list = new ArrayList<>();
        list.add(new AgreementBean("自体", 12));
        list.add(new AgreementBean("公库", 1));
        list.add(new AgreementBean("解约", 20));
        list.add(new AgreementBean("续签协议", 9));
        list.add(new AgreementBean("续签补充协议", 17));
        list.add(new AgreementBean("续签解除", 21));
        list.add(new AgreementBean("续存公库", 22));
        list.add(new AgreementBean("成人免疫", 25));
        return list;
    }

    /**
     * 协议介质标签，id即protocolSource：1电子协议，2纸质协议。
     */
    public static List<AgreementBean> getAgreementmediaStatusList() {
        List<AgreementBean> list = new ArrayList<>();
        list.add(new AgreementBean("电子协议", 1));
        list.add(new AgreementBean("纸质协议", 2));
        return list;
    }

    /**
     * 协议状态标签，即列表默认查询的状态1-10和15。
     */
    public static List<ContractBean> getContractBean() {
        List<ContractBean> list = new ArrayList<>();
        // Follows STATUS in table order and skips only 11 (检测完结). The labels therefore run 1 to 10
        // and then 15, and editing STATUS changes this list too.
        for (String[] s : STATUS) {
            if (!"11".equals(s[0])) {
                // parseInt cannot throw here, because every STATUS code is a plain integer string.
                list.add(new ContractBean(Integer.parseInt(s[0]), s[1]));
            }
        }
        return list;
    }

    /**
     * 协议的操作按钮。loginType 0为客户，1为销售（多出条码信息、打印、重置账户）。
     * 例如销售看已审核、未签字的自体协议：产品信息、基本信息、身份证信息、知情同意书、条码信息、扣款账户、退款账户、签字（高亮）。
     */
    public static List<SelectBean> getAgreementStatus(Contract contract, int loginType) {
        List<SelectBean> list = new ArrayList<>();
        // A null status becomes "", which matches no code. Only the status-independent buttons are
        // then added, and none is highlighted.
        String status = contract.getStatus() == null ? "" : contract.getStatus();
        String type = contract.getType();
        boolean sales = loginType == 1;
        // A null type is neither immunity nor renewal, because contains(null) on these lists
        // returns false.
        boolean immunity = IMMUNITY.contains(type);
        // Signed means any sign status other than empty or "0". For example, "1" and "2" both
        // count as signed.
        boolean signed = !TextUtils.isEmpty(contract.getSignStatus()) && !"0".equals(contract.getSignStatus());

        list.add(bean(R.string.product_info, false));
        list.add(bean(R.string.base_info, false));
        // Highlighted only when the ID card status is "0" and the status is still 1 or 2.
        list.add(bean(R.string.id_info, "0".equals(contract.getIdCardStatus()) && is(status, "1", "2")));
        // Immunity is tested first, so types 25 to 30 always show 健康征询. Types in RENEWAL that are
        // not immunity types get no consent button.
        if (immunity) {
            list.add(new SelectBean("健康征询", "0"));
        } else if (!RENEWAL.contains(type)) {
            list.add(bean(R.string.agreement, "0".equals(contract.getConsentStatus()) && is(status, "1", "2")));
        }
        if (sales) {
            list.add(bean(R.string.code_info, "0".equals(contract.getBarCodeStatus()) && is(status, "1", "2")));
        }
        list.add(bean(R.string.deduction_account, false));
        list.add(bean(R.string.refund_account, false));
        // 待完善、已审核时签协议本身，变更中时签的是解除/变更协议
        if (is(status, "1", "2", "10")) {
            // Highlighted only for an unsigned agreement in status "2". In status "1" or "10" the
            // button is shown plain.
            list.add(bean(R.string.sign, !signed && "2".equals(status)));
        } else if ("3".equals(status)) {
            // Highlighted while the release is unsigned and shown plain once it is signed, the
            // reverse of the sign button's test.
            list.add(new SelectBean("解除签字", signed ? "0" : "1"));
        }
        // 支付前服务器还要检查合同状态为已变更、已签约或待续约
        if (is(status, "4", "5", "10")) {
            // Only status "5" highlights pay. Statuses "4" and "10" show it plain.
            list.add(bean(R.string.pay, "5".equals(status)));
        }
        // Type 25 has its own booking buttons and never gets the sales 打印 button. Types 26 to 30
        // get neither.
        if ("25".equals(type)) {
            if ("6".equals(status)) {
                list.add(new SelectBean("预约采血", "1"));
            } else if ("15".equals(status)) {
                list.add(new SelectBean("查看预约", "0"));
                if (sales) {
                    list.add(new SelectBean("打印条码", "0"));
                }
            }
        } else if (sales && !immunity && is(status, "5", "6", "7", "8", "9")) {
            // For a sales user, 打印 appears only for a non-immunity type in status 5 to 9.
            list.add(new SelectBean("打印", "0"));
        }
        // 补签多份：0未发起，1已发起待签字，2已签字待支付，3已支付；只用于自体协议、非脐带产品
        if ("12".equals(type) && !"2".equals(contract.getProductType()) && is(status, "6", "7")) {
            // Example: a sales user on a type-12 contract whose product type is not "2", in status
            // 6, with an empty multi-room status and a true display flag, sees 补签多份.
            String multi = contract.getmultiRoomStatus();
            // Boolean.TRUE.equals treats a null display flag as false. A multi-room status of "3",
            // or any unknown value, adds nothing.
            if ((TextUtils.isEmpty(multi) || "0".equals(multi)) && sales
                    && Boolean.TRUE.equals(contract.getDisplayMultiRoomButton())) {
                list.add(new SelectBean("补签多份", "0"));
            } else if ("1".equals(multi)) {
                list.add(new SelectBean("多份签字", "1"));
            } else if ("2".equals(multi)) {
                list.add(new SelectBean("多份支付", "1"));
            }
        }
        // Shown from payment onward, including 检测完结 (11) and 已预约 (15).
        if (is(status, "6", "7", "8", "9", "11", "15")) {
            list.add(bean(R.string.view_insurance, false));
        }
        // Offered only when the contract carries a family id.
        if (sales && !TextUtils.isEmpty(contract.getFamilyId())) {
            list.add(new SelectBean("重置账户", "0"));
        }
        return list;
    }

    /**
     * 销售的"更多"面板（SelectAdapter），只列出当前状态下可用的操作：
     * 发起解约（5-9、15），更换医院（1-6），补签代扣和补签变更（5-9），复制协议，
     * 删除协议（续签类任何状态，其余1-3），赠品信息（已签约之后）。
     */
    public static List<SelectBean> getSalesAgreeStatus(Contract contract) {
        List<SelectBean> list = new ArrayList<>();
        // A null status becomes "", so only the always-offered copy button is added, plus delete
        // for renewal types.
        String status = contract.getStatus() == null ? "" : contract.getStatus();
        String type = contract.getType();
        boolean renewal = RENEWAL.contains(type);
        boolean immunity = IMMUNITY.contains(type);
        if (is(status, "5", "6", "7", "8", "9", "15")) {
            list.add(bean(R.string.launch_relieve, false));
        }
        // Hospital changes stop once the status passes 6. Renewal and immunity types never get
        // this button.
        if (!renewal && !immunity && is(status, "1", "2", "3", "4", "5", "6")) {
            list.add(bean(R.string.change_hospital, false));
        }
        if (!immunity && is(status, "5", "6", "7", "8", "9")) {
            list.add(bean(R.string.supplementary_signature, false));
            // Renewal types get 补签代扣 but not 补签变更.
            if (!renewal) {
                list.add(bean(R.string.replacement_change, false));
            }
        }
        // Added unconditionally, so this list is never empty.
        list.add(bean(R.string.copy_agree, false));
        if (renewal || is(status, "1", "2", "3")) {
            list.add(bean(R.string.delete_agree, false));
        }
        if (is(status, "5", "6", "7", "8", "9", "11", "15")) {
            list.add(bean(R.string.gift_info, false));
        }
        return list;
    }

    /**
     * 详情页每个产品行的按钮（AgreeSelectSecondAdapter）：有对应PDF时查看协议、多份储存、查看代扣协议；
     * 已付款后电子发票、保险理赔；已采集后采血追踪；已到库或检测完结后检测报告。
     */
    public static List<String> getAgreeSecond(Context context, Agreement item, Contract contract) {
        List<String> list = new ArrayList<>();
        // The row's status comes from the Agreement's contentType, not from the Contract's status.
        String status = item.getContentType() == null ? "" : item.getContentType();
        // Each PDF button depends only on its URL being non-empty, whatever the status.
        if (!TextUtils.isEmpty(item.getPdfUrl())) {
            list.add(context.getString(R.string.look_contract));
        }
        if (!TextUtils.isEmpty(item.getMultiRoomPdfUrl())) {
            list.add(context.getString(R.string.multiple_storage));
        }
        if (!TextUtils.isEmpty(item.getSuppBankPdfUrl())) {
            list.add(context.getString(R.string.look_bank_contract));
        }
        if (is(status, "6", "7", "8", "9", "11", "15")) {
            list.add(context.getString(R.string.electronic_invoice));
            // The contract's type, not the row's, decides this. An immunity contract gets only the
            // invoice button.
            if (!IMMUNITY.contains(contract.getType())) {
                list.add(context.getString(R.string.insurance_claims));
            }
        }
        // Example: contentType "9" on a non-immunity contract yields the PDF buttons, then
        // invoice, claims, 采血追踪 and 检测报告.
        if (is(status, "7", "8", "9", "11")) {
            list.add(context.getString(R.string.take_track));
        }
        if (is(status, "9", "11")) {
            list.add(context.getString(R.string.test_report));
        }
        return list;
    }

    /**
     * Reads the name through the application context. A show value of true becomes "1", which the
     * adapters highlight.
     */
    private static SelectBean bean(int nameRes, boolean show) {
        return new SelectBean(AppContext.mContext.getString(nameRes), show ? "1" : "0");
    }

    /**
     * Matches exactly, with no trimming. A null value matches nothing, because no listed code is
     * null.
     */
    private static boolean is(String value, String... codes) {
        return Arrays.asList(codes).contains(value);
    }

    private static String find(String[][] table, String code) {
        if (code != null) {
            for (String[] s : table) {
                // Only the code being looked up is trimmed. The table codes contain no spaces.
                if (s[0].equals(code.trim())) {
                    return s[1];
                }
            }
        }
        // Null, blank and unknown codes all end here with "".
        return "";
    }
}
