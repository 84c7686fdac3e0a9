package com.sc.givegiftapp.bean;

/**
 * Reply of the upload check. No member of it is read.
 */
public class UploadCheckBean {
}
