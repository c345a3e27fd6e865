package com.jalrara.library.utils;

/**
 * One banner of the home carousel. carousel_img is the picture's address; an empty value means the
 * banner shows a bundled picture.
 */
public class HomeCarouselBean {
    private String carousel_img;

    public String getCarousel_img() {
        return carousel_img;
    }

    public void setCarousel_img(String carousel_img) {
        this.carousel_img = carousel_img;
    }
}
