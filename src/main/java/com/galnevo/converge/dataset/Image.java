package com.galnevo.converge.dataset;

/**
 * One row of a document-upload grid: a picked image or PDF (its local path or URL), or the
 * "add_Image" placeholder row.
 */
public class Image {
    public String name;
    public String path;
    public boolean isSelected;
    public String type;

    public Image(String name, String path, boolean isSelected, String type) {
        this.name = name;
        this.path = path;
        this.isSelected = isSelected;
        this.type = type;
    }
}
