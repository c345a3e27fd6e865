/*
 * Request parameters for multi-copy supplementary signing that can travel between Android
 * components as a Parcelable: a contract id, a user id, a discount id and code, and a list of
 * agreement entries. writeToParcel writes the list first and then the four strings, and both the
 * Parcel constructor and readFromParcel read them back in that same order. Any change to one order
 * must be mirrored in the others, or values land in the wrong fields. The nested AgreementListDTO
 * follows the same pattern for its two strings, and CREATOR is what the platform uses to rebuild
 * instances.
 */
package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import io.swagger.annotations.ApiModel;

import java.util.List;

/**
 * 补签多份参数
 */
@ApiModel(description = "补签多份参数")
public class BuQianDuoFenParam implements Parcelable {
    private String contractId = null;
    private String userId = null;
    private List<AgreementListDTO> agreementList;
    private String discountId;
    private String discountCode;

    public BuQianDuoFenParam() {
    }

    public List<AgreementListDTO> getAgreementList() {
        return agreementList;
    }

    public String getContractId() {
        return contractId;
    }

    public String getDiscountCode() {
        return discountCode;
    }

    public String getDiscountId() {
        return discountId;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Refills this existing instance from a parcel, reading in the same order as the Parcel
     * constructor and writeToParcel.
     */
    public void readFromParcel(Parcel source) {
        this.agreementList = source.createTypedArrayList(AgreementListDTO.CREATOR);
        this.contractId = source.readString();
        this.userId = source.readString();
        this.discountCode = source.readString();
        this.discountId = source.readString();
    }

    public void setAgreementList(List<AgreementListDTO> agreementList) {
        this.agreementList = agreementList;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    public void setDiscountCode(String discountCode) {
        this.discountCode = discountCode;
    }

    public void setDiscountId(String discountId) {
        this.discountId = discountId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }


    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList records a length before the elements and writes -1 for a null list, which
        // createTypedArrayList turns back into null.
        dest.writeTypedList(this.agreementList);
        dest.writeString(this.contractId);
        dest.writeString(this.userId);
        dest.writeString(this.discountCode);
        dest.writeString(this.discountId);
    }

    protected BuQianDuoFenParam(Parcel in) {
        this.agreementList = in.createTypedArrayList(AgreementListDTO.CREATOR);
        this.contractId = in.readString();
        this.userId = in.readString();
        this.discountCode = in.readString();
        this.discountId = in.readString();
    }

    /**
     * Android locates this static field by the name CREATOR when unparcelling; newArray only
     * allocates an array of the given size with null slots.
     */
    public static final Parcelable.Creator<BuQianDuoFenParam> CREATOR = new Parcelable.Creator<BuQianDuoFenParam>() {
        @Override
        public BuQianDuoFenParam createFromParcel(Parcel source) {
            return new BuQianDuoFenParam(source);
        }

        @Override
        public BuQianDuoFenParam[] newArray(int size) {
            return new BuQianDuoFenParam[size];
        }
    };

    /**
     * One agreement entry: its code and the intended multi-room storage type, both parcelled as
     * plain strings.
     */
    public static class AgreementListDTO implements Parcelable {
        private String agreementCode;
        private String intendedMultiRoomStorageType;

        public AgreementListDTO() {
        }

        public String getAgreementCode() {
            return agreementCode;
        }

        public String getIntendedMultiRoomStorageType() {
            return intendedMultiRoomStorageType;
        }

        public void readFromParcel(Parcel source) {
            this.agreementCode = source.readString();
            this.intendedMultiRoomStorageType = source.readString();
        }

        public void setAgreementCode(String agreementCode) {
            this.agreementCode = agreementCode;
        }

        public void setIntendedMultiRoomStorageType(String intendedMultiRoomStorageType) {
            this.intendedMultiRoomStorageType = intendedMultiRoomStorageType;
        }

        @Override
        public String toString() {
            return "AgreementListDTO{" +
                "agreementCode='" + agreementCode + '\'' +
                ", intendedMultiRoomStorageType='" + intendedMultiRoomStorageType + '\'' +
                '}';
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order, agreementCode then intendedMultiRoomStorageType, must match the
            // reads in the constructor and in readFromParcel.
            dest.writeString(this.agreementCode);
            dest.writeString(this.intendedMultiRoomStorageType);
        }

        protected AgreementListDTO(Parcel in) {
            this.agreementCode = in.readString();
            this.intendedMultiRoomStorageType = in.readString();
        }

        /**
         * Used by createTypedArrayList in the outer class to rebuild each list element.
         */
        public static final Parcelable.Creator<AgreementListDTO> CREATOR = new Parcelable.Creator<AgreementListDTO>() {
            @Override
            public AgreementListDTO createFromParcel(Parcel source) {
                return new AgreementListDTO(source);
            }

            @Override
            public AgreementListDTO[] newArray(int size) {
                return new AgreementListDTO[size];
            }
        };
    }

}
