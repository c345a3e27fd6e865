/*
 * Carries a contract ID and a user ID under the JSON keys contractId and userId for a barcode
 * print list request.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

/**
 * 打印条码列表
 */
@ApiModel(description = "打印条码列表")
public class PrintAgreementListParam {
    @SerializedName("contractId")
    private String contractId = null;

    @SerializedName("userId")
    private String userId = null;

    /**
     * 合同id
     *
     * @return contractId
     **/
    @ApiModelProperty("合同id")
    public String getContractId() {
        return contractId;
    }

    /**
     * 用户id
     *
     * @return userId
     **/
    @ApiModelProperty("用户id")
    public String getUserId() {
        return userId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Each value is wrapped in single quotes, so a null field prints as 'null'. equals and
        // hashCode are inherited from Object, so two separate instances holding the same IDs are
        // still unequal.
        return "PrintAgreementListParam{" +
                "contractId='" + contractId + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }
}
