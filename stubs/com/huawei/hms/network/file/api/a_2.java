// Stand-in for the HMS network kit's file-transfer request base (not served): requests only extend it.
package com.huawei.hms.network.file.api;

public class a_2 {
}
