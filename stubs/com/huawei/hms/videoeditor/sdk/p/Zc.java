package com.huawei.hms.videoeditor.sdk.p;

/** Stands for the HMS video editor SDK's crypto failure exception. */
public class Zc extends Exception {
}
