/*
 * Holds a code and msg string plus a data object of eight string fields, each passed through its
 * setter and getter unchanged; only the data level overrides toString, rendering its fields as
 * text.
 */
package io.swagger.client.model;

import java.io.Serializable;

public class BabyDetailInfoBean implements Serializable {

	private String code;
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

	public void setData(DataDTO dataDTO) {
		this.data = dataDTO;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	/**
	 * Neither level overrides equals or hashCode, so two instances holding the same values compare
	 * equal only when they are the same object.
	 */
	public static class DataDTO implements Serializable {
		private String babyBirth;
		private String childGender;
		private String childName;
		private String childPaperType;
		private String childPaperTypeValue;
		private String childPersonNumber;
		private String protocolId;
		private String refBloodProtocolId;

		public String getBabyBirth() {
			return this.babyBirth;
		}

		public String getChildGender() {
			return this.childGender;
		}

		public String getChildName() {
			return this.childName;
		}

		public String getChildPaperType() {
			return this.childPaperType;
		}

		public String getChildPaperTypeValue() {
			return this.childPaperTypeValue;
		}

		public String getChildPersonNumber() {
			return this.childPersonNumber;
		}

		public String getProtocolId() {
			return this.protocolId;
		}

		public String getRefBloodProtocolId() {
			return this.refBloodProtocolId;
		}

		public void setBabyBirth(String babyBirth) {
			this.babyBirth = babyBirth;
		}

		public void setChildGender(String childGender) {
			this.childGender = childGender;
		}

		public void setChildName(String childName) {
			this.childName = childName;
		}

		public void setChildPaperType(String childPaperType) {
			this.childPaperType = childPaperType;
		}

		public void setChildPaperTypeValue(String childPaperTypeValue) {
			this.childPaperTypeValue = childPaperTypeValue;
		}

		public void setChildPersonNumber(String childPersonNumber) {
			this.childPersonNumber = childPersonNumber;
		}

		public void setProtocolId(String protocolId) {
			this.protocolId = protocolId;
		}

		public void setRefBloodProtocolId(String refBloodProtocolId) {
			this.refBloodProtocolId = refBloodProtocolId;
		}

		/**
		 * Prints the fields in a different order from their declaration, starting with childName
		 * and ending with babyBirth, so anything reading the output by position must follow this
		 * order.
		 */
		@Override
		public String toString() {
			StringBuilder sb = new StringBuilder();
			// Each value sits between single quotes, and StringBuilder.append writes a null String
			// as the text null, so an unset field prints as 'null', the same as a field holding
			// that text; with only childName set to X the output begins DataDTO{childName='X',
			// childPaperTypeValue='null'.
			sb.append("DataDTO{childName='");
			sb.append(childName);
			sb.append("', childPaperTypeValue='");
			sb.append(childPaperTypeValue);
			sb.append("', childPaperType='");
			sb.append(childPaperType);
			sb.append("', childPersonNumber='");
			sb.append(childPersonNumber);
			sb.append("', childGender='");
			sb.append(childGender);
			sb.append("', refBloodProtocolId='");
			sb.append(refBloodProtocolId);
			sb.append("', protocolId='");
			sb.append(protocolId);
			sb.append("', babyBirth='");
			sb.append(babyBirth);
			sb.append("'}");
			return sb.toString();
		}
	}
}
