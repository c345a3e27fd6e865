/*
 * Holds the string parameters of a search request as a mutable bean that Gson reads from and
 * writes to JSON, with each field bound to the exact key in its SerializedName annotation. Every
 * field starts null and changes only through its setter, and no value is checked or converted on
 * the way in. The equals, hashCode and toString methods all read the field set, so two instances
 * filled from the same JSON compare equal and hash alike.
 */
package io.swagger.client.model;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * The ApiModel annotation only documents the class for Swagger tooling and has no effect on how
 * Gson maps the fields.
 */
@ApiModel(description = "")
public class CcbPosPaySearchParam  {
  
  /**
   * Gson matches JSON keys to fields by exact, case-sensitive name, so each key spelling here must
   * stay as written even where it differs from the Java field name.
   */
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
  @SerializedName("ProdCode")
  private String prodCode = null;
  /**
   * The keys "SIGN_INF" and "sign_INF" differ only in case, so Gson treats them as two separate
   * keys held in SIGN_INF and signINF; a payload carrying only one of them leaves the other field
   * null.
   */
  @SerializedName("SIGN_INF")
  private String SIGN_INF = null;
  @SerializedName("SignatureMethod")
  private String signatureMethod = null;
  @SerializedName("SndDt")
  private String sndDt = null;
  /**
   * Likewise "TUSN" and "tusn" are distinct keys, stored in TUSN and tusn respectively.
   */
  @SerializedName("TUSN")
  private String TUSN = null;
  @SerializedName("TermID")
  private String termID = null;
  @SerializedName("Time")
  private String time = null;
  @SerializedName("TransNo")
  private String transNo = null;
  @SerializedName("Trxtyp")
  private String trxtyp = null;
  @SerializedName("VerNO")
  private String verNO = null;
  /**
   * This field is bound to the lowercase "sign_INF" key and is read through getSignINF, while the
   * uppercase key lives in SIGN_INF.
   */
  @SerializedName("sign_INF")
  private String signINF = null;
  @SerializedName("tusn")
  private String tusn = null;

  /**
   * Fields are compared with Objects.equals, so two null fields count as equal and a null against
   * a non-null value does not.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Using getClass rather than instanceof means a subclass instance never equals a plain
    // CcbPosPaySearchParam, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CcbPosPaySearchParam _request = (CcbPosPaySearchParam) o;
    // The chain stops at the first mismatch and checks both spellings of the signature and
    // terminal keys, so two instances that differ only in tusn versus TUSN are not equal.
    return Objects.equals(agreementCode, _request.agreementCode)&&
        Objects.equals(batchNo, _request.batchNo)&&
        Objects.equals(deviceType, _request.deviceType)&&
        Objects.equals(firmCode, _request.firmCode)&&
        Objects.equals(merchID, _request.merchID)&&
        Objects.equals(msgVer, _request.msgVer)&&
        Objects.equals(onLnOrOflnCd, _request.onLnOrOflnCd)&&
        Objects.equals(prodCode, _request.prodCode)&&
        Objects.equals(SIGN_INF, _request.SIGN_INF)&&
        Objects.equals(signatureMethod, _request.signatureMethod)&&
        Objects.equals(sndDt, _request.sndDt)&&
        Objects.equals(TUSN, _request.TUSN)&&
        Objects.equals(termID, _request.termID)&&
        Objects.equals(time, _request.time)&&
        Objects.equals(transNo, _request.transNo)&&
        Objects.equals(trxtyp, _request.trxtyp)&&
        Objects.equals(verNO, _request.verNO)&&
        Objects.equals(agreementCode, _request.agreementCode)&&
        Objects.equals(batchNo, _request.batchNo)&&
        Objects.equals(deviceType, _request.deviceType)&&
        Objects.equals(firmCode, _request.firmCode)&&
        Objects.equals(merchID, _request.merchID)&&
        Objects.equals(msgVer, _request.msgVer)&&
        Objects.equals(onLnOrOflnCd, _request.onLnOrOflnCd)&&
        Objects.equals(prodCode, _request.prodCode)&&
        Objects.equals(signINF, _request.signINF)&&
        Objects.equals(signatureMethod, _request.signatureMethod)&&
        Objects.equals(sndDt, _request.sndDt)&&
        Objects.equals(termID, _request.termID)&&
        Objects.equals(time, _request.time)&&
        Objects.equals(transNo, _request.transNo)&&
        Objects.equals(trxtyp, _request.trxtyp)&&
        Objects.equals(tusn, _request.tusn)&&
        Objects.equals(verNO, _request.verNO);
  }

  @ApiModelProperty(value = "")
  public String getAgreementCode() {
    return agreementCode;
  }

  @ApiModelProperty(value = "")
  public String getBatchNo() {
    return batchNo;
  }

  @ApiModelProperty(value = "")
  public String getDeviceType() {
    return deviceType;
  }

  @ApiModelProperty(value = "")
  public String getFirmCode() {
    return firmCode;
  }

  @ApiModelProperty(value = "")
  public String getMerchID() {
    return merchID;
  }

  @ApiModelProperty(value = "")
  public String getMsgVer() {
    return msgVer;
  }

  @ApiModelProperty(value = "")
  public String getOnLnOrOflnCd() {
    return onLnOrOflnCd;
  }

  @ApiModelProperty(value = "")
  public String getProdCode() {
    return prodCode;
  }

  /**
   * This getter returns the field for the uppercase "SIGN_INF" key, and getSignINF below reads the
   * lowercase one.
   */
  @ApiModelProperty(value = "")
  public String getSIGNINF() {
    return SIGN_INF;
  }

  @ApiModelProperty(value = "")
  public String getSignINF() {
    return signINF;
  }

  @ApiModelProperty(value = "")
  public String getSignatureMethod() {
    return signatureMethod;
  }

  @ApiModelProperty(value = "")
  public String getSndDt() {
    return sndDt;
  }

  /**
   * This getter returns the field for the uppercase "TUSN" key, which is separate from the one
   * behind getTusn.
   */
  @ApiModelProperty(value = "")
  public String getTUSN() {
    return TUSN;
  }

  @ApiModelProperty(value = "")
  public String getTermID() {
    return termID;
  }

  @ApiModelProperty(value = "")
  public String getTime() {
    return time;
  }

  @ApiModelProperty(value = "")
  public String getTransNo() {
    return transNo;
  }

  @ApiModelProperty(value = "")
  public String getTrxtyp() {
    return trxtyp;
  }

  @ApiModelProperty(value = "")
  public String getTusn() {
    return tusn;
  }

  @ApiModelProperty(value = "")
  public String getVerNO() {
    return verNO;
  }

  /**
   * Each array element is folded in as result = 31 * result + hash, starting from 17, and
   * Objects.hashCode gives 0 for null. With every field null, only the multiplication acts, so the
   * result is 17 times 31 to the power of the array length, wrapping on int overflow.
   */
  @Override
  public int hashCode() {
    int result = 17;
    // Every field that equals compares must appear in this array, or equal instances could hash
    // differently. When adding a field, update equals, this array and toString together.
    for (Object field : new Object[] {agreementCode, batchNo, deviceType, firmCode, merchID, msgVer, onLnOrOflnCd, prodCode, SIGN_INF, signatureMethod, sndDt, TUSN, termID, time, transNo, trxtyp, verNO, agreementCode, batchNo, deviceType, firmCode, merchID, msgVer, onLnOrOflnCd, prodCode, signINF, signatureMethod, sndDt, termID, time, transNo, trxtyp, tusn, verNO}) {
      result = 31 * result + Objects.hashCode(field);
    }
    return result;
  }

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

  public void setProdCode(String prodCode) {
    this.prodCode = prodCode;
  }

  /**
   * This setter writes only the field for the uppercase key, and setSignINF sets the lowercase
   * one.
   */
  public void setSIGNINF(String SIGN_INF) {
    this.SIGN_INF = SIGN_INF;
  }

  public void setSignINF(String signINF) {
    this.signINF = signINF;
  }

  public void setSignatureMethod(String signatureMethod) {
    this.signatureMethod = signatureMethod;
  }

  public void setSndDt(String sndDt) {
    this.sndDt = sndDt;
  }

  /**
   * This setter stores only the field for the uppercase key, and setTusn sets the lowercase one.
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

  public void setTusn(String tusn) {
    this.tusn = tusn;
  }

  public void setVerNO(String verNO) {
    this.verNO = verNO;
  }


  /**
   * Builds a multi-line dump with one "name: value" line per appended field. A null field prints
   * as the text "null" because StringBuilder.append does that for a null String.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class CcbPosPaySearchParam {\n");
    
    sb.append("  agreementCode: ").append(agreementCode).append("\n");
    sb.append("  batchNo: ").append(batchNo).append("\n");
    sb.append("  deviceType: ").append(deviceType).append("\n");
    sb.append("  firmCode: ").append(firmCode).append("\n");
    sb.append("  merchID: ").append(merchID).append("\n");
    sb.append("  msgVer: ").append(msgVer).append("\n");
    sb.append("  onLnOrOflnCd: ").append(onLnOrOflnCd).append("\n");
    sb.append("  prodCode: ").append(prodCode).append("\n");
    sb.append("  SIGN_INF: ").append(SIGN_INF).append("\n");
    sb.append("  signatureMethod: ").append(signatureMethod).append("\n");
    sb.append("  sndDt: ").append(sndDt).append("\n");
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
    sb.append("  prodCode: ").append(prodCode).append("\n");
    sb.append("  signINF: ").append(signINF).append("\n");
    sb.append("  signatureMethod: ").append(signatureMethod).append("\n");
    sb.append("  sndDt: ").append(sndDt).append("\n");
    sb.append("  termID: ").append(termID).append("\n");
    sb.append("  time: ").append(time).append("\n");
    sb.append("  transNo: ").append(transNo).append("\n");
    sb.append("  trxtyp: ").append(trxtyp).append("\n");
    sb.append("  tusn: ").append(tusn).append("\n");
    sb.append("  verNO: ").append(verNO).append("\n");
    // The closing line also ends in a newline, so the result always ends with "}\n".
    sb.append("}\n");
    return sb.toString();
  }
}
