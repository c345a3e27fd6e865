/*
 * Holds one contract agreement record as a mutable bean that Gson maps to and from JSON through
 * the keys in its @SerializedName annotations, while the Swagger annotations on the getters only
 * document each property. Each field has a plain getter and setter that assign or return it with
 * no validation and no link to any other field, so amounts, codes and flags stay exactly as the
 * caller or payload set them. equals, hashCode and toString all walk the same fields in the same
 * order and all leave out isSelect. Implementing Serializable lets whole instances go through Java
 * serialization as well as JSON.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Objects;

/**
 * No constructor is declared, so the class has Java's implicit no-argument constructor. Gson uses
 * such a constructor when one exists, so field initialisers run first and any key missing from the
 * JSON keeps its default: null for most fields, true for displayButton and false for isSelect.
 */
@ApiModel(description = "每个合同申请对应的协议信息，与ERP的协议一一对应")
public class Agreement implements Serializable {

    /**
     * Kept as one string, not a collection. Nothing here splits or joins it, so the separator
     * format is set entirely by whoever fills it and whoever reads it. The field is declared below
     * its accessors, which Java allows for instance fields used inside methods.
     */
    @ApiModelProperty("补充协议编号列表")
    public String getAdditionalProtocolList() {
        return additionalProtocolList;
    }

    public void setAdditionalProtocolList(String additionalProtocolList) {
        this.additionalProtocolList = additionalProtocolList;
    }

    /**
     * The annotation fixes the JSON key apart from the Java name. Renaming the field keeps the
     * wire format, but editing the string breaks payloads that use the old key. Under Gson's
     * default settings, a field still null at serialization time is left out of the output instead
     * of written as a JSON null.
     */
    @SerializedName("additionalProtocolList")
    private String additionalProtocolList = null;

    /**
     * Each String field here accepts any text, including empty. Callers that compare codes should
     * use "value".equals(field) so that a null left by an absent key yields false and does not
     * throw NullPointerException.
     */
    @SerializedName("agreementCode")
    private String agreementCode = null;

    @ApiModelProperty("协议条码")
    public String getAgreementCode() {
        return agreementCode;
    }

    public void setAgreementCode(String agreementCode) {
        this.agreementCode = agreementCode;
    }
    /**
     * Gson matches keys case-sensitively, so the mixed-case spelling agreementDisCountInfoId must
     * appear exactly like this in the payload. A payload sending agreementDiscountInfoId would
     * leave this field null without raising any error.
     */
    @SerializedName("agreementDisCountInfoId")
    private String agreementDisCountInfoId = null;

    @ApiModelProperty("优惠记录表主键id")
    public String getAgreementDisCountInfoId() {
        return agreementDisCountInfoId;
    }

    public void setAgreementDisCountInfoId(String agreementDisCountInfoId) {
        this.agreementDisCountInfoId = agreementDisCountInfoId;
    }
    /**
     * Stored as raw text with no parsing, so any period format in the payload passes through
     * unchanged and unchecked.
     */
    @SerializedName("agreementPeriod")
    private String agreementPeriod = null;

    @ApiModelProperty("协议期")
    public String getAgreementPeriod() {
        return agreementPeriod;
    }

    public void setAgreementPeriod(String agreementPeriod) {
        this.agreementPeriod = agreementPeriod;
    }
    @SerializedName("agreementType")
    private String agreementType = null;

    /**
     * The annotation lists numeric codes, but the value is held as a String and never checked
     * against that list. An unlisted value such as "99" is stored and returned unchanged.
     * Comparisons are textual, so "1" and "01" count as different types.
     */
    @ApiModelProperty("协议类型 （协议类型 （12：自体 1：公库 2：签约未采集解除 3：制备前废弃解除 4：制备后废弃解除 5：冻存后废弃解除 6：继续冻存协议 7：公转自 8：自转公 9：续签协议 10：公库废弃 11：未采集采集不成功  13:未检测主动放弃  14：续签解除  15：续签合同超过15天自动解除 16: 纸质协议 17：续签补充协议 20：制备前废弃解除  21：甲方主动放弃解除 22、续存公库 25、成人免疫 26-采集前放弃、27-取血前放弃、28-取血后放弃、29-细胞数量不足、30-健康情况不满足")
    public String getAgreementType() {
        return agreementType;
    }

    public void setAgreementType(String agreementType) {
        this.agreementType = agreementType;
    }
    @SerializedName("applicableOptions")
    private String applicableOptions = null;

    @ApiModelProperty("适用选项")
    public String getApplicableOptions() {
        return applicableOptions;
    }

    public void setApplicableOptions(String applicableOptions) {
        this.applicableOptions = applicableOptions;
    }
    @SerializedName("babySort")
    private String babySort = null;

    /**
     * Although the documented values are numbers, the value is a String, so arithmetic or ordering
     * on it needs an explicit parse. A non-numeric value would make Integer.parseInt throw
     * NumberFormatException.
     */
    @ApiModelProperty("孩子序号(单胎：1 双胎：2)")
    public String getBabySort() {
        return babySort;
    }

    public void setBabySort(String babySort) {
        this.babySort = babySort;
    }
    @SerializedName("bankWithhold")
    private String bankWithhold = null;

    /**
     * A yes/no flag kept as the text "0" or "1" instead of a boolean. A null (key absent) is
     * neither value, so a check written as "1".equals(getBankWithhold()) treats a missing flag as
     * "no" without throwing.
     */
    @ApiModelProperty("银行代扣（0:否 1:是）")
    public String getBankWithhold() {
        return bankWithhold;
    }

    public void setBankWithhold(String bankWithhold) {
        this.bankWithhold = bankWithhold;
    }
    @SerializedName("contentType")
    private String contentType = null;

    /**
     * Despite the field name, the annotation describes agreement status codes. As with the other
     * code fields, nothing enforces the listed set; a status change is just a setter call, with no
     * transition rules applied here.
     */
    @ApiModelProperty("协议状态 （10：待续约 1：待完善 2：已审核 3：解除中(变更中) 4：已解除（已变更）  5：已签约 6：已付款 7：已采集（已查血）  8：已取血 9：已到库  15 已预约）")
    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }
    @SerializedName("contractId")
    private String contractId = null;

    @ApiModelProperty("合同id")
    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }
    @SerializedName("cordBloodCode")
    private String cordBloodCode = null;

    @ApiModelProperty("脐血管条码")
    public String getCordBloodCode() {
        return cordBloodCode;
    }

    public void setCordBloodCode(String cordBloodCode) {
        this.cordBloodCode = cordBloodCode;
    }
    @SerializedName("createBy")
    private String createBy = null;

    @ApiModelProperty("创建人")
    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }
    @SerializedName("createTime")
    private String createTime = null;

    /**
     * Timestamps are kept as unparsed strings. Sorting or comparing them works by character order,
     * which matches time order only if every producer uses the same fixed-width format.
     */
    @ApiModelProperty("创建时间")
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
    @SerializedName("deleted")
    private String deleted = null;

    /**
     * A soft-delete marker held as text. Setting it only changes this object; nothing in the class
     * hides or filters an agreement marked "1".
     */
    @ApiModelProperty("是否已删除 (0:未删除  1:删除)")
    public String getDeleted() {
        return deleted;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }
    /**
     * Money fields use BigDecimal to avoid binary floating-point rounding. BigDecimal.equals also
     * compares scale, so 10.0 and 10.00 differ in this class's equals and hashCode even though
     * compareTo would call them equal.
     */
    @SerializedName("detectCostDiscount")
    private BigDecimal detectCostDiscount = null;

    @ApiModelProperty("检测费优惠金额")
    public BigDecimal getDetectCostDiscount() {
        return detectCostDiscount;
    }

    public void setDetectCostDiscount(BigDecimal detectCostDiscount) {
        this.detectCostDiscount = detectCostDiscount;
    }
    @SerializedName("discountContent")
    private String discountContent = null;

    @ApiModelProperty("优惠内容")
    public String getDiscountContent() {
        return discountContent;
    }

    public void setDiscountContent(String discountContent) {
        this.discountContent = discountContent;
    }
    @SerializedName("discountType")
    private String discountType = null;

    @ApiModelProperty("优惠类型")
    public String getDiscountType() {
        return discountType;
    }

    public void setDiscountType(String discountType) {
        this.discountType = discountType;
    }
    @SerializedName("downpaymentAmount")
    private BigDecimal downpaymentAmount = null;

    /**
     * No method here derives this from downpaymentDetectCost plus downpaymentStorageCost. Each
     * amount is set on its own, so any code that changes one part must also update this total if
     * the two are to stay consistent.
     */
    @ApiModelProperty("首期应付金额")
    public BigDecimal getDownpaymentAmount() {
        return downpaymentAmount;
    }

    public void setDownpaymentAmount(BigDecimal downpaymentAmount) {
        this.downpaymentAmount = downpaymentAmount;
    }
    @SerializedName("downpaymentDetectCost")
    private BigDecimal downpaymentDetectCost = null;

    @ApiModelProperty("检测费首期金额")
    public BigDecimal getDownpaymentDetectCost() {
        return downpaymentDetectCost;
    }

    public void setDownpaymentDetectCost(BigDecimal downpaymentDetectCost) {
        this.downpaymentDetectCost = downpaymentDetectCost;
    }
    @SerializedName("downpaymentStorageCost")
    private BigDecimal downpaymentStorageCost = null;

    @ApiModelProperty("存储费首期金额")
    public BigDecimal getDownpaymentStorageCost() {
        return downpaymentStorageCost;
    }

    public void setDownpaymentStorageCost(BigDecimal downpaymentStorageCost) {
        this.downpaymentStorageCost = downpaymentStorageCost;
    }
    @SerializedName("giftCode")
    private String giftCode = null;

    @ApiModelProperty("礼品编码")
    public String getGiftCode() {
        return giftCode;
    }

    public void setGiftCode(String giftCode) {
        this.giftCode = giftCode;
    }
    @SerializedName("id")
    private String id = null;

    /**
     * The primary key takes part in equals like every other field. Two objects with the same id
     * but any other field different are therefore not equal.
     */
    @ApiModelProperty("主键")
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
    @SerializedName("jdOrderNo")
    private String jdOrderNo = null;

    /**
     * Plain text identifier with no format check.
     */
    @ApiModelProperty("京东订单号")
    public String getJdOrderNo() {
        return jdOrderNo;
    }

    public void setJdOrderNo(String jdOrderNo) {
        this.jdOrderNo = jdOrderNo;
    }
    @SerializedName("name")
    private String name = null;

    @ApiModelProperty("产品名称 ")
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
    @SerializedName("oakey")
    private String oakey = null;

    @ApiModelProperty("")
    public String getOakey() {
        return oakey;
    }

    public void setOakey(String oakey) {
        this.oakey = oakey;
    }
    @SerializedName("originalAgrementCode")
    private String originalAgrementCode = null;

    /**
     * The key keeps the exact spelling originalAgrementCode, and the sibling originalAgrementId
     * does the same. Gson's exact-match lookup means a payload spelled differently leaves these
     * fields null.
     */
    @ApiModelProperty("原协议CODE")
    public String getOriginalAgrementCode() {
        return originalAgrementCode;
    }

    public void setOriginalAgrementCode(String originalAgrementCode) {
        this.originalAgrementCode = originalAgrementCode;
    }
    @SerializedName("originalAgrementId")
    private String originalAgrementId = null;

    @ApiModelProperty("原协议ID")
    public String getOriginalAgrementId() {
        return originalAgrementId;
    }

    public void setOriginalAgrementId(String originalAgrementId) {
        this.originalAgrementId = originalAgrementId;
    }
    @SerializedName("originalContractId")
    private String originalContractId = null;

    @ApiModelProperty("原合同ID")
    public String getOriginalContractId() {
        return originalContractId;
    }

    public void setOriginalContractId(String originalContractId) {
        this.originalContractId = originalContractId;
    }
    @SerializedName("paymentType")
    private String paymentType = null;

    /**
     * Documented codes 1, 2 and 3 are stored as strings. Any other value, or null, is accepted and
     * returned unchanged.
     */
    @ApiModelProperty("付款方式 3:集中 1：分期 2：标准")
    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }
    @SerializedName("pdfUrl")
    private String pdfUrl = null;

    /**
     * The URL is stored verbatim. Nothing here checks its syntax or fetches the document.
     */
    @ApiModelProperty("链接PDF")
    public String getPdfUrl() {
        return pdfUrl;
    }

    public void setPdfUrl(String pdfUrl) {
        this.pdfUrl = pdfUrl;
    }
    @SerializedName("multiRoomPdfUrl")
    private String multiRoomPdfUrl = null;

    @ApiModelProperty("多份储存PDF")
    public String getMultiRoomPdfUrl() {
        return multiRoomPdfUrl;
    }

    public void setMultiRoomPdfUrl(String multiRoomPdfUrl) {
        this.multiRoomPdfUrl = multiRoomPdfUrl;
    }
    @SerializedName("pdfUrlToPublicCertificate")
    private String pdfUrlToPublicCertificate = null;

    @ApiModelProperty("京东订单号")
    public String getPdfUrlToPublicCertificate() {
        return pdfUrlToPublicCertificate;
    }

    public void setPdfUrlToPublicCertificate(String pdfUrlToPublicCertificate) {
        this.pdfUrlToPublicCertificate = pdfUrlToPublicCertificate;
    }
    @SerializedName("productPaymentId")
    private String productPaymentId = null;

    /**
     * Holds only the key of a related record; this class never resolves it to the record itself.
     */
    @ApiModelProperty("产品表主键id")
    public String getProductPaymentId() {
        return productPaymentId;
    }

    public void setProductPaymentId(String productPaymentId) {
        this.productPaymentId = productPaymentId;
    }
    @SerializedName("productType")
    private String productType = null;

    @ApiModelProperty("续签类型")
    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }
    @SerializedName("protocolSource")
    private String protocolSource = null;

    /**
     * The documented values are "1" and "2". A null or unlisted value reaches callers unchanged,
     * so branches testing for one value should handle the rest explicitly.
     */
    @ApiModelProperty("是否为纸质协议(1电子协议 2纸质协议)")
    public String getProtocolSource() {
        return protocolSource;
    }

    public void setProtocolSource(String protocolSource) {
        this.protocolSource = protocolSource;
    }
    @SerializedName("protocolStatus")
    private String protocolStatus = null;

    @ApiModelProperty("协议状态（纸质协议详情显示字段）")
    public String getProtocolStatus() {
        return protocolStatus;
    }

    public void setProtocolStatus(String protocolStatus) {
        this.protocolStatus = protocolStatus;
    }
    @SerializedName("refBloodProtocolId")
    private String refBloodProtocolId = null;

    /**
     * This getter pairs with refBloodProtocolCode further down; the two fields are independent and
     * nothing keeps them in step.
     */
    @ApiModelProperty("宝宝唯一编号")
    public String getRefBloodProtocolId() {
        return refBloodProtocolId;
    }

    public void setRefBloodProtocolId(String refBloodProtocolId) {
        this.refBloodProtocolId = refBloodProtocolId;
    }
    @SerializedName("refundDetectCost")
    private String refundDetectCost = null;

    /**
     * Unlike the standard and discount amounts, both refund amounts are Strings. Any arithmetic
     * needs new BigDecimal(value), which throws NumberFormatException on non-numeric text and
     * NullPointerException on null.
     */
    @ApiModelProperty("退费检测费金额")
    public String getRefundDetectCost() {
        return refundDetectCost;
    }

    public void setRefundDetectCost(String refundDetectCost) {
        this.refundDetectCost = refundDetectCost;
    }
    @SerializedName("refundStatus")
    private String refundStatus = null;

    /**
     * The documented codes are "1" and "2". No code here ties this status to refundDetectCost or
     * refundStorageCost, so a status of "1" can sit beside non-empty refund amounts.
     */
    @ApiModelProperty("退款类型 （2：全退 1：全不退 ")
    public String getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }
    @SerializedName("refundStorageCost")
    private String refundStorageCost = null;

    @ApiModelProperty("退费存储费金额")
    public String getRefundStorageCost() {
        return refundStorageCost;
    }

    public void setRefundStorageCost(String refundStorageCost) {
        this.refundStorageCost = refundStorageCost;
    }
    @SerializedName("removeReason")
    private String removeReason = null;

    @ApiModelProperty("解除原因")
    public String getRemoveReason() {
        return removeReason;
    }

    public void setRemoveReason(String removeReason) {
        this.removeReason = removeReason;
    }
    @SerializedName("renew")
    private String renew = null;

    /**
     * Stored as text, not a number, so a renewal length needs parsing before any date arithmetic.
     */
    @ApiModelProperty("续费年限")
    public String getRenew() {
        return renew;
    }

    public void setRenew(String renew) {
        this.renew = renew;
    }
    @SerializedName("standardDetectCost")
    private BigDecimal standardDetectCost = null;

    /**
     * The standard, downpayment and discount amounts are separate fields with no formula linking
     * them. For example, setting standardDetectCost to 1000 and detectCostDiscount to 200 does not
     * make downpaymentDetectCost 800; the caller must set that value itself.
     */
    @ApiModelProperty("检测费标准金额")
    public BigDecimal getStandardDetectCost() {
        return standardDetectCost;
    }

    public void setStandardDetectCost(BigDecimal standardDetectCost) {
        this.standardDetectCost = standardDetectCost;
    }
    @SerializedName("standardDownpaymentAmount")
    private BigDecimal standardDownpaymentAmount = null;

    @ApiModelProperty("首期标准金额")
    public BigDecimal getStandardDownpaymentAmount() {
        return standardDownpaymentAmount;
    }

    public void setStandardDownpaymentAmount(BigDecimal standardDownpaymentAmount) {
        this.standardDownpaymentAmount = standardDownpaymentAmount;
    }
    @SerializedName("standardStorageCost")
    private BigDecimal standardStorageCost = null;

    @ApiModelProperty("存储费标准金额")
    public BigDecimal getStandardStorageCost() {
        return standardStorageCost;
    }

    public void setStandardStorageCost(BigDecimal standardStorageCost) {
        this.standardStorageCost = standardStorageCost;
    }
    @SerializedName("storageCostDiscount")
    private BigDecimal storageCostDiscount = null;

    @ApiModelProperty("存储费优惠金额")
    public BigDecimal getStorageCostDiscount() {
        return storageCostDiscount;
    }

    public void setStorageCostDiscount(BigDecimal storageCostDiscount) {
        this.storageCostDiscount = storageCostDiscount;
    }
    @SerializedName("storageId")
    private String storageId = null;

    @ApiModelProperty("脐血/脐带编号")
    public String getStorageId() {
        return storageId;
    }

    public void setStorageId(String storageId) {
        this.storageId = storageId;
    }
    @SerializedName("storageType")
    private String storageType = null;

    /**
     * Documented as "1" or "2", but accepted as any string.
     */
    @ApiModelProperty("存储类型(1:单存 2:双存)")
    public String getStorageType() {
        return storageType;
    }

    public void setStorageType(String storageType) {
        this.storageType = storageType;
    }
    @SerializedName("intendedMultiRoomStorageType")
    private String intendedMultiRoomStorageType = null;

    /**
     * The annotation documents copy counts "0", "1", "3" and "5". The class neither enforces that
     * set nor reads the count to decide which of pdfUrl and multiRoomPdfUrl applies.
     */
    @ApiModelProperty("存储方式(0是空、1是一份、3是三份、5是五份)")
    public String getIntendedMultiRoomStorageType() {
        return intendedMultiRoomStorageType;
    }

    public void setIntendedMultiRoomStorageType(String intendedMultiRoomStorageType) {
        this.intendedMultiRoomStorageType = intendedMultiRoomStorageType;
    }
    @SerializedName("isReNewFamilyDiscount")
    private String isReNewFamilyDiscount = null;

    /**
     * For a field named with an "is" prefix, Gson serializes the field itself under its annotated
     * key. The getter name getIsReNewFamilyDiscount has no effect on JSON; it matters only to
     * tools that derive property names from accessors.
     */
    @ApiModelProperty("是否是续存家族传承(0否 1是)")
    public String getIsReNewFamilyDiscount() {
        return isReNewFamilyDiscount;
    }

    public void setIsReNewFamilyDiscount(String isReNewFamilyDiscount) {
        this.isReNewFamilyDiscount = isReNewFamilyDiscount;
    }
    @SerializedName("multiRoomSourceType")
    private String multiRoomSourceType = null;

    /**
     * Documented codes "0", "1" and "2" are stored as text without a check.
     */
    @ApiModelProperty("多室存储合同来源·0-空·1-首签多份·2-补签多份")
    public String getMultiRoomSourceType() {
        return multiRoomSourceType;
    }

    public void setMultiRoomSourceType(String multiRoomSourceType) {
        this.multiRoomSourceType = multiRoomSourceType;
    }
    @SerializedName("suppBankPdfUrl")
    private String suppBankPdfUrl = null;

    @ApiModelProperty("协议代扣补签合同地址")
    public String getSuppBankPdfUrl() {
        return suppBankPdfUrl;
    }

    public void setSuppBankPdfUrl(String suppBankPdfUrl) {
        this.suppBankPdfUrl = suppBankPdfUrl;
    }
    @SerializedName("testResult")
    private String testResult = null;

    /**
     * The full result and its A and B text parts are three separate fields. Nothing assembles
     * testResult from the parts or splits it into them.
     */
    @ApiModelProperty("检测结果")
    public String getTestResult() {
        return testResult;
    }

    public void setTestResult(String testResult) {
        this.testResult = testResult;
    }
    @SerializedName("testResultPartA")
    private String testResultPartA = null;

    @ApiModelProperty("检测结果A部分文字")
    public String getTestResultPartA() {
        return testResultPartA;
    }

    public void setTestResultPartA(String testResultPartA) {
        this.testResultPartA = testResultPartA;
    }
    @SerializedName("testResultPartB")
    private String testResultPartB = null;

    @ApiModelProperty("检测结果B部分文字")
    public String getTestResultPartB() {
        return testResultPartB;
    }

    public void setTestResultPartB(String testResultPartB) {
        this.testResultPartB = testResultPartB;
    }
    @SerializedName("totalAmount")
    private BigDecimal totalAmount = null;

    /**
     * Not computed from the standard, downpayment or discount amounts. It holds whatever the
     * payload or setter supplied, including null.
     */
    @ApiModelProperty("协议总额")
    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }
    @SerializedName("type")
    private String type = null;

    @ApiModelProperty("优惠类别")
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
    @SerializedName("umbilicalBloodCode")
    private String umbilicalBloodCode = null;

    @ApiModelProperty("脐带盒条码")
    public String getUmbilicalBloodCode() {
        return umbilicalBloodCode;
    }

    public void setUmbilicalBloodCode(String umbilicalBloodCode) {
        this.umbilicalBloodCode = umbilicalBloodCode;
    }
    @SerializedName("updateBy")
    private String updateBy = null;

    @ApiModelProperty("更新人")
    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }
    @SerializedName("updateTime")
    private String updateTime = null;

    @ApiModelProperty("更新时间")
    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
    @SerializedName("veinesCode")
    private String veinesCode = null;

    @ApiModelProperty("母血管条码")
    public String getVeinesCode() {
        return veinesCode;
    }

    public void setVeinesCode(String veinesCode) {
        this.veinesCode = veinesCode;
    }
    @SerializedName("veinesCodeSecond")
    private String veinesCodeSecond = null;

    @ApiModelProperty("母血管条形码二")
    public String getVeinesCodeSecond() {
        return veinesCodeSecond;
    }

    public void setVeinesCodeSecond(String veinesCodeSecond) {
        this.veinesCodeSecond = veinesCodeSecond;
    }
    @SerializedName("version")
    private Integer version = null;

    /**
     * An Integer, not an int, so it is null until set or sent. Assigning getVersion() to an int
     * unboxes it and throws NullPointerException when the value is null.
     */
    @ApiModelProperty("版本")
    public Integer getVersion() {
        return version;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }



    /**
     * The getter and setter for refBloodProtocolCode are split around the displayButton accessors,
     * while the field is declared after both. The order has no effect in Java.
     */
    @ApiModelProperty("绑定协议id")
    public String getRefBloodProtocolCode() {
        return refBloodProtocolCode;
    }

    /**
     * The primitive field is boxed on return, so this getter never returns null.
     */
    @ApiModelProperty("是否显示按钮")
    public Boolean getDisplayButton() {
        return displayButton;
    }

    /**
     * The Boolean argument is unboxed into the primitive field, so passing null throws
     * NullPointerException and leaves the old value in place.
     */
    public void setDisplayButton(Boolean displayButton) {
        this.displayButton = displayButton;
    }

    public void setRefBloodProtocolCode(String refBloodProtocolCode) {
        this.refBloodProtocolCode = refBloodProtocolCode;
    }
    @SerializedName("refBloodProtocolCode")
    private String refBloodProtocolCode = null;

    /**
     * A primitive that defaults to true. Gson's no-argument construction keeps that default when
     * the JSON has no displayButton key, so a missing key means the button is shown.
     */
    @SerializedName("displayButton")
    private boolean displayButton = true;

    /**
     * This is the only field absent from equals, hashCode and toString. Two agreements that differ
     * only in selection are therefore equal, hash alike and print identically.
     */
    @SerializedName("isSelect")
    private boolean isSelect = false;

    /**
     * Named in bean style for a boolean property "select". Gson still uses the field and its key
     * "isSelect", so these accessor names do not affect the JSON.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * Compares all the same fields that hashCode folds in, which keeps the two consistent. A field
     * added to the class must go into both, and into toString, or it is ignored in all three.
     */
    @Override
    public boolean equals(Object o) {
        // The identity check returns early, saving the long field walk when an object is compared
        // with itself.
        if (this == o) return true;
        // The getClass comparison makes an instance of any subclass unequal to a plain Agreement
        // even when every field matches, which keeps equality symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        Agreement agreement = (Agreement) o;
        // Objects.equals treats two nulls as equal and never throws on null. BigDecimal fields
        // compare with scale, and the primitive displayButton is boxed to Boolean for the final
        // comparison. The && chain stops at the first differing field.
        return Objects.equals(additionalProtocolList, agreement.additionalProtocolList) &&
                Objects.equals(agreementCode, agreement.agreementCode) &&
                Objects.equals(agreementDisCountInfoId, agreement.agreementDisCountInfoId) &&
                Objects.equals(agreementPeriod, agreement.agreementPeriod) &&
                Objects.equals(agreementType, agreement.agreementType) &&
                Objects.equals(applicableOptions, agreement.applicableOptions) &&
                Objects.equals(babySort, agreement.babySort) &&
                Objects.equals(bankWithhold, agreement.bankWithhold) &&
                Objects.equals(contentType, agreement.contentType) &&
                Objects.equals(contractId, agreement.contractId) &&
                Objects.equals(cordBloodCode, agreement.cordBloodCode) &&
                Objects.equals(createBy, agreement.createBy) &&
                Objects.equals(createTime, agreement.createTime) &&
                Objects.equals(deleted, agreement.deleted) &&
                Objects.equals(detectCostDiscount, agreement.detectCostDiscount) &&
                Objects.equals(discountContent, agreement.discountContent) &&
                Objects.equals(discountType, agreement.discountType) &&
                Objects.equals(downpaymentAmount, agreement.downpaymentAmount) &&
                Objects.equals(downpaymentDetectCost, agreement.downpaymentDetectCost) &&
                Objects.equals(downpaymentStorageCost, agreement.downpaymentStorageCost) &&
                Objects.equals(giftCode, agreement.giftCode) &&
                Objects.equals(id, agreement.id) &&
                Objects.equals(jdOrderNo, agreement.jdOrderNo) &&
                Objects.equals(name, agreement.name) &&
                Objects.equals(oakey, agreement.oakey) &&
                Objects.equals(originalAgrementCode, agreement.originalAgrementCode) &&
                Objects.equals(originalAgrementId, agreement.originalAgrementId) &&
                Objects.equals(originalContractId, agreement.originalContractId) &&
                Objects.equals(paymentType, agreement.paymentType) &&
                Objects.equals(pdfUrl, agreement.pdfUrl) &&
                Objects.equals(multiRoomPdfUrl, agreement.multiRoomPdfUrl) &&
                Objects.equals(pdfUrlToPublicCertificate, agreement.pdfUrlToPublicCertificate) &&
                Objects.equals(productPaymentId, agreement.productPaymentId) &&
                Objects.equals(productType, agreement.productType) &&
                Objects.equals(protocolSource, agreement.protocolSource) &&
                Objects.equals(protocolStatus, agreement.protocolStatus) &&
                Objects.equals(refBloodProtocolId, agreement.refBloodProtocolId) &&
                Objects.equals(refundDetectCost, agreement.refundDetectCost) &&
                Objects.equals(refundStatus, agreement.refundStatus) &&
                Objects.equals(refundStorageCost, agreement.refundStorageCost) &&
                Objects.equals(removeReason, agreement.removeReason) &&
                Objects.equals(renew, agreement.renew) &&
                Objects.equals(standardDetectCost, agreement.standardDetectCost) &&
                Objects.equals(standardDownpaymentAmount, agreement.standardDownpaymentAmount) &&
                Objects.equals(standardStorageCost, agreement.standardStorageCost) &&
                Objects.equals(storageCostDiscount, agreement.storageCostDiscount) &&
                Objects.equals(storageId, agreement.storageId) &&
                Objects.equals(storageType, agreement.storageType) &&
                Objects.equals(intendedMultiRoomStorageType, agreement.intendedMultiRoomStorageType) &&
                Objects.equals(isReNewFamilyDiscount, agreement.isReNewFamilyDiscount) &&
                Objects.equals(multiRoomSourceType, agreement.multiRoomSourceType) &&
                Objects.equals(suppBankPdfUrl, agreement.suppBankPdfUrl) &&
                Objects.equals(testResult, agreement.testResult) &&
                Objects.equals(testResultPartA, agreement.testResultPartA) &&
                Objects.equals(testResultPartB, agreement.testResultPartB) &&
                Objects.equals(totalAmount, agreement.totalAmount) &&
                Objects.equals(type, agreement.type) &&
                Objects.equals(umbilicalBloodCode, agreement.umbilicalBloodCode) &&
                Objects.equals(updateBy, agreement.updateBy) &&
                Objects.equals(updateTime, agreement.updateTime) &&
                Objects.equals(veinesCode, agreement.veinesCode) &&
                Objects.equals(veinesCodeSecond, agreement.veinesCodeSecond) &&
                Objects.equals(version, agreement.version) &&
                Objects.equals(refBloodProtocolCode, agreement.refBloodProtocolCode) &&
                Objects.equals(displayButton, agreement.displayButton);
    }

    /**
     * Every setter changes a field used here. An agreement changed after it has been placed in a
     * HashSet or used as a HashMap key lands in a different bucket and can no longer be found
     * there, so it must be removed before mutation and re-added afterwards.
     */
    @Override
    public int hashCode() {
        // Seed 17, multiplier 31; displayButton contributes 1 or 0
        int result = 17;
        // The array lists the object-typed fields in the same order as equals, and
        // Objects.hashCode maps null to 0. With the first two fields null, result goes 17 →
        // 31*17+0 = 527 → 31*527+0 = 16337. Later steps overflow int and wrap silently, which is
        // harmless for hashing.
        for (Object field : new Object[]{additionalProtocolList, agreementCode, agreementDisCountInfoId, agreementPeriod, agreementType, applicableOptions, babySort, bankWithhold, contentType, contractId, cordBloodCode, createBy, createTime, deleted, detectCostDiscount, discountContent, discountType, downpaymentAmount, downpaymentDetectCost, downpaymentStorageCost, giftCode, id, jdOrderNo, name, oakey, originalAgrementCode, originalAgrementId, originalContractId, paymentType, pdfUrl, multiRoomPdfUrl, pdfUrlToPublicCertificate, productPaymentId, productType, protocolSource, protocolStatus, refBloodProtocolId, refundDetectCost, refundStatus, refundStorageCost, removeReason, renew, standardDetectCost, standardDownpaymentAmount, standardStorageCost, storageCostDiscount, storageId, storageType, intendedMultiRoomStorageType, isReNewFamilyDiscount, multiRoomSourceType, suppBankPdfUrl, testResult, testResultPartA, testResultPartB, totalAmount, type, umbilicalBloodCode, updateBy, updateTime, veinesCode, veinesCodeSecond, version, refBloodProtocolCode}) {
            result = 31 * result + Objects.hashCode(field);
        }
        // displayButton is a primitive, so it is folded in last as 1 for true and 0 for false.
        // Flipping it from true to false changes the hash by exactly 1.
        return 31 * result + (displayButton ? 1 : 0);
    }

    /**
     * Lists every field except isSelect, one per line in a fixed order. Null values print as the
     * text "null", and values are not escaped or quoted, so a value containing a newline breaks
     * the one-field-per-line layout.
     */
    @Override
    public String toString() {
        // The string starts with a header line and ends with "}\n". Printing it with println
        // therefore adds a trailing blank line.
        return "class Agreement {\n" +

                "  additionalProtocolList: " + additionalProtocolList + "\n" +
                "  agreementCode: " + agreementCode + "\n" +
                "  agreementDisCountInfoId: " + agreementDisCountInfoId + "\n" +
                "  agreementPeriod: " + agreementPeriod + "\n" +
                "  agreementType: " + agreementType + "\n" +
                "  applicableOptions: " + applicableOptions + "\n" +
                "  babySort: " + babySort + "\n" +
                "  bankWithhold: " + bankWithhold + "\n" +
                "  contentType: " + contentType + "\n" +
                "  contractId: " + contractId + "\n" +
                "  cordBloodCode: " + cordBloodCode + "\n" +
                "  createBy: " + createBy + "\n" +
                "  createTime: " + createTime + "\n" +
                "  deleted: " + deleted + "\n" +
                "  detectCostDiscount: " + detectCostDiscount + "\n" +
                "  discountContent: " + discountContent + "\n" +
                "  discountType: " + discountType + "\n" +
                "  downpaymentAmount: " + downpaymentAmount + "\n" +
                "  downpaymentDetectCost: " + downpaymentDetectCost + "\n" +
                "  downpaymentStorageCost: " + downpaymentStorageCost + "\n" +
                "  giftCode: " + giftCode + "\n" +
                "  id: " + id + "\n" +
                "  jdOrderNo: " + jdOrderNo + "\n" +
                "  name: " + name + "\n" +
                "  oakey: " + oakey + "\n" +
                "  originalAgrementCode: " + originalAgrementCode + "\n" +
                "  originalAgrementId: " + originalAgrementId + "\n" +
                "  originalContractId: " + originalContractId + "\n" +
                "  paymentType: " + paymentType + "\n" +
                "  pdfUrl: " + pdfUrl + "\n" +
                "  multiRoomPdfUrl: " + multiRoomPdfUrl + "\n" +
                "  pdfUrlToPublicCertificate: " + pdfUrlToPublicCertificate + "\n" +
                "  productPaymentId: " + productPaymentId + "\n" +
                "  productType: " + productType + "\n" +
                "  protocolSource: " + protocolSource + "\n" +
                "  protocolStatus: " + protocolStatus + "\n" +
                "  refBloodProtocolId: " + refBloodProtocolId + "\n" +
                "  refundDetectCost: " + refundDetectCost + "\n" +
                "  refundStatus: " + refundStatus + "\n" +
                "  refundStorageCost: " + refundStorageCost + "\n" +
                "  removeReason: " + removeReason + "\n" +
                "  renew: " + renew + "\n" +
                "  standardDetectCost: " + standardDetectCost + "\n" +
                "  standardDownpaymentAmount: " + standardDownpaymentAmount + "\n" +
                "  standardStorageCost: " + standardStorageCost + "\n" +
                "  storageCostDiscount: " + storageCostDiscount + "\n" +
                "  storageId: " + storageId + "\n" +
                "  storageType: " + storageType + "\n" +
                "  intendedMultiRoomStorageType: " + intendedMultiRoomStorageType + "\n" +
                "  isReNewFamilyDiscount: " + isReNewFamilyDiscount + "\n" +
                "  multiRoomSourceType: " + multiRoomSourceType + "\n" +
                "  suppBankPdfUrl: " + suppBankPdfUrl + "\n" +
                "  testResult: " + testResult + "\n" +
                "  testResultPartA: " + testResultPartA + "\n" +
                "  testResultPartB: " + testResultPartB + "\n" +
                "  totalAmount: " + totalAmount + "\n" +
                "  type: " + type + "\n" +
                "  umbilicalBloodCode: " + umbilicalBloodCode + "\n" +
                "  updateBy: " + updateBy + "\n" +
                "  updateTime: " + updateTime + "\n" +
                "  veinesCode: " + veinesCode + "\n" +
                "  veinesCodeSecond: " + veinesCodeSecond + "\n" +
                "  version: " + version + "\n" +
                "  refBloodProtocolCode: " + refBloodProtocolCode + "\n" +
                "  displayButton: " + displayButton + "\n" +
                "}\n";
    }
}
