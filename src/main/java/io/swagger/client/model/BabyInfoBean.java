/*
 * Carries six string fields that Gson maps under the JSON keys given by @SerializedName, with
 * plain getters and setters. equals, hashCode and toString each use only five of them and leave
 * refBloodProtocolId out, so that field goes through JSON but plays no part in equality, hashing
 * or printed output.
 */
package io.swagger.client.model;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

@ApiModel(description="")
public class BabyInfoBean { 
	@SerializedName("motherName")
	private String motherName = null;
	@SerializedName("bloodStorageId")
	private String bloodStorageId = null;
	@SerializedName("bloodProtocolId")
	private String bloodProtocolId = null;
	@SerializedName("umbilicalStorageId")
	private String umbilicalStorageId = null;
	@SerializedName("umbilicalProtocolId")
	private String umbilicalProtocolId = null;
	@SerializedName("refBloodProtocolId")
	private String refBloodProtocolId = null;


	@ApiModelProperty(value="")   
	public String getBloodProtocolId() {
		return bloodProtocolId;
	}     
	@ApiModelProperty(value="")   
	public String getBloodStorageId() {
		return bloodStorageId;
	} 
	@ApiModelProperty(value="")   
	public String getMotherName() {
		return motherName;
	}    
	public String getRefBloodProtocolId() {
		return refBloodProtocolId;
	}
	@ApiModelProperty(value="")   
	public String getUmbilicalProtocolId() {
		return umbilicalProtocolId;
	}
	@ApiModelProperty(value="")   
	public String getUmbilicalStorageId() {
		return umbilicalStorageId;
	}   
	/**
	 * Checks for the same class via getClass, then compares field by field with Objects.equals,
	 * where two nulls count as equal; two beans differing only in refBloodProtocolId, say one
	 * holding A and one holding null, compare equal.
	 */
	@Override
	public boolean equals(java.lang.Object obj) {
		if (this == obj)
			return true;
		if (obj == null || (getClass() != obj.getClass()))
			return false;
		BabyInfoBean o = (BabyInfoBean) obj;
		return Objects.equals(this.motherName, o.motherName) && 
				Objects.equals(this.bloodStorageId, o.bloodStorageId) && 
				Objects.equals(this.umbilicalStorageId, o.umbilicalStorageId) && 
				Objects.equals(this.umbilicalProtocolId, o.umbilicalProtocolId) && 
				Objects.equals(this.bloodProtocolId, o.bloodProtocolId) && true; 
	}
	
	/**
	 * Covers the same five fields as equals, which keeps equal beans hashing alike; it lists them
	 * in a different order, which changes the hash value but not that agreement. A field added to
	 * one of the two methods must be added to the other.
	 */
	@Override
	public int hashCode() {
		// seeded with 17, then 31 * result + field hash for each field
		int result = 17;
		result = 31 * result + Objects.hashCode(motherName);
		result = 31 * result + Objects.hashCode(bloodStorageId);
		result = 31 * result + Objects.hashCode(bloodProtocolId);
		result = 31 * result + Objects.hashCode(umbilicalStorageId);
		result = 31 * result + Objects.hashCode(umbilicalProtocolId);
		return result;
	}

	public void setBloodProtocolId(String bloodProtocolId) {
		this.bloodProtocolId = bloodProtocolId;
	}
	public void setBloodStorageId(String bloodStorageId) {
		this.bloodStorageId = bloodStorageId;
	}
	public void setMotherName(String motherName) {
		this.motherName = motherName;
	}
	public void setRefBloodProtocolId(String refBloodProtocolId) {
		this.refBloodProtocolId = refBloodProtocolId;
	}
	public void setUmbilicalProtocolId(String umbilicalProtocolId) {
		this.umbilicalProtocolId = umbilicalProtocolId;
	}
	public void setUmbilicalStorageId(String umbilicalStorageId) {
		this.umbilicalStorageId = umbilicalStorageId;
	} 
	/**
	 * Prints one indented name: value line for each of five fields, without refBloodProtocolId, so
	 * two beans differing only there print the same; unset fields show as null.
	 */
	@Override
	public String toString()  {
		StringBuilder sb = new StringBuilder();
		sb.append("class ResponseList {\n");
		  
		sb.append("  motherName: ").append(motherName).append("\n"); 
		sb.append("  bloodStorageId: ").append(bloodStorageId).append("\n"); 
		sb.append("  bloodProtocolId: ").append(bloodProtocolId).append("\n"); 
		sb.append("  umbilicalStorageId: ").append(umbilicalStorageId).append("\n"); 
		sb.append("  umbilicalProtocolId: ").append(umbilicalProtocolId).append("\n"); 
		sb.append("}\n");
		return sb.toString();
	}
}
