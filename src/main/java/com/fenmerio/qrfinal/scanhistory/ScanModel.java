/*
 * Plain holder for one row of scan history with the scan time, the decoded content and the barcode
 * image path; unlike GenerateModel it carries no id or format name.
 */
package com.fenmerio.qrfinal.scanhistory;

public class ScanModel {

    private String time;
    private String content;
    private String imagepath;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getImagepath() {
        return imagepath;
    }

    public void setImagepath(String imagepath) {
        this.imagepath = imagepath;
    }
}
