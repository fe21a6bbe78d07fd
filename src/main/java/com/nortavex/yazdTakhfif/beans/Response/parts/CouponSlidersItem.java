/*
 * Wraps one slider image string, which the only constructor sets and setImageSlider changes;
 * toString prints it in single quotes.
 */
package com.nortavex.yazdTakhfif.beans.Response.parts;

public class CouponSlidersItem {
    private String imageSlider;

    /**
     * There is no empty constructor, so every instance starts with an image value.
     */
    public CouponSlidersItem(String _image_slider) {
        imageSlider = _image_slider;
    }

    public String getImageSlider() {
        return imageSlider;
    }

    public void setImageSlider(String imageSlider) {
        this.imageSlider = imageSlider;
    }

    @Override
    public String toString() {
        return "CouponSlidersItem{" +
                "imageSlider='" + imageSlider + '\'' +
                '}';
    }
}
