/*
 * Holds a nested tree of plain values: a top-level code and msg string beside a data object, which
 * carries flow identifiers, a URL, two int status values and two nested objects, one of which
 * reaches down through a person to its info and account records. Every class here stores what its
 * setter is given and returns it unchanged from the matching getter; nothing is validated, copied
 * or derived. Each level is a static nested class implementing Serializable, so the whole tree can
 * be written with Java serialization and any level can be built without an outer instance.
 */
package io.swagger.client.model;

import java.io.Serializable;

/**
 * With no explicit serialVersionUID, the JVM derives one from the class shape, so adding, removing
 * or retyping a field here or in any nested class makes earlier serialized copies fail to read
 * back with an InvalidClassException.
 */
public class AuthorizatonResultVo2 implements Serializable {

	private String code;
	/**
	 * Stays null until setData is called, and no nested level is created by default, so a chain
	 * such as getData().getAuthInfo().getPerson() needs a null check at each step.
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

	public void setData(DataDTO dataDTO) {
		this.data = dataDTO;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	/**
	 * Declared static so it can be instantiated on its own; a non-static inner class would need an
	 * enclosing AuthorizatonResultVo2 and would carry a reference to it into its serialized form.
	 */
	public static class DataDTO implements Serializable {
		private String authFlowId;
		private AuthInfoDTO authInfo;
		private String authUrl;
		private AuthorizedInfoDTO authorizedInfo;
		/**
		 * Primitive int, so a value never set reads as 0 and cannot be told apart from an explicit
		 * 0; the same holds for realNameStatus below.
		 */
		private int authorizedStatus;
		private String realNameOrWillingness;
		private String realNameOrWillingnessFlowId;
		private int realNameStatus;

		public String getAuthFlowId() {
			return this.authFlowId;
		}

		public AuthInfoDTO getAuthInfo() {
			return this.authInfo;
		}

		public String getAuthUrl() {
			return this.authUrl;
		}

		public AuthorizedInfoDTO getAuthorizedInfo() {
			return this.authorizedInfo;
		}

		public int getAuthorizedStatus() {
			return this.authorizedStatus;
		}

		public String getRealNameOrWillingness() {
			return this.realNameOrWillingness;
		}

		public String getRealNameOrWillingnessFlowId() {
			return this.realNameOrWillingnessFlowId;
		}

		public int getRealNameStatus() {
			return this.realNameStatus;
		}

		public void setAuthFlowId(String authFlowId) {
			this.authFlowId = authFlowId;
		}

		public void setAuthInfo(AuthInfoDTO authInfoDTO) {
			this.authInfo = authInfoDTO;
		}

		public void setAuthUrl(String authUrl) {
			this.authUrl = authUrl;
		}

		public void setAuthorizedInfo(AuthorizedInfoDTO authorizedInfoDTO) {
			this.authorizedInfo = authorizedInfoDTO;
		}

		public void setAuthorizedStatus(int authorizedStatus) {
			this.authorizedStatus = authorizedStatus;
		}

		public void setRealNameOrWillingness(String realNameOrWillingness) {
			this.realNameOrWillingness = realNameOrWillingness;
		}

		public void setRealNameOrWillingnessFlowId(String realNameOrWillingnessFlowId) {
			this.realNameOrWillingnessFlowId = realNameOrWillingnessFlowId;
		}

		public void setRealNameStatus(int realNameStatus) {
			this.realNameStatus = realNameStatus;
		}

		/**
		 * Its time values are kept as strings, while AuthInfoDTO holds its flow times as long, so
		 * comparing a time from here with one from there needs a conversion first.
		 */
		public static class AuthorizedInfoDTO implements Serializable {
			private String authorizedScope;
			private String effectiveTime;
			private String expireTime;

			public String getAuthorizedScope() {
				return this.authorizedScope;
			}

			public String getEffectiveTime() {
				return this.effectiveTime;
			}

			public String getExpireTime() {
				return this.expireTime;
			}

			public void setAuthorizedScope(String authorizedScope) {
				this.authorizedScope = authorizedScope;
			}

			public void setEffectiveTime(String effectiveTime) {
				this.effectiveTime = effectiveTime;
			}

			public void setExpireTime(String expireTime) {
				this.expireTime = expireTime;
			}
		}

		public static class AuthInfoDTO implements Serializable {
			/**
			 * A long that reads as 0 when unset; the code attaches no unit or epoch to it, and the
			 * same goes for authFlowUpdateTime.
			 */
			private long authFlowCreateTime;
			private long authFlowUpdateTime;
			private String orgAuthMode;
			private PersonDTO person;
			private String psnAuthMode;
			private String willingnessAuthModes;

			public long getAuthFlowCreateTime() {
				return this.authFlowCreateTime;
			}

			public long getAuthFlowUpdateTime() {
				return this.authFlowUpdateTime;
			}

			public String getOrgAuthMode() {
				return this.orgAuthMode;
			}

			public PersonDTO getPerson() {
				return this.person;
			}

			public String getPsnAuthMode() {
				return this.psnAuthMode;
			}

			public String getWillingnessAuthModes() {
				return this.willingnessAuthModes;
			}

			public void setAuthFlowCreateTime(long authFlowCreateTime) {
				this.authFlowCreateTime = authFlowCreateTime;
			}

			public void setAuthFlowUpdateTime(long authFlowUpdateTime) {
				this.authFlowUpdateTime = authFlowUpdateTime;
			}

			public void setOrgAuthMode(String orgAuthMode) {
				this.orgAuthMode = orgAuthMode;
			}

			public void setPerson(PersonDTO personDTO) {
				this.person = personDTO;
			}

			public void setPsnAuthMode(String psnAuthMode) {
				this.psnAuthMode = psnAuthMode;
			}

			public void setWillingnessAuthModes(String willingnessAuthModes) {
				this.willingnessAuthModes = willingnessAuthModes;
			}

			public static class PersonDTO implements Serializable {
				private PsnAccountDTO psnAccount;
				private String psnId;
				private PsnInfoDTO psnInfo;

				public PsnAccountDTO getPsnAccount() {
					return this.psnAccount;
				}

				public String getPsnId() {
					return this.psnId;
				}

				public PsnInfoDTO getPsnInfo() {
					return this.psnInfo;
				}

				public void setPsnAccount(PsnAccountDTO psnAccountDTO) {
					this.psnAccount = psnAccountDTO;
				}

				public void setPsnId(String psnId) {
					this.psnId = psnId;
				}

				public void setPsnInfo(PsnInfoDTO psnInfoDTO) {
					this.psnInfo = psnInfoDTO;
				}

				/**
				 * Every field except psnIdentityVerify is a String, so number-like values set here
				 * keep any leading zeros or formatting exactly as given.
				 */
				public static class PsnInfoDTO implements Serializable {
					private String bankCardNum;
					private String psnIDCardNum;
					private String psnIDCardType;
					/**
					 * Unset reads as false; its getter uses the JavaBeans is-prefix for booleans,
					 * so bean introspection exposes it as the property psnIdentityVerify.
					 */
					private boolean psnIdentityVerify;
					private String psnMobile;
					private String psnName;
					private String psnNationality;

					public String getBankCardNum() {
						return this.bankCardNum;
					}

					public String getPsnIDCardNum() {
						return this.psnIDCardNum;
					}

					public String getPsnIDCardType() {
						return this.psnIDCardType;
					}

					public String getPsnMobile() {
						return this.psnMobile;
					}

					public String getPsnName() {
						return this.psnName;
					}

					public String getPsnNationality() {
						return this.psnNationality;
					}

					public boolean isPsnIdentityVerify() {
						return this.psnIdentityVerify;
					}

					public void setBankCardNum(String bankCardNum) {
						this.bankCardNum = bankCardNum;
					}

					public void setPsnIDCardNum(String psnIDCardNum) {
						this.psnIDCardNum = psnIDCardNum;
					}

					public void setPsnIDCardType(String psnIDCardType) {
						this.psnIDCardType = psnIDCardType;
					}

					public void setPsnIdentityVerify(boolean psnIdentityVerify) {
						this.psnIdentityVerify = psnIdentityVerify;
					}

					public void setPsnMobile(String psnMobile) {
						this.psnMobile = psnMobile;
					}

					public void setPsnName(String psnName) {
						this.psnName = psnName;
					}

					public void setPsnNationality(String psnNationality) {
						this.psnNationality = psnNationality;
					}
				}

				/**
				 * Both fields are independent strings; nothing in the code links accountMobile to
				 * psnMobile in PsnInfoDTO.
				 */
				public static class PsnAccountDTO implements Serializable {
					private String accountEmail;
					private String accountMobile;

					public String getAccountEmail() {
						return this.accountEmail;
					}

					public String getAccountMobile() {
						return this.accountMobile;
					}

					public void setAccountEmail(String accountEmail) {
						this.accountEmail = accountEmail;
					}

					public void setAccountMobile(String accountMobile) {
						this.accountMobile = accountMobile;
					}
				}
			}
		}
	}
}
