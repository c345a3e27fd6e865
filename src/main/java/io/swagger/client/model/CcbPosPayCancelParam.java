/*
 * Holds the request fields for cancelling a POS payment as eleven string properties, which Gson
 * maps to JSON keys of the same names through the SerializedName annotations. Callers fill an
 * instance through the setters and read it back through the getters. No field is checked,
 * converted or required, so any string or null is accepted. Equality, hashing and the text form
 * each cover all eleven fields, so two instances with the same values behave as the same key in
 * maps and sets.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 支付撤销参数
 */
@ApiModel(description = "支付撤销参数")
public class CcbPosPayCancelParam {

    /**
     * Every field starts as null, so a property that is never set stays null in the getters, in
     * toString and in the equality and hash calculations.
     */
    @SerializedName("batchNum")
    private String batchNum = null;
    @SerializedName("businessNum")
    private String businessNum = null;
    @SerializedName("cardNum")
    private String cardNum = null;
    /**
     * The amount is kept as text rather than a number, so nothing is parsed or rounded here;
     * "10.00" and "10.0" are different values for equals and hashCode.
     */
    @SerializedName("dealAmount")
    private String dealAmount = null;
    @SerializedName("dealDate")
    private String dealDate = null;
    @SerializedName("dealNum")
    private String dealNum = null;
    @SerializedName("dealTime")
    private String dealTime = null;
    @SerializedName("orderNum")
    private String orderNum = null;
    /**
     * Held as a string, so the codes listed on its getter are compared as text, not as integers.
     */
    @SerializedName("payType")
    private String payType = null;
    @SerializedName("terminalNum")
    private String terminalNum = null;
    @SerializedName("voucherNum")
    private String voucherNum = null;

    /**
     * 批次号
     **/
    @ApiModelProperty("批次号")
    public String getBatchNum() {
        return batchNum;
    }

    /**
     * 商户号
     **/
    @ApiModelProperty("商户号")
    public String getBusinessNum() {
        return businessNum;
    }

    /**
     * 卡号（屏蔽）
     **/
    @ApiModelProperty("卡号（屏蔽）")
    public String getCardNum() {
        return cardNum;
    }

    /**
     * 交易金额
     **/
    @ApiModelProperty("交易金额")
    public String getDealAmount() {
        return dealAmount;
    }

    /**
     * 交易日期
     **/
    @ApiModelProperty("交易日期")
    public String getDealDate() {
        return dealDate;
    }

    /**
     * 交易检索号
     **/
    @ApiModelProperty("交易检索号")
    public String getDealNum() {
        return dealNum;
    }

    /**
     * 交易时间
     **/
    @ApiModelProperty("交易时间")
    public String getDealTime() {
        return dealTime;
    }

    /**
     * 订单号码
     **/
    @ApiModelProperty("订单号码")
    public String getOrderNum() {
        return orderNum;
    }

    /**
     * 支付方式 （0:银联卡 1:微信 2:支付宝）
     **/
    @ApiModelProperty("支付方式 （0:银联卡 1:微信 2:支付宝）")
    public String getPayType() {
        return payType;
    }

    /**
     * 终端号
     **/
    @ApiModelProperty("终端号")
    public String getTerminalNum() {
        return terminalNum;
    }

    /**
     * 凭证号
     **/
    @ApiModelProperty("凭证号")
    public String getVoucherNum() {
        return voucherNum;
    }

    /**
     * Setters, like this one, store the argument as given, with no trimming or validation; passing
     * null clears the property.
     */
    public void setBatchNum(String batchNum) {
        this.batchNum = batchNum;
    }

    public void setBusinessNum(String businessNum) {
        this.businessNum = businessNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public void setDealAmount(String dealAmount) {
        this.dealAmount = dealAmount;
    }

    public void setDealDate(String dealDate) {
        this.dealDate = dealDate;
    }

    public void setDealNum(String dealNum) {
        this.dealNum = dealNum;
    }

    public void setDealTime(String dealTime) {
        this.dealTime = dealTime;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setTerminalNum(String terminalNum) {
        this.terminalNum = terminalNum;
    }

    public void setVoucherNum(String voucherNum) {
        this.voucherNum = voucherNum;
    }

    @Override
    public String toString() {
        // Writes one indented "name: value" line per field in declaration order. A null field
        // appears as the text null, and the card number is printed exactly as stored.
        StringBuilder sb = new StringBuilder();
        sb.append("class CcbPosPayCancelParam {\n");

        sb.append("  batchNum: ").append(batchNum).append("\n");
        sb.append("  businessNum: ").append(businessNum).append("\n");
        sb.append("  cardNum: ").append(cardNum).append("\n");
        sb.append("  dealAmount: ").append(dealAmount).append("\n");
        sb.append("  dealDate: ").append(dealDate).append("\n");
        sb.append("  dealNum: ").append(dealNum).append("\n");
        sb.append("  dealTime: ").append(dealTime).append("\n");
        sb.append("  orderNum: ").append(orderNum).append("\n");
        sb.append("  payType: ").append(payType).append("\n");
        sb.append("  terminalNum: ").append(terminalNum).append("\n");
        sb.append("  voucherNum: ").append(voucherNum).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof means an instance of a subclass is never
        // equal to an instance of this class, even with identical field values.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CcbPosPayCancelParam ccbPosPayCancelParam = (CcbPosPayCancelParam) o;
        // Each field is compared with a null guard: two nulls match, a null and a non-null never
        // match, and otherwise String.equals decides. All eleven fields must match for the result
        // to be true.
        return (this.batchNum == null ? ccbPosPayCancelParam.batchNum == null : this.batchNum.equals(ccbPosPayCancelParam.batchNum)) &&
                (this.businessNum == null ? ccbPosPayCancelParam.businessNum == null : this.businessNum.equals(ccbPosPayCancelParam.businessNum)) &&
                (this.cardNum == null ? ccbPosPayCancelParam.cardNum == null : this.cardNum.equals(ccbPosPayCancelParam.cardNum)) &&
                (this.dealAmount == null ? ccbPosPayCancelParam.dealAmount == null : this.dealAmount.equals(ccbPosPayCancelParam.dealAmount)) &&
                (this.dealDate == null ? ccbPosPayCancelParam.dealDate == null : this.dealDate.equals(ccbPosPayCancelParam.dealDate)) &&
                (this.dealNum == null ? ccbPosPayCancelParam.dealNum == null : this.dealNum.equals(ccbPosPayCancelParam.dealNum)) &&
                (this.dealTime == null ? ccbPosPayCancelParam.dealTime == null : this.dealTime.equals(ccbPosPayCancelParam.dealTime)) &&
                (this.orderNum == null ? ccbPosPayCancelParam.orderNum == null : this.orderNum.equals(ccbPosPayCancelParam.orderNum)) &&
                (this.payType == null ? ccbPosPayCancelParam.payType == null : this.payType.equals(ccbPosPayCancelParam.payType)) &&
                (this.terminalNum == null ? ccbPosPayCancelParam.terminalNum == null : this.terminalNum.equals(ccbPosPayCancelParam.terminalNum)) &&
                (this.voucherNum == null ? ccbPosPayCancelParam.voucherNum == null : this.voucherNum.equals(ccbPosPayCancelParam.voucherNum));
    }

    @Override
    public int hashCode() {
        // Starts from 17 and, for each field in the same order as equals, multiplies by 31 and
        // adds the field's String hash, or 0 for null, letting int overflow wrap. For example,
        // with only batchNum set to "A" (hash 65), the first step gives 31*17+65 = 592, and each
        // of the ten null fields after it multiplies the running value by 31.
        int result = 17;
        result = 31 * result + (batchNum == null ? 0 : this.batchNum.hashCode());
        result = 31 * result + (businessNum == null ? 0 : this.businessNum.hashCode());
        result = 31 * result + (cardNum == null ? 0 : this.cardNum.hashCode());
        result = 31 * result + (dealAmount == null ? 0 : this.dealAmount.hashCode());
        result = 31 * result + (dealDate == null ? 0 : this.dealDate.hashCode());
        result = 31 * result + (dealNum == null ? 0 : this.dealNum.hashCode());
        result = 31 * result + (dealTime == null ? 0 : this.dealTime.hashCode());
        result = 31 * result + (orderNum == null ? 0 : this.orderNum.hashCode());
        result = 31 * result + (payType == null ? 0 : this.payType.hashCode());
        result = 31 * result + (terminalNum == null ? 0 : this.terminalNum.hashCode());
        result = 31 * result + (voucherNum == null ? 0 : this.voucherNum.hashCode());
        // Because hashCode uses exactly the fields that equals compares, equal instances always
        // produce equal hashes.
        return result;
    }
}
