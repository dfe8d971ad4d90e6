// Stand-in for the HMS network kit's task factory base (not served): it makes nothing by itself.
package com.huawei.hms.network.file.core.f;

public class a_2 {
}
