/*
 * Holds one category for display: an id, an int cover resource and a title.
 */
package com.nortavex.yazdTakhfif.classes.beanClasses;

public class CategoryListBean {

    private int id;
    /**
     * An int value rather than a path or link.
     */
    private int resourceImgCover;
    private String titleCategory;

    public int getId() {
        return id;
    }

    public void setId(int _id) {
        id = _id;
    }

    /**
     * The only constructor, so every instance starts with all three values and there is no empty
     * form for reflection-based fillers.
     */
    public CategoryListBean(int _id, int _resource_img_cover, String _title_category) {
        id = _id;
        resourceImgCover = _resource_img_cover;
        titleCategory = _title_category;
    }

    public int getResourceImgCover() {
        return resourceImgCover;
    }

    public void setResourceImgCover(int _resource_img_cover) {
        resourceImgCover = _resource_img_cover;
    }

    public String getTitleCategory() {
        return titleCategory;
    }

    public void setTitleCategory(String _title_category) {
        titleCategory = _title_category;
    }
}
