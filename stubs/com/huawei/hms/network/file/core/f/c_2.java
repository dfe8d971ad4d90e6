// Stand-in for the HMS network kit's request processor (not served): it receives a task's progress.
package com.huawei.hms.network.file.core.f;

public abstract class c_2 implements processing.ProcessorCallback {
}
