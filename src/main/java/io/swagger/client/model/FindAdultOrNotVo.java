/*
 * Code and msg sit beside a nested DataDTO holding one flag; read getData() first, as it may be
 * null.
 */
package io.swagger.client.model;

/**
 * Envelope whose data says whether the party is an adult (result).
 */
public class FindAdultOrNotVo {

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

	public void setData(DataDTO data) {
		this.data = data;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public static class DataDTO {
		/**
		 * A primitive, so it reads false until set; an absent value cannot be told apart from an
		 * explicit false.
		 */
		private boolean result;

		public boolean getResult() {
			return this.result;
		}

		public void setResult(boolean result) {
			this.result = result;
		}
	}
}
