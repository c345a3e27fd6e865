/*
 * A code and msg sit beside a DataDTO with a single url; getData() may be null, so check it before
 * calling getUrl().
 */
package io.swagger.client.model;

/**
 * Envelope whose data carries the e-sign page url.
 */
public class ImmunitySignVo {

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
		 * Held as plain text, with no parsing or checking of its form.
		 */
		private String url;

		public String getUrl() {
			return this.url;
		}

		public void setUrl(String url) {
			this.url = url;
		}
	}
}
