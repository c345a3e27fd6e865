/*
 * Reply envelope: code and msg sit beside a DataDTO that wraps the docs list, so reading a file
 * means calling getData(), then getDocs(), then taking an element.
 */
package io.swagger.client.model;

import java.util.List;

/**
 * Envelope whose data carries the signed documents: a download url and a file name each.
 */
public class ImmunityViewSignVo {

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
		 * Null when absent from the reply, and each step of that chain may be null and needs a
		 * check.
		 */
		private List<DocsDTO> docs;

		public List<DocsDTO> getDocs() {
			return this.docs;
		}

		public void setDocs(List<DocsDTO> docs) {
			this.docs = docs;
		}
	}

	/**
	 * Its own nested type, not shared with ImmunityViewContractVo.DocsDTO, so code handling both
	 * must be written for each.
	 */
	public static class DocsDTO {
		private String fileDownloadUrl;
		private String fileName;

		public String getFileDownloadUrl() {
			return this.fileDownloadUrl;
		}

		public String getFileName() {
			return this.fileName;
		}

		public void setFileDownloadUrl(String fileDownloadUrl) {
			this.fileDownloadUrl = fileDownloadUrl;
		}

		public void setFileName(String fileName) {
			this.fileName = fileName;
		}
	}
}
