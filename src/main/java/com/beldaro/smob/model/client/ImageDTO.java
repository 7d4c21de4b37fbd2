package com.beldaro.smob.model.client;

import com.beldaro.smob.model.shared.IntfImg;

import java.io.Serializable;
import java.util.Date;

/**
 * An image held by the server. Field names are those of ImageConstants' CL_FLD_ keys. The id starts
 * at -1 and the text fields start empty; height, width and the dates start null.
 */
public class ImageDTO implements Serializable, IntfImg {

    private static final long serialVersionUID = -5322367602123862188L;

    private Long id = -1L;
    private String title = "";
    private String url = "";
    private String mime = "";
    private Integer height;
    private Integer width;
    private Date dateCreated;
    private Date dateModified;

    /**
     * Clears the dates in place, so every holder of this instance loses them. Id, title, url,
     * mime and size are kept. A null image is ignored.
     */
    public static void lighten0(ImageDTO obj) {
        if (obj != null) {
            obj.dateCreated = null;
            obj.dateModified = null;
        }
    }

    @Override
    public Long getId() {
        return id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String getMime() {
        return mime;
    }

    @Override
    public void setMime(String mime) {
        this.mime = mime;
    }

    @Override
    public Integer getHeight() {
        return height;
    }

    @Override
    public void setHeight(Integer height) {
        this.height = height;
    }

    @Override
    public Integer getWidth() {
        return width;
    }

    @Override
    public void setWidth(Integer width) {
        this.width = width;
    }

}
