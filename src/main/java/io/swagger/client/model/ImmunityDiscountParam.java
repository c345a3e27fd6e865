/*
 * Holds a contract id and Party A's document number as plain fields; with no SerializedName
 * annotations Gson keys them by its naming policy, which by default is the field name, and
 * equality is by identity.
 */
package io.swagger.client.model;

import io.swagger.annotations.ApiModel;

@ApiModel(description = "免疫优惠参数")
public class ImmunityDiscountParam {
	/**
	 * 合同id
	 */
	private String contractId = null;
	/**
	 * 甲方证件号
	 */
	private String partyACardNum = null;

	/**
	 * 获取合同id
	 */
	public String getContractId() {
		return contractId;
	}

	/**
	 * 甲方证件号
	 */
	public String getPartyACardNum() {
		return partyACardNum;
	}

	public void setContractId(String contractId) {
		this.contractId = contractId;
	}

	public void setPartyACardNum(String partyACardNum) {
		this.partyACardNum = partyACardNum;
	}

	@Override
	public String toString() {
		return "BuQianDuoFenDiscountParam{" +
				", contractId='" + contractId + '\'' +
				", partyACardNum='" + partyACardNum + '\'' +
				'}';
	}
}
