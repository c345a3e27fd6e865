/*
 * Holds ten nullable text fields that Gson maps to JSON keys through @SerializedName, each exposed
 * by a plain getter and setter pair. The class implements Serializable. Its equals, hashCode and
 * toString are built from the same five fields only: clientLegalNotice, saleLegalNotice,
 * privacyPolicy, greeting and notice.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

/**
 * 提示
 */
@ApiModel(description = "提示")

public class TipsVO   implements Serializable {
  @SerializedName("clientLegalNotice")
  private String clientLegalNotice = null;

  @SerializedName("saleLegalNotice")
  private String saleLegalNotice = null;

  @SerializedName("privacyPolicy")
  private String privacyPolicy = null;

  @SerializedName("greeting")
  private String greeting = null;

  @SerializedName("notice")
  private String notice = null;

  /**
   * From this field on, all five fields are read and written through their accessors but take no
   * part in equals, hashCode or toString.
   */
  @SerializedName("appointmentTip")
  private String appointmentTip = null;


  @SerializedName("immunecellSaleLegalNotice")
  private String immunecellSaleLegalNotice = null;

  @SerializedName("immunecellClientLegalNotice")
  private String immunecellClientLegalNotice = null;


  @SerializedName("healthConsultation")
  private String healthConsultation = null;

  @SerializedName("immunecellConsentForm")
  private String immunecellConsentForm = null;



   /**
   * 客户端法律告知
   * @return clientLegalNotice
  **/
  @ApiModelProperty("客户端法律告知")
  public String getClientLegalNotice() {
    return clientLegalNotice;
  }

  public void setClientLegalNotice(String clientLegalNotice) {
    this.clientLegalNotice = clientLegalNotice;
  }

   /**
   * 销售端法律告知
   * @return saleLegalNotice
  **/
  @ApiModelProperty("销售端法律告知")
  public String getSaleLegalNotice() {
    return saleLegalNotice;
  }

  public void setSaleLegalNotice(String saleLegalNotice) {
    this.saleLegalNotice = saleLegalNotice;
  }

   /**
   * 隐私政策
   * @return privacyPolicy
  **/
  @ApiModelProperty("隐私政策")
  public String getPrivacyPolicy() {
    return privacyPolicy;
  }

  public void setPrivacyPolicy(String privacyPolicy) {
    this.privacyPolicy = privacyPolicy;
  }

   /**
   * 提示
   * @return greeting
  **/
  @ApiModelProperty("提示")
  public String getGreeting() {
    return greeting;
  }

  public void setGreeting(String greeting) {
    this.greeting = greeting;
  }

   /**
   * 注意
   * @return notice
  **/
  @ApiModelProperty("注意")
  public String getNotice() {
    return notice;
  }

  public void setNotice(String notice) {
    this.notice = notice;
  }

  @ApiModelProperty("采血提示")
  public String getAppointmentTip() {
    return appointmentTip;
  }

  public void setAppointmentTip(String appointmentTip) {
    this.appointmentTip = appointmentTip;
  }

  @ApiModelProperty("免疫-销售端个人信息保护")
  public String getImmunecellSaleLegalNotice() {
    return immunecellSaleLegalNotice;
  }

  public void setImmunecellSaleLegalNotice(String immunecellSaleLegalNotice) {
    this.immunecellSaleLegalNotice = immunecellSaleLegalNotice;
  }

  @ApiModelProperty("免疫-用户端个人信息保护")
  public String getImmunecellClientLegalNotice() {
    return immunecellClientLegalNotice;
  }

  public void setImmunecellClientLegalNotice(String immunecellClientLegalNotice) {
    this.immunecellClientLegalNotice = immunecellClientLegalNotice;
  }

  /**
   * 免疫-健康征询
   */
  @ApiModelProperty("免疫-健康征询")
  public String getHealthConsultation() {
    return healthConsultation;
  }

  public void setHealthConsultation(String healthConsultation) {
    this.healthConsultation = healthConsultation;
  }

  @ApiModelProperty("免疫-知情同意书")
  public String getImmunecellConsentForm(){
    return immunecellConsentForm;
  }

  public void setImmunecellConsentForm(String immunecellConsentForm) {
    this.immunecellConsentForm = immunecellConsentForm;
  }

  /**
   * Requires an exact class match, so a subclass instance never equals a TipsVO. Only the first
   * five text fields are compared. Two instances that differ only in appointmentTip,
   * healthConsultation or the immunecell fields are reported as equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TipsVO tipsVO = (TipsVO) o;
    return Objects.equals(this.clientLegalNotice, tipsVO.clientLegalNotice) &&
        Objects.equals(this.saleLegalNotice, tipsVO.saleLegalNotice) &&
        Objects.equals(this.privacyPolicy, tipsVO.privacyPolicy) &&
        Objects.equals(this.greeting, tipsVO.greeting) &&
        Objects.equals(this.notice, tipsVO.notice);
  }

  /**
   * Hashes the same five fields that equals compares, which keeps equal objects on equal hashes.
   * The fields are taken in a different order from equals; that changes the number but not which
   * fields count. Each null adds 0, the running total starts at 17 and is multiplied by 31 at each
   * step, and the int arithmetic wraps on overflow. With all five fields null, the result is 17 *
   * 31^5 = 17 * 28629151 = 486695567.
   */
  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + (clientLegalNotice == null ? 0 : clientLegalNotice.hashCode());
    result = 31 * result + (privacyPolicy == null ? 0 : privacyPolicy.hashCode());
    result = 31 * result + (saleLegalNotice == null ? 0 : saleLegalNotice.hashCode());
    result = 31 * result + (greeting == null ? 0 : greeting.hashCode());
    return 31 * result + (notice == null ? 0 : notice.hashCode());
  }


  /**
   * Prints each of the five compared fields inside single quotes, so a null value appears as
   * 'null'. The other five fields are left out of the output.
   */
  @Override
  public String toString() {
    return "TipsVO{" +
            "clientLegalNotice='" + clientLegalNotice + '\'' +
            ", saleLegalNotice='" + saleLegalNotice + '\'' +
            ", privacyPolicy='" + privacyPolicy + '\'' +
            ", greeting='" + greeting + '\'' +
            ", notice='" + notice + '\'' +
            '}';
  }
}
