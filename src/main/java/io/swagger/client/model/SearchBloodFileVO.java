/*
 * Reply model holding the attachments of a blood-test record as a list of UploadFile objects, read
 * by Gson from the "uploadFileList" key.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.List;

/**
 * 查血附件
 */
@ApiModel(description = "查血附件")
public class SearchBloodFileVO {
  @SerializedName("uploadFileList")
  private List<UploadFile> uploadFileList = null;

  /**
   * 附件列表
   * @return uploadFileList
  **/
  @ApiModelProperty(value = "附件列表")
  public List<UploadFile> getUploadFileList() {
    return uploadFileList;
  }

  /**
   * A null list and an empty list are kept apart; callers must handle both.
   */
  public void setUploadFileList(List<UploadFile> uploadFileList) {
    this.uploadFileList = uploadFileList;
  }
}
