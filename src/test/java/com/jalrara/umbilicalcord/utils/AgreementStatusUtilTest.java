package com.jalrara.umbilicalcord.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.jalrara.umbilicalcord.AppContext;
import com.jalrara.umbilicalcord.bean.SelectBean;

import io.swagger.client.model.Contract;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Status and type codes become the texts the lists show, and a contract's status decides its
 * action buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class AgreementStatusUtilTest {
    private Context context;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        AppContext.mContext = context;
    }

    private static Contract contract(String status, String type) {
        Contract contract = new Contract();
        contract.setStatus(status);
        contract.setType(type);
        contract.setSignStatus("0");
        return contract;
    }

    private static List<String> names(List<SelectBean> beans) {
        List<String> names = new ArrayList<>();
        for (SelectBean bean : beans) {
            names.add(bean.getName());
        }
        return names;
    }

    @Test
    public void codesToTexts() {
        assertEquals("已签约", AgreementStatusUtil.getAgree(context, "5"));
        assertEquals("已预约", AgreementStatusUtil.getAgree(context, "15"));
        assertEquals("自体", AgreementStatusUtil.getAgreementType(context, "12"));
        assertEquals("续签解除", AgreementStatusUtil.getAgreementType(context, "14"));
        assertEquals("", AgreementStatusUtil.getAgree(context, null));
    }

    @Test
    public void actionsFollowStatus() {
        // Reviewed, unsigned: sign is the highlighted next step; nothing to pay yet.
        List<SelectBean> reviewed = AgreementStatusUtil.getAgreementStatus(contract("2", "12"), 1);
        SelectBean sign = reviewed.get(names(reviewed).indexOf("签字"));
        assertEquals("1", sign.isShow());
        assertFalse(names(reviewed).contains("支付"));

        // Signed: pay is offered and highlighted, printing labels is for sales only.
        List<SelectBean> signed = AgreementStatusUtil.getAgreementStatus(contract("5", "12"), 0);
        assertEquals("1", signed.get(names(signed).indexOf("支付")).isShow());
        assertFalse(names(signed).contains("打印"));
        assertTrue(names(AgreementStatusUtil.getAgreementStatus(contract("5", "12"), 1)).contains("打印"));

        // Sales panel: a draft can be deleted but not relieved; a paid one the other way round.
        List<String> draft = names(AgreementStatusUtil.getSalesAgreeStatus(contract("1", "12")));
        assertTrue(draft.contains("删除协议"));
        assertFalse(draft.contains("发起解约"));
        List<String> paid = names(AgreementStatusUtil.getSalesAgreeStatus(contract("6", "12")));
        assertTrue(paid.contains("发起解约"));
        assertFalse(paid.contains("删除协议"));
    }
}
