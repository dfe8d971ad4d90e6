package com.welsalia.base;

public class BR {
  public static final int _all = 0;

  public static final int onItemClickListener = 28;

  public static final int viewModel = 37;
}
