/*
 * Carries eleven string fields that Gson reads and writes under the JSON keys given by
 * @SerializedName, with Swagger annotations on the class and getters supplying descriptions for
 * API documentation. Value equality, hashing and toString each cover all eleven fields, so two
 * instances built from the same values compare equal. Setters store values unchanged; nothing
 * checks format or presence.
 */
package io.swagger.client.model;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(description="宝宝信息参数")
public class BabyEditParam { 
	/**
	 * The JSON key comes from the annotation, so renaming the Java field leaves the key unchanged,
	 * while editing the annotation value changes the key Gson reads and writes.
	 */
	@SerializedName("agreementCode")
	private String agreementCode = null;
	@SerializedName("bloodProtocolId")
	private String bloodProtocolId = null;
	@SerializedName("childGender")
	private String childGender = null;
	@SerializedName("childName")
	private String childName = null;
	@SerializedName("childPaperType")
	private String childPaperType = null;
	@SerializedName("childPersonNumber")
	private String childPersonNumber = null;
	@SerializedName("refBloodProtocolId")
	private String refBloodProtocolId = null;
	@SerializedName("umbilicalProtocolId")
	private String umbilicalProtocolId = null;
	@SerializedName("userId")
	private String userId = null;
	@SerializedName("protocolId")
	private String protocolId = null;
	@SerializedName("babyBirth")
	private String babyBirth = null;
	
	/**
	 * Descriptions are attached to getters rather than to fields or setters; a new field's
	 * description goes on its getter to match the rest.
	 */
	@ApiModelProperty(value="查询协议号")   
	public String getAgreementCode() {
		return agreementCode;
	}
	@ApiModelProperty(value="宝宝生日")   
	public String getBabyBirth() {
		return babyBirth;
	}
	@ApiModelProperty(value="脐血协议号")   
	public String getBloodProtocolId() {
		return bloodProtocolId;
	}
	@ApiModelProperty(value="宝宝性别")   
	public String getChildGender() {
		return childGender;
	}  
	@ApiModelProperty(value="宝宝姓名")   
	public String getChildName() {
		return childName;
	}    
	@ApiModelProperty(value="证件类型")   
	public String getChildPaperType() {
		return childPaperType;
	}      
	@ApiModelProperty(value="宝宝证件号")   
	public String getChildPersonNumber() {
		return childPersonNumber;
	}    
	@ApiModelProperty(value="协议号ID")   
	public String getProtocolId() {
		return protocolId;
	}     
	@ApiModelProperty(value="脐带协议编号")   
	public String getRefBloodProtocolId() {
		return refBloodProtocolId;
	} 
	@ApiModelProperty(value="脐带协议号")   
	public String getUmbilicalProtocolId() {
		return umbilicalProtocolId;
	}
	@ApiModelProperty(value="用户id")   
	public String getUserId() {
		return userId;
	}    
	@Override
	public boolean equals(java.lang.Object obj) {
		if (this == obj)
			return true;
		// Comparing getClass rather than using instanceof means a subclass instance never equals a
		// BabyEditParam even with identical fields, which keeps equals symmetric.
		if (obj == null || (getClass() != obj.getClass()))
			return false;
		BabyEditParam o = (BabyEditParam) obj;
		// Objects.equals treats two nulls as equal, so two fresh instances with nothing set are
		// equal; the trailing true leaves the result unchanged.
		return Objects.equals(this.agreementCode, o.agreementCode) && 
				Objects.equals(this.bloodProtocolId, o.bloodProtocolId) && 
				Objects.equals(this.childGender, o.childGender) && 
				Objects.equals(this.childName, o.childName) && 
				Objects.equals(this.childPaperType, o.childPaperType) && 
				Objects.equals(this.childPersonNumber, o.childPersonNumber) && 
				Objects.equals(this.refBloodProtocolId, o.refBloodProtocolId) && 
				Objects.equals(this.umbilicalProtocolId, o.umbilicalProtocolId) && 
				Objects.equals(this.userId, o.userId) && 
				Objects.equals(this.protocolId, o.protocolId) && 
				Objects.equals(this.babyBirth, o.babyBirth) && true; 
	}
	
	/**
	 * Hashes the same eleven fields equals compares, keeping equal objects' hashes equal, so a
	 * field added to one method must be added to the other. Objects.hashCode gives 0 for null, so
	 * an instance with nothing set hashes to 17 multiplied by 31 eleven times, wrapping in int
	 * arithmetic. Since setters change these fields, an instance mutated while held in a HashSet
	 * or as a HashMap key is no longer found there.
	 */
	@Override
	public int hashCode() {
		// seeded with 17, then 31 * result + field hash for each field
		int result = 17;
		result = 31 * result + Objects.hashCode(agreementCode);
		result = 31 * result + Objects.hashCode(bloodProtocolId);
		result = 31 * result + Objects.hashCode(childGender);
		result = 31 * result + Objects.hashCode(childName);
		result = 31 * result + Objects.hashCode(childPaperType);
		result = 31 * result + Objects.hashCode(childPersonNumber);
		result = 31 * result + Objects.hashCode(refBloodProtocolId);
		result = 31 * result + Objects.hashCode(umbilicalProtocolId);
		result = 31 * result + Objects.hashCode(userId);
		result = 31 * result + Objects.hashCode(protocolId);
		result = 31 * result + Objects.hashCode(babyBirth);
		return result;
	}

	public void setAgreementCode(String agreementCode) {
		this.agreementCode = agreementCode;
	}
	public void setBabyBirth(String babyBirth) {
		this.babyBirth = babyBirth;
	}
	public void setBloodProtocolId(String bloodProtocolId) {
		this.bloodProtocolId = bloodProtocolId;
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
	public void setChildPersonNumber(String childPersonNumber) {
		this.childPersonNumber = childPersonNumber;
	}
	public void setProtocolId(String protocolId) {
		this.protocolId = protocolId;
	}
	public void setRefBloodProtocolId(String refBloodProtocolId) {
		this.refBloodProtocolId = refBloodProtocolId;
	}
	public void setUmbilicalProtocolId(String umbilicalProtocolId) {
		this.umbilicalProtocolId = umbilicalProtocolId;
	}
	public void setUserId(String userId) {
		this.userId = userId;
	} 
	/**
	 * Writes a header line, then each field on its own line, indented two spaces as name: value,
	 * with an unset field shown as null.
	 */
	@Override
	public String toString()  {
		StringBuilder sb = new StringBuilder();
		sb.append("class BabyEditParam {\n");
		  
		sb.append("  agreementCode: ").append(agreementCode).append("\n"); 
		sb.append("  bloodProtocolId: ").append(bloodProtocolId).append("\n"); 
		sb.append("  childGender: ").append(childGender).append("\n"); 
		sb.append("  childName: ").append(childName).append("\n"); 
		sb.append("  childPaperType: ").append(childPaperType).append("\n"); 
		sb.append("  childPersonNumber: ").append(childPersonNumber).append("\n"); 
		sb.append("  refBloodProtocolId: ").append(refBloodProtocolId).append("\n"); 
		sb.append("  umbilicalProtocolId: ").append(umbilicalProtocolId).append("\n"); 
		sb.append("  userId: ").append(userId).append("\n"); 
		sb.append("  protocolId: ").append(protocolId).append("\n"); 
		sb.append("  babyBirth: ").append(babyBirth).append("\n"); 
		sb.append("}\n");
		return sb.toString();
	}
}
