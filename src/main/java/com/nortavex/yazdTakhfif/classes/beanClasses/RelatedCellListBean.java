/*
 * Holds one related cell: an id, a cover image string, and two discount pairs for an upper and a
 * bottom slot, each pair an amount with its title. The six-argument constructor sets all of these,
 * and the setters can change them later.
 */
package com.nortavex.yazdTakhfif.classes.beanClasses;

public class RelatedCellListBean {

    /**
     * The underscore name carries into getId_related and setId_related, so bean-style tools see
     * the property as id_related.
     */
    private int id_related;
    private String imgCover;

    /**
     * Upper slot: the constructor sets the amount and its title together, but the setters can
     * change them separately.
     */
    private int discountAmountUpper;
    private String titleDiscountUpper;

    private int discountAmountBottom;
    private String titleDiscountBottom;

    /**
     * Arguments run id, cover, upper amount, upper title, bottom amount, bottom title.
     */
    public RelatedCellListBean(int _id_related, String _img_cover, int _discount_amount_upper, String _title_discount_upper, int _discount_amount_bottom, String _title_discount_bottom) {
        id_related = _id_related;
        imgCover = _img_cover;

        discountAmountUpper = _discount_amount_upper;
        titleDiscountUpper = _title_discount_upper;

        discountAmountBottom = _discount_amount_bottom;
        titleDiscountBottom = _title_discount_bottom;
    }

    public int getId_related() {
        return id_related;
    }

    public void setId_related(int _id_related) {
        id_related = _id_related;
    }

    public String getImgCover() {
        return imgCover;
    }

    public void setImgCover(String _img_cover) {
        imgCover = _img_cover;
    }

    public int getDiscountAmountUpper() {
        return discountAmountUpper;
    }

    public void setDiscountAmountUpper(int _discount_amount_upper) {
        discountAmountUpper = _discount_amount_upper;
    }

    public String getTitleDiscountUpper() {
        return titleDiscountUpper;
    }

    public void setTitleDiscountUpper(String _title_discount_upper) {
        titleDiscountUpper = _title_discount_upper;
    }

    public int getDiscountAmountBottom() {
        return discountAmountBottom;
    }

    public void setDiscountAmountBottom(int _discount_amount_bottom) {
        discountAmountBottom = _discount_amount_bottom;
    }

    public String getTitleDiscountBottom() {
        return titleDiscountBottom;
    }

    public void setTitleDiscountBottom(String _title_discount_bottom) {
        titleDiscountBottom = _title_discount_bottom;
    }
}
