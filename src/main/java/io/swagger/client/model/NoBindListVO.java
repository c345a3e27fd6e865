/*
 * Carries one record of an agreement code, a binding status and a mother's mobile number, each
 * mapped to its JSON key by Gson's @SerializedName. Every field starts as null and changes only
 * through its setter. equals, hashCode and toString walk the same three fields in the same order,
 * so a new field must be added to all three to keep equal objects hashing alike.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * 未绑定参数
 */
@ApiModel(description = "未绑定参数")
public class NoBindListVO {
    @SerializedName("agreementCode")
    private String agreementCode = null;

    @SerializedName("bindStatus")
    private String bindStatus = null;

    @SerializedName("motherMobile")
    private String motherMobile = null;

    /**
     * 协议编号
     *
     * @return agreementCode
     **/
    @ApiModelProperty("协议编号")

    public String getAgreementCode() {
        return agreementCode;
    }

    public void setAgreementCode(String agreementCode) {
        this.agreementCode = agreementCode;
    }

    /**
     * 绑定状态（1.未绑定数据，2已绑定数据）
     *
     * @return bindStatus
     **/
    @ApiModelProperty("绑定状态（1.未绑定数据，2已绑定数据）")

    public String getBindStatus() {
        return bindStatus;
    }

    public void setBindStatus(String bindStatus) {
        this.bindStatus = bindStatus;
    }

    /**
     * 母亲手机
     *
     * @return motherMobile
     **/
    @ApiModelProperty("母亲手机")

    public String getMotherMobile() {
        return motherMobile;
    }

    public void setMotherMobile(String motherMobile) {
        this.motherMobile = motherMobile;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Using getClass() rather than instanceof means a subclass instance is never equal to a
        // NoBindListVO, even with the same field values.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NoBindListVO noBindListVO = (NoBindListVO) o;
        return Objects.equals(this.agreementCode, noBindListVO.agreementCode) &&
                Objects.equals(this.bindStatus, noBindListVO.bindStatus) &&
                Objects.equals(this.motherMobile, noBindListVO.motherMobile);
    }

    @Override
    public int hashCode() {
        // Starts at 17 and folds in each field as 31*result+hash, with null counting as 0, so with
        // all three fields null the result is 17*31*31*31 = 506447.
        int result = 17;
        result = 31 * result + Objects.hashCode(agreementCode);
        result = 31 * result + Objects.hashCode(bindStatus);
        result = 31 * result + Objects.hashCode(motherMobile);
        return result;
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class NoBindListVO {\n");

        // StringBuilder.append writes a null String as the text null, so an unset field shows as
        // agreementCode: null instead of throwing.
        sb.append("  agreementCode: ").append(agreementCode).append("\n");
        sb.append("  bindStatus: ").append(bindStatus).append("\n");
        sb.append("  motherMobile: ").append(motherMobile).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

}
