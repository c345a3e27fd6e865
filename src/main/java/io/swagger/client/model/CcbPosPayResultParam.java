/*
 * Holds the string fields of a payment-result notice that Gson reads from or writes to JSON. Each
 * field is bound to an exact JSON key by @SerializedName, and keys that differ only in case map to
 * separate fields. Gson fills fields directly through reflection, so fields without accessors are
 * still populated. Only five fields have getters and setters. equals and hashCode compare and fold
 * the same field sequence, and toString prints one line per field. No method depends on the order
 * of other calls.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * The description only feeds Swagger documentation and has no effect on how Gson reads or writes
 * JSON.
 */
@ApiModel(description = "支付结果通知参数")
public class CcbPosPayResultParam {
    /**
     * Every field starts as null, and a key missing from the incoming JSON leaves its field null.
     * Code reading the fields must therefore allow for null.
     */
    @SerializedName("AgreementCode")
    private String agreementCode = null;

    @SerializedName("Amount")
    private String amount = null;

    @SerializedName("BankOrVirtualNo")
    private String bankOrVirtualNo = null;

    @SerializedName("BatchNo")
    private String batchNo = null;

    @SerializedName("DeviceType")
    private String deviceType = null;

    @SerializedName("FirmCode")
    private String firmCode = null;

    @SerializedName("MerchID")
    private String merchID = null;

    @SerializedName("MsgVer")
    private String msgVer = null;

    @SerializedName("OrderNo")
    private String orderNo = null;

    @SerializedName("PayMethodCd")
    private String payMethodCd = null;

    @SerializedName("PayOrderNo")
    private String payOrderNo = null;

    @SerializedName("PayStatus")
    private String payStatus = null;

    @SerializedName("PaymentChannelCode")
    private String paymentChannelCode = null;

    @SerializedName("ProdCode")
    private String prodCode = null;

    @SerializedName("RefNo")
    private String refNo = null;

    /**
     * Gson matches key names case-sensitively, so "SIGN_INF" here and "sign_INF" below fill two
     * unrelated fields. A payload sending only one of them leaves the other null.
     */
    @SerializedName("SIGN_INF")
    private String SIGN_INF = null;

    @SerializedName("SignatureMethod")
    private String signatureMethod = null;

    /**
     * "TUSN" and the lowercase "tusn" further down are separate keys with separate fields.
     * Renaming either annotation would change which incoming key is read.
     */
    @SerializedName("TUSN")
    private String TUSN = null;

    @SerializedName("TermID")
    private String termID = null;

    @SerializedName("Time")
    private String time = null;

    @SerializedName("TransNo")
    private String transNo = null;

    /**
     * "Trxtyp" is a different key from "trantype" below, and each has its own field.
     */
    @SerializedName("Trxtyp")
    private String trxtyp = null;

    @SerializedName("VerNO")
    private String verNO = null;

    @SerializedName("sign_INF")
    private String signINF = null;

    @SerializedName("trantype")
    private String trantype = null;

    @SerializedName("tusn")
    private String tusn = null;

    /**
     * Returns SIGN_INF, filled from the "SIGN_INF" key. getSignINF below returns the other field,
     * filled from "sign_INF", and the two names are easy to confuse.
     */
    @ApiModelProperty("")
    public String getSIGNINF() {
        return SIGN_INF;
    }

    @ApiModelProperty("")
    public String getSignINF() {
        return signINF;
    }

    /**
     * Returns the field bound to uppercase "TUSN". getTusn reads the lowercase one.
     */
    @ApiModelProperty("")
    public String getTUSN() {
        return TUSN;
    }

    @ApiModelProperty("")
    public String getTrantype() {
        return trantype;
    }

    @ApiModelProperty("")
    public String getTusn() {
        return tusn;
    }

    /**
     * Writes SIGN_INF, the field bound to "SIGN_INF", not signINF. Serializing afterwards emits
     * the value under "SIGN_INF".
     */
    public void setSIGNINF(String SIGN_INF) {
        this.SIGN_INF = SIGN_INF;
    }

    /**
     * Writes signINF, which Gson emits under the key "sign_INF".
     */
    public void setSignINF(String signINF) {
        this.signINF = signINF;
    }

    public void setTUSN(String TUSN) {
        this.TUSN = TUSN;
    }

    public void setTrantype(String trantype) {
        this.trantype = trantype;
    }

    /**
     * Writes the lowercase-key field, leaving the "TUSN" field unchanged.
     */
    public void setTusn(String tusn) {
        this.tusn = tusn;
    }

    /**
     * Two instances are equal only when every compared field matches, with two nulls counting as
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact-class test means an instance of a subclass never equals an instance of this
        // class, even with identical fields.
        if (o == null || getClass() != o.getClass()) return false;
        CcbPosPayResultParam ccbPosPayResultParam = (CcbPosPayResultParam) o;
        // Objects.equals handles nulls on either side without throwing. The && chain stops at the
        // first field that differs.
        return Objects.equals(agreementCode, ccbPosPayResultParam.agreementCode) &&
                Objects.equals(amount, ccbPosPayResultParam.amount) &&
                Objects.equals(bankOrVirtualNo, ccbPosPayResultParam.bankOrVirtualNo) &&
                Objects.equals(batchNo, ccbPosPayResultParam.batchNo) &&
                Objects.equals(deviceType, ccbPosPayResultParam.deviceType) &&
                Objects.equals(firmCode, ccbPosPayResultParam.firmCode) &&
                Objects.equals(merchID, ccbPosPayResultParam.merchID) &&
                Objects.equals(msgVer, ccbPosPayResultParam.msgVer) &&
                Objects.equals(orderNo, ccbPosPayResultParam.orderNo) &&
                Objects.equals(payMethodCd, ccbPosPayResultParam.payMethodCd) &&
                Objects.equals(payOrderNo, ccbPosPayResultParam.payOrderNo) &&
                Objects.equals(payStatus, ccbPosPayResultParam.payStatus) &&
                Objects.equals(paymentChannelCode, ccbPosPayResultParam.paymentChannelCode) &&
                Objects.equals(prodCode, ccbPosPayResultParam.prodCode) &&
                Objects.equals(refNo, ccbPosPayResultParam.refNo) &&
                Objects.equals(SIGN_INF, ccbPosPayResultParam.SIGN_INF) &&
                Objects.equals(signatureMethod, ccbPosPayResultParam.signatureMethod) &&
                Objects.equals(TUSN, ccbPosPayResultParam.TUSN) &&
                Objects.equals(termID, ccbPosPayResultParam.termID) &&
                Objects.equals(time, ccbPosPayResultParam.time) &&
                Objects.equals(transNo, ccbPosPayResultParam.transNo) &&
                Objects.equals(trxtyp, ccbPosPayResultParam.trxtyp) &&
                Objects.equals(verNO, ccbPosPayResultParam.verNO) &&
                Objects.equals(agreementCode, ccbPosPayResultParam.agreementCode) &&
                Objects.equals(amount, ccbPosPayResultParam.amount) &&
                Objects.equals(bankOrVirtualNo, ccbPosPayResultParam.bankOrVirtualNo) &&
                Objects.equals(batchNo, ccbPosPayResultParam.batchNo) &&
                Objects.equals(deviceType, ccbPosPayResultParam.deviceType) &&
                Objects.equals(firmCode, ccbPosPayResultParam.firmCode) &&
                Objects.equals(merchID, ccbPosPayResultParam.merchID) &&
                Objects.equals(msgVer, ccbPosPayResultParam.msgVer) &&
                Objects.equals(orderNo, ccbPosPayResultParam.orderNo) &&
                Objects.equals(payMethodCd, ccbPosPayResultParam.payMethodCd) &&
                Objects.equals(payOrderNo, ccbPosPayResultParam.payOrderNo) &&
                Objects.equals(payStatus, ccbPosPayResultParam.payStatus) &&
                Objects.equals(paymentChannelCode, ccbPosPayResultParam.paymentChannelCode) &&
                Objects.equals(prodCode, ccbPosPayResultParam.prodCode) &&
                Objects.equals(refNo, ccbPosPayResultParam.refNo) &&
                Objects.equals(signINF, ccbPosPayResultParam.signINF) &&
                Objects.equals(signatureMethod, ccbPosPayResultParam.signatureMethod) &&
                Objects.equals(termID, ccbPosPayResultParam.termID) &&
                Objects.equals(time, ccbPosPayResultParam.time) &&
                Objects.equals(transNo, ccbPosPayResultParam.transNo) &&
                Objects.equals(trantype, ccbPosPayResultParam.trantype) &&
                Objects.equals(trxtyp, ccbPosPayResultParam.trxtyp) &&
                Objects.equals(tusn, ccbPosPayResultParam.tusn) &&
                Objects.equals(verNO, ccbPosPayResultParam.verNO);
    }

    /**
     * Folds in the same fields, in the same order, that equals compares, so two equal objects
     * always produce the same hash.
     */
    @Override
    public int hashCode() {
        // seeded with 17, each field folded in with factor 31
        int result = 17;
        // Field values are boxed into a new array on each call and visited in a fixed order. The
        // hash therefore depends on that order, not only on the field values.
        for (Object field : new Object[] {agreementCode, amount, bankOrVirtualNo, batchNo, deviceType, firmCode, merchID, msgVer, orderNo, payMethodCd, payOrderNo, payStatus, paymentChannelCode, prodCode, refNo, SIGN_INF, signatureMethod, TUSN, termID, time, transNo, trxtyp, verNO, agreementCode, amount, bankOrVirtualNo, batchNo, deviceType, firmCode, merchID, msgVer, orderNo, payMethodCd, payOrderNo, payStatus, paymentChannelCode, prodCode, refNo, signINF, signatureMethod, termID, time, transNo, trantype, trxtyp, tusn, verNO}) {
            // Worked example: starting from 17, a first field whose hash is 97 gives 31 * 17 + 97
            // = 624, while a null field adds 0 and only multiplies the running total. Overflow
            // wraps around silently under int arithmetic.
            result = 31 * result + (field == null ? 0 : field.hashCode());
        }
        return result;
    }

    @Override
    public String toString()  {
        // Builds a multi-line dump, one "name: value" line per field, each indented by two spaces.
        StringBuilder sb = new StringBuilder();
        sb.append("class CcbPosPayResultParam {\n");

        // StringBuilder.append of a null String writes the text "null", so unset fields appear as
        // "null" rather than throwing.
        sb.append("  agreementCode: ").append(agreementCode).append("\n");
        sb.append("  amount: ").append(amount).append("\n");
        sb.append("  bankOrVirtualNo: ").append(bankOrVirtualNo).append("\n");
        sb.append("  batchNo: ").append(batchNo).append("\n");
        sb.append("  deviceType: ").append(deviceType).append("\n");
        sb.append("  firmCode: ").append(firmCode).append("\n");
        sb.append("  merchID: ").append(merchID).append("\n");
        sb.append("  msgVer: ").append(msgVer).append("\n");
        sb.append("  orderNo: ").append(orderNo).append("\n");
        sb.append("  payMethodCd: ").append(payMethodCd).append("\n");
        sb.append("  payOrderNo: ").append(payOrderNo).append("\n");
        sb.append("  payStatus: ").append(payStatus).append("\n");
        sb.append("  paymentChannelCode: ").append(paymentChannelCode).append("\n");
        sb.append("  prodCode: ").append(prodCode).append("\n");
        sb.append("  refNo: ").append(refNo).append("\n");
        // Prints SIGN_INF under its own label. The "signINF" line further down shows the field
        // read from "sign_INF".
        sb.append("  SIGN_INF: ").append(SIGN_INF).append("\n");
        sb.append("  signatureMethod: ").append(signatureMethod).append("\n");
        sb.append("  TUSN: ").append(TUSN).append("\n");
        sb.append("  termID: ").append(termID).append("\n");
        sb.append("  time: ").append(time).append("\n");
        sb.append("  transNo: ").append(transNo).append("\n");
        sb.append("  trxtyp: ").append(trxtyp).append("\n");
        sb.append("  verNO: ").append(verNO).append("\n");
        sb.append("  agreementCode: ").append(agreementCode).append("\n");
        sb.append("  amount: ").append(amount).append("\n");
        sb.append("  bankOrVirtualNo: ").append(bankOrVirtualNo).append("\n");
        sb.append("  batchNo: ").append(batchNo).append("\n");
        sb.append("  deviceType: ").append(deviceType).append("\n");
        sb.append("  firmCode: ").append(firmCode).append("\n");
        sb.append("  merchID: ").append(merchID).append("\n");
        sb.append("  msgVer: ").append(msgVer).append("\n");
        sb.append("  orderNo: ").append(orderNo).append("\n");
        sb.append("  payMethodCd: ").append(payMethodCd).append("\n");
        sb.append("  payOrderNo: ").append(payOrderNo).append("\n");
        sb.append("  payStatus: ").append(payStatus).append("\n");
        sb.append("  paymentChannelCode: ").append(paymentChannelCode).append("\n");
        sb.append("  prodCode: ").append(prodCode).append("\n");
        sb.append("  refNo: ").append(refNo).append("\n");
        // Shows the value bound to the "sign_INF" key, distinct from the SIGN_INF line above.
        sb.append("  signINF: ").append(signINF).append("\n");
        sb.append("  signatureMethod: ").append(signatureMethod).append("\n");
        sb.append("  termID: ").append(termID).append("\n");
        sb.append("  time: ").append(time).append("\n");
        sb.append("  transNo: ").append(transNo).append("\n");
        sb.append("  trantype: ").append(trantype).append("\n");
        sb.append("  trxtyp: ").append(trxtyp).append("\n");
        sb.append("  tusn: ").append(tusn).append("\n");
        sb.append("  verNO: ").append(verNO).append("\n");
        // The closing brace is followed by a newline, so the returned string always ends with
        // "}\n".
        sb.append("}\n");
        return sb.toString();
    }
}
