/*
 * Plain holder for one row of generate history: a numeric id, the time text and the text that was
 * encoded, set and read only through getters and setters.
 */
package com.fenmerio.qrfinal.generatehistory;

public class GenerateModel {

    private int _id;
    private String time;
    private String searchText;

    public int get_id() {
        return _id;
    }

    public void set_id(int _id) {
        this._id = _id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }
}
