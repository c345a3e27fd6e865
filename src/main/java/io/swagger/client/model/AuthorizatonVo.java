/*
 * Holds a code and msg string beside a data object carrying a flow id and two URL strings, all
 * stored as given by the setters and returned unchanged by the getters.
 */
package io.swagger.client.model;

import java.io.Serializable;

public class AuthorizatonVo implements Serializable {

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
	 * Static and Serializable like its outer class, so the outer object can be serialized as a
	 * whole; it stays null on the outer object until setData is called.
	 */
	public static class DataDTO implements Serializable {
		private String authFlowId;
		private String authShortUrl;
		private String authUrl;

		public String getAuthFlowId() {
			return this.authFlowId;
		}

		public String getAuthShortUrl() {
			return this.authShortUrl;
		}

		public String getAuthUrl() {
			return this.authUrl;
		}

		public void setAuthFlowId(String authFlowId) {
			this.authFlowId = authFlowId;
		}

		public void setAuthShortUrl(String authShortUrl) {
			this.authShortUrl = authShortUrl;
		}

		public void setAuthUrl(String authUrl) {
			this.authUrl = authUrl;
		}
	}
}
