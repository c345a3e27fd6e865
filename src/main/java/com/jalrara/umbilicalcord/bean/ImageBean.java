/*
 * Mutable holder for one image, which may carry a local File, an id, a URL and a show string;
 * every field is null until its setter runs.
 */
package com.jalrara.umbilicalcord.bean;

import java.io.File;

public class ImageBean {

    private File imageFile;

    private String imageId;

    private String imageUrl;

    private String imageShow;

    public File getImageFile() {
        return imageFile;
    }

    public String getImageId() {
        return imageId;
    }

    public String getImageShow() {
        return imageShow;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public void setImageShow(String imageShow) {
        this.imageShow = imageShow;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
