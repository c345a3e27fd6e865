/*
 * Reply envelope made of a code, a message and a data part; the data part holds a contract name
 * and its pages as a list of strings. The fields have no @SerializedName, so Gson matches JSON
 * keys to the field names exactly, and renaming a field changes the key it reads.
 */
package io.swagger.client.model;

import java.util.List;

/**
 * Envelope whose data carries the contract name and its pages as Base64 PDF texts.
 */
public class ViewSignVo {

	private String code;
	/**
	 * Null when the reply carries no "data" object, so readers must check it before use.
	 */
	private DataDTO data;
	private String msg;

	public String getCode() {
		return this.code;
	}

	public DataDTO getData() {
		return this.data;
	}

	public String getMsg() {
		return this.msg;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setData(DataDTO data) {
		this.data = data;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public static class DataDTO {
		private String contractName;
		/**
		 * One string per page. Pages keep the order in which they appear in the reply.
		 */
		private List<String> bytesList;

		public String getContractName() {
			return this.contractName;
		}

		public List<String> getBytesList() {
			return this.bytesList;
		}

		public void setContractName(String contractName) {
			this.contractName = contractName;
		}

		public void setBytesList(List<String> bytesList) {
			this.bytesList = bytesList;
		}
	}
}
