package com.sc.givegiftapp.net.bean;

/**
 * A banner / card template image. checked is client state.
 */
public class BannerBean {
    private String bimg; //图片（相对路径）
    private boolean checked; //是否选中

    public String getBimg() {
        return bimg;
    }

    public void setBimg(String bimg) {
        this.bimg = bimg;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
