/*
 * Holds one discount-detail record of an agreement as eighteen strings and two dates, filled from
 * JSON through the @SerializedName keys or through the setters. It crosses Android process and
 * component boundaries as a Parcelable: writeToParcel lays the fields out in a fixed order, and
 * the Parcel constructor (called from CREATOR) or readFromParcel reads them back in that same
 * order. equals, hashCode and toString each cover all twenty fields, so any field added later must
 * go into all of them and into both Parcel paths.
 */
package io.swagger.client.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.Objects;

/**
 * Plain data holder with no logic between fields; the discount amounts, flags and type codes are
 * kept as raw strings, and nothing here parses or checks them.
 */
@ApiModel(description = "优惠信息明细表")
public class AgreementDiscountInfo implements Parcelable {
  
  /**
   * Each field starts as null, so a JSON key that is absent or null leaves the matching field
   * null, and every method below tolerates that.
   */
  @SerializedName("agreementDiscountId")
  private String agreementDiscountId = null;

  @SerializedName("agreementId")
  private String agreementId = null;

  @SerializedName("businessType")
  private String businessType = null;

  @SerializedName("createBy")
  private String createBy = null;

  /**
   * Kept as a Date; across a Parcel it travels as epoch milliseconds, with -1 standing for null.
   */
  @SerializedName("createTime")
  private Date createTime = null;

  /**
   * Held as a String; no code in this class checks it against the 0/1 values named in its getter's
   * description.
   */
  @SerializedName("deleted")
  private String deleted = null;

  /**
   * The discount amounts below are strings, so any arithmetic on them needs parsing by the caller.
   */
  @SerializedName("detectCostDiscount")
  private String detectCostDiscount = null;

  @SerializedName("discountContent")
  private String discountContent = null;

  @SerializedName("discountType")
  private String discountType = null;

  @SerializedName("id")
  private String id = null;

  @SerializedName("paymentMethod")
  private String paymentMethod = null;

  @SerializedName("paymentType")
  private String paymentType = null;

  @SerializedName("renew")
  private String renew = null;

  @SerializedName("sonId")
  private String sonId = null;

  @SerializedName("storageCostDiscount")
  private String storageCostDiscount = null;

  @SerializedName("technicalServiceDiscount1")
  private String technicalServiceDiscount1 = null;

  @SerializedName("totalDiscount")
  private String totalDiscount = null;

  @SerializedName("type")
  private String type = null;

  @SerializedName("updateBy")
  private String updateBy = null;

  /**
   * Second Date field, handled in the Parcel methods exactly like createTime.
   */
  @SerializedName("updateTime")
  private Date updateTime = null;

  /**
   * Leaves every field null; the setters or a JSON mapper fill it afterwards.
   */
  public AgreementDiscountInfo() {
  }

  /**
   * 优惠ID
   * @return agreementDiscountId
  **/
  @ApiModelProperty("优惠ID")
  public String getAgreementDiscountId() {
    return agreementDiscountId;
  }

  
  /**
   * 协议ID
   * @return agreementId
  **/
  @ApiModelProperty("协议ID")
  public String getAgreementId() {
    return agreementId;
  }

  
  /**
   * 产品类型
   * @return businessType
  **/
  @ApiModelProperty("产品类型")
  public String getBusinessType() {
    return businessType;
  }

  
  /**
   * 创建人
   * @return createBy
  **/
  @ApiModelProperty("创建人")
  public String getCreateBy() {
    return createBy;
  }

  
  /**
   * 创建时间
   * @return createTime
  **/
  @ApiModelProperty("创建时间")
  public Date getCreateTime() {
    // Returns the stored Date object itself, so a caller that mutates it also changes this
    // instance and its hashCode.
    return createTime;
  }

  
  /**
   * 是否已删除 (0:未删除  1:删除)
   * @return deleted
  **/
  @ApiModelProperty("是否已删除 (0:未删除  1:删除)")
  public String getDeleted() {
    return deleted;
  }

  
  /**
   * 检测费优惠
   * @return detectCostDiscount
  **/
  @ApiModelProperty("检测费优惠")
  public String getDetectCostDiscount() {
    return detectCostDiscount;
  }

  
  /**
   * 说明
   * @return discountContent
  **/
  @ApiModelProperty("说明")
  public String getDiscountContent() {
    return discountContent;
  }

  
  /**
   * 优惠类型
   * @return discountType
  **/
  @ApiModelProperty("优惠类型")
  public String getDiscountType() {
    return discountType;
  }

  
  /**
   * 主键
   * @return id
  **/
  @ApiModelProperty("主键")
  public String getId() {
    return id;
  }

  
  /**
   * 付款方式
   * @return paymentMethod
  **/
  @ApiModelProperty("付款方式")
  public String getPaymentMethod() {
    return paymentMethod;
  }

  
  /**
   * 缴费类型
   * @return paymentType
  **/
  @ApiModelProperty("缴费类型")
  public String getPaymentType() {
    return paymentType;
  }

  
  /**
   * 续费类型
   * @return renew
  **/
  @ApiModelProperty("续费类型")
  public String getRenew() {
    return renew;
  }

  
  /**
   * 优惠明细唯一标识
   * @return sonId
  **/
  @ApiModelProperty("优惠明细唯一标识")
  public String getSonId() {
    return sonId;
  }

  
  /**
   * 存储费优惠
   * @return storageCostDiscount
  **/
  @ApiModelProperty("存储费优惠")
  public String getStorageCostDiscount() {
    return storageCostDiscount;
  }

  
  /**
   * 技术服务优惠金额
   * @return technicalServiceDiscount1
  **/
  @ApiModelProperty("技术服务优惠金额")
  public String getTechnicalServiceDiscount1() {
    return technicalServiceDiscount1;
  }

  
  /**
   * 总共优惠金额
   * @return totalDiscount
  **/
  @ApiModelProperty("总共优惠金额")
  public String getTotalDiscount() {
    return totalDiscount;
  }

  
  /**
   * 优惠类别
   * @return type
  **/
  @ApiModelProperty("优惠类别")
  public String getType() {
    return type;
  }

  
  /**
   * 更新人
   * @return updateBy
  **/
  @ApiModelProperty("更新人")
  public String getUpdateBy() {
    return updateBy;
  }

  
  /**
   * 更新时间
   * @return updateTime
  **/
  @ApiModelProperty("更新时间")
  public Date getUpdateTime() {
    // Same shared-reference behaviour as getCreateTime.
    return updateTime;
  }

  
  /**
   * Value equality over all twenty fields, kept consistent with hashCode so instances behave
   * correctly in hash-based collections.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // getClass rather than instanceof means an instance of a subclass is never equal to a plain
    // AgreementDiscountInfo, even when every field matches.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AgreementDiscountInfo agreementDiscountInfo = (AgreementDiscountInfo) o;
    // Objects.equals treats two nulls as equal, so two fresh instances are equal. The chain stops
    // at the first field that differs. Dates compare by their millisecond value.
    return Objects.equals(this.agreementDiscountId, agreementDiscountInfo.agreementDiscountId) &&
        Objects.equals(this.agreementId, agreementDiscountInfo.agreementId) &&
        Objects.equals(this.businessType, agreementDiscountInfo.businessType) &&
        Objects.equals(this.createBy, agreementDiscountInfo.createBy) &&
        Objects.equals(this.createTime, agreementDiscountInfo.createTime) &&
        Objects.equals(this.deleted, agreementDiscountInfo.deleted) &&
        Objects.equals(this.detectCostDiscount, agreementDiscountInfo.detectCostDiscount) &&
        Objects.equals(this.discountContent, agreementDiscountInfo.discountContent) &&
        Objects.equals(this.discountType, agreementDiscountInfo.discountType) &&
        Objects.equals(this.id, agreementDiscountInfo.id) &&
        Objects.equals(this.paymentMethod, agreementDiscountInfo.paymentMethod) &&
        Objects.equals(this.paymentType, agreementDiscountInfo.paymentType) &&
        Objects.equals(this.renew, agreementDiscountInfo.renew) &&
        Objects.equals(this.sonId, agreementDiscountInfo.sonId) &&
        Objects.equals(this.storageCostDiscount, agreementDiscountInfo.storageCostDiscount) &&
        Objects.equals(this.technicalServiceDiscount1, agreementDiscountInfo.technicalServiceDiscount1) &&
        Objects.equals(this.totalDiscount, agreementDiscountInfo.totalDiscount) &&
        Objects.equals(this.type, agreementDiscountInfo.type) &&
        Objects.equals(this.updateBy, agreementDiscountInfo.updateBy) &&
        Objects.equals(this.updateTime, agreementDiscountInfo.updateTime);
  }

  @Override
  public int hashCode() {
    // Starts at 17 and folds in each field as 31 * result + fieldHash, with null hashing to 0. For
    // example, with only agreementDiscountId set to "a" (hash 97), the first step gives 31 * 17 +
    // 97 = 624, and each remaining null field then multiplies by 31, wrapping on int overflow.
    int result = 17;
    result = 31 * result + Objects.hashCode(agreementDiscountId);
    result = 31 * result + Objects.hashCode(agreementId);
    result = 31 * result + Objects.hashCode(businessType);
    result = 31 * result + Objects.hashCode(createBy);
    result = 31 * result + Objects.hashCode(createTime);
    result = 31 * result + Objects.hashCode(deleted);
    result = 31 * result + Objects.hashCode(detectCostDiscount);
    result = 31 * result + Objects.hashCode(discountContent);
    result = 31 * result + Objects.hashCode(discountType);
    result = 31 * result + Objects.hashCode(id);
    result = 31 * result + Objects.hashCode(paymentMethod);
    result = 31 * result + Objects.hashCode(paymentType);
    result = 31 * result + Objects.hashCode(renew);
    result = 31 * result + Objects.hashCode(sonId);
    result = 31 * result + Objects.hashCode(storageCostDiscount);
    result = 31 * result + Objects.hashCode(technicalServiceDiscount1);
    result = 31 * result + Objects.hashCode(totalDiscount);
    result = 31 * result + Objects.hashCode(type);
    result = 31 * result + Objects.hashCode(updateBy);
    result = 31 * result + Objects.hashCode(updateTime);
    return result;
  }




  /**
   * Multi-line debug dump; null fields print as "null", and the dates use Date.toString, so the
   * output depends on the default time zone.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class AgreementDiscountInfo {\n");
    
    sb.append("  agreementDiscountId: ").append(agreementDiscountId).append("\n");
    sb.append("  agreementId: ").append(agreementId).append("\n");
    sb.append("  businessType: ").append(businessType).append("\n");
    sb.append("  createBy: ").append(createBy).append("\n");
    sb.append("  createTime: ").append(createTime).append("\n");
    sb.append("  deleted: ").append(deleted).append("\n");
    sb.append("  detectCostDiscount: ").append(detectCostDiscount).append("\n");
    sb.append("  discountContent: ").append(discountContent).append("\n");
    sb.append("  discountType: ").append(discountType).append("\n");
    sb.append("  id: ").append(id).append("\n");
    sb.append("  paymentMethod: ").append(paymentMethod).append("\n");
    sb.append("  paymentType: ").append(paymentType).append("\n");
    sb.append("  renew: ").append(renew).append("\n");
    sb.append("  sonId: ").append(sonId).append("\n");
    sb.append("  storageCostDiscount: ").append(storageCostDiscount).append("\n");
    sb.append("  technicalServiceDiscount1: ").append(technicalServiceDiscount1).append("\n");
    sb.append("  totalDiscount: ").append(totalDiscount).append("\n");
    sb.append("  type: ").append(type).append("\n");
    sb.append("  updateBy: ").append(updateBy).append("\n");
    sb.append("  updateTime: ").append(updateTime).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

	/**
	 * Android calls createFromParcel to rebuild an instance from a Parcel and newArray to size
	 * typed arrays; both delegate to code in this class.
	 */
	public static final Creator<AgreementDiscountInfo> CREATOR = new Creator<AgreementDiscountInfo>() {
		public AgreementDiscountInfo createFromParcel(final Parcel source) {
			return new AgreementDiscountInfo(source);
		}

		public AgreementDiscountInfo[] newArray(final int size) {
			return new AgreementDiscountInfo[size];
		}
	};
	/**
	 * Returns 0 because no field holds a file descriptor.
	 */
	@Override
	public int describeContents() {
		return 0;
	}
	/**
	 * Overwrites every field of an existing instance from the Parcel. Reads must match
	 * writeToParcel one-for-one in type and order; a single skipped or swapped read shifts every
	 * later field.
	 */
	public void readFromParcel(final Parcel dest) {
		agreementDiscountId = dest.readString();
		agreementId = dest.readString();
		businessType = dest.readString();
		createBy = dest.readString();
		// -1 is the marker writeToParcel uses for a null date. For instance, 1700000000000 becomes
		// new Date(1700000000000), while -1 restores null.
		long createTimeMillis = dest.readLong();
		createTime = createTimeMillis == -1 ? null : new Date(createTimeMillis);
		deleted = dest.readString();
		detectCostDiscount = dest.readString();
		discountContent = dest.readString();
		discountType = dest.readString();
		id = dest.readString();
		paymentMethod = dest.readString();
		paymentType = dest.readString();
		renew = dest.readString();
		sonId = dest.readString();
		storageCostDiscount = dest.readString();
		technicalServiceDiscount1 = dest.readString();
		totalDiscount = dest.readString();
		type = dest.readString();
		updateBy = dest.readString();
		long updateTimeMillis = dest.readLong();
		updateTime = updateTimeMillis == -1 ? null : new Date(updateTimeMillis);
	}
	/**
	 * Setters store whatever they receive, including null, with no validation or copying.
	 */
	public void setAgreementDiscountId(String agreementDiscountId) {
		this.agreementDiscountId = agreementDiscountId;
	}
	public void setAgreementId(String agreementId) {
		this.agreementId = agreementId;
	}
	public void setBusinessType(String businessType) {
		this.businessType = businessType;
	}
	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}
	/**
	 * Stores the caller's Date reference, not a copy.
	 */
	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
	public void setDeleted(String deleted) {
		this.deleted = deleted;
	}
	public void setDetectCostDiscount(String detectCostDiscount) {
		this.detectCostDiscount = detectCostDiscount;
	}
	public void setDiscountContent(String discountContent) {
		this.discountContent = discountContent;
	}
	public void setDiscountType(String discountType) {
		this.discountType = discountType;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setPaymentMethod(String paymentMethod) {
		this.paymentMethod = paymentMethod;
	}
	public void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}
	public void setRenew(String renew) {
		this.renew = renew;
	}
	public void setSonId(String sonId) {
		this.sonId = sonId;
	}
	public void setStorageCostDiscount(String storageCostDiscount) {
		this.storageCostDiscount = storageCostDiscount;
	}
	public void setTechnicalServiceDiscount1(String technicalServiceDiscount1) {
		this.technicalServiceDiscount1 = technicalServiceDiscount1;
	}
	public void setTotalDiscount(String totalDiscount) {
		this.totalDiscount = totalDiscount;
	}
	public void setType(String type) {
		this.type = type;
	}
	public void setUpdateBy(String updateBy) {
		this.updateBy = updateBy;
	}
	public void setUpdateTime(Date updateTime) {
		this.updateTime = updateTime;
	}
	/**
	 * Defines the Parcel layout: eighteen strings and two longs in declaration order. The flags
	 * argument is not used.
	 */
	@Override
	public void writeToParcel(final Parcel dest, final int flags) {
		dest.writeString(agreementDiscountId);
		dest.writeString(agreementId);
		dest.writeString(businessType);
		dest.writeString(createBy);
		// A long cannot be null, so a missing date is written as -1L, and both read paths turn -1
		// back into null.
		dest.writeLong(createTime != null ? createTime.getTime() : -1L);
		dest.writeString(deleted);
		dest.writeString(detectCostDiscount);
		dest.writeString(discountContent);
		dest.writeString(discountType);
		dest.writeString(id);
		dest.writeString(paymentMethod);
		dest.writeString(paymentType);
		dest.writeString(renew);
		dest.writeString(sonId);
		dest.writeString(storageCostDiscount);
		dest.writeString(technicalServiceDiscount1);
		dest.writeString(totalDiscount);
		dest.writeString(type);
		dest.writeString(updateBy);
		// Last value written; both read paths read it last as well.
		dest.writeLong(updateTime != null ? updateTime.getTime() : -1L);
	}
	/**
	 * Used by CREATOR; it repeats the same read sequence as readFromParcel, so changes to the
	 * Parcel layout must be made in both places and in writeToParcel.
	 */
	protected AgreementDiscountInfo(final Parcel source) {
		agreementDiscountId = source.readString();
		agreementId = source.readString();
		businessType = source.readString();
		createBy = source.readString();
		long createTimeMillis = source.readLong();
		// Same -1-to-null rule as in readFromParcel.
		createTime = createTimeMillis == -1 ? null : new Date(createTimeMillis);
		deleted = source.readString();
		detectCostDiscount = source.readString();
		discountContent = source.readString();
		discountType = source.readString();
		id = source.readString();
		paymentMethod = source.readString();
		paymentType = source.readString();
		renew = source.readString();
		sonId = source.readString();
		storageCostDiscount = source.readString();
		technicalServiceDiscount1 = source.readString();
		totalDiscount = source.readString();
		type = source.readString();
		updateBy = source.readString();
		long updateTimeMillis = source.readLong();
		// Closes the read sequence; the Parcel's position then sits just past this object's data.
		updateTime = updateTimeMillis == -1 ? null : new Date(updateTimeMillis);
	}
}
