/*
 * Represents one stored upload record linked to a contract or a blood check. Its twelve
 * Gson-mapped fields cover the id, file location, type and face codes, a deleted flag, and audit
 * data on who made or changed the record and when. Every field takes part in equals, hashCode and
 * toString, so two records match only when every value is the same, timestamps included.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Date;
import java.util.Objects;

/**
 * 合同或其他对应的所有上传文件存储日志表
 */
@ApiModel(description = "合同或其他对应的所有上传文件存储日志表")
public class UploadFile {

    @SerializedName("contractId")
    private String contractId = null;

    @SerializedName("createBy")
    private String createBy = null;

    /**
     * The getter and setter pass this Date reference through unchanged. Altering the Date
     * afterwards therefore changes this record's equality and hash.
     */
    @SerializedName("createTime")
    private Date createTime = null;

    /**
     * Stored as a string rather than a boolean, so any text is accepted and equals compares it
     * verbatim.
     */
    @SerializedName("deleted")
    private String deleted = null;

    @SerializedName("downUrl")
    private String downUrl = null;

    @SerializedName("fileFace")
    private String fileFace = null;

    @SerializedName("filePath")
    private String filePath = null;

    /**
     * Because this is a string, the numeric codes listed on the getter are stored and compared as
     * text, and nothing checks that a value is one of them.
     */
    @SerializedName("fileType")
    private String fileType = null;

    /**
     * This id is not the sole identity of a record. Two records with the same id but different
     * timestamps or paths are not equal.
     */
    @SerializedName("id")
    private String id = null;

    @SerializedName("searchBloodId")
    private String searchBloodId = null;

    @SerializedName("updateBy")
    private String updateBy = null;

    /**
     * Like createTime, this field is stored and returned as the same Date instance, so changing it
     * in place also shifts hashCode. Keep the record out of hash-based sets while changing it.
     */
    @SerializedName("updateTime")
    private Date updateTime = null;

    /**
     * 合同id
     * @return contractId
     **/
    @ApiModelProperty("合同id")
    public String getContractId() {
        return contractId;
    }

    public void setContractId(String contractId) {
        this.contractId = contractId;
    }

    /**
     * 创建人
     * @return createBy
     **/
    @ApiModelProperty("创建人")
    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    /**
     * 创建时间
     * @return createTime
     **/
    @ApiModelProperty("创建时间")
    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    /**
     * 是否已删除 (0:未删除  1:删除)
     * @return deleted
     **/
    @ApiModelProperty("是否已删除 (0:未删除  1:删除)")
    public String getDeleted() {
        return deleted;
    }

    public void setDeleted(String deleted) {
        this.deleted = deleted;
    }

    /**
     * 回显地址
     * @return downUrl
     **/
    @ApiModelProperty("回显地址")
    public String getDownUrl() {
        return downUrl;
    }

    public void setDownUrl(String downUrl) {
        this.downUrl = downUrl;
    }

    /**
     * 图片正反面（1：正面  2:反面）
     * @return fileFace
     **/
    @ApiModelProperty("图片正反面（1：正面  2:反面）")
    public String getFileFace() {
        return fileFace;
    }

    public void setFileFace(String fileFace) {
        this.fileFace = fileFace;
    }

    /**
     * 文件路径名
     * @return filePath
     **/
    @ApiModelProperty("文件路径名")
    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * 类型 （母亲身份证1，退款银行卡 2，代扣款身份证 3,签名4,代扣款银行卡 6,父亲身份证 7,pos支付附件 8, 补签基本信息变更 9,补签银行卡信息 5, 查血 10，续签的甲方身份证 11）
     * @return fileType
     **/
    @ApiModelProperty("类型 （母亲身份证1，退款银行卡 2，代扣款身份证 3,签名4,代扣款银行卡 6,父亲身份证 7,pos支付附件 8, 补签基本信息变更 9,补签银行卡信息 5, 查血 10，续签的甲方身份证 11）")
    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    /**
     * 主键
     * @return id
     **/
    @ApiModelProperty("主键")
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * 查血ID
     * @return searchBloodId
     **/
    @ApiModelProperty("查血ID")
    public String getSearchBloodId() {
        return searchBloodId;
    }

    public void setSearchBloodId(String searchBloodId) {
        this.searchBloodId = searchBloodId;
    }

    /**
     * 更新人
     * @return updateBy
     **/
    @ApiModelProperty("更新人")
    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    /**
     * 更新时间
     * @return updateTime
     **/
    @ApiModelProperty("更新时间")
    public Date getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }


    /**
     * Requires exactly the same class, then compares all twelve fields with Objects.equals. Nulls
     * on both sides count as a match, but a null on one side only does not. The Date fields
     * compare by their millisecond value.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UploadFile uploadFile = (UploadFile) o;
        return Objects.equals(this.contractId, uploadFile.contractId) &&
                Objects.equals(this.createBy, uploadFile.createBy) &&
                Objects.equals(this.createTime, uploadFile.createTime) &&
                Objects.equals(this.deleted, uploadFile.deleted) &&
                Objects.equals(this.downUrl, uploadFile.downUrl) &&
                Objects.equals(this.fileFace, uploadFile.fileFace) &&
                Objects.equals(this.filePath, uploadFile.filePath) &&
                Objects.equals(this.fileType, uploadFile.fileType) &&
                Objects.equals(this.id, uploadFile.id) &&
                Objects.equals(this.searchBloodId, uploadFile.searchBloodId) &&
                Objects.equals(this.updateBy, uploadFile.updateBy) &&
                Objects.equals(this.updateTime, uploadFile.updateTime);
    }

    /**
     * Folds all twelve fields, in declaration order, into an int that starts at 17 and is
     * multiplied by 31 at each step, so it stays consistent with equals. Each null adds 0, and the
     * arithmetic wraps on overflow. With contractId and createBy both null, the running value is
     * 31 * 527 = 16337.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + (contractId == null ? 0 : contractId.hashCode());
        result = 31 * result + (createBy == null ? 0 : createBy.hashCode());
        result = 31 * result + (createTime == null ? 0 : createTime.hashCode());
        result = 31 * result + (deleted == null ? 0 : deleted.hashCode());
        result = 31 * result + (downUrl == null ? 0 : downUrl.hashCode());
        result = 31 * result + (fileFace == null ? 0 : fileFace.hashCode());
        result = 31 * result + (filePath == null ? 0 : filePath.hashCode());
        result = 31 * result + (fileType == null ? 0 : fileType.hashCode());
        result = 31 * result + (id == null ? 0 : id.hashCode());
        result = 31 * result + (searchBloodId == null ? 0 : searchBloodId.hashCode());
        result = 31 * result + (updateBy == null ? 0 : updateBy.hashCode());
        return 31 * result + (updateTime == null ? 0 : updateTime.hashCode());
    }


    /**
     * Writes one indented "name: value" line per field, and null fields print as null. The Date
     * fields use Date.toString, which renders in the JVM's default time zone.
     */
    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class UploadFile {\n");

        sb.append("  contractId: ").append(contractId).append("\n");
        sb.append("  createBy: ").append(createBy).append("\n");
        sb.append("  createTime: ").append(createTime).append("\n");
        sb.append("  deleted: ").append(deleted).append("\n");
        sb.append("  downUrl: ").append(downUrl).append("\n");
        sb.append("  fileFace: ").append(fileFace).append("\n");
        sb.append("  filePath: ").append(filePath).append("\n");
        sb.append("  fileType: ").append(fileType).append("\n");
        sb.append("  id: ").append(id).append("\n");
        sb.append("  searchBloodId: ").append(searchBloodId).append("\n");
        sb.append("  updateBy: ").append(updateBy).append("\n");
        sb.append("  updateTime: ").append(updateTime).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
