/*
 * Holds one request's values as plain strings and has Gson map each field to the JSON key named in
 * its @SerializedName annotation. Gson matches keys case-sensitively, so "SIGN_INF" and "sign_INF"
 * fill two separate fields, and so do "TUSN" and "tusn". Every field starts as null and changes
 * only through its setter, with no validation or conversion. The getters return whatever was last
 * stored. equals, hashCode and toString each read all twenty-one fields, so two instances compare
 * equal only when every field matches.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * The annotation only adds Swagger documentation metadata with an empty description. It has no
 * effect on how Gson reads or writes the object.
 */
@ApiModel(description = "")

public class CcbPosPayConfirmParam {

    @SerializedName("AgreementCode")
    private String agreementCode = null;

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

    @SerializedName("OnLnOrOflnCd")
    private String onLnOrOflnCd = null;

    @SerializedName("PayerAccNo")
    private String payerAccNo = null;

    @SerializedName("PayerName")
    private String payerName = null;

    @SerializedName("ProdCode")
    private String prodCode = null;

    /**
     * Its Java name matches its JSON key "SIGN_INF". It is a different field from signINF, which
     * Gson fills from "sign_INF". A payload carrying only one of the two keys leaves the other
     * field null.
     */
    @SerializedName("SIGN_INF")
    private String SIGN_INF = null;

    @SerializedName("SignatureMethod")
    private String signatureMethod = null;

    /**
     * Kept as an unparsed string. No date format is checked on read or write, so the value passes
     * through exactly as received or set.
     */
    @SerializedName("SndDt")
    private String sndDt = null;

    /**
     * Paired with the lower-case tusn field below. A JSON object with key "TUSN" fills this field,
     * and key "tusn" fills the other one.
     */
    @SerializedName("TUSN")
    private String TUSN = null;

    @SerializedName("TermID")
    private String termID = null;

    /**
     * Stored as raw text like every other field here. No time parsing or normalisation happens in
     * this class.
     */
    @SerializedName("Time")
    private String time = null;

    @SerializedName("TransNo")
    private String transNo = null;

    @SerializedName("Trxtyp")
    private String trxtyp = null;

    @SerializedName("VerNO")
    private String verNO = null;

    /**
     * Filled from the lowercase-prefixed key "sign_INF". The getSignINF and setSignINF accessors
     * reach this field, while getSIGNINF and setSIGNINF reach SIGN_INF.
     */
    @SerializedName("sign_INF")
    private String signINF = null;

    /**
     * Filled only from the lowercase key "tusn". The accessors getTusn and setTusn reach this
     * field, while getTUSN and setTUSN reach TUSN.
     */
    @SerializedName("tusn")
    private String tusn = null;

    /**
     * 协议码
     **/
    @ApiModelProperty("")
    public String getAgreementCode() {
        // Returns the stored reference as is, which is null until a setter or Gson assigns a
        // value.
        return agreementCode;
    }


    /**
     * 批次号
     **/
    @ApiModelProperty("")
    public String getBatchNo() {
        return batchNo;
    }


    /**
     * 设备类型
     **/
    @ApiModelProperty("")
    public String getDeviceType() {
        return deviceType;
    }


    /**
     * 厂商代码
     **/
    @ApiModelProperty("")
    public String getFirmCode() {
        return firmCode;
    }


    /**
     * 商户号
     **/
    @ApiModelProperty("")
    public String getMerchID() {
        return merchID;
    }


    /**
     * 版本
     **/
    @ApiModelProperty("")
    public String getMsgVer() {
        return msgVer;
    }


    /**
     * 联机或脱机标志
     **/
    @ApiModelProperty("")
    public String getOnLnOrOflnCd() {
        return onLnOrOflnCd;
    }


    /**
     * 付款账号
     **/
    @ApiModelProperty("")
    public String getPayerAccNo() {
        return payerAccNo;
    }


    /**
     * 付款人姓名
     **/
    @ApiModelProperty("")
    public String getPayerName() {
        return payerName;
    }


    /**
     * 产品标识
     **/
    @ApiModelProperty("")
    public String getProdCode() {
        return prodCode;
    }

    /**
     * Returns SIGN_INF, the value from JSON key "SIGN_INF". To read the value sent under
     * "sign_INF", call getSignINF instead.
     */
    @ApiModelProperty("")
    public String getSIGNINF() {
        return SIGN_INF;
    }


    /**
     * 签名方法
     **/
    @ApiModelProperty("")
    public String getSignatureMethod() {
        return signatureMethod;
    }


    /**
     * 发送日期
     **/
    @ApiModelProperty("")
    public String getSndDt() {
        return sndDt;
    }

    /**
     * Returns the upper-case TUSN field, fed by key "TUSN". getTusn returns the separate
     * lower-case field.
     */
    @ApiModelProperty("")
    public String getTUSN() {
        return TUSN;
    }


    /**
     * 终端号
     **/
    @ApiModelProperty("")
    public String getTermID() {
        return termID;
    }


    /**
     * 时间
     **/
    @ApiModelProperty("")
    public String getTime() {
        return time;
    }


    /**
     * 交易流水号
     **/
    @ApiModelProperty("")
    public String getTransNo() {
        return transNo;
    }


    /**
     * 交易类型
     **/
    @ApiModelProperty("")
    public String getTrxtyp() {
        return trxtyp;
    }

    /**
     * Returns signINF, the field bound to key "sign_INF". It differs from getSIGNINF only in which
     * field it reads.
     */
    @ApiModelProperty("")
    public String getSignINF() {
        return signINF;
    }

    /**
     * Returns tusn, populated from key "tusn". It is independent of the TUSN value returned by
     * getTUSN.
     */
    @ApiModelProperty("")
    public String getTusn() {
        return tusn;
    }


    /**
     * 终端版本标识
     **/
    @ApiModelProperty("")
    public String getVerNO() {
        return verNO;
    }


    /**
     * Checks the reference first, then the exact runtime class, then each field in turn. A
     * subclass instance is never equal to a plain CcbPosPayConfirmParam, even with identical field
     * values.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        // The identity shortcut returns early and skips all per-field comparisons when an object
        // is compared with itself.
        if (this == o) {
            return true;
        }
        // A null argument fails here before any cast. getClass() rather than instanceof keeps
        // equals symmetric between this class and any subclass.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // The cast cannot fail because the exact class was checked just above.
        CcbPosPayConfirmParam param = (CcbPosPayConfirmParam) o;
        // Each clause treats two nulls as a match, through reference equality, and otherwise needs
        // a non-null this value whose String.equals accepts the other value. Example: this.batchNo
        // null and param.batchNo "B1" gives false || (false && ...), so false. The && chain stops
        // at the first field that differs. Between the two halves of the chain, all twenty-one
        // fields are compared, including both signature fields and both tusn-cased fields.
        return (this.agreementCode == param.agreementCode || this.agreementCode != null
                        && this.agreementCode.equals(param.agreementCode)) &&
                        (this.batchNo == param.batchNo || this.batchNo != null
                                && this.batchNo.equals(param.batchNo)) &&
                        (this.deviceType == param.deviceType || this.deviceType != null
                                && this.deviceType.equals(param.deviceType)) &&
                        (this.firmCode == param.firmCode || this.firmCode != null
                                && this.firmCode.equals(param.firmCode)) &&
                        (this.merchID == param.merchID || this.merchID != null
                                && this.merchID.equals(param.merchID)) &&
                        (this.msgVer == param.msgVer || this.msgVer != null
                                && this.msgVer.equals(param.msgVer)) &&
                        (this.onLnOrOflnCd == param.onLnOrOflnCd || this.onLnOrOflnCd != null
                                && this.onLnOrOflnCd.equals(param.onLnOrOflnCd)) &&
                        (this.payerAccNo == param.payerAccNo || this.payerAccNo != null
                                && this.payerAccNo.equals(param.payerAccNo)) &&
                        (this.payerName == param.payerName || this.payerName != null
                                && this.payerName.equals(param.payerName)) &&
                        (this.prodCode == param.prodCode || this.prodCode != null
                                && this.prodCode.equals(param.prodCode)) &&
                        (this.SIGN_INF == param.SIGN_INF || this.SIGN_INF != null
                                && this.SIGN_INF.equals(param.SIGN_INF)) &&
                        (this.signatureMethod == param.signatureMethod || this.signatureMethod != null
                                && this.signatureMethod.equals(param.signatureMethod)) &&
                        (this.sndDt == param.sndDt || this.sndDt != null
                                && this.sndDt.equals(param.sndDt)) &&
                        (this.TUSN == param.TUSN || this.TUSN != null
                                && this.TUSN.equals(param.TUSN)) &&
                        (this.termID == param.termID || this.termID != null
                                && this.termID.equals(param.termID)) &&
                        (this.time == param.time || this.time != null
                                && this.time.equals(param.time)) &&
                        (this.transNo == param.transNo || this.transNo != null
                                && this.transNo.equals(param.transNo)) &&
                        (this.trxtyp == param.trxtyp || this.trxtyp != null
                                && this.trxtyp.equals(param.trxtyp)) &&
                        (this.verNO == param.verNO || this.verNO != null
                                && this.verNO.equals(param.verNO)) &&
                        (this.agreementCode == param.agreementCode || this.agreementCode != null
                                && this.agreementCode.equals(param.agreementCode)) &&
                        (this.batchNo == param.batchNo || this.batchNo != null
                                && this.batchNo.equals(param.batchNo)) &&
                        (this.deviceType == param.deviceType || this.deviceType != null
                                && this.deviceType.equals(param.deviceType)) &&
                        (this.firmCode == param.firmCode || this.firmCode != null
                                && this.firmCode.equals(param.firmCode)) &&
                        (this.merchID == param.merchID || this.merchID != null
                                && this.merchID.equals(param.merchID)) &&
                        (this.msgVer == param.msgVer || this.msgVer != null
                                && this.msgVer.equals(param.msgVer)) &&
                        (this.onLnOrOflnCd == param.onLnOrOflnCd || this.onLnOrOflnCd != null
                                && this.onLnOrOflnCd.equals(param.onLnOrOflnCd)) &&
                        (this.payerAccNo == param.payerAccNo || this.payerAccNo != null
                                && this.payerAccNo.equals(param.payerAccNo)) &&
                        (this.payerName == param.payerName || this.payerName != null
                                && this.payerName.equals(param.payerName)) &&
                        (this.prodCode == param.prodCode || this.prodCode != null
                                && this.prodCode.equals(param.prodCode)) &&
                        (this.signINF == param.signINF || this.signINF != null
                                && this.signINF.equals(param.signINF)) &&
                        (this.signatureMethod == param.signatureMethod || this.signatureMethod != null
                                && this.signatureMethod.equals(param.signatureMethod)) &&
                        (this.sndDt == param.sndDt || this.sndDt != null
                                && this.sndDt.equals(param.sndDt)) &&
                        (this.termID == param.termID || this.termID != null
                                && this.termID.equals(param.termID)) &&
                        (this.time == param.time || this.time != null
                                && this.time.equals(param.time)) &&
                        (this.transNo == param.transNo || this.transNo != null
                                && this.transNo.equals(param.transNo)) &&
                        (this.trxtyp == param.trxtyp || this.trxtyp != null
                                && this.trxtyp.equals(param.trxtyp)) &&
                        (this.tusn == param.tusn || this.tusn != null
                                && this.tusn.equals(param.tusn)) &&
                        (this.verNO == param.verNO || this.verNO != null
                                && this.verNO.equals(param.verNO));
    }


    /**
     * Every setter stores the given reference directly, null included, with no trimming or checks.
     * Strings are immutable, so later changes by the caller cannot alter the stored value.
     */
    public void setAgreementCode(String agreementCode) {
        this.agreementCode = agreementCode;
    }

    public void setBatchNo(String batchNo) {
        this.batchNo = batchNo;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setFirmCode(String firmCode) {
        this.firmCode = firmCode;
    }

    public void setMerchID(String merchID) {
        this.merchID = merchID;
    }

    public void setMsgVer(String msgVer) {
        this.msgVer = msgVer;
    }

    public void setOnLnOrOflnCd(String onLnOrOflnCd) {
        this.onLnOrOflnCd = onLnOrOflnCd;
    }

    public void setPayerAccNo(String payerAccNo) {
        this.payerAccNo = payerAccNo;
    }

    public void setPayerName(String payerName) {
        this.payerName = payerName;
    }

    public void setProdCode(String prodCode) {
        this.prodCode = prodCode;
    }

    /**
     * Writes SIGN_INF, the field serialised under "SIGN_INF". To set the "sign_INF" value, use
     * setSignINF.
     */
    public void setSIGNINF(String SIGNINF) {
        this.SIGN_INF = SIGNINF;
    }

    public void setSignatureMethod(String signatureMethod) {
        this.signatureMethod = signatureMethod;
    }

    public void setSndDt(String sndDt) {
        this.sndDt = sndDt;
    }

    /**
     * Writes only the upper-case TUSN field. setTusn below writes the separate lower-case one.
     */
    public void setTUSN(String TUSN) {
        this.TUSN = TUSN;
    }

    public void setTermID(String termID) {
        this.termID = termID;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTransNo(String transNo) {
        this.transNo = transNo;
    }

    public void setTrxtyp(String trxtyp) {
        this.trxtyp = trxtyp;
    }

    /**
     * Writes signINF, which Gson emits under "sign_INF". The value stored by setSIGNINF is
     * untouched.
     */
    public void setSignINF(String signINF) {
        this.signINF = signINF;
    }

    /**
     * Writes the field serialised as "tusn". The "TUSN" value is unchanged.
     */
    public void setTusn(String tusn) {
        this.tusn = tusn;
    }

    public void setVerNO(String verNO) {
        this.verNO = verNO;
    }

    /**
     * Builds the hash from the same fields that equals compares, so equal objects always produce
     * equal hashes. This keeps instances usable as HashMap keys or HashSet members, as long as no
     * setter runs while they are stored.
     */
    @Override
    public int hashCode() {
        // A non-zero seed means null fields still shift the result by a factor of 31 each, rather
        // than leaving it at zero.
        int result = 17;

        // Each step multiplies the running value by 31 and adds the field's String hash, or 0 for
        // null. Example: agreementCode "a" (hash 97) gives 31 * 17 + 97 = 624 after this line.
        // Because of the multiplication, field order affects the result. Int overflow simply
        // wraps, and only consistency with equals matters.
        result = 31 * result + ((this.agreementCode == null) ? 0 : this.agreementCode.hashCode());
        result = 31 * result + ((this.batchNo == null) ? 0 : this.batchNo.hashCode());
        result = 31 * result + ((this.deviceType == null) ? 0 : this.deviceType.hashCode());
        result = 31 * result + ((this.firmCode == null) ? 0 : this.firmCode.hashCode());
        result = 31 * result + ((this.merchID == null) ? 0 : this.merchID.hashCode());
        result = 31 * result + ((this.msgVer == null) ? 0 : this.msgVer.hashCode());
        result = 31 * result + ((this.onLnOrOflnCd == null) ? 0 : this.onLnOrOflnCd.hashCode());
        result = 31 * result + ((this.payerAccNo == null) ? 0 : this.payerAccNo.hashCode());
        result = 31 * result + ((this.payerName == null) ? 0 : this.payerName.hashCode());
        result = 31 * result + ((this.prodCode == null) ? 0 : this.prodCode.hashCode());
        result = 31 * result + ((this.SIGN_INF == null) ? 0 : this.SIGN_INF.hashCode());
        result = 31 * result + ((this.signatureMethod == null) ? 0 : this.signatureMethod.hashCode());
        result = 31 * result + ((this.sndDt == null) ? 0 : this.sndDt.hashCode());
        result = 31 * result + ((this.TUSN == null) ? 0 : this.TUSN.hashCode());
        result = 31 * result + ((this.termID == null) ? 0 : this.termID.hashCode());
        result = 31 * result + ((this.time == null) ? 0 : this.time.hashCode());
        result = 31 * result + ((this.transNo == null) ? 0 : this.transNo.hashCode());
        result = 31 * result + ((this.trxtyp == null) ? 0 : this.trxtyp.hashCode());
        result = 31 * result + ((this.verNO == null) ? 0 : this.verNO.hashCode());
        result = 31 * result + ((this.agreementCode == null) ? 0 : this.agreementCode.hashCode());
        result = 31 * result + ((this.batchNo == null) ? 0 : this.batchNo.hashCode());
        result = 31 * result + ((this.deviceType == null) ? 0 : this.deviceType.hashCode());
        result = 31 * result + ((this.firmCode == null) ? 0 : this.firmCode.hashCode());
        result = 31 * result + ((this.merchID == null) ? 0 : this.merchID.hashCode());
        result = 31 * result + ((this.msgVer == null) ? 0 : this.msgVer.hashCode());
        result = 31 * result + ((this.onLnOrOflnCd == null) ? 0 : this.onLnOrOflnCd.hashCode());
        result = 31 * result + ((this.payerAccNo == null) ? 0 : this.payerAccNo.hashCode());
        result = 31 * result + ((this.payerName == null) ? 0 : this.payerName.hashCode());
        result = 31 * result + ((this.prodCode == null) ? 0 : this.prodCode.hashCode());
        result = 31 * result + ((this.signINF == null) ? 0 : this.signINF.hashCode());
        result = 31 * result + ((this.signatureMethod == null) ? 0 : this.signatureMethod.hashCode());
        result = 31 * result + ((this.sndDt == null) ? 0 : this.sndDt.hashCode());
        result = 31 * result + ((this.termID == null) ? 0 : this.termID.hashCode());
        result = 31 * result + ((this.time == null) ? 0 : this.time.hashCode());
        result = 31 * result + ((this.transNo == null) ? 0 : this.transNo.hashCode());
        result = 31 * result + ((this.trxtyp == null) ? 0 : this.trxtyp.hashCode());
        result = 31 * result + ((this.tusn == null) ? 0 : this.tusn.hashCode());
        result = 31 * result + ((this.verNO == null) ? 0 : this.verNO.hashCode());
        // Returns the accumulated value after all thirty-eight steps. A change to any one field
        // generally changes the hash.
        return result;
    }

    /**
     * Renders one line per field in the form "  name: value", under a class header line.
     * StringBuilder.append writes a null field as the text "null", so unset and set fields both
     * show.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The header and the closing brace frame the block, so the whole object prints as one
        // multi-line string.
        sb.append("class CcbPosPayConfirmParam {\n");

        sb.append("  agreementCode: ").append(agreementCode).append("\n");
        sb.append("  batchNo: ").append(batchNo).append("\n");
        sb.append("  deviceType: ").append(deviceType).append("\n");
        sb.append("  firmCode: ").append(firmCode).append("\n");
        sb.append("  merchID: ").append(merchID).append("\n");
        sb.append("  msgVer: ").append(msgVer).append("\n");
        sb.append("  onLnOrOflnCd: ").append(onLnOrOflnCd).append("\n");
        sb.append("  payerAccNo: ").append(payerAccNo).append("\n");
        sb.append("  payerName: ").append(payerName).append("\n");
        sb.append("  prodCode: ").append(prodCode).append("\n");
        // The label is the Java field name, not the JSON key, so this line reads "SIGN_INF" and
        // the later line reads "signINF".
        sb.append("  SIGN_INF: ").append(SIGN_INF).append("\n");
        sb.append("  signatureMethod: ").append(signatureMethod).append("\n");
        sb.append("  sndDt: ").append(sndDt).append("\n");
        // Prints the upper-case TUSN value. The lower-case tusn field gets its own line further
        // down.
        sb.append("  TUSN: ").append(TUSN).append("\n");
        sb.append("  termID: ").append(termID).append("\n");
        sb.append("  time: ").append(time).append("\n");
        sb.append("  transNo: ").append(transNo).append("\n");
        sb.append("  trxtyp: ").append(trxtyp).append("\n");
        sb.append("  verNO: ").append(verNO).append("\n");
        sb.append("  agreementCode: ").append(agreementCode).append("\n");
        sb.append("  batchNo: ").append(batchNo).append("\n");
        sb.append("  deviceType: ").append(deviceType).append("\n");
        sb.append("  firmCode: ").append(firmCode).append("\n");
        sb.append("  merchID: ").append(merchID).append("\n");
        sb.append("  msgVer: ").append(msgVer).append("\n");
        sb.append("  onLnOrOflnCd: ").append(onLnOrOflnCd).append("\n");
        sb.append("  payerAccNo: ").append(payerAccNo).append("\n");
        sb.append("  payerName: ").append(payerName).append("\n");
        sb.append("  prodCode: ").append(prodCode).append("\n");
        // Shows the field bound to "sign_INF", under its Java name signINF.
        sb.append("  signINF: ").append(signINF).append("\n");
        sb.append("  signatureMethod: ").append(signatureMethod).append("\n");
        sb.append("  sndDt: ").append(sndDt).append("\n");
        sb.append("  termID: ").append(termID).append("\n");
        sb.append("  time: ").append(time).append("\n");
        sb.append("  transNo: ").append(transNo).append("\n");
        sb.append("  trxtyp: ").append(trxtyp).append("\n");
        // Prints the lower-case tusn field, which can differ from the TUSN line above when a
        // payload carried both keys.
        sb.append("  tusn: ").append(tusn).append("\n");
        sb.append("  verNO: ").append(verNO).append("\n");
        // Closes the block with a trailing newline, so consecutive toString outputs start on fresh
        // lines.
        sb.append("}\n");
        return sb.toString();
    }
}
