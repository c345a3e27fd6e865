/*
 * Copies contract data between ParentBean, the locally stored record, and CreateContractParam with
 * its nested Family, the request model. getParam fills a request from a saved bean. insertData
 * builds a bean from a request and stores it through SQLiteUtils. queryData and deleteData read
 * and remove stored beans.
 */
package com.jalrara.umbilicalcord.utils;

import com.jalrara.umbilicalcord.bean.ParentBean;
import com.jalrara.umbilicalcord.greendao.gen.SQLiteUtils;

import io.swagger.client.model.CreateContractParam;
import io.swagger.client.model.Family;

import java.util.List;

public class SaveData {
    /**
     * Fills the caller's param in place. A new Family is built on each call, replacing any family
     * already on param.
     */
    public static void getParam(ParentBean parentBean, CreateContractParam param) {
//        产品类型
        param.setProductType(parentBean.getProductType());
//        婴儿数量
        param.setBabyNumber(parentBean.getBabyNumber());
//        产院代码
        param.setPreBirthHospitalCode(parentBean.getPreBirthHospitalCode());
//       产院名称
        param.setPreBirthHospitalName(parentBean.getPreBirthHospitalName());
//        预产期
        param.setExpectedDateOfChildbirth(parentBean.getExpectedDateOfChildbirth());
//        甲方
        param.setPartyA(parentBean.getPartyA());
        //家庭信息
        Family family = new Family();
//        产妇姓名
        family.setMotherName(parentBean.getMotherName());
//        产妇生日
        family.setMotherBirthday(parentBean.getMotherBirthday());
//        产妇电话
        family.setMotherMobile(parentBean.getMotherMobile());
//        产妇证件类型
        family.setMotherCardType(parentBean.getMotherCardType());
//        产妇证件编号
        family.setMotherCardNum(parentBean.getMotherCardNum());
//        父亲姓名
        family.setFatherName(parentBean.getFatherName());
//        父亲电话
        family.setFatherMobile(parentBean.getFatherMobile());
//        父亲证件编号
        family.setFatherCardNum(parentBean.getFatherCardNum());
//        父亲证件类型
        family.setFatherCardType(parentBean.getFatherCardType());
//        父亲生日
        family.setFatherBirthday(parentBean.getFatherBirthday());
//        省份
        family.setProvince(parentBean.getProvince());
//        市city
        family.setCity(parentBean.getCity());
//        区district
        family.setDistrict(parentBean.getDistrict());
//        邮编
        family.setZipCode(parentBean.getZipCode());
//        具体地址
        family.setAdress(parentBean.getAdress());
//        邮箱
        family.setEmail(parentBean.getEmail());
        // After the family is attached, baby number and product type are set again with the same
        // values. Storage mode is fixed to "12" whatever the bean holds.
        param.setFamily(family);
//        婴儿数量
        param.setBabyNumber(parentBean.getBabyNumber());
//        仓储方式
        param.setStoreHouse("12");
//        产品类型
        param.setProductType(parentBean.getProductType());
    }

    /**
     * Does the reverse of getParam, copying the same fields plus consentInfoListString into a new
     * bean and inserting it. param.getFamily must be non-null because its getters are called
     * directly. Storage mode is not copied back.
     */
    public static void insertData(CreateContractParam param,String consentInfoListString) {
        ParentBean parentBean = new ParentBean();
        Family family1 = param.getFamily();
//        甲方对象
        parentBean.setPartyA(param.getPartyA());
//        城市
        parentBean.setCity(family1.getCity());
//        省份
        parentBean.setProvince(family1.getProvince());
//        区县
        parentBean.setDistrict(family1.getDistrict());
//        产妇姓名
        parentBean.setMotherName(family1.getMotherName());
//        产妇生日
        parentBean.setMotherBirthday(family1.getMotherBirthday());
//        产妇证件号码
        parentBean.setMotherCardNum(family1.getMotherCardNum());
//        产妇证件类型
        parentBean.setMotherCardType(family1.getMotherCardType());
//        产妇电话
        parentBean.setMotherMobile(family1.getMotherMobile());
//        父亲姓名
        parentBean.setFatherName(family1.getFatherName());
//        父亲生日
        parentBean.setFatherBirthday(family1.getFatherBirthday());
//        父亲证件号码
        parentBean.setFatherCardNum(family1.getFatherCardNum());
//        父亲证件类型
        parentBean.setFatherCardType(family1.getFatherCardType());
//        父亲手机号
        parentBean.setFatherMobile(family1.getFatherMobile());
//        邮箱
        parentBean.setEmail(family1.getEmail());
//        邮编
        parentBean.setZipCode(family1.getZipCode());
//        详细地址
        parentBean.setAdress(family1.getAdress());
//        婴儿数量
        parentBean.setBabyNumber(param.getBabyNumber());
//        产品类型
        parentBean.setProductType(param.getProductType());
//        预产期
        parentBean.setExpectedDateOfChildbirth(param.getExpectedDateOfChildbirth());
//        产院名称
        parentBean.setPreBirthHospitalName(param.getPreBirthHospitalName());
//        产院代码
        parentBean.setPreBirthHospitalCode(param.getPreBirthHospitalCode());
//        知情同意书集合
        parentBean.setConsentInfoList(consentInfoListString);
        // Each call adds a record through addContacts; how a matching existing record is handled
        // is up to SQLiteUtils.
        SQLiteUtils.getInstance().addContacts(parentBean);
    }

    public static List<ParentBean> queryData() {
        // Returns every stored bean; deleteData removes the one passed in.
        return SQLiteUtils.getInstance().selectAllContacts();
    }

    public static void deleteData(ParentBean contracts) {
        SQLiteUtils.getInstance().deleteContacts(contracts);
    }
}
