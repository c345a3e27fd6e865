/*
 * Models a reply envelope whose data is one nested DataDTO holding an id, code, name and phone,
 * all as strings.
 */
package io.swagger.client.model;

/**
 * Envelope whose data carries one sales consultant.
 */
public class SalesInformationVo {

	/**
	 * These fields have no SerializedName annotations, so Gson maps JSON keys straight to the
	 * field names. Renaming a field changes the key it reads and writes.
	 */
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
		private String id;
		/**
		 * This code belongs to the nested consultant record. It is separate from the envelope's
		 * status code above, even though both use the same key name.
		 */
		private String code;
		private String name;
		private String phone;

		public String getId() {
			return this.id;
		}

		public String getCode() {
			return this.code;
		}

		public String getName() {
			return this.name;
		}

		public String getPhone() {
			return this.phone;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setCode(String code) {
			this.code = code;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setPhone(String phone) {
			this.phone = phone;
		}
	}
}
