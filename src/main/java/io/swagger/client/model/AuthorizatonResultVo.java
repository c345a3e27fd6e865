/*
 * Holds a response made of a code, a message and a data payload; the payload nests account contact
 * details and personal identity details. Unlike the other models it has no SerializedName
 * annotations, so a field-based mapper such as Gson matches JSON keys to the field names exactly
 * as written. It has no equals, hashCode or toString, so instances compare by identity. Every
 * class here implements Serializable, so the nested graph can go through Java serialization
 * provided the Object-typed fields hold serializable values.
 */
package io.swagger.client.model;

import java.io.Serializable;

public class AuthorizatonResultVo implements Serializable {
    /**
     * The code is text, not a number, so status checks must compare strings.
     */
    private String code;
    private String msg;
    private DataDTO data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTO getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created on its own without an enclosing instance, as a
     * deserializer needs.
     */
    public static class DataDTO implements Serializable {
        private PsnAccountDTO psnAccount;
        private PsnInfoDTO psnInfo;
        /**
         * A primitive, so it reads 0 when never set, and that cannot be told apart from a 0 that
         * was actually sent.
         */
        private int realnameStatus;
        /**
         * A primitive boolean that defaults to false; its getter uses the is-prefix form.
         */
        private boolean authorizeUserInfo;
        private String psnId;

        public PsnAccountDTO getPsnAccount() {
            return psnAccount;
        }

        public PsnInfoDTO getPsnInfo() {
            return psnInfo;
        }

        public int getRealnameStatus() {
            return realnameStatus;
        }

        public boolean isAuthorizeUserInfo() {
            return authorizeUserInfo;
        }

        public String getPsnId() {
            return psnId;
        }

        public void setPsnAccount(PsnAccountDTO psnAccount) {
            this.psnAccount = psnAccount;
        }

        public void setPsnInfo(PsnInfoDTO psnInfo) {
            this.psnInfo = psnInfo;
        }

        public void setRealnameStatus(int realnameStatus) {
            this.realnameStatus = realnameStatus;
        }

        public void setAuthorizeUserInfo(boolean authorizeUserInfo) {
            this.authorizeUserInfo = authorizeUserInfo;
        }

        public void setPsnId(String psnId) {
            this.psnId = psnId;
        }

        public static class PsnAccountDTO implements Serializable {
            private String accountEmail;
            private String accountMobile;

            public String getAccountEmail() {
                return accountEmail;
            }

            public String getAccountMobile() {
                return accountMobile;
            }

            public void setAccountEmail(String accountEmail) {
                this.accountEmail = accountEmail;
            }

            public void setAccountMobile(String accountMobile) {
                this.accountMobile = accountMobile;
            }
        }

        public static class PsnInfoDTO implements Serializable {
            /**
             * Typed as Object, so any value can be held here, and callers must check its runtime
             * type before casting.
             */
            private Object bankCardNum;
            private String psnIDCardNum;
            private String psnIDCardType;
            private String psnMobile;
            private String psnName;
            /**
             * Also typed as Object, so the same runtime type check applies before use.
             */
            private Object psnNationality;
            /**
             * Defaults to false when never set, just like the other primitive flags.
             */
            private boolean psnIdentityVerify;

            public Object getBankCardNum() {
                return bankCardNum;
            }

            public String getPsnIDCardNum() {
                return psnIDCardNum;
            }

            public String getPsnIDCardType() {
                return psnIDCardType;
            }

            public String getPsnMobile() {
                return psnMobile;
            }

            public String getPsnName() {
                return psnName;
            }

            public Object getPsnNationality() {
                return psnNationality;
            }

            public boolean isPsnIdentityVerify() {
                return psnIdentityVerify;
            }

            public void setBankCardNum(Object bankCardNum) {
                this.bankCardNum = bankCardNum;
            }

            public void setPsnIDCardNum(String psnIDCardNum) {
                this.psnIDCardNum = psnIDCardNum;
            }

            public void setPsnIDCardType(String psnIDCardType) {
                this.psnIDCardType = psnIDCardType;
            }

            public void setPsnMobile(String psnMobile) {
                this.psnMobile = psnMobile;
            }

            public void setPsnName(String psnName) {
                this.psnName = psnName;
            }

            public void setPsnNationality(Object psnNationality) {
                this.psnNationality = psnNationality;
            }

            public void setPsnIdentityVerify(boolean psnIdentityVerify) {
                this.psnIdentityVerify = psnIdentityVerify;
            }
        }
    }
}
