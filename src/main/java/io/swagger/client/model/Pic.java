/*
 * Wraps a single picture URL string under the JSON key pictUrl, and bases equality, hashing and
 * the text form on that one field.
 */
package io.swagger.client.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * 图片
 */
@ApiModel(description = "图片")
public class Pic {
  @SerializedName("pictUrl")
  private String pictUrl = null;

  /**
   * Get pictUrl
   * @return pictUrl
  **/
  @ApiModelProperty("")

  public String getPictUrl() {
    return pictUrl;
  }

  public void setPictUrl(String pictUrl) {
    this.pictUrl = pictUrl;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Pic pic = (Pic) o;
    return Objects.equals(this.pictUrl, pic.pictUrl);
  }

  @Override
  public int hashCode() {
    // The same 17 and 31 scheme as the models with several fields, reduced to one step, so a null
    // pictUrl hashes to 527.
    return 31 * 17 + Objects.hashCode(pictUrl);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Pic {\n");
    
    sb.append("  pictUrl: ").append(pictUrl).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

}
