package com.ralvenex.liandianqi;

public class BR {
    public static final int _all = 0;

    public static final int autoPermissionGranted = 1;
    public static final int checked = 2;
    public static final int descColor = 3;
    public static final int detail = 4;
    public static final int eventClickListener = 5;
    public static final int firstPoint = 6;
    public static final int floatPermissionGranted = 7;
    public static final int goneImage = 8;
    public static final int goneRight = 9;
    public static final int icon = 10;
    public static final int imgRs = 11;
    public static final int isGone = 12;
    public static final int item = 13;
    public static final int lineColor = 14;
    public static final int loadMoreState = 15;
    public static final int msg = 16;
    public static final int onClickBack = 17;
    public static final int onClickCancel = 18;
    public static final int onClickChooseClick = 19;
    public static final int onClickChooseMove = 20;
    public static final int onClickClose = 21;
    public static final int onClickConfirm = 22;
    public static final int onClickGrantAutoPermission = 23;
    public static final int onClickGrantFloatPermission = 24;
    public static final int onClickJump = 25;
    public static final int onClickVip = 26;
    public static final int onClickWatchReward = 27;
    public static final int onItemClickListener = 28;
    public static final int page = 29;
    public static final int position = 30;
    public static final int skin = 31;
    public static final int skinVM = 32;
    public static final int title = 33;
    public static final int titleColor = 34;
    public static final int url = 35;
    public static final int util = 36;
    public static final int viewModel = 37;
}
