package com.sc.givegiftapp.base;

/**
 * Upload reply: the absolute URL of the uploaded file.
 */
public class ResHeaderBean {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
