/*
 * A LitePal-backed record, filled by SQLdm from the shipped database and bound to rows by
 * ShareAdapter.
 */
package com.tordatia.lkejla.bofang.entity;

import org.litepal.crud.LitePalSupport;

import java.io.Serializable;

/** An article of the movie lists: a title, its HTML content and the category it is listed under. */
public class DataModel extends LitePalSupport implements Serializable {
    private String title;
    private String content;
    private String category;

    public DataModel() {
    }

    /**
     * SQLdm passes the three columns in the order of its SELECT.
     */
    public DataModel(String title, String content, String category) {
        this.title = title;
        this.content = content;
        this.category = category;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
